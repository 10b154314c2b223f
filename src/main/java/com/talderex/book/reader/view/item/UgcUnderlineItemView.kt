/*
 * Shows one note row whose content comes from data binding to a NoteViewModel. bindData must run
 * before anything appears, because the layout is only inflated then.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.databinding.ItemUgcNoteBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.NoteViewModel

class UgcUnderlineItemView(context: Context) : ConstraintLayout(context) {
    /**
     * lazy defers inflation to the first access, which happens in bindData, and attachToParent
     * true adds the layout to this view.
     */
    private val binding by lazy {
        ItemUgcNoteBinding.inflate(inflator(), this, true)
    }

    init {
        params {
            widthMatchParent()
        }
        clipToPadding = false
        clipChildren = false
    }

    fun bindData(viewModel: NoteViewModel) {
        val noteId = viewModel.note.uuid
        ViewUtils.showTextIf(
            DebugSwitch.on("app_debug_show_note_ids"),
            binding.dataUuid,
            noteId.toString()
        )
        refreshDrawableState()
        // Assigning viewModel lets the layout's binding expressions render the note.
        binding.viewModel = viewModel
    }
}
