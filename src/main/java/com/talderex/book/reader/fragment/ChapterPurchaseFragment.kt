/*
 * A purchase screen that lists a work's chapter packages for buying, in checkable groups of ten,
 * with a bottom bar that shows the price and builds the payment URI. loadData fetches the pricing
 * and turns it into section titles and group rows. populateData puts those rows into listData,
 * which is the same list the MultiTypeAdapter was built over in onCreate. It also wires the sticky
 * header and scrolls to a requested chapter. Every selection change from the row binders, the
 * sticky header, the select-all action and the purchase or user-info events goes through
 * onCheckedCallback, which recomputes group state, counts, price and pay URI from listData, works
 * and data.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragChapterPurchaseBinding
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.entity.PriceSinglePackageEntity
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.helper.PurchasePriceHelper
import com.talderex.book.reader.helper.StickyHeaderOnScrollListener
import com.talderex.book.reader.helper.VipToastHelper
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.vip.VipDiscountTagView
import com.talderex.book.reader.viewbinder.CardTipViewBinder
import com.talderex.book.reader.viewbinder.profile.CardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListPackagesViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListSinglePackageViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.attempt
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

/**
 * Also serves as the DataLoader for its own rows and reports itself as a trackable page keyed by
 * the work id.
 */
class ChapterPurchaseFragment : BaseRefreshFragment(), DataLoader<List<Any>>, TrackablePage {
    private var stoped = false
    private lateinit var binding: FragChapterPurchaseBinding

    private var works: WorksV1? = null
    /**
     * Falls back to 0 when the fragment has no arguments or no id was passed.
     */
    private val worksId: Int by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    /**
     * A value of 0 means no target chapter, which changes the initial selection rule in
     * formatRawData and skips the scroll-to-chapter step in populateData.
     */
    private val chapterId: Int by lazy { arguments?.getInt(KEY_CHAPTER_ID) ?: 0 }
    private val autoCharge: Boolean by lazy { arguments?.getBoolean(KEY_AUTO_Charge) ?: false }
    private val fromSpeech: Boolean by lazy { arguments?.getBoolean(KEY_FROM_SPEECH) ?: false }
    private var adapter: MultiTypeAdapter? = null
    private var stickyHeaderScrollListener: StickyHeaderOnScrollListener<PricePackagesEntity>? = null
    /**
     * This list is handed to the adapter once in onCreate, so it must be cleared and refilled,
     * never reassigned, or the adapter would keep showing the old list.
     */
    private var listData = mutableListOf<Any>()

    /**
     * Replaced by loadData and by both event handlers; fillViewData and the price helper in
     * onCheckedCallback read whatever is current.
     */
    private var data: Pricing? = null

    /**
     * The Boolean argument is ignored; each call recomputes everything from the checked flags
     * stored on the entities in listData.
     */
    private val onCheckedCallback: (Boolean) -> Unit = { _ ->
        val listData = listData.filterIsInstance<PricePackagesEntity>()
        listData.forEach { pack ->
            pack.checked = pack.packages.all { it.checked || !it.canBeChecked() }
            // A group counts as checked when every package in it is checked or cannot be checked.
            // The local listData shadows the field, so the qualified name is needed to find the
            // group's position in the full list.
            adapter?.notifyItemChanged(this@ChapterPurchaseFragment.listData.indexOf(pack), pack.checked)
            // The sticky header shows a copy of one group, so it is rebound only when its
            // partIndex matches this group.
            if (binding.headerView?.data?.partIndex == pack.partIndex) {
                binding.headerView.bindData(pack, adapter!!, arrayListOf(pack.checked))
            }
        }
        val allPack = listData.flatMap { it.packages }
        val checkedAll = allPack.filter {
            it.checked
        }
        val works = works?.isCompleted == true && allPack.all {
            (it.checked || it.price == 0) && (!it.purchased || it.price == 0)
        }
        val notCheckPackages = checkedAll.filter {
            // Only checked packages that are neither purchased nor free need payment; for example,
            // 3 checked with one already bought and one free gives needCharge 1.
            !it.purchased && it.price != 0
        }
        val notCheckPackagesId = notCheckPackages.map { it.id }
        val needCharge = notCheckPackages.size
        val payUri = if (works) {
            // The whole-work URI is used only when the work is completed, every package is checked
            // or free, and no paid package is already purchased. The local works Boolean shadows
            // the works field here.
            PackagesPurchaseRepo.getWorksPurchasingUri(worksId)
        } else {
            // Otherwise the URI lists only the ids of checked, unpurchased, paid packages.
            PackagesPurchaseRepo.getPackagesPurchasingUri(worksId, *notCheckPackagesId.toIntArray())
        }
        binding.columnChapterCount?.text = Res.getString(R.string.purchase_list_chapter_panel_chapter_count, checkedAll.size, needCharge)
        binding.purchaseBottomInfo?.update(PurchasePriceHelper.getPriceInfo(notCheckPackages, works, data), checkedAll.size, payUri) {
            if (works) {
                // A whole-work purchase downloads through the same URI that was paid for.
                WorksDownloadManager.scheduleDownload(payUri)
            } else {
                // After a package purchase a per-work preference flag is set, and then every
                // checked package is downloaded, including free and already bought ones.
                Pref.ofWorks(worksId).set("works_package_is_last_check_succeed_v2", true)
                WorksDownloadManager.scheduleDownload(ReaderUri.packs(worksId, checkedAll.map { it.id }))
            }
            finish()
        }
        EventBusUtils.post(VipToastHelper.getVipToastEvent(notCheckPackages, this@ChapterPurchaseFragment.works, userRepo.userInfo))
    }


    init {
        // Set in init so it applies before any view is created.
        forceDarkAllowed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before registerAdapter binds the view binders and before
        // onViewCreated attaches it to the list.
        adapter = MultiTypeAdapter(listData)
        registerAdapter()
        enableStatusBarNightMode(true)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created here because loadData renders this view into a bitmap for the paid-section
        // title; it is lateinit, so that render must come after this line.
        vipTag = VipDiscountTagView(requireContext())
        binding = FragChapterPurchaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(context)
        initView()
    }

    override fun onStart() {
        super.onStart()
        stoped = false
    }

    override fun onStop() {
        super.onStop()
        stoped = true
    }

    private lateinit var vipTag: VipDiscountTagView

    /**
     * Loads the work from the local repo, or fetches it from remote without noise when missing. If
     * both return null, the title, notes, VIP panel, menu and auto-purchase switch are never set
     * up.
     */
    fun initView() {
        (activity as? BaseActivity)?.disableFloatPlayer()
        doAsync {
            works = worksRepo.get(worksId)
            if (works == null) {
                works = worksRepo.getFromRemoteSilently(worksId)
            }
            uiThread {
                if (works == null) {
                    return@uiThread
                }
                setTitle(R.string.purchase_list_title)
                binding.columnChapterCount.text = Res.getString(R.string.purchase_list_chapter_panel_chapter_count, 0, 0)
                // The notes appear only for works in the active-stage final list, and whether
                // rally is null decides which of the two is shown.
                if (works?.inActiveStageFinalList() == true) {
                    if (works?.rally == null) {
                        binding.purchaseNote.visible()
                        binding.purchaseRallyNote.gone()
                    } else {
                        binding.purchaseNote.gone()
                        binding.purchaseRallyNote.visible()
                    }
                } else {
                    binding.purchaseNote.gone()
                    binding.purchaseRallyNote.gone()
                }
                val userVipInfo = userRepo.userInfo
                // The VIP promotion is shown only to non-VIP users, and only when the work has a
                // VIP discount or is VIP-readable, fully or for a limited time.
                if (!userVipInfo.isVip && (works?.isVipDiscounted == true || (works?.isVipCanReadStateForMe == true) || (works?.isLimitedVipCanReadStateForMe == true))) {
                    binding.purchaseVipView.visible()
                    // Uses -1f when the work carries no discount value.
                    binding.purchaseVipView.vipDiscount = works?.vipDiscount ?: -1f
                    binding.purchaseVipView.bindData(VipView.Style.STYLE_BUY, false, null, works?.isVipCanReadStateForMe
                            ?: false,
                            works?.isVipDiscounted
                                    ?: false, works?.limitedVipCanReadEndTime())
                    binding.purchaseVipView?.bindAnalysisData(worksId.toString())
                }
                // A header checkbox toggle refreshes the matching list row, passing the checkbox
                // state as the payload.
                binding.headerView.addOnCheckCb {
                    adapter?.apply {
                        notifyItemChanged(listData.indexOf(binding.headerView.data!!), binding.headerView.binding.checkIcon.isChecked)
                    }
                }
                binding.purchaseBottomInfo.works = works
                prepareOptionMenu()
                binding.purchaseBottomInfo.binding.purchaseButton.autoCharge = autoCharge
                binding.purchaseBottomInfo.binding.purchaseButton.fromSpeech = fromSpeech
                // The auto-purchase switch stays hidden unless the screen was opened from speech
                // and the work is priced and is a column or serial.
                binding.purchaseBottomInfo.binding.switchAutoPurchase.goneIf(!fromSpeech || works?.workPriced() == false || works?.isColumnOrSerial == false)
                binding.purchaseBottomInfo.binding.switchAutoPurchase.isChecked = autoCharge
                // Flipping the switch updates the purchase button's flag at once and stores the
                // setting through the repo.
                binding.purchaseBottomInfo.binding.switchAutoPurchase.setOnCheckedChangeListener { _, b ->
                    binding.purchaseBottomInfo.binding.purchaseButton.autoCharge = b
                    onAutoPurchaseClicked(worksId, b)
                }
            }
        }
    }

    /**
     * Passes the switch state to worksRepo.autoPurchase; the two branches differ only in the flag
     * they send.
     */
    private fun onAutoPurchaseClicked(worksId: Int, open: Boolean) {
        if (open) {
            doAsync({ }) {
                worksRepo.autoPurchase(worksId, true)
            }
        } else {
            doAsync({ }) {
                worksRepo.autoPurchase(worksId, false)
            }
        }
    }

    private fun prepareOptionMenu() {
        // Only inflates the menu; the select-all item is set up in onCreateOptionsMenu.
        optionsMenu(R.menu.select_all) { }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item's action view is used directly and cast to TextView; a layout with any other
        // view type would throw at the cast.
        menu.findItem(R.id.action_select_all)?.actionView?.apply {
            this as TextView
            backgroundDrawable = getThemedDrawable(R.drawable.selector_theme_blue5__blue10)
            textColor = this@ChapterPurchaseFragment.getThemedColor(R.attr.gray_black_333333)
            setOnClickListener { _ ->
                val allPack = listData.filterIsInstance<PricePackagesEntity>()
                        .flatMap { it.packages }
                // This works as a toggle: if any checkable package is unchecked, all checkable
                // ones become checked, otherwise all are unchecked. With 5 checkable and 4
                // checked, one press checks all 5 and the next press clears them.
                val isChecked = allPack.any { !it.checked && it.canBeChecked() }
                allPack.filter { it.canBeChecked() }.forEach { it.checked = isChecked }
                // A full refresh is needed because both single rows and group rows change.
                adapter?.notifyDataSetChanged()
                onCheckedCallback.invoke(isChecked)
            }
        }
    }

    /**
     * Resets the bottom bar to zero counts for the current pricing and shows the pricing date only
     * when it formats to a non-empty string.
     */
    private fun fillViewData() {
        data?.also {
            binding.purchaseBottomInfo.update(it, 0, 0, 0, 0, null) {}
            binding.columnPricingDate.text =
                    if (!TextUtils.isEmpty(DateUtils.formatDate(it.price_time))) {
                        Res.getString(R.string.purchase_list_chapter_pricing_date, DateUtils.formatDate(it.price_time))
                    } else {
                        null
                    }
        }
    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<Any> {
        // The manifest and table of contents are loaded before the pricing; their return values
        // are not used here.
        Manifest.load(worksId)
        Toc.getTocFromLocalOrRemote(worksId)
        val formatList = mutableListOf<Any>()
        data = worksRepo.getColumnPricing(worksId)
        // Packages are split by promotion price: 0 goes to the free section and anything else to
        // the paid section.
        val freeList = data?.packages?.filter { it.promotion_price == 0 }
        val discountList = data?.packages?.filter { it.promotion_price != 0 }
        // The free section title is added whenever the package list is non-null, even when no
        // package is free.
        freeList?.also {
            formatList.add(CardTitleViewBinder.Entity(Res.getString(R.string.purchase_list_free_part_percentage, data?.sample_percentage)))
            formatRawData(it, true, 0, formatList)
        }
        discountList?.also {
            // The paid section is added only when it has packages, and its title gets a VIP icon
            // when showVipPrice is true.
            if (it.isNotEmpty()) {
                formatList.add(CardTitleViewBinder.Entity(RichText()
                        .append(Res.getString(R.string.purchase_list_pricing_part))
                        .append(' ')
                        .appendIconIf(
                                data!!.showVipPrice(),
                                IconFontSpan(RichText.loadBitmapFromView(vipTag))
                                        .useOriginalColor()
                                        .ratio(1.3f)
                                        .verticalOffsetRatio(-0.1f)
                        )))
                // The paid groups take the free count as their start index, so with 23 free
                // packages the paid numbering starts at 23.
                formatRawData(it, false, freeList?.size ?: 0, formatList)
            }
        }
        return formatList
    }

    override fun populateData(tmpDataList: List<Any>) {
        listData.clear()
        listData.addAll(tmpDataList)
        adapter?.notifyDataSetChanged()
        // Applies the work's VIP discount to the tag view, or 0 when there is none.
        vipTag.setDiscount(works?.vipDiscount ?: 0F)
        fillViewData()
        // The first recompute sets the counts and bottom bar for the preselected packages.
        onCheckedCallback.invoke(false)
        binding.headerView.onCheckedCallback = onCheckedCallback
        binding.headerView._onClick = {
            adapter?.notifyItemChanged(listData.indexOf(binding.headerView.data!!))
        }
        // For the group that holds chapterId: scroll to it, click its row after 100 ms, then after
        // another 100 ms scroll to the chapter's row and recompute.
        listData.filterIsInstance<PricePackagesEntity>().apply {
            forEach { pricePackagesEntity ->
                pricePackagesEntity.packages.find {
                    it.id == chapterId
                }?.apply {
                    binding.list.post {
                        if (binding.list == null) {
                            return@post
                        }
                        // attempt swallows any exception thrown during the delayed scrolling and
                        // clicking.
                        attempt {
                            binding.list.also { list ->
                                list.scrollToPosition(listData.indexOf(pricePackagesEntity))
                                list.postDelayed({
                                    list.layoutManager?.findViewByPosition(listData.indexOf(pricePackagesEntity))?.let {
                                        it.performClick()
                                    }
                                    list.postDelayed({
                                        list.scrollToPosition(listData.indexOf(this))
                                        onCheckedCallback.invoke(false)
                                    }, 100)
                                }, 100)
                            }
                        }
                    }
                }
            }
        }

        // The previous listener is removed first so that repeated populateData calls do not stack
        // scroll listeners.
        stickyHeaderScrollListener?.let { binding.list.removeOnScrollListener(it) }
        binding.list.addOnScrollListener(
                StickyHeaderOnScrollListener<PricePackagesEntity>(
                        binding.headerView,
                        {
                            // Chooses the header group for a position: title or tip rows get none,
                            // a single package row gets the nearest group above it, a group row
                            // gets itself, and anything else gets the first group at or after it.
                            when {
                                adapter?.items?.getOrNull(it) is CardTipViewBinder.Entity
                                        || adapter?.items?.getOrNull(it) is CardTitleViewBinder.Entity -> {
                                    null
                                }
                                adapter?.items?.getOrNull(it) is PriceSinglePackageEntity -> {
                                    adapter?.items?.subList(0, it)?.findLast { item -> item is PricePackagesEntity } as? PricePackagesEntity
                                }
                                adapter?.items?.getOrNull(it) is PricePackagesEntity -> {
                                    adapter?.items?.get(it) as? PricePackagesEntity
                                }
                                else -> {
                                    adapter?.items?.subList(it, adapter?.items?.size
                                            ?: it)?.find { it is PricePackagesEntity } as? PricePackagesEntity
                                }
                            }
                        },
                        { data, position -> adapter?.items?.let { items -> (position until items.size).firstOrNull { items[it] is PricePackagesEntity && items[it] != data } ?: -1 } ?: 0 },
                        {
                            binding.headerView.bindData(it, adapter!!)
                        }
                ).also { stickyHeaderScrollListener = it }
        )
    }

    /**
     * Packages are grouped in chunks of 10. Each group gets its chunk index plus startIndex, so
     * groups from both sections can be told apart.
     */
    private fun formatRawData(data: List<Pricing.PurchasePackage>, free: Boolean, startIndex: Int = 0, formatList: MutableList<Any>) {
        data.chunked(10)?.forEachIndexed { index, preData ->
            val packages = preData.map { pack ->
                val downloaded = pack.downloaded(worksId) && !pack.newVersion(worksId)
                PriceSinglePackageEntity(pack.id, pack.title, pack.price, pack.promotion_price, pack.vip_price, pack.has_purchased, downloaded, when {
                    // Sets the initial check state. With a target chapter, only that chapter is
                    // checked if it is not downloaded; from speech, undownloaded free
                    // non-withdrawn or purchased packages are checked too. Without a target
                    // chapter, that last rule applies on its own.
                    chapterId != 0 -> {
                        when {
                            fromSpeech -> {
                                (pack.id == chapterId && !pack.downloaded(worksId))
                                        || (!downloaded && ((pack.promotion_price == 0 && !pack.isWithdrawn) || pack.has_purchased))
                            }
                            else -> {
                                pack.id == chapterId && !pack.downloaded(worksId)
                            }
                        }
                    }
                    else -> {
                        !downloaded && ((pack.promotion_price == 0 && !pack.isWithdrawn) || pack.has_purchased)
                    }
                }, pack.isWithdrawn, works?.isVipCanReadStateForMe == true,
                        fromSpeech && pack.promotion_price == 0 && !pack.isWithdrawn)
            }
            // A group starts checked when all its packages are checked, and it is disabled when
            // all of them are disabled.
            formatList.add(
                    PricePackagesEntity(index, startIndex, free, packages.all { it.checked }, false, packages, packages.all { it.checkDisable }),
            )
        }
    }

    private fun registerAdapter() {
        // Both package binders share onCheckedCallback, so any row toggle triggers the full
        // recompute.
        adapter?.register(CardTipViewBinder.Entity::class.java, CardTipViewBinder())
        adapter?.register(CardTitleViewBinder.Entity::class.java, CardTitleViewBinder())
        adapter?.register(PricePackagesEntity::class.java, PurchaseListPackagesViewBinder().apply {
            onCheckedCallback = this@ChapterPurchaseFragment.onCheckedCallback
        })
        adapter?.register(PriceSinglePackageEntity::class.java, PurchaseListSinglePackageViewBinder().apply {
            onCheckedCallback = this@ChapterPurchaseFragment.onCheckedCallback
        })
    }

    override fun getPageInfo(): PageInfo {
        return Page.ChaptersPurchase(worksId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        val preData = event.purchasedItem
        // When getType returns 5, the URI carries a list of package ids, and each matching single
        // row is marked purchased.
        if (ReaderUriUtils.getType(preData) == 5) {
            val packIds = ReaderUriUtils.getPackageIds(preData)
            listData.filter {
                it is PriceSinglePackageEntity && packIds.contains(it.id)
            }.forEach {
                (it as PriceSinglePackageEntity).purchased = true
                adapter?.notifyItemChanged(listData.indexOf(it))
            }
            onCheckedCallback.invoke(true)
        } else {
            // Otherwise a single package id is read; only a positive id marks one row purchased.
            val packId = ReaderUriUtils.getPackageId(preData)
            if (packId > 0) {
                val data = listData.find { it is PriceSinglePackageEntity && it.id == packId }
                data?.apply {
                    (this as PriceSinglePackageEntity).purchased = true
                    adapter?.notifyItemChanged(listData.indexOf(this))
                }
                onCheckedCallback.invoke(true)
            } else {
                // With no usable package id, the work and pricing are fetched again and only the
                // bottom bar is refreshed.
                doAsync {
                    works = worksRepo.getFromRemote(worksId)
                    data = worksRepo.getColumnPricing(worksId)
                    uiThread {
                        fillViewData()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        // A user info change can alter prices, so pricing is reloaded behind a loading dialog that
        // is dismissed on both the failure and the success path.
        showLoadingDialogImmediately()
        doAsync({
            dismissLoadingDialog()
        }) {
            val dataPrice = worksRepo.getColumnPricing(worksId)
            uiThread {
                dismissLoadingDialog()
                data = dataPrice
                // The recompute is posted to the header view, so it runs after work already queued
                // on that view.
                binding.headerView?.post {
                    onCheckedCallback.invoke(false)
                }
            }
        }
    }

    companion object {
        /**
         * Argument keys read by the lazy properties above.
         */
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_CHAPTER_ID = "chapter_id"
        const val KEY_AUTO_Charge = "auto_charge"
        const val KEY_FROM_SPEECH = "from_speech"
    }
}
