package com.talderex.book.reader.fragment.share

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.fragment.interceptor.SelectShareTargetInterceptor
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

/**
 * Shares a web address ("key_share_url") with its title ("key_default_title") and image
 * ("key_share_image"). Before the page opens the share target selector asks where it goes:
 * Douban opens this page to add a few words and posts a recommendation of the address; the other
 * targets get it at once.
 */
open class ShareUrlEditFragment : BaseEditFragment() {

    var shareTo: ShareTo = ShareTo.DOUBAN

    /** With it set, only the address is shared, without the page's title. */
    var isOnlyShareUrl = false

    val interceptor = SelectShareTargetInterceptor(0)

    private val shareUrl: String
        get() = arguments?.getString(KEY_SHARE_URL).orEmpty()

    open val contentTitle: String
        get() = if (isOnlyShareUrl) shareUrl
                else arguments?.getString(KEY_DEFAULT_TITLE)?.takeIf { it.isNotBlank() } ?: shareUrl

    open val contentUri: String
        get() = shareUrl

    open val contentThumbnailUri: String
        get() = arguments?.getString(KEY_SHARE_IMAGE).orEmpty()

    /** The title with the app's name, for WeChat and Weibo. */
    open val complicatedContentTitle: String
        get() = RichText().append(contentTitle).append(" | ").append(Res.getString(R.string.app_name)).toString()

    init {
        setShowInterceptor(interceptor)
        interceptor.setGenerateClipboardData { shareUrl }
        interceptor.onShareToTarget = { helper, target ->
            shareTo = target
            doAsync {
                ShareContent(contentTitle, complicatedContentTitle, null, contentUri,
                        contentThumbnailUri).shareTo(helper, target)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.share_to_title)
        customTextLimit(140)
        addBottomView(TextView(context, null, 0, R.style.AppWidget_Text_Secondary).apply {
            text = RichText.textWithColoredIcon(R.drawable.v_link, R.array.blue_n_arr, contentTitle)
        })
    }

    override val succeedToastMessage: CharSequence?
        get() = "分享成功"

    override fun postToServer(content: String) {
        JsonClient("url/rec").post(RequestParam.json()
                .append("url", shareUrl)
                .appendIfNotEmpty("text", content)
                .appendShareTo(shareTo))
    }

    companion object {
        const val KEY_SHARE_URL = "key_share_url"
        const val KEY_DEFAULT_TITLE = "key_default_title"
        const val KEY_SHARE_IMAGE = "key_share_image"
    }
}
