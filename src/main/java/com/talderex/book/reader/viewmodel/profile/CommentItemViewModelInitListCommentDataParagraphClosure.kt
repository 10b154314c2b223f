/*
 * Clickable span for a comment's quoted paragraph that opens the reader at the work and chapter
 * the comment came from, passing the page it was opened from.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.CommentEntity
import com.talderex.book.reader.span.TouchableSpan

class CommentItemViewModelInitListCommentDataParagraphClosure internal constructor(private val works: BaseWorks?, private val comment: CommentEntity) : TouchableSpan() {
    override fun onClick(view: View) {
        val readerOpenDelegate = ReaderOpenDelegate
        // A missing work, source or chapter id falls back to 0 for that argument instead of
        // blocking the open.
        val worksId = works?.id ?: 0
        val chapterId = comment.source?.chapter_id?.toInt() ?: 0
        val origin = PageOpenHelper.from(view)
        readerOpenDelegate.openReader(worksId, null, chapterId, origin)
    }
}
