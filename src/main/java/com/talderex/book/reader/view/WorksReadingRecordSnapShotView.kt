/*
 * Builds a shareable snapshot of one book's reading record. Setting works turns the book into an
 * Entity and posts it to a LiveData. Reading contentView inflates one of two layouts, chosen by
 * inReader, and binds it by observing that LiveData for the attached activity's lifecycle. Because
 * LiveData hands its latest value to a new active observer, works may be set before or after
 * contentView is read. The link points to the store page for the works id.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotBinding
import com.talderex.book.reader.databinding.ViewWorksReadingRecordSnapShotInReaderBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.utils.TimeStringUtils

class WorksReadingRecordSnapShotView(context: Context, attrs: AttributeSet?, defStyle: Int) :
    SnapShotView(context, attrs, defStyle) {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    /**
     * postValue lets the works setter run on any thread; the value reaches observers on the main
     * thread.
     */
    private val entity = MutableLiveData<Entity>()
    var works: BaseWorks? = null
        set(value) {
            // Assigning null is ignored, so the previous works and entity stay in place.
            if (value != null) {
                field = value
            } else {
                return
            }

            val minutes = value.mark_read_info?.elapsed_minutes
            var content = "历时 ${TimeStringUtils.minutesToTimeString(minutes)}"
            // With noteCount 3, for example, the note clause is added on a new line of content;
            // with 0 it is left out.
            if (value.noteCount > 0) {
                content += "，\n留下 ${value.noteCount} 条笔记"
            }

            entity.postValue(
                Entity(
                    date = DateUtils.formatDate(value.mark_read_info?.mark_time).toString(),
                    worksTitle = value.title ?: "",
                    author = value.get_author() ?: "",
                    content = content,
                    cover = value.validCover ?: "",
                    title = "${getUserRepo().userInfo.name}的阅读记录"
                )
            )
        }

    /**
     * Every read inflates a new binding and adds another observer. If no activity is attached,
     * nothing observes, so the layout is returned without an entity.
     */
    override val contentView: View get() {
        if (inReader) {
            val viewBinding =
                ViewWorksReadingRecordSnapShotInReaderBinding.inflate(inflator(), null)
            getAttachedActivity()?.let {
                entity.observe(it) { it1 ->
                    viewBinding.entity = it1
                    viewBinding.executePendingBindings()
                }
            }
            return viewBinding.root
        } else {
            val viewBinding = ViewWorksReadingRecordSnapShotBinding.inflate(inflator(), null)
            getAttachedActivity()?.let {
                entity.observe(it) { it1 ->
                    viewBinding.entity = it1
                    viewBinding.executePendingBindings()
                }
            }
            return viewBinding.root
        }
    }

    /**
     * With no works set, the link is built from id 0.
     */
    override val link: String get() = StoreUriHelper.works(works?.id ?: 0).toString()

    /**
     * Plain holder bound by the data-binding layouts; date defaults to the current time when no
     * value is given.
     */
    class Entity(
        var title: String = "",
        var date: String = DateUtils.formatDate(System.currentTimeMillis()),
        var worksTitle: String = "",
        var author: String = "",
        var content: String = "",
        val cover: String = "",
        )

}
