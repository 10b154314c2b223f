/*
 * Card model for hot annotations that reuses its title model both for the see-all visibility flag
 * and for the see-all click.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.HotAnnotation

data class HotAnnotationsViewModel(
        val titleViewModel: ColumnModuleTitleViewModel,
        val annotations: List<HotAnnotation>
) : ViewModel() {

    val allCommentIsGone = ObservableField<Boolean>(titleViewModel.arrowIsGone)

    fun onClickAllComment(view: View) {
        // Does nothing when the title has no click listener.
        titleViewModel.onClick?.onClick(view)
    }

}
