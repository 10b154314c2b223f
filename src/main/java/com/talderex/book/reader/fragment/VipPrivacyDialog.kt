/*
 * Notice dialog telling VIP members that their subscription agreements were updated, built on the
 * shared check dialog with a single acknowledge button.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import com.talderex.book.reader.databinding.ViewCheckDialogBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.RichText

class VipPrivacyDialog : BaseCheckDialogFragment() {
    override fun initView(binding: ViewCheckDialogBinding) {
        super.initView(binding)
        binding.apply {
            // Hiding the negative button leaves acknowledging as the only choice.
            negative.gone()
            positive.text = "知道了"
            tvTitle.text = "会员协议更新"
            // RichText joins the plain segments with two agreement titles wrapped in LinkTextSpan,
            // so each title links to its own agreement page.
            tvContent.text = RichText()
                .append("亲爱的会员用户， 你好！\n" +
                        "为了提升服务质量，我们对会员订阅服务相关协议进行了调整。这些改动旨在增强协议的清晰度和可理解性。请阅读更新后的")
                .appendWithSpans("《会员订阅服务协议》", arrayOf(LinkTextSpan(Uri.parse("https://books.example/membership/subscription?dcs=membership-shop"))))
                .append("和")
                .appendWithSpans("《自动续费协议》", arrayOf(LinkTextSpan(Uri.parse("https://books.example/membership/auto_renewable?dcs=membership-shop"))))
                .append("了解详细信息。感谢你对我们的支持！")

        }


    }

}
