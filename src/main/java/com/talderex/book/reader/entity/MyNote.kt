/*
 * Summarises a user's notes on one work, turning the bookmark, underline and annotation counts
 * into a rich-text label. Clicking it opens the work in the reader when the work is accessible,
 * and otherwise shows an alert.
 */
package com.talderex.book.reader.entity

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.withMaxLimit
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.RichText
import java.util.Date

data class MyNote(
        val works: Works,
        val bookmark_count: Int,
        val annotation_count: Int,
        val underline_count: Int,
        val update_time: Date
) : Identifiable {
    /**
     * Two notes with the same update time share an id.
     */
    override val id: Any
        get() = update_time

    inner class Works(
            val id: Int,
            val cover_url: String,
            val title: String,
            val is_accessible: Boolean
    )

    /**
     * Zero counts are skipped, and the rest keep the fixed order of bookmarks, underlines,
     * annotations. For example, 3 bookmarks, 0 underlines and 12 annotations give "3 书签", a small
     * pipe, then "12 批注". If all three counts are zero, the result is an empty RichText.
     */
    val info: CharSequence
        get() = mutableListOf<String>().apply {
            if (bookmark_count > 0)
                add("${bookmark_count.withMaxLimit(999999)} 书签")
            if (underline_count > 0)
                add("${underline_count.withMaxLimit(999999)} 划线")
            if (annotation_count > 0)
                add("${annotation_count.withMaxLimit(999999)} 批注")
        }.let { list ->
            list.foldIndexed(RichText()) { i, r, s ->
                r.append(s)
                // The pipe goes only between entries, so there is none after the last one, and a
                // single entry gets no pipe at all.
                if (i < list.size - 1)
                    r.appendSmallPipe()
                r
            }
        }


    fun onClick(view: View) {
        if (works.is_accessible) {
            ReaderProxyActivity.intent(view.context)
                    .mBookId(works.id)
                    .uriToOpen(AppUri.ugc(works.id).toString())
                    .get().run {
                        // The reader intent carries the book id and the work's ugc URI, and the
                        // page helper bound to the clicked view opens it.
                        PageOpenHelper.from(view).open(this)
                    }
        } else {
            // The dialog's only button is OK, and its handler does nothing beyond closing the
            // dialog.
            AlertDialogFragment.Builder()
                    .setMessage(R.string.works_not_saleable_not_downloaded)
                    .setPositiveButton(R.string.dialog_button_ok) { _, _ -> }
                    .create().show()
        }
    }
}
