/*
 * Pairs a list of bundle card view models with the title view model shown above them.
 */
package com.talderex.book.reader.viewmodel.profile

import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res

data class BundleCardListViewModel(
    val worksModels: List<BundleCardViewModel>,
    val titleViewModel: ColumnModuleTitleViewModel,
) : ViewModel() {
    private val seriesLabel = Res.getString(R.string.title_bundle_profile)
}
