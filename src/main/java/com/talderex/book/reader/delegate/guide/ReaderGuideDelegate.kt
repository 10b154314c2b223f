/*
 * Decides when to show reader guide pages and runs them on the main thread. checkOnPagingFinish
 * shows a one-time guide over option-menu views, and checkOnPageSelected shows an auto-purchase
 * guide on preview chapters. Both block paging, open the option menu through a host-set callback,
 * wait for it to lay out, find views by tag in contentView, then unblock. tipsChecked links the
 * two: checkOnPageSelected does nothing until checkOnPagingFinish has run once.
 */
package com.talderex.book.reader.delegate.guide

import android.view.View

import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.Chapter
import com.talderex.book.reader.content.chapter.PreviewChapter
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.blockPage
import com.talderex.book.reader.extension.isPageBlocking
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.unBlockPage
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.view.ReaderGuideView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class ReaderGuideDelegate(val activity: ReaderActivity) : BaseGuideDelegate(activity) {

    /**
     * Hooks the host assigns; each default does nothing.
     */
    var showCustomOptionMenu: (() -> Unit) = {}
    var showCommand: (() -> Unit) = {}
    var dismissAllPanel: (() -> Unit) = {}

    /**
     * Set by checkOnPagingFinish and required to be true before checkOnPageSelected shows
     * anything.
     */
    private var tipsChecked: Boolean = false

    fun checkOnPageSelected(works: WorksV1?, book: Book?, currentChapter: Chapter?, preCall: () -> Unit) {

        currentChapter ?: return

        try {
            // Skips while paging is blocked, before the first paging finish, once the
            // auto-purchase guide is recorded as shown, or while another guide is showing.
            if (activity.isPageBlocking || !tipsChecked || guidePageManager.hasGuidePageShowed("reader_auto_purchase") || guidePageManager.isGuidePageShowing) {
                return
            }

            if (currentChapter !is PreviewChapter) {
                return
            }

            // preCall runs synchronously, before the coroutine starts and before the guide
            // appears.
            preCall.invoke()

            // Exceptions thrown inside the coroutine are not caught by the surrounding try; it
            // only covers starting the launch.
            CoroutineScope(Dispatchers.Main).safeLaunch {
                activity.blockPage()

                showCustomOptionMenu.invoke()

                // give the option menu time to lay out before locating its views
                delay(500)

                val autoPurchaseView = contentView?.findViewWithTag<View>(ReaderGuideDelegate.KEY_VIEW_AUTO_PUCHASE)
                // A null view is passed if no view carries the tag.
                guidePageManager.showReaderPageAutoChargeGuide(autoPurchaseView) {
                    dismissAllPanel.invoke()
                }
                activity.unBlockPage()
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    fun checkOnPagingFinish(mWorks: WorksV1?, mBook: Book?, page: Int, guideView: ReaderGuideView) {
        mWorks ?: return
        mBook ?: return
        try {
            // Replaces the guide view's close handler with a no-op.
            guideView.setOnClose {}
            // The debug switch forces the guide past every other check, even when tipsChecked is
            // true or a guide is already showing.
            if ((!activity.isPageBlocking && !tipsChecked && mWorks.isOriginal && !guidePageManager.isGuidePageShowing && !guidePageManager.hasGuidePageShowed("reader_donate") && mWorks.isColumnOrSerial) || DebugSwitch.on("app_debug_show_guide_page")) {

                // Blocks before the launch, unlike checkOnPageSelected, so paging stops before the
                // dispatched coroutine runs.
                activity.blockPage()
                CoroutineScope(Dispatchers.Main).safeLaunch {
                    showCustomOptionMenu.invoke()

                    // give the option menu time to lay out before locating its views
                    delay(500)

                    val purchaseView = contentView?.findViewWithTag<View>(KEY_VIEW_PURCHASE)
                    val addToShelfView = contentView?.findViewWithTag<View>(KEY_VIEW_ADD_TO_SHELF)
                    val speechView = contentView?.findViewWithTag<View>(KEY_VIEW_SPEECH)
                    val sendFlowerView = contentView?.findViewWithTag<View>(KEY_VIEW_SEND_FLOWER)

                    tipsChecked = true

                    // The fifth view slot is always null; the callback clicks the send-flower view
                    // if it was found, then dismisses the panels.
                    guidePageManager.showReaderPageGuide(mWorks.isColumnOrSerial, purchaseView, addToShelfView, speechView, null, sendFlowerView) {
                        sendFlowerView?.performClick()
                        dismissAllPanel.invoke()
                    }

                    activity.unBlockPage()
                }
            }
            // Set on every call that gets this far, even when no guide was shown, so outside debug
            // this guide is tried only on the first paging finish.
            tipsChecked = true
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Tags that menu views must carry for findViewWithTag to locate them.
     */
    companion object {
        val KEY_VIEW_AUTO_PUCHASE = "key_auto_purchase_view"
        val KEY_VIEW_PURCHASE = "key_purchase_view"
        val KEY_VIEW_ADD_TO_SHELF = "key_add_to_shelf_view"
        val KEY_VIEW_SPEECH = "key_speech_view"
        val KEY_VIEW_SEND_FLOWER = "key_send_flower"
    }
}
