/*
 * Bottom-sheet dialog that hosts a ShareTargetSelectorView for the targets in shareToList.
 * shareToList and inReader are read when the content view is created, so they are set before the
 * dialog is shown. Tapping a target calls onItemClick and then closes the sheet. The cancel button
 * just closes it, while a real dialog cancel calls onCancelCallback, and onShow runs on every
 * resume. While inReader is set, reader color-theme events restyle the view tree.
 */
package com.talderex.book.reader.fragment.share

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.view.ShareTargetSelectorView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShareTargetSelectorFragment : BaseBottomSheetDialogFragment() {
    var shareToList: List<ShareTo>? = null
    var onItemClick: ((shareTo: ShareTo) -> Unit) = {}
    var onCancelCallback: (() -> Unit) = {}
    var onShow: ((dialog: Dialog?) -> Unit) = {}

    var inReader = false

    override fun onCreateDialogContentView(): View {
        return ShareTargetSelectorView(requireContext()).apply {
            inReader = this@ShareTargetSelectorFragment.inReader
            onCancelClick = {
                dismissAllowingStateLoss()
            }

            // The callback runs before the dismiss, so the caller gets the target while the sheet
            // still exists.
            onShareItemClick = {
                onItemClick(it)
                dismissAllowingStateLoss()
            }

            setupChannelsAndInitView(shareToList)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Without background dimming, FLAG_DIM_BEHIND stays set but with a dim amount of 0, so
        // nothing behind the sheet darkens.
        if (!dimBackground) {
            // Set dim amount to 0
            val window = dialog?.window!!
            val lp = window.attributes
            lp.dimAmount = 0.0f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = lp
        }
    }

    override fun onResume() {
        super.onResume()
        onShow(dialog)
    }

    /**
     * onCancel runs when the dialog is cancelled, not when the buttons call
     * dismissAllowingStateLoss, so the cancel button does not reach onCancelCallback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        if (inReader) {
            ThemedUtils.updateReaderViewTree(contentView)
        }
    }
}
