/*
 * Adapts the base edit bottom bar for plain sharing. The init block runs after whichever
 * superclass constructor was chosen. It relabels the target row and the action button, hides the
 * Weibo toggle and drops the privacy section.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.lib.view.LockView

class ShareEditBottomView : BaseEditBottomView, LockView.UnlockChecker, LockView.StatusChangeChecker {

    init {
        shareTargetSelector.shareText.text = "分享到"
        shareTargetSelector.shareToWeibo.gone()
        button.text = "分享"
        privacyContainer?.gone()
        privacyContainer = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
