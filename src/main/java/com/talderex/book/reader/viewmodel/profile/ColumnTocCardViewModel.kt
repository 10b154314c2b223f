/*
 * Backs a profile card for the latest table-of-contents entry. Title and time are fixed at
 * construction from a possibly null TocItem, and a click opens the reader for that entry's works.
 */
package com.talderex.book.reader.viewmodel.profile

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.util.DateUtils

data class ColumnTocCardViewModel(
    val tocItem: TocItem?,
    val titleViewModel: ColumnModuleTitleViewModel,
    val showLoading: Boolean = false,
) : ViewModel() {
    /**
     * A null or empty title gives an empty string, not the prefix alone.
     */
    val title = if (!TextUtils.isEmpty(tocItem?.title)) "最新 | ${tocItem?.title.orEmpty()}" else ""
    val time: String = DateUtils.formatDateTime2(tocItem?.updateTime)

    fun onClick(view: View) {
        // Returns without opening anything when tocItem or its worksId is null. That check also
        // smart-casts tocItem, so packageId can be read directly.
        ReaderOpenDelegate.openReader(
            tocItem?.worksId ?: return,
            null,
            tocItem.packageId,
            PageOpenHelper.from(view),
        )
    }

    override fun onCleared() {
        super.onCleared()
    }
}
