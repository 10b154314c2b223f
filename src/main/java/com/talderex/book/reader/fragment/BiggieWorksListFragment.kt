/*
 * Shows one biggie's works as a single loaded list: an author header followed by that biggie's
 * ranking items. onLoadData fetches the chart for the id from the arguments, derives the header
 * entity from that chart, and returns the header and the ranking in that order. The two registered
 * binders render each row type. A share menu item opens the share editor with a web link for the
 * same id.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BiggieAuthorEntity
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareBiggieEditFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.viewbinder.BiggieAuthorHeaderViewBinder
import com.talderex.book.reader.viewbinder.BiggieWorksItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class BiggieWorksListFragment :
    BaseRecyclerListFragment<Any>() {

    /**
     * A missing argument bundle gives 0, which is used for both the chart request and the share
     * link.
     */
    private val biggieId: Int by lazy { arguments?.getInt(KEY_BIGGIE_ID) ?: 0 }

    init {
        backgroundColorResId = R.attr.blue5_f8f9f9
        title = str(R.string.title_biggie_works_list)
    }

    override fun onLoadData(): MutableList<Any> {
        val chart = OriginalIndexRepo.getBiggieChart(biggieId)
        val meta = BiggieAuthorEntity.extractFrom(chart)
        val items = chart.ranking

        // The header is always at index 0. With an empty ranking the list holds one item, the
        // header alone.
        return mutableListOf<Any>().apply {
            add(meta)
            addAll(items)
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter?.register(BiggieAuthorEntity::class.java, BiggieAuthorHeaderViewBinder())
        adapter?.register(BiggieWorksRankingItem::class.java, BiggieWorksItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default title and link are built exactly as in the paged recommended-works list, so
        // both screens share the same biggie web path.
        optionsMenu(R.menu.share) {
            ShareBiggieEditFragment().withArguments(
                "key_default_title" to "大咖推荐",
                "key_share_url" to AppUri.withWebPath("biggie", biggieId).toString()
            ).showAsActivity(PageOpenHelper.from(this))
        }
    }

    companion object {

        const val KEY_BIGGIE_ID = "key_biggie_id"
    }
}
