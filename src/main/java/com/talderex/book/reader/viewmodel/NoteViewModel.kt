/*
 * Presents one note or underline as a list row. The field initializers derive observable display
 * values from the note, and the init block then picks, from the work's UGC status, which of
 * abstract text, priced text and quote content carries what. Click listeners either toggle
 * selection in multiselect mode or open the reader at the note's start position. Selection lives
 * in isChecked, which mirrors each change to isItemChecked and the onSelectChange callback.
 * Deletion goes to onDelete through a bottom sheet. The class also supplies export text, plus an
 * id and field equality for list diffing.
 */
package com.talderex.book.reader.viewmodel

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.CheckableData
import com.talderex.book.reader.entity.Exportable
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.util.DateUtils

class NoteViewModel(
        val note: Note,
        val status: WorksUgcDelegate.UgcStatus,
        val onDelete: () -> Unit,
        val onSelectChange: (isSelect: Boolean) -> Unit
) : ViewModel(), CheckableData, Exportable, Diffable {
    /**
     * Every assignment, even of the same value, updates the bound isItemChecked field and calls
     * onSelectChange.
     */
    override var isChecked: Boolean = false
        set(value) {
            field = value
            isItemChecked.set(value)
            onSelectChange(value)
        }

    override var isInMultiselectMode = ObservableField<Boolean>(false)
    var isItemChecked = ObservableField<Boolean>(false)
    val showPricedText = ObservableField(false)
    val pricedText = ObservableField<String>()
    val showAbstractText = ObservableField(true)
    val showQuote = ObservableField(note.isNote && note.markedContentSafe.isNotEmpty())
    val createTime = ObservableField(DateUtils.formatDate(note.createTime))
    val readingProgress = ObservableField("${note.progress}%")
    val showAnnotationLock = ObservableField(note.isNote && note.isPrivate)
    val noteIconRes = ObservableField(getNoteIcon())
    val abstractText = ObservableField<String>()
    val content = ObservableField(note.markedContentSafe)

    val onItemClick = View.OnClickListener { view ->
        if (isInMultiselectMode.get() == true) {
            isChecked = !isChecked
            onSelectChange(isChecked)
        } else {
            val context = view.context
            // Clears activities above the reader and opens the work at the note's range start,
            // asking the reader to check the purchase.
            var intent = ReaderProxyActivity.intent(context)
                    .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .mBookId(note.worksId)
                    .positionToShow(note.range.startPosition)
                    .checkPurchase(true)
            if (note.isNote) {
                intent = intent.mUUid(note.uuid)

                // The three blocked statuses never count as readable; any other status defers to
                // the note's own content validity.
                val readAvailable = when (status) {
                    WorksUgcDelegate.UgcStatus.NOT_PURCHASED,
                    WorksUgcDelegate.UgcStatus.NOT_DOWNLOADED,
                    WorksUgcDelegate.UgcStatus.WITHDRAWN -> false
                    else -> {
                        //do purchased check at readingActivity
                        note.isContentValid
                    }
                }
                // The note becomes active only for a positive works id with readable content; for
                // example, worksId 0 opens the reader without setting it.
                if(note.worksId > 0 && readAvailable) {
                    AnnotationManager.setActiveNote(note)
                }
            }
            PageOpenHelper.from(view)
                    .open(intent.get())
        }
    }

    /**
     * Shows a bottom sheet with two secondary buttons that both dismiss it; only the first one
     * calls onDelete, before dismissing.
     */
    val onMoreButtonClick = View.OnClickListener { view ->
        GeneralBottomInnerFragment().also { f ->
            f.addView("删除", GeneralBottomInnerFragment.ButtonType.Secondary) {
                onDelete()
                f.dismissBottomSheetFragment()
            }
            f.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                f.dismissBottomSheetFragment()
            }
        }.let {
            GeneralBottomFragment().setPrimaryFragment(it).show(view)
        }
    }

    init {

        // annoStr picks the label inserted into the status notices, one for underlines and one for
        // annotations.
        val annoStr = if (note.isUnderline) {
            "划线"
        } else {
            "批注"
        }
        // For annotations, pricedText keeps the user's own note and content receives the notice.
        // For underlines, the notice goes into pricedText itself.
        when (status) {
            WorksUgcDelegate.UgcStatus.NOT_PURCHASED -> {
                showAbstractText.set(false)
                showPricedText.set(true)
                if (note.isNote) {
                    pricedText.set(note.note)
                    content.set("付费部分的$annoStr，购买后可见。")
                } else {
                    pricedText.set("付费部分的$annoStr，购买后可见。")
                }
            }
            WorksUgcDelegate.UgcStatus.NOT_DOWNLOADED -> {
                // Downloaded-looking content that is still valid falls through to the same
                // abstract display as the default branch.
                if (!note.isContentValid) {
                    if (note.isNote) {
                        pricedText.set(note.note)

                        content.set("该章节尚未下载。章节内的${annoStr}内容，下载后可见。")
                    } else {
                        pricedText.set("该章节尚未下载。章节内的${annoStr}内容，下载后可见。")
                    }
                    showAbstractText.set(false)
                    showPricedText.set(true)
                } else {
                    abstractText.set(if (note.isNote) note.note else note.markedContentSafe)
                    showAbstractText.set(true)
                    showPricedText.set(false)
                }
            }
            WorksUgcDelegate.UgcStatus.WITHDRAWN -> {
                if (note.isNote) {
                    content.set("该章节已下架。")
                    pricedText.set(note.note)
                } else {
                    pricedText.set("该章节已下架。")
                }
                showAbstractText.set(false)
                showPricedText.set(true)
            }
            else -> {
                // Any other status shows the abstract when content is valid. Otherwise it shows
                // the priced line: the note text for annotations, or a revision notice for
                // underlines.
                if (!note.isContentValid) {
                    pricedText.set(if (note.isNote) note.note else "该章节已修订。")
                    showAbstractText.set(false)
                    showPricedText.set(true)
                } else {
                    abstractText.set(if (note.isNote) note.note else note.markedContentSafe)
                    showAbstractText.set(true)
                    showPricedText.set(false)
                }
            }
        }
    }

    private fun getNoteIcon(): Int {
        return if (note.isNote) {
            R.drawable.ic_annotation
        } else {
            // Styles 1 to 3 map to colored underline icons; every other value, including 0, falls
            // back to blue.
            when (note.mark_style) {
                1 -> R.drawable.ic_underline_yellow
                2 -> R.drawable.ic_underline_red
                3 -> R.drawable.ic_underline_orange
                else -> R.drawable.ic_underline_blue
            }
        }
    }


    override val exportData: Exportable.ExportData get() {
        var exportStr = StringBuilder()
        // Type "U" exports the quoted text and "N" adds the note after it. Any other type leaves
        // the builder empty, so the result starts with the newline before the date.
        when (note.type) {
            "U" -> {
                exportStr.append("原文：").append(note.markedContentSafe)
            }
            "N" -> {
                exportStr.append("原文：").append(note.markedContentSafe).append("\n批注：").append(note.note)
            }
        }
        exportStr.append("\n").append(DateUtils.formatDate(note.createTime))
        // The work id is exported as a string alongside the range start position.
        return Exportable.ExportData(note.worksId.toString(), note.range.startPosition, exportStr.toString())
    }

    /**
     * The uuid identifies the same row across list updates.
     */
    override val id: Any get() = note.uuid

    /**
     * Returns true only for another NoteViewModel whose note matches on every listed field. Create
     * time, progress and status are not compared.
     */
    override fun compareTo(another: Diffable): Boolean {
        val other = another as? NoteViewModel
        return other != null &&
                note.uuid == other.note.uuid &&
                note.isPrivate == other.note.isPrivate &&
                note.range == other.note.range &&
                note.isDeleted == other.note.isDeleted &&
                note.quotedText == other.note.quotedText &&
                note.mark_style == other.note.mark_style &&
                note.note == other.note.note &&
                note.worksId == other.note.worksId
    }

    /**
     * No partial payload is offered, so a changed row is rebound as a whole.
     */
    override fun getChangePayload(another: Diffable): Any? {
        return null
    }
}
