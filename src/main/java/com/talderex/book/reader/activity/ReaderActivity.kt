package com.talderex.book.reader.activity

import android.os.Bundle
import com.talderex.book.reader.util.Pref

/**
 * The reader. Its companion holds the reading-mode flags that the page metrics, the page views
 * and the setting panel read while a book is open.
 */
open class ReaderActivity : BaseActivity() {

    var bookId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent?.getIntExtra(EXTRA_BOOK_ID, 0) ?: 0
    }

    override fun onResume() {
        super.onResume()
        isOpening = true
    }

    override fun onPause() {
        super.onPause()
        isOpening = false
    }

    fun onEventMainThread(event: DisablePadModeEvent) {
        showPadModeLayout = showPadModeLayout && !event.disabled
        Pref.ofDevices().set(KEY_DISABLE_PAD_MODE, event.disabled)
    }

    fun onEventMainThread(event: FirstLineIndentEvent) {
        Pref.ofDevices().set(KEY_FIRST_LINE_INDENT, event.enabled)
        setFirstLineIndent(event.enabled)
    }

    /** Posted when the turn-page direction changes; true for horizontal (and paper) turning. */
    class ReaderOrientationChangedEvent(val isHorizontal: Boolean)

    /** Posted when the pages must be drawn again (paper mode or a page setting changed). */
    object Paper

    class DisablePadModeEvent(val disabled: Boolean)

    class FirstLineIndentEvent(val enabled: Boolean)

    companion object {
        const val EXTRA_BOOK_ID = "mBookId"
        private const val KEY_SCROLL_DIRECTION = "app_reader_scroll_direction"
        private const val KEY_PAPER = "app_reader_paper_mode"
        private const val KEY_FIRST_LINE_INDENT = "use_first_line_indent"
        private const val KEY_DISABLE_PAD_MODE = "disable_pad_mode"

        private var sFirstLineIndent = false
        private var sHasParagraphSpacing = false

        /** True while a reader is in the foreground. */
        @JvmStatic
        var isOpening = false

        /** Two pages side by side (a large screen in landscape, not switched off in the settings). */
        @JvmStatic
        var showPadModeLayout = false

        /** The stored turn-page direction: 0 horizontal (also paper), 1 vertical. */
        @JvmStatic
        val settingOrientation: Int
            get() = Pref.ofApp().getInt(KEY_SCROLL_DIRECTION, 0)

        /** The orientation the pages are laid out in (the RecyclerView's). */
        @JvmStatic
        val orientation: Int
            get() = settingOrientation

        /** The stored paper (page curl) choice. */
        @JvmStatic
        val pagerSetting: Boolean
            get() = Pref.ofApp().getBoolean(KEY_PAPER, false)

        /** Paper turning applies only to horizontal pages. */
        @JvmStatic
        val isPaper: Boolean
            get() = pagerSetting && orientation == 0

        @JvmStatic
        fun setPaper(paper: Boolean) {
            Pref.ofApp().set(KEY_PAPER, paper)
        }

        @JvmStatic
        val firstLineIndent: Boolean
            get() = sFirstLineIndent

        @JvmStatic
        fun setFirstLineIndent(indent: Boolean) {
            sFirstLineIndent = indent
        }

        /** Whether the open works' packages space their paragraphs (first-line indent is offered then). */
        @JvmStatic
        val hasParagraphSpacing: Boolean
            get() = sHasParagraphSpacing

        @JvmStatic
        fun setHasParagraphSpacing(spacing: Boolean) {
            sHasParagraphSpacing = spacing
        }
    }
}
