/*
 * Builds the share-edit screen for a rebate link on top of BaseShareEditFragment. It reads the
 * link, title and two thumbnail strings lazily from its arguments and hands them to the base flow
 * through the overridden content getters. When the user posts, it sends the link, text and
 * thumbnail to the server. The thumbnail is chosen from shareTo at call time, so it follows
 * whichever target is selected.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.fragment.BaseShareEditFragment
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils

class ShareRebateEditFragment : BaseShareEditFragment() {

    /**
     * A missing arguments bundle or key gives an empty string, never null.
     */
    private val rebateUri: String by lazy {
        arguments?.getString(KEY_REBATE_URI) ?: ""
    }

    private val rebateTitle: String by lazy {
        arguments?.getString(KEY_REBATE_TITLE) ?: ""
    }

    private val shareWX: String by lazy {
        arguments?.getString(KEY_REBATE_SHARE_WX, "") ?: ""
    }

    private val shareDouban: String by lazy {
        arguments?.getString(KEY_REBATE_SHARE_DOUBAN, "") ?: ""
    }

    override fun setupViews() {
        setTitle(R.string.title_share_link)
        addBottomView(createBottomView())
    }

    override fun getContentType() = "rebate"

    override fun getContentTitle() = rebateTitle

    override fun getContentUri(): Uri = Uri.parse(rebateUri)

    override fun postToServer(content: String) {
        try {
            // The url is always sent, but text and image only when they are non-empty;
            // contentThumbnailUri goes through getContentThumbnailUri, so the image depends on
            // shareTo.
            JsonClient("url/rec").post(RequestParam.json().append("url", rebateUri)
                                                       .appendIfNotEmpty("text", content)
                                                       .appendIfNotEmpty("image", contentThumbnailUri)
                                                       .appendShareTo(shareTo))
        } catch (e: RestException) {
            // Only RestException is caught and shown as a toast with a general failure fallback;
            // other exceptions still propagate.
            ToastUtils.showToast(this, e, R.string.toast_general_op_failed)
        }
    }

    // WeChat targets use their own thumbnail, everything else uses the Douban one
    override fun getContentThumbnailUri(): String {
        return when (shareTo) {
            ShareTo.WEIXIN_TIMELINE, ShareTo.WEIXIN_FRIEND -> shareWX
            else -> shareDouban
        }
    }

    private fun createBottomView(): View = TextView(app, null, 0, R.style.AppWidget_Text_Secondary).apply {
        Utils.changeFonts(this)
        // If the title is empty, the raw rebate URI is shown instead.
        text = RichText.textWithColoredIcon(R.drawable.v_link,
                                            R.array.blue_n_arr,
                                            if (contentTitle.isNotEmpty()) contentTitle else rebateUri)
    }

    companion object {
        @JvmField
        val KEY_REBATE_URI = "key_rebate_URI"
        @JvmField
        val KEY_REBATE_SHARE_WX = "key_rebate_share_wx"
        @JvmField
        val KEY_REBATE_SHARE_DOUBAN = "key_rebate_share_douban"
        @JvmField
        val KEY_REBATE_TITLE = "key_rebate_title"
    }
}
