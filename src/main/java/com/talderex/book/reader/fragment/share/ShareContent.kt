/*
 * Holds five share strings and sends them out through shareTo, which picks a route by target.
 * WeChat chat and timeline both go through shareToWeixin, which checks the app before sharing.
 * Weibo gets a WeiboShareData handed to WeiboAuthActivity. Another app is reached through a system
 * chooser for a plain-text send intent.
 */
package com.talderex.book.reader.fragment.share

import android.content.Intent
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.util.PackageUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.WXUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * What a share page shares, and how it goes to the targets that need no editor (WeChat chat and
 * timeline, Weibo, another app), as BaseEditDialogFragment does for the share dialogs.
 */
class ShareContent(
        val title: String?,
        val complicatedTitle: String?,
        val description: String?,
        val url: String?,
        val thumbnail: String?
) {
    /** Call off the main thread. */
    fun shareTo(helper: PageOpenHelper, shareTo: ShareTo) {
        // Two constants map to each WeChat scene. Any target not listed, such as DOUBAN or
        // COPY_LINK, reaches the empty else and does nothing.
        when (shareTo) {
            ShareTo.WEIXIN, ShareTo.WEIXIN_FRIEND -> shareToWeixin(SendMessageToWX.Req.WXSceneSession)
            ShareTo.TIMELINE, ShareTo.WEIXIN_TIMELINE -> shareToWeixin(SendMessageToWX.Req.WXSceneTimeline)
            ShareTo.WEIBO -> WeiboAuthActivity.shareToWeibo(helper, WeiboShareData().also {
                // A blank complicatedTitle such as "" or "  " falls back to the plain title.
                it.title = complicatedTitle?.takeIf { t -> t.isNotBlank() } ?: title
                it.link = url
                it.img_url = thumbnail
            })
            ShareTo.OTHER, ShareTo.OTHERS -> {
                val appName = Res.getString(R.string.app_name)
                // The text stacks the title, then the url with the share_object_to_other_app
                // string, then the description, each on its own line.
                val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, "$appName - $title")
                        .putExtra(Intent.EXTRA_TEXT, RichText().appendAsNewLineIfNotEmpty(title)
                                .appendAsNewLineIf(true, url, ' ', Res.getString(R.string.share_object_to_other_app))
                                .appendAsNewLineIfNotEmpty(description))
                // The chooser makes the user pick the receiving app each time.
                helper.open(Intent.createChooser(intent, Res.getString(R.string.share_to_title)))
            }
            else -> {}
        }
    }

    private fun shareToWeixin(scene: Int) {
        // Without WeChat installed, the share stops after a toast.
        if (!PackageUtils.isInstalled("com.tencent.mm")) {
            ToastUtils.showToast(Res.getString(R.string.toast_error_weixin_not_installed))
            return
        }
        // Only the timeline scene needs this extra support check; a chat share skips it.
        if (scene == SendMessageToWX.Req.WXSceneTimeline && !WXUtils.isTimeLineSupported()) {
            ToastUtils.showToast(Res.getString(R.string.toast_error_not_support_share_to_timeline))
            return
        }
        // Uses the same title fallback as the Weibo share.
        WXUtils.shareToWeixin(scene, WXUtils.MessageBuilder()
                .title(complicatedTitle?.takeIf { t -> t.isNotBlank() } ?: title)
                .description(description)
                .url(url)
                .thumbnail(thumbnail)
                .build())
    }
}
