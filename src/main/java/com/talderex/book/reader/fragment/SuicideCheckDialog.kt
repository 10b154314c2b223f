/*
 * Consent dialog with a fixed title; the content is the base dialog's content with a link to a
 * terms page added after it.
 */
package com.talderex.book.reader.fragment

import android.net.Uri
import com.talderex.book.reader.util.RichText

class SuicideCheckDialog : BaseCheckDialogFragment() {
    override fun getTitle() = RichText().append("请阅读并同意以下条款")

    override fun getContent() = super.getContent()
            .appendLink("《豆瓣阅读账户注销须知》", Uri.parse("https://reader.example/about/suicide"))
}
