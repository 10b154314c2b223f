/*
 * A card view model for one ranked work from a shelf recommendation. setData stores the entity,
 * finds the random_list entry whose work id equals currentWorksId, and copies that work's tag,
 * cover, title, author, rank and issue date into observable fields for data binding. The click
 * handlers read mData, so setData must run before any of them. If no entry matches, mData is still
 * replaced but every field keeps its earlier value.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.shelf.ShelfRecommendEntity
import com.talderex.book.reader.fragment.ShelfRecommendSettingFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText

class ShelfWordsSalesChartCardViewModel(
    val onChange: (shelfKey: String) -> Unit = {}
) : ViewModel() {
    lateinit var mData: ShelfRecommendEntity

    val coverUrl = ObservableField("")
    val title = ObservableField("")
    val authorName = ObservableField("")
    val dateString = ObservableField("")
    val info = ObservableField<CharSequence>("")
    val rankString = ObservableField("")
    // Starts with three empty entries; setData replaces the whole list with cover_urls, whose size
    // can differ from three.
    val coverList = ObservableArrayList<String>().apply {
        add("")
        add("")
        add("")
    }
    val textChange = RichText()
        .append("换一部")
        .append(' ')
        .appendIcon(IconFontSpan(R.drawable.ic_v_refresh).verticalOffsetRatio(-0.06f))

    // mData is lateinit, so a click before setData throws; a null currentWorks makes the click do
    // nothing.
    fun onClick(view: View) {
        mData.currentWorks?.let { works ->
            WorksClickedHandler.performClick(works.identities, works.id, view)
        }
    }

    fun onSettingClick(view: View) {
        ShelfRecommendSettingFragment().apply {
            // Hands this card's callback to the settings fragment, so changes made there reach the
            // owner of this view model.
            onChange = this@ShelfWordsSalesChartCardViewModel.onChange
        }.show(view)
    }

    fun onGoMoreClick(view: View) {
        PageOpenHelper.from(view)
            .open("https://books.example/ranking/words_sales_chart")
    }

    fun setData(data: ShelfRecommendEntity) {
        this.mData = data
        data.recommend.random_list.find {
            it.works.id == data.currentWorksId
        }?.let {
            // This return leaves setData itself, so a match without works changes no field.
            val works = it.works ?: return
            info.set(works.tags.firstOrNull()?.name)
            coverUrl.set(works.cover_url)
            title.set(works.title)
            dateString.set("（ ${DateUtils.formatMonthDay2(data.recommend.date)} 期）")
            authorName.set(works.author)
            // A rank of 3 gives "Top.3".
            rankString.set("Top.${it.rank}")
            coverList.clear()
            coverList.addAll(data.recommend.cover_urls)
        }
    }
}
