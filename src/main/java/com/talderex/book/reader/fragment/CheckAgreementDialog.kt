/*
 * Confirmation dialog that asks the user to accept the service terms before going on, built on
 * BaseCheckDialogFragment. It supplies the base class with a fixed title, a body of clickable
 * agreement links chosen by viewType, and its own button labels. Each link opens AgreementFragment
 * as an activity, with a path argument that names the document to show.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewCheckDialogBinding
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

/**
 * viewType picks the body style. The captcha-login default gets three titled links in the link
 * colour. Any other type gets a lead-in phrase, string-resource labels and the primary_alpha_200
 * colour.
 */
class CheckAgreementDialog(val viewType: LOGIN_TYPE = LOGIN_TYPE.VIEW_TYPE_LOGIN_WITH_CAPTCHA) :
    BaseCheckDialogFragment() {

    init {
        // Set at construction, so the flag is already true before any lifecycle method of the base
        // dialog runs.
        isTransparent = true
    }

    override fun getTitle(): RichText = RichText()
        .append("请阅读并同意以下条款")

    override fun getContent() = getPrivacyText()

    /**
     * Builds a new RichText on each call. Each appendWithSpans attaches a LinkTextSpan whose
     * onClick launches AgreementFragment from the clicked widget.
     */
    private fun getPrivacyText(): RichText {
        when (viewType) {
            LOGIN_TYPE.VIEW_TYPE_LOGIN_WITH_CAPTCHA -> {
                return RichText()
                    .appendWithSpans("《豆瓣阅读使用协议》", object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_agreement_ark"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.text_text_link))
                    .appendWithSpans("《豆瓣阅读隐私政策》", object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_privacy"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.text_text_link))
                    .appendWithSpans("《豆瓣阅读社区指导原则》", object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_user_guideline"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.text_text_link))
            }
            else -> {
                // Every non-captcha type lands here. The privacy and guideline links use the same
                // paths as the captcha branch, but the agreement link uses key_agreement instead
                // of key_agreement_ark.
                return RichText()
                    .append("已阅读并同意 ")
                    .appendWithSpans(Res.getString(R.string.text_user_agreement), object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_agreement"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.primary_alpha_200))
                    .appendWithSpans(Res.getString(R.string.text_user_privacy), object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_privacy"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.primary_alpha_200))
                    .appendWithSpans(Res.getString(R.string.text_user_guideline), object : LinkTextSpan() {
                        override fun onClick(widget: View) {
                            AgreementFragment().withArguments(
                                "path" to "key_user_guideline"
                            ).showAsActivity(widget)
                        }
                    }.setLinkColor(R.color.primary_alpha_200))

            }
        }
    }


    /**
     * Runs the base setup first, then replaces only the negative and positive button labels.
     */
    override fun initView(binding: ViewCheckDialogBinding) {
        super.initView(binding)
        binding.negative.text = "取消"
        binding.positive.text = "同意并继续"
    }
}
