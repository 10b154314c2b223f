/*
 * Holds the pre-rally info and its title model, plus a "more" link label that ends in an arrow.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View

import androidx.lifecycle.ViewModel

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.util.RichText

data class ColumnPreRallyGroupWorksListViewModel(val preRallyInfo: PreRallyInfo?, val titleViewModel: ColumnModuleTitleViewModel) : ViewModel() {
    val relateWorksMore =
        RichText().append("查看更多").appendRightArrow()

    fun onClickMore(view: View) {
        // If the info or its URL is null, an empty string is opened.
        PageOpenHelper.from(view).open(preRallyInfo?.more_works_url ?: "")
    }

}
