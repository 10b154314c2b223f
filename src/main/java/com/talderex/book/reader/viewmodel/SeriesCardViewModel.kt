/*
 * Exposes a series' cover, agent avatar, title and description for a card, plus a link showing its
 * works count. All of these are read once, at construction. Clicking opens the series page built
 * from its id.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

data class SeriesCardViewModel(val series: BaseWorks.Series) : ViewModel() {
    val coverUrl = series.cover
    val avatar = series.agent_avatar
    val seriesLabel = Res.getString(R.string.series_works)
    val title = series.title
    val desc = series.description
    val linkText =
        RichText().append("共 ${series.works_count} 部").appendRightArrow()
    val jumpUrl = "https://books.example/series/${series.id}"
    /**
     * PageOpenHelper is resolved from the clicked view, so the page opens in that view's context.
     */
    fun onClick(view: View) {
        PageOpenHelper.from(view).open(jumpUrl)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
