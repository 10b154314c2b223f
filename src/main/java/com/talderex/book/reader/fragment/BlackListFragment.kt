/*
 * Shows the user's blocked accounts as an endless list built from the user repo's blocklist
 * lister. An Int count header can sit at index 0, rendered by FollowerItemCountBinder. The count
 * comes from a second lister that loads every entry in the background, and it is inserted only
 * when positive. Clicking an entry removes it and lowers the header, and when the count reaches
 * zero the list is cleared and the empty hint is shown. The loading bird appears once items are
 * created and is dismissed after the first data load.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.viewbinder.BlackListItemViewBinder
import com.talderex.book.reader.viewbinder.FollowerItemCountBinder
import com.drakeet.multitype.MultiTypeAdapter

class BlackListFragment: BaseEndlessRecyclerListFragment<FollowProfile>(), TrackablePage {

    init {
        setPageEmptyHint("暂无内容")
        shouldBeConsideredAsAPage = true
        title = "管理黑名单"
    }

    override fun onCreateLister(): ILister<FollowProfile> {
        return getUserRepo().blocklist()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(FollowProfile::class.java, BlackListItemViewBinder().apply {
            onItemClick = { id ->
                val index = items.indexOfFirst {
                    // The clicked id is turned into an Int and back to a String before it is
                    // compared with each profile's id.
                    it is FollowProfile && it.id == id.toInt().toString()
                }
                items.removeAt(index)
                // Slot 0 holds the total count header, so the new count is that header minus one;
                // without a header it falls back to the list size minus one.
                val count = (items.firstOrNull() as? Int)?.minus(1) ?: (items.size - 1)
                if (count > 0) {
                    items[0] = count
                    adapter.notifyItemChanged(0)
                    adapter.notifyItemRemoved(index)
                } else {
                    items.clear()
                    adapter.notifyDataSetChanged()
                    showPageEmptyHint()
                }
            }
        })
        adapter.register(Int::class.javaObjectType, FollowerItemCountBinder())
    }


    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        showLoadingBird(false)
        doAsync {
            // A fresh lister is built only to count entries. A null lister or null result counts
            // as 0.
            val followerCount = onCreateLister()?.loadAll()?.size ?: 0
            uiThread {
                // A zero count adds no header row.
                if (followerCount > 0) {
                    items.add(0, followerCount)
                    adapter?.notifyItemInserted(0)
                    list.smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        dismissLoadingBird()
    }

    override fun getPageInfo(): PageInfo
        = Page.BlockList()

    override fun resetFirstDataLoadedFlag(): Boolean = true
}
