/*
 * Shows a work's chapters with their prices as a checkable list and keeps a running chapter count
 * and price for the current selection. loadData reads the pricing, and populateData splits the
 * chapters into free and paid runs of ten under title cards. Every check change from a row binder,
 * the sticky header or the select-all menu item ends in onCheckedCallback. That callback rewrites
 * each group's flag, copies the selection into PackagesPurchaseRepo and refreshes the bottom
 * panel. Purchase events mark rows as bought and run the same callback.
 */
package com.talderex.book.reader.fragment

import android.widget.LinearLayout
import com.talderex.book.reader.view.PurchaseBottomInfoView
import com.talderex.book.reader.view.PurchaseListPackagesItemView
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.entity.PriceSinglePackageEntity
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.setBackgroundColorArrayInReader
import com.talderex.book.reader.extension.setTextColorArrayInReader
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.WorksRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.profile.CardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListPackagesViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListSinglePackageViewBinder
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync

class PurchaseListFragment : BaseRefreshFragment(), DataLoader<Pricing> {
    // Views of frag_list_purchase, looked up in the fragment's view.
    private val list: RecyclerView get() = requireView().findViewById(R.id.list)
    private val header_view: PurchaseListPackagesItemView get() = requireView().findViewById(R.id.header_view)
    private val bottom_panel: LinearLayout get() = requireView().findViewById(R.id.bottom_panel)
    private val column_chapter_count: TextView get() = requireView().findViewById(R.id.column_chapter_count)
    private val column_pricing_date: TextView get() = requireView().findViewById(R.id.column_pricing_date)
    private val purchase_bottom_info: PurchaseBottomInfoView get() = requireView().findViewById(R.id.purchase_bottom_info)

    companion object {
        const val KEY_READER_THEME = "key_reader_theme"
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_CHAPTER_ID = "chapter_id"
    }

    /**
     * Taken from the arguments once; missing arguments mean day mode.
     */
    private val nightMode: Boolean by lazy {
        arguments?.getBoolean(KEY_READER_THEME) ?: false
    }

    internal val worksId: Int by lazy {
        arguments?.getInt(KEY_WORKS_ID) ?: 0
    }
    private val chapterId: Int by lazy {
        arguments?.getInt(KEY_CHAPTER_ID) ?: 0
    }
    internal var listData = Items()
    internal var adapter: MultiTypeAdapter? = null
    internal var works: Works? = null
    internal var data: Pricing? = null
    /**
     * Set in onStop and cleared in onStart, so it is true only while the fragment is stopped.
     */
    private var stoped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repo selection is cleared before any rows exist, so no earlier selection carries
        // into this list.
        PackagesPurchaseRepo.removeAll()
        // The adapter must exist before registerAdapter, whose adapter?.apply would otherwise
        // register nothing.
        adapter = MultiTypeAdapter(listData)
        registerAdapter()
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frag_list_purchase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(app)

        if (arguments?.getBoolean(KEY_READER_THEME) == true) {
            initTheme()
        }
        initView()
    }


    override fun onStart() {
        super.onStart()
        val init = stoped
        stoped = false
    }

    override fun onStop() {
        super.onStop()
        stoped = true
    }

    fun initView() {
        doAsync(task = PurchaseListFragmentInitViewClosure(this))
    }

    internal fun prepareOptionMenu() {
        optionsMenu(R.menu.select_all, PurchaseListFragmentPrepareOptionMenuClosure)
    }

    /**
     * The Boolean argument is ignored; the state is rebuilt from the rows each time.
     */
    internal val onCheckedCallback = { _: Boolean ->
        listData.filterIsInstance<PricePackagesEntity>().forEach {
            // A group counts as checked when none of its checkable chapters is unchecked, so a
            // group with only bought or withdrawn chapters also reads as checked.
            it.checked = !it.packages.any { !it.checked && it.canBeChecked() }
            adapter?.notifyItemChanged(listData.indexOf(it), it.checked)
            val partIndex = it.partIndex
            // The sticky header keeps its own copy of one group, so it is rebound when its group's
            // flag may have changed.
            if (partIndex == header_view.data?.partIndex) {
                header_view.bindData(it, adapter!!, arrayListOf(it.checked))
            }
        }
        val allRelatedSinglePackages = listData.filterIsInstance<PricePackagesEntity>().flatMap { it.packages }
        val checkedPackages = allRelatedSinglePackages.filter { it.checked }
        val purchaseWholeWork = allRelatedSinglePackages.none { !it.checked && it.price != 0 || it.purchased && it.price != 0 }
        Logger.d("purchaseWholeWork = $purchaseWholeWork")
        if (purchaseWholeWork && works?.isCompleted() == true) {
            // For a completed work, the whole-work choice replaces the per-chapter selection in
            // the repo.
            PackagesPurchaseRepo.removeAll()
            PackagesPurchaseRepo.checkChaptersOrWork(works!!)
        } else {
            PackagesPurchaseRepo.initCheckedStatusByChapterList(worksId, checkedPackages)
        }
        val validCheckedPackages = checkedPackages
                .filter { it.price != 0 && !it.purchased }
        column_chapter_count.text = Res.getString(R.string.purchase_list_chapter_panel_chapter_count, checkedPackages.size, validCheckedPackages.size)
        val totalPrice = validCheckedPackages.sumBy { it.price }
        val promotionPrice = if (purchaseWholeWork && works?.isCompleted() == true) {
            works?.price ?: -1
        } else {
            validCheckedPackages.sumBy { it.promotion_price }
        }
        purchase_bottom_info.updatePrice(data, checkedPackages.size, totalPrice, promotionPrice)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        val selectAll: TextView? = menu?.findItem(R.id.action_select_all)?.actionView as TextView?
        selectAll?.let {
            if (nightMode) {
                it.setTextColorArrayInReader(R.array.reader_widget_color)
            }
            it.setOnClickListener {
                // Works as a toggle: if any checkable chapter is unchecked, all checkable chapters
                // become checked; otherwise all of them become unchecked.
                val checked = listData.filterIsInstance<PricePackagesEntity>().flatMap { it.packages }.any { !it.checked && it.canBeChecked() }
                listData.filterIsInstance<PricePackagesEntity>().flatMap { it.packages }.filter { it.canBeChecked() }.forEach {
                    it.checked = checked
                }
                // Every row changes, so the whole adapter is refreshed rather than single items.
                adapter?.notifyDataSetChanged()
                onCheckedCallback(checked)
            }
        }
    }

    fun initTheme() {
        bottom_panel.setBackgroundColorArrayInReader(R.array.bg_white)
        list.setBackgroundColorArrayInReader(R.array.reader_widget_bg)
        column_chapter_count.setTextColorArrayInReader(R.array.reader_widget_color)
        enableToolbarNightMode(true)
        enableStatusBarNightMode(true)

        header_view.enableNightMode()
        purchase_bottom_info.enableNightMode()
    }

    internal fun fillViewData() {
        data?.let {

            purchase_bottom_info.updatePrice(it, 0, 0, 0)

            // The date line appears only when DateUtils gives a non-empty string; otherwise the
            // text is cleared.
            column_pricing_date.text = if (!TextUtils.isEmpty(DateUtils.formatDate(it.price_time))) Res.getString(R.string.purchase_list_chapter_pricing_date, DateUtils.formatDate(it.price_time)) else null

        }
    }

    override fun loadData(forceReload: Boolean): Pricing {
        // The manifest for the work is loaded before its column pricing is read.
        Manifest.load(worksId)
        val d = WorksRepo.getColumnPricing(worksId)
        return d
    }

    override fun populateData(data: Pricing?) {
        this.data = data
        listData.clear()
        // Runs while the list is empty, so the panel is reset before the new rows are built.
        onCheckedCallback(false)
        fillViewData()
        // Free and paid parts are split by promotion_price, not by price.
        val freeParts = data?.packages?.filter { it.promotion_price == 0 }
        val nonFreeParts = data?.packages?.filter { it.promotion_price != 0 }
        if (freeParts != null) {
            // This title is added whenever the pricing has a package list, even when no chapter is
            // free.
            listData.add(CardTitleViewBinder.Entity(Res.getString(R.string.purchase_list_free_part_percentage, data?.sample_percentage), nightMode = nightMode))
            formatRawData(freeParts, true)
        }
        if (nonFreeParts != null && nonFreeParts.isNotEmpty()) {
            listData.add(CardTitleViewBinder.Entity(Res.getString(R.string.purchase_list_pricing_part), nightMode = nightMode))
            // startIndex passes the number of free chapters to the paid groups.
            formatRawData(nonFreeParts, false, freeParts?.size ?: 0)
        }
        adapter?.notifyDataSetChanged()
        // Each group that holds the opened chapter gets a task posted to the list, so it runs
        // after the pending relayout from notifyDataSetChanged.
        listData.filterIsInstance<PricePackagesEntity>().forEach { entity ->
            entity.packages.find { it.id == chapterId }?.let {
                list.post(PurchaseListFragmentPopulateDataInlinedForEachLambda1(entity, this))
            }
        }
        header_view.setOnCheckedCallback(onCheckedCallback)
        header_view.set_onClick {
            adapter?.notifyItemChanged(listData.indexOf(header_view.data))
        }
        // Recomputes the groups and the panel now that the rows exist.
        onCheckedCallback(false)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                if (recyclerView == null) {
                    return
                }
                val layManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layManager.findFirstVisibleItemPosition()
                // At the top of the list the group row itself is visible, so the sticky header is
                // hidden.
                if (firstVisibleItemPosition == 0) {
                    header_view?.gone()
                    return
                }
                header_view?.visible()
                // The group shown in the header depends on the top row: a chapter uses the nearest
                // group above it, a title card uses the next group below it, and a group row uses
                // itself.
                val item = adapter?.items?.get(firstVisibleItemPosition)
                var currItem: PricePackagesEntity? = null
                if (item is PriceSinglePackageEntity) {
                    // header_view 显示该章节所属的上一个 PricePackagesEntity
                    currItem = adapter?.items?.subList(0, firstVisibleItemPosition)?.lastOrNull { it is PricePackagesEntity } as? PricePackagesEntity
                } else if (item is TitleWidgetCardEntity) {
                    currItem = adapter?.items?.subList(firstVisibleItemPosition, adapter?.items?.size ?: firstVisibleItemPosition)?.find { it is PricePackagesEntity } as? PricePackagesEntity
                } else {
                    currItem = adapter?.items?.get(firstVisibleItemPosition) as? PricePackagesEntity
                }
                val index = adapter?.items?.indexOf(currItem) ?: 0

                if (index < (adapter?.items?.size ?: 0)) {
                    val nextPartItem = adapter?.items?.subList(index + 1, adapter?.items?.size ?: (index + 1))?.find {
                        it is PricePackagesEntity
                    }
                    val layoutParams = header_view.layoutParams
                    //紧邻着下一section
                    if (adapter?.items?.indexOf(nextPartItem) == firstVisibleItemPosition + 1) {
                        //header_view底部需要跟着滚到不见
                        layoutParams.height = list.layoutManager.findViewByPosition(firstVisibleItemPosition).bottom
                    } else {
                        layoutParams.height = activity.dip(50)
                    }
                    header_view.layoutParams = layoutParams
                }
                currItem?.let {
                    header_view.bindData(it, adapter!!)
                }
            }
        })
    }

    /**
     * Cuts the chapters into groups of ten: 23 chapters make groups 0, 1 and 2 with 10, 10 and 3
     * entries. Free and paid calls each number their groups from 0.
     */
    private fun formatRawData(data: List<Pricing.PurchasePackage>, free: Boolean, startIndex: Int = 0) {
        var part = 0
        data.chunked(10).forEach {
            val packageEntities = it.map {
                // A chapter counts as downloaded only if its file exists and no newer version is
                // marked.
                val downloaded = it.isDownloaded(worksId) && !it.newVersion(worksId)
                // When a chapter id was passed in, only that chapter starts checked. Otherwise a
                // chapter starts checked if it is not downloaded and is either free and not
                // withdrawn, or already bought.
                PriceSinglePackageEntity(it.id, it.title, it.price, it.promotion_price, it.has_purchased, downloaded, if (chapterId != 0) it.id == chapterId else !downloaded && (it.promotion_price == 0 && !it.isWithdrawn || it.has_purchased), isWithdrawn = it.isWithdrawn)
            }
            // A group starts checked only if every chapter in it starts checked.
            listData.add(PricePackagesEntity(part, startIndex, free, packageEntities.all { it.checked }, false, packageEntities, nightMode))
            part += 1
        }
    }

    private fun registerAdapter() {
        val pricePackagesCard = PurchaseListPackagesViewBinder()
        val itemBinderSinglePackage = PurchaseListSinglePackageViewBinder()
        // Both binders report into the same callback that the header and the menu item use, so all
        // selection paths end in one recomputation.
        pricePackagesCard.setOnCheckedCallback(onCheckedCallback)
        itemBinderSinglePackage.setOnCheckedCallback(onCheckedCallback)
        adapter?.apply {
            register(CardTitleViewBinder.Entity::class.java, CardTitleViewBinder())
            register(PricePackagesEntity::class.java, pricePackagesCard)
            register(PriceSinglePackageEntity::class.java, itemBinderSinglePackage)
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: PurchasedEvent) {
        val purchasedItem = event.purchasedItem

        val uriType = ReaderUriUtils.getType(purchasedItem)
        // For type 101, every chapter the repo holds as checked is marked as bought.
        if (uriType == 101) {
            val checkedSinglePackagesIds = PackagesPurchaseRepo.getCheckedSinglePackagesIds()
            listData.filter {
                it is PriceSinglePackageEntity && checkedSinglePackagesIds.contains(it.id)
            }.forEach { it as PriceSinglePackageEntity
                it.purchased = true
                adapter?.notifyItemChanged(listData.indexOf(it))
            }
            onCheckedCallback(true)
            return
        } else {
            val packageId = ReaderUriUtils.getPackageId(purchasedItem)
            // Otherwise a positive package id marks just that chapter as bought; any other case is
            // left to a background task.
            if (packageId > 0) {
                val targetItem = listData.find { it is PriceSinglePackageEntity && it.id == packageId }
                targetItem?.let {
                    (it as? PriceSinglePackageEntity)?.let {
                        it.purchased = true
                        adapter?.notifyItemChanged(listData.indexOf(targetItem))
                    }
                }
                onCheckedCallback(true)
                return
            }
            doAsync(task = PurchaseListFragmentOnEventMainThreadClosure4(this))
        }
    }

    @Suppress("unused")
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        showLoadingDialogImmediately()
        // In Anko's doAsync the first lambda is the exception handler, so here the dialog is
        // dismissed only when the background task throws.
        doAsync({
            dismissLoadingDialog()
        }, PurchaseListFragmentOnEventMainThreadClosure6(this))
    }

}
