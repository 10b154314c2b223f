/*
 * Turns a list of share targets into selector entries and reports the chosen target through
 * onShareItemClick. The primary button always reports the album target. setupChannelsAndInitView
 * does this wiring; imageReady only toggles the primary button.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.constant.ShareTo

class ShareTargetSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SelectorView(context, attrs, defStyle) {
    var onShareItemClick = fun(_: ShareTo) {}

    private fun initView() {
        onBtnPrimaryClick = {
            onShareItemClick(ShareTo.ALBUM)
        }
        btnPrimary?.text = "保存到相册"
    }

    fun imageReady(ready: Boolean) {
        btnPrimary?.isEnabled = ready
    }

    fun setupChannelsAndInitView(shareToList: List<ShareTo>?) {
        // A null list returns early, so this view assigns no item or primary-button handler.
        shareToList ?: return

        // Positions index straight back into shareToList, so entries must be built in the same
        // order.
        onItemClick = {
            onShareItemClick(shareToList[it.toInt()])
        }
        super.setupView(shareToList.map {
            Entity(it.getIconDrawable(), it.getDisplayText().toString(), it.tintColor, it.tintColorInReader)
        })
        initView()
    }
}
