/*
 * Backs a profile card for a series of works. Its display fields are derived once, at
 * construction, from one BaseWorks. A click opens the series page built from the series id.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.view.SerialCoverViewModel

data class ColumnSeriesCardViewModel(
    val works: BaseWorks,
    val titleViewModel: ColumnModuleTitleViewModel,
) : ViewModel() {
    private val seriesLabel = Res.getString(R.string.series_works)
    val title = works.title
    val `abstract`: CharSequence? = works.abstractText

    /**
     * Embeds the series' works_count through string interpolation and exposes the result as a
     * CharSequence.
     */
    val seriesCount: CharSequence = RichText().append("共 ${works.series?.works_count} 部作品")

    private val jumpUrl = "https://read.talderex.com/series/${works.series?.id}"
    /**
     * The cover receives the same works plus the series label read from resources.
     */
    val cover = SerialCoverViewModel(seriesLabel, works)

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(jumpUrl)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
