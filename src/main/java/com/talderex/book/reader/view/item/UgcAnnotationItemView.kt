/*
 * Hosts one note entry whose layout is driven by data binding. The layout is inflated into this
 * ConstraintLayout on first access, in init. bindData hands the view a NoteViewModel and applies
 * the bindings at once.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.databinding.ItemUgcNoteBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.viewmodel.NoteViewModel

class UgcAnnotationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: ItemUgcNoteBinding by lazy {
        ItemUgcNoteBinding.inflate(inflator(), this, true)
    }

    init {
        params {
            widthMatchParent()
        }
        // With clipping off for both children and padding, child content may draw past these
        // bounds.
        clipChildren = false
        clipToPadding = false
    }

    fun bindData(viewModel: NoteViewModel) {
        refreshDrawableState()
        binding.viewModel = viewModel
        // Applies the new model now rather than on the next frame, so a reused item does not
        // briefly show the previous note.
        binding.executePendingBindings()
    }
}
