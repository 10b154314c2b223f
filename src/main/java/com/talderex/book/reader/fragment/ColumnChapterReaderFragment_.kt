package com.talderex.book.reader.fragment

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate

/**
 * Reads one chapter of a column: "worksId" and "chapterId" name it. Shown as a page, it opens
 * the app's reader at that chapter (the reader loads the column and checks that the chapter can
 * be read).
 */
class ColumnChapterReaderFragment_ : BaseFragment() {

    private val worksId: Int
        get() = arguments?.getInt(WORKS_ID_ARG) ?: 0

    private val chapterId: Int
        get() = arguments?.getInt(CHAPTER_ID_ARG) ?: 0

    override fun showAsActivity(helper: PageOpenHelper?) {
        ReaderOpenDelegate.openReader(worksId, null, chapterId, helper ?: PageOpenHelper.fromApp(null))
    }

    class FragmentBuilder_ {
        private val fragment = ColumnChapterReaderFragment_()
        private val args = android.os.Bundle()

        fun worksId(worksId: Int) = apply { args.putInt(WORKS_ID_ARG, worksId) }

        fun chapterId(chapterId: Int) = apply { args.putInt(CHAPTER_ID_ARG, chapterId) }

        fun build(): ColumnChapterReaderFragment_ = fragment.also { it.arguments = args }
    }

    companion object {
        const val WORKS_ID_ARG = "worksId"
        const val CHAPTER_ID_ARG = "chapterId"

        @JvmStatic
        fun builder() = FragmentBuilder_()
    }
}
