/*
 * Shows one works-kind index page as a three-column grid of store widgets. onCreate builds a
 * MultiTypeAdapter that maps each entity class to a view binder. onViewCreated sets up the grid:
 * TopicWorksEntity items take one column and every other item takes the full row. It then attaches
 * the adapter and starts a load. pickData turns a StoreTabEntity's widget list into the flat Items
 * that both the adapter and the span lookup read. The internal fields are shared with the closure
 * classes in this package, which write listData, adapter items and isManuallyPullToRefresh.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.BannerStoreWidgetEntity
import com.talderex.book.reader.entity.store.ChartsStoreWidgetEntity
import com.talderex.book.reader.entity.store.KindChildrenWidgetEntity
import com.talderex.book.reader.entity.store.KindLinkWidgetEntity
import com.talderex.book.reader.entity.store.KindListStoreWidgetEntity
import com.talderex.book.reader.entity.store.KindParentLinkWidgetEntity
import com.talderex.book.reader.entity.store.LinkStoreWidgetEntity
import com.talderex.book.reader.entity.store.LinksStoreWidgetEntity
import com.talderex.book.reader.entity.store.MoreWorksStoreWidgetEntity
import com.talderex.book.reader.entity.store.NewWorksStoreWidgetEntity
import com.talderex.book.reader.entity.store.PromotionStoreWidgetEntity
import com.talderex.book.reader.entity.store.StoreTabEntity
import com.talderex.book.reader.entity.store.TopicStoreWidgetEntity
import com.talderex.book.reader.entity.store.index.KindChildrenItemEntity
import com.talderex.book.reader.entity.store.tab.StoreWidgetBottomEntity
import com.talderex.book.reader.entity.store.tab.StoreWidgetTitleEntity
import com.talderex.book.reader.entity.store.tab.TopicWorksEntity
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewbinder.DummyViewBinder
import com.talderex.book.reader.viewbinder.store.index.KindChildrenLinkItemViewBinder
import com.talderex.book.reader.viewbinder.store.index.KindLinkWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.index.KindParentLinkWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.tab.BannerStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.ChartsStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.KindListStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.LinkStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.LinksStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.MoreWorksItemStoreWidgetCardViewBinder
import com.talderex.book.reader.viewbinder.store.tab.NewWorksWidgetViewBinder
import com.talderex.book.reader.viewbinder.store.tab.StoreWidgetBottomViewBinder
import com.talderex.book.reader.viewbinder.store.tab.StoreWidgetTitleViewBinder
import com.talderex.book.reader.viewbinder.store.tab.TopicWorksStoreWidgetCardViewBinder
import me.drakeet.multitype.Items
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.doAsync

class WorksKindIndexFragment : BaseRefreshFragment() {

    companion object {
        @JvmField var KEY_WORKS_KIND_ID = "works_kind_id"
    }

    private val list: RecyclerView by bindView(android.R.id.list)

    internal var adapter: MultiTypeAdapter? = null
    internal var listData = Items()
    /**
     * Lazy, so the arguments are first read when the id is used; requireArguments throws if the
     * fragment has no arguments, and a missing key yields 0.
     */
    internal val worksKindId: Int by lazy { requireArguments().getInt(KEY_WORKS_KIND_ID) }
    /**
     * Set only by a pull-to-refresh, so a success toast appears for user-started reloads; cleared
     * after that toast or when a load fails.
     */
    internal var isManuallyPullToRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every class that pickData adds to the list needs a binder registered here, or the
        // adapter cannot render that item.
        adapter = MultiTypeAdapter(listData).apply {
            register(StoreWidgetTitleEntity::class.java, StoreWidgetTitleViewBinder())
            register(StoreWidgetBottomEntity::class.java, StoreWidgetBottomViewBinder())
            register(LinksStoreWidgetEntity::class.java, LinksStoreWidgetCardViewBinder())
            register(BannerStoreWidgetEntity::class.java, BannerStoreWidgetCardViewBinder())
            register(ChartsStoreWidgetEntity::class.java, ChartsStoreWidgetCardViewBinder())
            register(KindListStoreWidgetEntity::class.java, KindListStoreWidgetCardViewBinder())
            register(LinkStoreWidgetEntity::class.java, LinkStoreWidgetCardViewBinder())
            register(WorksV1::class.java, MoreWorksItemStoreWidgetCardViewBinder())
            register(TopicWorksEntity::class.java, TopicWorksStoreWidgetCardViewBinder())
            register(NewWorksStoreWidgetEntity::class.java, NewWorksWidgetViewBinder())
            register(KindLinkWidgetEntity::class.java, KindLinkWidgetViewBinder())
            register(KindParentLinkWidgetEntity::class.java, KindParentLinkWidgetViewBinder())
            register(KindChildrenItemEntity::class.java, KindChildrenLinkItemViewBinder())
            register(DummyEntity::class.java, DummyViewBinder())
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindView<View>(R.layout.frag_base_recycler_page)
        return inflater.inflate(R.layout.frag_base_recycler_page, container, false)
    }

    /**
     * Also drives pickData's thresholds: promotion and topic widgets need at least 3 works, and a
     * promotion widget with 6 or more shows two rows.
     */
    val SPAN_COUNT = 3
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        optionsMenu(R.menu.search) {
            StoreSearchFragment().showAsActivity(this@WorksKindIndexFragment)
        }

        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        (layoutManager).spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // Indexes listData directly, so listData must be the very list the adapter
                // displays; if the two diverge, positions map to the wrong entity or go out of
                // range.
                val entity = listData[position]
                return when (entity){
                    is TopicWorksEntity -> 1
                    else -> SPAN_COUNT
                }
            }
        }
        list.layoutManager = layoutManager

        // Replaces the field and the adapter's list together, so the span lookup and the adapter
        // read the same items.
        listData = Items()
        adapter?.items = listData
        list.adapter = adapter

        // Runs on every view creation, so returning to the fragment reloads the page.
        performDataLoad()
    }

    override fun onRefresh() {
        super.onRefresh()
        isManuallyPullToRefresh = true
        performDataLoad()
    }

    private fun performDataLoad(){
        doAsync({
            // The lambda given first to doAsync is the failure handler: it logs the throwable,
            // shows a load-failed toast and clears the manual flag so a later load does not show a
            // success toast.
            Logger.ec(TAG, it)
            ToastUtils.showToast(this, R.string.general_load_failed)

            isManuallyPullToRefresh = false
        }, WorksKindIndexFragmentPerformDataLoadClosure2(this))
    }

    /**
     * Builds a fresh Items on each call and leaves the fragment's state untouched. Widgets of any
     * class not matched below are dropped, because the when has no else branch.
     */
    internal fun pickData(entityData: StoreTabEntity): Items {

        val listData = Items()
        entityData.widgetList.forEach {

            when (it) {
                is LinksStoreWidgetEntity,
                is BannerStoreWidgetEntity,
                is ChartsStoreWidgetEntity,
                is KindListStoreWidgetEntity,
                is LinkStoreWidgetEntity,
                is KindLinkWidgetEntity,
                is KindParentLinkWidgetEntity -> {
                    listData.add(it)
                }

                is PromotionStoreWidgetEntity -> {
                    // A widget with fewer than 3 works is skipped entirely, so neither its title
                    // nor its bottom bar appears.
                    if (it.payload.worksList.isEmpty() || it.payload.worksList.size < SPAN_COUNT) return@forEach
                    listData.add(StoreWidgetTitleEntity(it.title, it.subtitle, it.type))

                    val showPrice = it.payload.display.contains("price")

                    // one row, or two rows when there are enough works
                    val showCount = if (it.payload.worksList.size >= SPAN_COUNT * 2) SPAN_COUNT * 2 else SPAN_COUNT
                    it.payload.worksList.slice(0..(showCount - 1)).forEachIndexed { index, works ->
                        listData.add(TopicWorksEntity(works = works,
                                showPrice = showPrice,
                                showBottomMargin = (index + 1 <= SPAN_COUNT && showCount - 1 >= SPAN_COUNT)))
                    }

                    // Closes the block with a full-width bottom item that carries the more
                    // button's text and uri.
                    listData.add(StoreWidgetBottomEntity(it.payload.moreBtn.text, it.payload.moreBtn.uri))
                }

                is NewWorksStoreWidgetEntity -> {
                    if (it.payload.worksList.isEmpty()) return@forEach
                    // The title carries the payload uri and shows a more button; the widget itself
                    // follows as a single full-width item.
                    listData.add(StoreWidgetTitleEntity(it.title, it.subtitle, it.type, it.payload.uri, showMoreBtn = true))
                    listData.add(it)
                }

                is TopicStoreWidgetEntity -> {
                    // Widgets with fewer works than one full row are skipped, so no title appears without content.
                    if (it.payload.worksList.isEmpty() || it.payload.worksList.size < SPAN_COUNT) return@forEach
                    listData.add(StoreWidgetTitleEntity(it.title, it.subtitle, it.type, it.payload.moreBtn.uri, it.titleTheme, it.cardTheme))

                    val showPrice = it.payload.display.contains("price")

                    // Takes exactly one row.
                    it.payload.worksList.slice(0..(SPAN_COUNT - 1)).forEachIndexed {
                        index, works ->
                        listData.add(TopicWorksEntity(works = works,
                                backgroundTheme = it.cardTheme, showPrice = showPrice))
                    }

                    listData.add(StoreWidgetBottomEntity(it.payload.moreBtn.text, it.payload.moreBtn.uri, it.cardTheme))
                }

                is MoreWorksStoreWidgetEntity -> {
                    if (it.payload.worksList.isEmpty()) return@forEach
                    listData.add(StoreWidgetTitleEntity(it.title, it.subtitle, it.type))
                    // Each work becomes its own item; the span lookup gives these the full row
                    // because they are not TopicWorksEntity.
                    it.payload.worksList.forEach { listData.add(it) }
                }

                is KindChildrenWidgetEntity -> {
                    // The title is added even when no kind passes the worksCount filter below.
                    listData.add(StoreWidgetTitleEntity(it.title, it.subtitle, it.type))
                    val size = it.payload.kindList.size
                    it.payload.kindList.forEachIndexed { index, kind ->
                        if (kind.worksCount > 0){
                            // The last flag compares against the unfiltered list's last index, so
                            // it is true only when the final kind itself has works.
                            listData.add(KindChildrenItemEntity(kind, index == size - 1))
                        }
                    }

                    // A DummyEntity always ends this block and is rendered by DummyViewBinder.
                    listData.add(DummyEntity())
                }
            }
        }

        return listData
    }
}
