/*
 * Shows a paged, ranked chart list filtered by the channel and type passed in the fragment
 * arguments, with a chart meta header above it. The lister built from those two values supplies
 * the works rows. Once the base class creates the item list, the meta is loaded on a background
 * thread and then inserted at position 0 on the UI thread.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.entity.ChartMetaEntity
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.viewbinder.store.ChartListMetaViewBinder
import com.talderex.book.reader.viewbinder.store.ChartListWorksItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 带有榜单元数据的榜单列表界面（带有排名）
 */
@Deprecated("目前没有入口了")
class ChartListFragment : BaseEndlessRecyclerListFragment<ChartWorksEntity>(),
    ChartListWorksItemViewBinder.ChartListWorksCallback {
    companion object {
        const val KEY_CHANNEL = "key_channel"
        const val KEY_TYPE = "key_type"
    }

    /**
     * A missing argument bundle or key becomes an empty string, so the filter always receives both
     * keys.
     */
    private val channelName: String by lazy { arguments?.getString(KEY_CHANNEL).orEmpty() }
    private val typeName: String by lazy { arguments?.getString(KEY_TYPE).orEmpty() }

    init {
        showDivider = false
    }

    override fun onCreateLister(): Lister<ChartWorksEntity> {
        val filter = DataFilter()
            .append("channel", channelName)
            .append("type", typeName)
        return OriginalIndexRepo.channelChartLister.filter(filter)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(
            ChartWorksEntity::class.java,
            ChartListWorksItemViewBinder().registerChartListWorksCallback(this)
        )
        adapter.register(
            ChartMetaEntity::class.java, ChartListMetaViewBinder()
        )
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)
        // The meta is fetched only now because it is inserted into the list the base class has
        // just created.
        fetchMetaInfo()
    }

    override fun getCurrentWorksRank(t: ChartWorksEntity): Int {
        // Rank counts works entries only, so the header does not shift it. With items [meta, A,
        // B], B gets 1. An item that is not in the list gives -1, and a null list gives 0.
        return items?.let { list ->
            list.filterIsInstance<ChartWorksEntity>().indexOf(t)
        } ?: 0
    }

    private fun fetchMetaInfo() {
        doAsync {
            val metaInfo = OriginalIndexRepo.getMetaInfo(channelName, typeName)
            supportFragmentUiThread {
                // Inserting at index 0 places the header before every ranked row.
                items?.add(0, metaInfo)
                adapter?.notifyItemInserted(0)
            }
        }
    }
}
