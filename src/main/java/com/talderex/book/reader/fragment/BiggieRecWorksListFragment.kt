/*
 * Shows one biggie's recommended works as an endlessly paged list with a meta header row above
 * them. The repository's lister supplies the ranking items for the id read from the arguments.
 * Once the base class has created the item list, a background task fetches the meta and inserts it
 * at position 0 on the UI thread. The adapter registers a binder for each of the two row types
 * because the list mixes them. A share menu item opens the share editor with a web link built from
 * the same id.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BiggieMetaEntity
import com.talderex.book.reader.entity.BiggieWorksRankingItem
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareBiggieEditFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.viewbinder.BiggieMetaViewBinder
import com.talderex.book.reader.viewbinder.BiggieRecWorksItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class BiggieRecWorksListFragment :
    BaseEndlessRecyclerListFragment<BiggieWorksRankingItem>() {

    /**
     * Read once on first access. A missing argument bundle gives 0, which is then passed to the
     * lister, the meta request and the share link.
     */
    private val biggieId: Int by lazy { arguments?.getInt(KEY_BIGGIE_ID) ?: 0 }

    init {
        backgroundColorResId = R.attr.blue5_f8f9f9
        hasDivider = false
        title = str(R.string.title_biggie_works_list_all)
    }

    override fun onCreateLister(): Lister<BiggieWorksRankingItem> {
        return OriginalIndexRepo.getBiggieWorksLister(biggieId)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(BiggieMetaEntity::class.java, BiggieMetaViewBinder())
        adapter.register(BiggieWorksRankingItem::class.java, BiggieRecWorksItemViewBinder())
    }

    /**
     * The meta fetch starts only after the base class has set up items, so the later insert has a
     * list to go into.
     */
    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        fetchMeta()
    }

    // Loads the biggie meta in the background and inserts it as the first list item.
    private fun fetchMeta() {
        doAsync {
            val meta = OriginalIndexRepo.getBiggieMeta(biggieId)

            supportFragmentUiThread {
                // Both calls are null-safe, so if items or adapter is null when the result
                // arrives, nothing is inserted. The add comes before notifyItemInserted(0) so the
                // adapter's positions match the list, and the first ranking item moves from index
                // 0 to 1.
                items?.add(0, meta)
                adapter?.notifyItemInserted(0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
