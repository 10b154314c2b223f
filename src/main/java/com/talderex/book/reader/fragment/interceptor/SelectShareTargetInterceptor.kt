package com.talderex.book.reader.fragment.interceptor

import android.content.Intent
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.fragment.share.ShareTargetSelectorFragment
import com.talderex.book.reader.util.ClipboardUtils
import com.talderex.book.reader.util.ToastUtils

/**
 * Asks where a share goes before its editor opens: the share target selector shows the targets
 * of [mode] (0: without, 1: with sharing as an image), or [directShareTo] skips it. The chosen
 * target is reported to [onClickTarget]; Douban opens the editor page ([Intent] given to
 * [performShowAsActivity]), a copied link goes to the clipboard, and the other targets go to
 * [onShareToTarget], which shares the content without the editor.
 */
class SelectShareTargetInterceptor(private val mode: Int = 0) : Interceptor {

    @set:JvmName("setDirectShareToProperty")
    var directShareTo: ShareTo? = null
    @set:JvmName("setOnClickTargetProperty")
    var onClickTarget: (shareTo: ShareTo) -> Unit = {}
    var onShareToTarget: (helper: PageOpenHelper, shareTo: ShareTo) -> Unit = { _, _ -> }
    private var generateClipboardData: () -> String = { "" }

    fun setDirectShareTo(shareTo: ShareTo?) {
        directShareTo = shareTo
    }

    fun setOnClickTarget(listener: (shareTo: ShareTo) -> Unit) {
        onClickTarget = listener
    }

    fun setGenerateClipboardData(generate: () -> String) {
        generateClipboardData = generate
    }

    override fun performShowAsActivity(pageOpenHelper: PageOpenHelper?, intent: Intent?) {
        val helper = pageOpenHelper ?: PageOpenHelper.fromApp(null)
        val direct = directShareTo
        if (direct != null) {
            // Whoever set the target handles it, except opening the editor.
            if (direct == ShareTo.DOUBAN && intent != null) helper.open(intent)
            return
        }
        ShareTargetSelectorFragment().apply {
            shareToList = if (mode == 1) SHARE_TARGETS_WITH_IMAGE else SHARE_TARGETS
            onItemClick = { shareTo -> onTargetChosen(helper, intent, shareTo) }
        }.show(helper)
    }

    private fun onTargetChosen(helper: PageOpenHelper, intent: Intent?, shareTo: ShareTo) {
        onClickTarget(shareTo)
        when (shareTo) {
            ShareTo.DOUBAN -> if (intent != null) helper.open(intent)
            ShareTo.COPY_LINK -> {
                ClipboardUtils.copy(generateClipboardData())
                ToastUtils.showToast("链接已复制")
            }
            else -> if (intent != null) onShareToTarget(helper, shareTo)
        }
    }

    companion object {
        @JvmField
        val SHARE_TARGETS = listOf(ShareTo.DOUBAN, ShareTo.WEIXIN, ShareTo.TIMELINE, ShareTo.WEIBO,
                ShareTo.COPY_LINK, ShareTo.OTHER)
        @JvmField
        val SHARE_TARGETS_WITH_IMAGE = SHARE_TARGETS + ShareTo.IMAGE
        @JvmField
        val SHARE_TARGETS_IMAGE_ONLY = listOf(ShareTo.WEIXIN, ShareTo.TIMELINE, ShareTo.WEIBO, ShareTo.OTHER)
    }
}
