/*
 * Lists the current user's discussions, taking items directly from userRepo.myDiscussions with no
 * mapping. Each item is drawn by MyDiscussionsViewBinder. The page reports Page.MineComments as
 * its page info and shows a fixed empty-state hint. On tablets it lays items out in a two-column
 * grid.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.MyDiscussions
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.viewbinder.MyDiscussionsViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MyDiscussionFragment: BaseEndlessRecyclerListFragment<MyDiscussions>(), TrackablePage {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated; the hint text says the user has not posted any
        // discussions yet.
        setPageEmptyHint(PageEmptyHintEntity("你还没有发布讨论", false, null))
    }

    override fun onCreateLister(): ILister<MyDiscussions> {
        // The repo's lister already yields MyDiscussions, so it is returned as is without a
        // ListerWrapper.
        return userRepo.myDiscussions
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(MyDiscussions::class.java, MyDiscussionsViewBinder())
    }

    override fun getPageInfo() = Page.MineComments

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // Tablets get two columns, and any other device keeps the layout manager the base class
        // creates.
        if (DeviceHelper.isPad) {
            return GridLayoutManager(context, 2)
        } else {
            return super.onCreateLayoutManager()
        }
    }
}
