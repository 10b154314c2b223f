/*
 * Shows the user's notes from userRepo.myNotes under the title "笔记", with a two-column grid on
 * tablets. The empty-page click and the load-error listener both leave this screen and post a
 * HomeTabSwitchEvent for BookShelfFragment with "check_download". The first leaves via finish(),
 * the second by popping the fragment through BackPressedDelegate. When the host is a BaseActivity,
 * its float player is also disabled.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.entity.MyNote
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.view.LoadErrorPageView
import com.talderex.book.reader.viewbinder.MyNotesViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MyNotesFragment : BaseEndlessRecyclerListFragment<MyNote>(), TrackablePage {

    init {
        // Set in init, so the flag is already in place at construction, before any lifecycle
        // callback runs; false means the bar shadow is not hidden.
        hideBarShadow = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.disableFloatPlayer()

        setTitle("笔记")
        // Tapping the empty hint calls finish() first and then posts the event that switches to
        // the bookshelf tab.
        setPageEmptyHint(PageEmptyHintEntity("你还没有发布笔记"), pageEmptyOnClickCallback = {
            finish()
            EventBusUtils.post(HomeTabSwitchEvent(BookShelfFragment::class.java, "check_download"))
        })

        // Pops this fragment rather than calling finish(); requireFragmentManager throws if the
        // fragment is no longer attached when the listener fires.
        goShelfListener = LoadErrorPageView.GoShelfListener {
            BackPressedDelegate.popFragment(requireFragmentManager())
            EventBusUtils.post(
                HomeTabSwitchEvent(
                    BookShelfFragment::class.java,
                    "check_download"
                )
            )
        }
    }

    override fun onCreateLister(): ILister<MyNote> {
        return userRepo.myNotes
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(MyNote::class.java, MyNotesViewBinder())
    }

    /**
     * Page.MyNotes is called, so every call returns a fresh value, unlike the plain
     * Page.MineComments used for discussions.
     */
    override fun getPageInfo() = Page.MyNotes()

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        if (DeviceHelper.isPad) {
            return GridLayoutManager(context, 2)
        } else {
            return super.onCreateLayoutManager()
        }
    }
}
