/*
 * Shows a work's title, cover and author, plus the chapter that an annotation belongs to, in an
 * inflated layout. Callers set the ids through the chained workId and paragraph setters and then
 * call startLoad. startLoad reads both records off the main thread and pushes the results into the
 * bound views on the UI thread. Both ids start at 0, so startLoad looks up id 0 for any setter
 * that was skipped.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewBookInfoBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.worksRepo

class BookInfoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var worksId: Int = 0
    private var annotationId: Int = 0

    private val binding = ViewBookInfoBinding.inflate(inflator(), this, true)

    fun workId(worksId: Int): BookInfoView {
        this.worksId = worksId
        return this
    }

    fun paragraph(annotationId: Int): BookInfoView {
        this.annotationId = annotationId
        return this
    }

    /**
     * Both repository reads run inside doAsync so they stay off the UI thread, and only the view
     * updates go through uiThread. The works entry must be a WorksV1 for the cast to pass, and the
     * annotation id is converted to a string for getRecByIdOrUuid.
     */
    fun startLoad(){
         doAsync {
             val works = worksRepo[worksId] as WorksV1
             val annotation =   annotationRepo.getRecByIdOrUuid(annotationId.toString())

             uiThread {
                 title(works.title)
                 .cover(works)
                 .name(works.author)
                 .desc("批注位于章节「${annotation?.chapter_title}」")
             }
         }

    }

    private fun cover(works: WorksV1): BookInfoView {
        binding.cover?.works(works)
        return this
    }

    private fun title(bookTitle: String?): BookInfoView {
        binding.title.text = bookTitle
        return this
    }

    private fun name(authName: String?): BookInfoView {
        binding.authName.text = authName
        return this
    }

    private fun desc(description: String?): BookInfoView {
        binding.desc.text = description
        return this
    }
}
