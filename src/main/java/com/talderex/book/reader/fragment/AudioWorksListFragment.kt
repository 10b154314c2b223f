/*
 * Backs an audio channel tab of the works list. The base list fragment loads entries through a
 * lister built from the tab's query, with cart and share turned off, search left on and no filter
 * header. It also sends exposure analytics: each visible row's position, id and visible fraction
 * are reported when the list stops scrolling, and again once the tab is visible with its first
 * data loaded. The loaded and init flags make whichever of those two first events arrives second
 * send the first report.
 */
package com.talderex.book.reader.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.entity.WorksListMeta
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.fragment.workslist.BaseWorksListFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.repo.WorksListRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import java.util.HashMap

class AudioWorksListFragment(val tab: IndexTabEntity? = null) : BaseWorksListFragment() {

    override fun disableCart() = true
    override fun disableShare() = true
    override fun isAudioList() = true
    override fun disableSearch() = false
    override fun prepareWorksFilterView(
        worksKinds: List<WorksKind>?,
        metaInfo: WorksListMeta
    ): View? {
        return null
    }

    override fun loadMetaInfo() {
    }

    override fun prepareMenuItems() {
    }

    override fun onClickMenuShare() {
    }

    /**
     * Without a tab or a query there is no lister, so the list has no data source.
     */
    override fun onCreateLister(): ILister<WorksListEntity>? {
        tab?.query?.let { query ->
            return WorksListRepo.worksLister2(query)
        }
        return null
    }

    override val pageTitle: String
        get() = tab?.text ?: ""

    override fun getPageInfo(): PageInfo {
        return Page.AudioChannel(tab?.query ?: "")
    }

    override fun onVisible() {
        super.onVisible()
        init = true
        if (loaded)
            trackList(list)
    }

    /**
     * If the tab is not yet visible, the report waits: loaded is set and onVisible sends it later.
     */
    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        if (init)
            trackList(list)
        else
            loaded = true
    }

    var loaded: Boolean = false
    var init: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only when scrolling settles avoids sending an event for every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackList(list)
                }
            }
        })
    }

    /**
     * Positions come from the LinearLayoutManager, and any other layout manager means nothing is
     * reported. Rows without a bound view holder, or whose item is not a WorksListEntity, are
     * skipped.
     */
    fun trackList(list: RecyclerView) {
        (list.layoutManager as? LinearLayoutManager)?.let { lm ->
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()
            for (i in first..last) {
                val vh = list.findViewHolderForAdapterPosition(i)
                vh?.itemView?.let { itemView ->
                    val per = calculatePercentageInList(itemView, list)
                    val adapter = adapter
                    val item = adapter?.items?.getOrNull(i)
                    (item as? WorksListEntity)?.let { ent ->
                        trackScroll(
                            i.toString(),
                            ent.id.toString(),
                            per.toString()
                        )
                    }
                }
            }
        }
    }

    private fun trackScroll(pos: String, id: String, per: String) {
        val obj: HashMap<String, String> = HashMap<String, String>()
        obj["works_id"] = id
        obj["pos"] = pos
        obj["per"] = per
        // The map is serialized to JSON and sent as the extra of a works_exposure event, so all
        // three values travel as strings.
        Analysis.sendEventWithExtra("works_exposure", "exposure", JsonUtils.toJson(obj))
    }

    // Visible fraction of the item inside the list, -1 when the item is not visible at all
    private fun calculatePercentageInList(itemView: View, list: ViewGroup): Float {
        val rv = Rect()
        list.getGlobalVisibleRect(rv)
        val rc = Rect()
        if (!itemView.getGlobalVisibleRect(rc)) {
            Logger.i("not visible $itemView")
            return -1f
        }
        // The item's global visible rect is compared with the list's. If the item reaches the
        // list's bottom edge, its visible part runs from its top down to the list bottom.
        // Otherwise it runs from the list top down to the item's bottom. Example: the list spans 0
        // to 1000 and an item of height 200 shows 900 to 1000, giving (1000 - 900) / 200 = 0.5.
        val vertical = if (rc.bottom >= rv.bottom) {
            // top to bottom
            val t = rc.top
            val tbias: Float = (rv.bottom - t).toFloat() / itemView.height
            if (tbias > 1) 1f else tbias
        } else {
            // bottom to top
            val b = rc.bottom
            val tbias: Float = (b - rv.top).toFloat() / itemView.height
            if (tbias > 1) 1f else tbias
        }

        // The same rule applies across the width. A fully shown item gives a ratio above 1, which
        // is capped: right edge 300, list left 0 and width 200 give 1.5, which becomes 1.
        val horizontal = if (rc.right >= rv.right) {
            val tbias: Float = (rv.right - rc.left).toFloat() / itemView.width
            if (tbias > 1) 1f else tbias
        } else {
            val t = rc.right.toFloat()
            val tbias: Float = (t - rv.left) / itemView.width
            if (tbias > 1) 1f else tbias
        }
        return (vertical * horizontal).coerceAtMost(1f)
    }
}
