/*
 * Shows an endless list of TeenagerWork items drawn from the lister that
 * TeenagerModeRepo.getWorks() returns, each bound by TeenagerListViewBinder. On every resume it
 * starts a background state refresh. When the local teenager state is on, it then updates the day
 * and hour flags in TeenagerModeRepo and may open the password entry page. Back closes all app
 * activities, and the exit button opens an exit page that finishes this one through its callback.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.TeenagerWork
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.repo.TeenagerModeRepo
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.TeenagerListViewBinder
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Calendar

class TeenagerListFragment : BaseEndlessRecyclerListFragment<TeenagerWork>() {

    override fun onCreateLister(): ILister<TeenagerWork> {
        return TeenagerModeRepo.getWorks()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(TeenagerWork::class.java, TeenagerListViewBinder())
    }

    override fun onResume() {
        super.onResume()

        // This runs in the background, so the local checks below do not wait for its result.
        doAsync { TeenagerModeRepo.getState() }

        if(TeenagerModeRepo.getLocalTeenagerState()) {
            val calendar = Calendar.getInstance()
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val day = calendar[Calendar.DAY_OF_YEAR]

            //same day as the last recorded one
            if (TeenagerModeRepo.getLocalTeenagerLastDay() == day) {
                TeenagerModeRepo.setLocalTeenagerDayEnable(true)
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = true
            } else {
                TeenagerModeRepo.setLocalTeenagerDayEnable(false)
                TeenagerModeRepo.isOpenTeenagerDayEnterPage = false
            }

            //daytime hours lift the hour restriction
            if(hour in 6..21) {
                TeenagerModeRepo.setLocalTeenagerHourEnable(false)
                TeenagerModeRepo.isOpenTeenagerHourEnterPage = false
            }

            // 40 * 60 * 1000 is 2,400,000 ms, so a last time of 1,800,000 ms alone does not
            // trigger the prompt. The password page opens only when the read state is off or that
            // limit is passed, and neither day flag is set.
            if((!TeenagerModeRepo.getLocalTeenagerReadState() || TeenagerModeRepo.getLocalTeenagerLastTime() > 40 * 60 * 1000) && !TeenagerModeRepo.getLocalTeenagerDayEnable() && !TeenagerModeRepo.isOpenTeenagerDayEnterPage) {
                TeenagerEnterPasswordFragment().showAsActivity(this)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarWithActivity()
        setLoadingViewTopMargin(100.dp)

        val recyclerView = view.findViewById(android.R.id.list) as RecyclerView
        recyclerView.setPadding(12.dp, 6.dp, 12.dp, 6.dp)

        val exit = view.findViewById(R.id.tv_exit) as TextView
        exit.setOnClickListener {
            TeenagerExitFragment({ finish() }).showAsActivity(this)
        }
    }

    override fun onSetupRecyclerView(list: RecyclerView) {
        super.onSetupRecyclerView(list)

        // Every existing decoration is cleared first, so only the spacing decoration added below
        // remains.
        val decoCount = list.getItemDecorationCount()

        // remove from the end so the remaining indices stay valid
        for (i in decoCount - 1 downTo 0) {
            list.removeItemDecorationAt(i)
        }

        list.addItemDecoration(
            SpacesItemDecoration(
                12.dp,
                1,
                false
            )
        )
    }

    /**
     * The empty hint and bottom text are set at construction, before any view exists.
     */
    init {
        transparentStatusBar(true)
        setPageEmptyHint(PageEmptyHintEntity("没有内容"))
        bottomStickyHint = "已经到底了"
    }

    /**
     * Back closes every activity of the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        App.get().finishAllActivities()
    }

    override fun getLayoutRes(): Int = R.layout.frag_teenager_list
}
