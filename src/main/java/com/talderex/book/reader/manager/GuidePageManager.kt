package com.talderex.book.reader.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.view.guide.GuidePageFactory
import com.talderex.book.reader.view.guide.UserGuidePage
import java.util.WeakHashMap

/**
 * Shows the guides of a screen over its window: each guide is a series of [UserGuidePage]s (made
 * by [GuidePageFactory]) around the views it points at, shown one after the other as the user
 * confirms each ([nextGuide]); when the last is confirmed, the guide's callback runs. A guide is
 * shown once: its key is recorded as soon as it shows, and a recorded key shows it no more (unless
 * the debug switch app_debug_show_guide_page forces the guides).
 */
class GuidePageManager(private val activity: Activity) {

    /** Whether a guide page covers the screen now. */
    val isGuidePageShowing: Boolean
        get() = decor(activity)?.findViewById<View>(R.id.guide_tips) != null

    /** Whether the guide named [key] was already shown. */
    fun hasGuidePageShowed(key: String): Boolean = Pref.ofApp().getBoolean(KEY_PREFIX + key, false)

    private fun setGuidePageShowed(key: String) {
        Pref.ofApp().set(KEY_PREFIX + key, true)
    }

    /** The shelf's edit menu, then its purchase history item. */
    fun shoShelfFragmentPageGuide(menuButton: View, purchaseHistoryItem: View?, onFinish: () -> Unit) {
        showGuide("shelf_purchase_history1", onFinish,
            GuidePageFactory.SHELF_SHELF to menuButton,
            GuidePageFactory.SHELF_PURCHASE_HISTORY to purchaseHistoryItem)
    }

    /** A column's pricing at its download button, then adding to the shelf. */
    fun showColumnProfilePageGuide(btnDownload: View?, btnAddToShelf: View?) {
        showGuide("column_profile", {},
            GuidePageFactory.COLUMN_PROFILE_PRICING_0 to btnDownload,
            GuidePageFactory.PROFILE_SHELF to btnAddToShelf)
    }

    /** A works' pricing at its download button, its read button, then adding to the shelf. */
    fun showWorksProfilePageGuide(btnDownload: View?, btnRead: View?, btnAddToShelf: View?) {
        showGuide("works_profile", {},
            GuidePageFactory.ORIGIN_PROFILE_PRICING_0 to btnDownload,
            GuidePageFactory.SPEECH_TIPS_BT to btnRead,
            GuidePageFactory.PROFILE_SHELF to btnAddToShelf)
    }

    /** The player's voice and speed button. */
    fun showSpeechButtonSpeaker(speakerButton: View?, onFinish: () -> Unit) {
        showGuide("speech_tips_speaker", onFinish, GuidePageFactory.SPEECH_TIPS_SPEAKER to speakerButton)
    }

    /** The reader's automatic purchase switch. */
    fun showReaderPageAutoChargeGuide(autoPurchaseView: View?, onFinish: () -> Unit) {
        showGuide("reader_auto_purchase", onFinish, GuidePageFactory.READER_AUTO_PURCHASE to autoPurchaseView)
    }

    /** The reader's pricing, shelf, speech, vote and flower buttons, those that are shown. */
    fun showReaderPageGuide(
        isColumnOrSerial: Boolean,
        purchaseView: View?,
        addToShelfView: View?,
        speechView: View?,
        voteView: View?,
        sendFlowerView: View?,
        onFinish: () -> Unit
    ) {
        showGuide("reader_donate", onFinish,
            (if (isColumnOrSerial) GuidePageFactory.READER_COLUMN_PRICING else GuidePageFactory.READER_ORIGIN_PRICING) to purchaseView,
            (if (isColumnOrSerial) GuidePageFactory.CHAPTER_READER_SHELF else GuidePageFactory.READER_SHELF) to addToShelfView,
            GuidePageFactory.READER_SPEECH to speechView,
            (if (isColumnOrSerial) GuidePageFactory.CHAPTER_READER_VOTE else GuidePageFactory.READER_VOTE) to voteView,
            GuidePageFactory.READER_DONTATE to sendFlowerView)
    }

    /** Queues the pages of the guide [key] whose views are on screen, and shows the first. */
    private fun showGuide(key: String, onFinish: () -> Unit, vararg pages: Pair<Int, View?>) {
        if (activity.isFinishing) return
        if (hasGuidePageShowed(key) && !DebugSwitch.on("app_debug_show_guide_page")) return
        val factory = GuidePageFactory()
        val made = pages.mapNotNull { (page, view) -> factory.createUsrGuidePage(page, view) }
        if (made.isEmpty()) return
        setGuidePageShowed(key)
        val guide = Guide(made.toMutableList(), onFinish)
        made.forEach { page ->
            // the hint took the page's callback when it was added, so it gets the new one too
            page.onConfirmCallback = { nextGuide(activity) }
            page.hintView.onConfirm = page.onConfirmCallback
        }
        guides.getOrPut(activity) { ArrayDeque() }.addLast(guide)
        if (!isGuidePageShowing) showNext(activity)
    }

    private class Guide(val pages: MutableList<UserGuidePage>, val onFinish: () -> Unit)

    companion object {
        private const val KEY_PREFIX = "guide_page_showed_"

        /** The guides each screen still has to show, the first one showing. */
        private val guides = WeakHashMap<Activity, ArrayDeque<Guide>>()

        private fun decor(activity: Activity): ViewGroup? = activity.window?.decorView as? ViewGroup

        /** Closes the guide page on screen and shows the next one; the last one's guide then finishes. */
        @JvmStatic
        fun nextGuide(activity: Activity) {
            val decor = decor(activity) ?: return
            decor.findViewById<View>(R.id.guide_tips)?.let { decor.removeView(it) }
            val queue = guides[activity] ?: return
            val guide = queue.firstOrNull() ?: return
            if (guide.pages.isNotEmpty()) guide.pages.removeAt(0)
            if (guide.pages.isEmpty()) {
                queue.removeFirst()
                guide.onFinish()
            }
            showNext(activity)
        }

        /** Shows the first page still to show whose view is on screen; pages whose view left are dropped. */
        private fun showNext(activity: Activity) {
            val decor = decor(activity) ?: return
            val queue = guides[activity] ?: return
            while (queue.isNotEmpty()) {
                val guide = queue.first()
                while (guide.pages.isNotEmpty() && !guide.pages[0].checkTargetView()) guide.pages.removeAt(0)
                val page = guide.pages.firstOrNull()
                if (page != null) {
                    decor.addView(page)
                    return
                }
                queue.removeFirst()
                guide.onFinish()
            }
        }
    }
}
