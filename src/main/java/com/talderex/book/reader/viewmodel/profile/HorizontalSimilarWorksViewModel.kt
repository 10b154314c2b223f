/*
 * Data holder for a horizontal row of similar works together with its title model.
 */
package com.talderex.book.reader.viewmodel.profile

import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.WorksV1

data class HorizontalSimilarWorksViewModel(
        val worksList: List<WorksV1>,
        val titleViewModel: ColumnModuleTitleViewModel): ViewModel()
