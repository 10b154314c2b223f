/*
 * Shows the purchase history of one works as an endless list. The fragment arguments supply the
 * works id and a JSON-encoded PurchaseRecordV2. The id picks the lister from worksRepo and the
 * page info. The record supplies the title and the header view. Each loaded page of entities is
 * grouped by time string into PurchaseRecordDetailViewModel rows, and a group merges into an
 * existing row when its time already has one.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.entity.PurchaseHistoryDetailEntity
import com.talderex.book.reader.entity.PurchaseRecordV2
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.view.PurchaseDetailHeaderView
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.PurchaseHistoryDetailItemViewBinder
import com.talderex.book.reader.viewmodel.PurchaseRecordDetailViewModel
import com.drakeet.multitype.MultiTypeAdapter

class PurchaseRecordDetailFragment :
    BaseEndlessRecyclerListFragment<PurchaseHistoryDetailEntity>(), TrackablePage {

    /**
     * Falls back to 0 when there are no arguments.
     */
    private val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }

    /**
     * Parsed once, on first use, from the KEY_WORKS argument string; the title and the header both
     * read it.
     */
    private val work: PurchaseRecordV2 by lazy {
        JsonUtils.fromJson(arguments?.getString(KEY_WORKS), PurchaseRecordV2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.disableFloatPlayer()
        setTitle("${work.target.title}的购买记录")

        list.itemAnimator = null
    }

    override fun onSetupRecyclerView(recyclerView: RecyclerView) {
        // The cast throws if the list's layout manager is not a LinearLayoutManager at this point.
        divider = (ArkDividerDecoration(recyclerView.context, (recyclerView.layoutManager as LinearLayoutManager).orientation).apply {
            setStartPadding(15.dp)
            setEndPadding(15.dp)
            setDrawable(R.drawable.bg_theme_horizontal_divider)
            hideLastItem(false)
        })

        super.onSetupRecyclerView(recyclerView)
    }

    override fun onCreateLister(): ILister<PurchaseHistoryDetailEntity> {
        return worksRepo.purchasedHistory(worksId)
    }

    /**
     * A group whose time already has a row is appended to that row and is not returned; other
     * groups become new rows. Example: existing rows at times A and B, with new items at B and C,
     * append to row 1, set changedItemIndex to 1 if it was -1, and return one row for C. A null
     * adapter or null items list yields an empty result.
     */
    override fun mapLoadedData(items: MutableList<PurchaseHistoryDetailEntity>): MutableList<PurchaseRecordDetailViewModel> {
        val viewModels = arrayListOf<PurchaseRecordDetailViewModel>()

        adapter?.items?.filterIsInstance<PurchaseRecordDetailViewModel>()?.let { vms ->
            items.groupBy { it.timeString }.forEach { (time, festivalEntities) ->
                val i = vms.indexOfFirst { it.timeString == time }
                if (i > -1) {
                    vms[i].append(festivalEntities)
                    // A value of -1 means no row has changed yet, so this keeps the lowest changed
                    // index.
                    if (changedItemIndex == -1 || i < changedItemIndex) changedItemIndex = i
                } else {
                    // context!! throws if a page arrives while the fragment is detached.
                    val vm = PurchaseRecordDetailViewModel(context!!, festivalEntities.toMutableList())
                    viewModels += vm
                }
            }
        }

        return viewModels
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(PurchaseRecordDetailViewModel::class.java, PurchaseHistoryDetailItemViewBinder())
    }

    /**
     * The header is kept in topView as well as being returned.
     */
    override fun onCreateTopView(): View {
        return PurchaseDetailHeaderView(context!!, null, 0).also {
            it.updateWorksData(work)
            topView = it
        }
    }

    private var topView: PurchaseDetailHeaderView? = null

    override fun getPageInfo(): PageInfo {
        return Page.PurchaseRecordDetail(worksId)
    }

    override fun topViewFloatOnRecyclerview(): Boolean {
        return false
    }

    companion object {
        val KEY_WORKS = "target_works"
        val KEY_WORKS_ID = "works_id"
    }
}
