/*
 * Shows the audio tracks of one work as a purchase list grouped into parts of ten, with free and
 * priced sections. loadData reads the tracks, splits them by price and builds a mixed item list of
 * titles, parts and tracks. populateData puts that list into the adapter in place, scrolls to a
 * requested chapter and wires a sticky part header to the list. onCheckedCallback is shared by the
 * part rows, track rows, header and select-all button, and it recomputes part check states,
 * counts, price and the purchase button after every change. Event handlers react when this work is
 * purchased or when user info is refreshed.
 */
package com.talderex.book.reader.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragAudioPurchaseBinding
import com.talderex.book.reader.entity.PriceAudioTrackEntity
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.loader.DataLoader
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.helper.StickyHeaderOnScrollListener
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AudioRepo
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.vip.VipDiscountTagView
import com.talderex.book.reader.viewbinder.CardTipViewBinder
import com.talderex.book.reader.viewbinder.profile.CardTitleViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListAudioViewBinder
import com.talderex.book.reader.viewbinder.profile.PurchaseListSingleAudioViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.attempt
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

/**
 * The adapter's item list mixes CardTipViewBinder.Entity, CardTitleViewBinder.Entity,
 * PriceAudioTrackEntity parts and WorkAudioTrack tracks, and each of these types has its own
 * binder.
 */
class AudioBookPurchaseFragment : BaseRefreshFragment(), DataLoader<List<Any>>, TrackablePage {
    init {
        forceDarkAllowed = false
    }

    /**
     * Assigned only in the UserInfoUpdatedEvent handler; fillViewData does nothing while it is
     * null.
     */
    private var data: Pricing? = null // 我的单品信息
    /**
     * Read once from the arguments and 0 when none were given; loadData, the events and
     * getPageInfo all key on it.
     */
    private val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private var works: WorksV1? = null
    /**
     * 0 means no requested chapter, so formatRawData pre-checks owned tracks instead and
     * populateData does not auto-scroll.
     */
    private val chapterId by lazy { arguments?.getInt(KEY_CHAPTER_ID) ?: 0 }
    private val autoCharge by lazy { arguments?.getBoolean(KEY_AUTO_Charge) ?: false }
    private val fromSpeech by lazy { arguments?.getBoolean(KEY_FROM_SPEECH) ?: false }


    val purchaseHelper by lazy { PurchaseHelper(this) }

    /**
     * The adapter is built over this same instance, so populateData must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old items.
     */
    private var listData: MutableList<Any> = ArrayList()
    private var adapter: MultiTypeAdapter? = null
    private var stickyHeaderListener: StickyHeaderOnScrollListener<PriceAudioTrackEntity>? = null

    internal lateinit var binding: FragAudioPurchaseBinding
    private var stoped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter exists before any view so registerAdapter can register binders on it; it is
        // attached to the RecyclerView later in onViewCreated.
        adapter = MultiTypeAdapter(listData)
        registerAdapter()

        enableStatusBarNightMode(true)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // vipTag is lateinit, and loadData renders it into a bitmap while populateData sets its
        // discount, so both depend on this having run first.
        vipTag = VipDiscountTagView(requireContext())
        binding = FragAudioPurchaseBinding.inflate(inflater, container, false)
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

    /**
     * Loads the work on a background thread and then fills the header, VIP panel and bottom bar on
     * the UI thread.
     */
    fun initView() {
        (activity as? BaseActivity)?.disableFloatPlayer()

        prepareOptionMenu()
        binding.tips.visible()
        doAsync {
            // The local repository is tried first, and the remote fetch runs only when it returns
            // null.
            works = (worksRepo.get(worksId)
                ?: worksRepo.getFromRemoteSilently(worksId))
            uiThread {
                // If neither source yields the work, the title, VIP view and bottom bar are left
                // as they were.
                works ?: return@uiThread
                setTitle("购买")
                binding.columnChapterCount.text = Res.getString(
                    R.string.purchase_list_chapter_panel_chapter_count
                    , 0, 0
                )

                binding.purchaseNote.gone()
                binding.purchaseRallyNote.gone()
                binding.purchaseVipView.visible()
                // Falls back to -1f when the work or its discount is missing.
                binding.purchaseVipView.vipDiscount = works?.vipDiscount ?: -1f
                binding.purchaseVipView.isAudio = true
                binding.purchaseVipView.bindData(
                    VipView.Style.STYLE_BUY, false,
                    isVipFree = works?.isVipCanReadStateForMe() ?: false,
                    isVipDiscount = works?.isVipDiscounted() ?: false,
                    limitedVipCanReadEndTime = works?.limitedVipCanReadEndTime()
                )
                binding.purchaseVipView.bindAnalysisData(worksId.toString())

                // The price starts at 0 until a selection exists; coupon use depends only on the
                // work's can_use_coupon flag.
                binding.purchaseBottomInfo.setPrice(0, works?.can_use_coupon == true)

                // When the header checkbox toggles, the row of the part the header shows is
                // rebound with the checked state as the payload.
                binding.headerView.addOnCheckCb {
                    adapter?.notifyItemChanged(
                        listData.indexOf(binding.headerView.data!!),
                        binding.headerView.binding.checkIcon.isChecked
                    )
                }
                // The auto-purchase switch takes its initial state from the KEY_AUTO_Charge
                // argument.
                binding.purchaseBottomInfo.binding.switchAutoPurchase.isChecked =autoCharge
            }
        }
    }

    private fun onAutoPurchaseClicked(worksId:Int,enable:Boolean){
        if (enable) {
            doAsync(
                AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure(),
                AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure2(worksId)
            )
        } else {
            doAsync(
                AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure3(),
                AudioBookPurchaseFragmentOnAutoPurchaseClickedClosure4(worksId)
            )
        }
    }


    private fun prepareOptionMenu() {
        optionsMenu(R.menu.select_all) {
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_select_all)?.actionView?.let {
            val t = it as TextView
            it.backgroundDrawable = it.getThemedDrawable(R.drawable.selector_theme_blue5__blue10)
            t.textColor = getThemedColor(R.attr.gray_black_333333)
            it.setOnClickListener {
                // s is true when any track is still unchecked, so one tap checks everything; only
                // when all are checked does it uncheck all. For example, with three tracks and one
                // unchecked, s is true and all three end up checked.
                val s =
                    (listData.filterIsInstance<PriceAudioTrackEntity>().map { it.packages }.flatten()).firstOrNull { !it.checked } != null

                listData.filterIsInstance<PriceAudioTrackEntity>().map { it.packages }.flatten()
                    .forEach {
                        it.checked = s
                    }
                adapter?.notifyDataSetChanged()
                // Recomputing after the bulk change keeps the part flags, counts and price in step
                // with the tracks.
                onCheckedCallback(s)
            }
        }
    }

    private fun fillViewData() {
        data?.let {
            // The pricing date label is filled only when the formatted price_time is non-empty;
            // otherwise its text is cleared.
            binding.columnPricingDate.text = if (!TextUtils.isEmpty(DateUtils.formatDate(it.price_time))) Res.getString(
                R.string.purchase_list_chapter_pricing_date,
                DateUtils.formatDate(it.price_time)
            ) else null


        }
    }


    @Throws(DataLoadException::class)
    private fun createData(worksId: Int): List<WorkAudioTrack> {

        // A null track lister gives an empty list on return rather than an exception.
        val data = AudioRepo.getAudioTrackLister(worksId)?.loadAll()
        val audio = AudioRepo.getAudio(worksId)
        val owner = this as? LifecycleOwner
        if (owner != null) {
            if (owner == null) {
                Logger.d("run_on_ui_LifecycleOwner_null")
            }
            // The work with the loaded audio is launched on the Main dispatcher in the fragment's
            // lifecycleScope, so createData returns without waiting for it, and the job is
            // cancelled with the lifecycle.
            owner.lifecycleScope.launch(
                Dispatchers.Main,
                block = AudioBookPurchaseFragmentCreateDataLambdaInlinedRunOnUiThreadClosure17x1(audio, this)
            )
        }
        return data ?: emptyList()

    }

    @Throws(DataLoadException::class)
    override fun loadData(forceReload: Boolean): List<Any> {

        return ArrayList<Any>().also { tmp_dataList ->
            val data = createData(worksId = worksId)

            // Tracks are split by price alone, so a track priced 0 always counts as free.
            val freeList = data.filter { track -> track.price == 0 }
            val pricingList =  data.filter { track -> track.price != 0 }
            // The free section title is added even when no track is free.
            tmp_dataList.add(
                CardTitleViewBinder.Entity(
                    Res.getString(R.string.purchase_audio_free_part_percentage)
                )
            )
            // With 25 free tracks this adds three parts of 10, 10 and 5 tracks, with partIndex 0,
            // 1 and 2.
            formatRawData(packages = freeList, free = true, dataList = tmp_dataList)
            // The priced heading and its parts appear only when at least one track has a non-zero
            // price.
            if (pricingList.isNotEmpty()) {
                tmp_dataList.add(
                    CardTitleViewBinder.Entity(
                        RichText()
                            .append(Res.getString(R.string.purchase_list_pricing_part))
                            .append(' ')
                            .appendIconIf(false, IconFontSpan(RichText.loadBitmapFromView(vipTag)).useOriginalColor().ratio(1.3f).verticalOffsetRatio(-0.1f))!!
                    )
                )
                // startIndex continues after the free tracks, so with 25 free tracks the priced
                // parts start at 25, while their partIndex restarts at 0.
                formatRawData(
                    packages = pricingList,
                    free = false,
                    startIndex = freeList.size,
                    dataList = tmp_dataList
                )
            }
        }

    }


    override fun populateData(tmpDataList: List<Any>) {
        // Cleared and refilled in place because the adapter holds this exact list.
        listData.clear()

        listData.addAll(tmpDataList)

        adapter?.notifyDataSetChanged()
        vipTag.setDiscount(works?.vipDiscount ?: 0f)
        fillViewData()
        // Runs once up front so the counts and price reflect the tracks formatRawData pre-checked.
        onCheckedCallback(false)
        binding.headerView.onCheckedCallback = onCheckedCallback
        binding.headerView._onClick = {
            adapter?.notifyItemChanged(listData.indexOf(binding.headerView.data!!))
        }
        // Finds the part holding the requested chapter, scrolls to it, clicks its row after 100 ms
        // and, after another 100 ms, scrolls toward the track and recomputes the totals; attempt
        // keeps any exception in these steps from propagating.
        listData.filterIsInstance<PriceAudioTrackEntity>().forEach { entity ->
            val item = entity.packages.firstOrNull {
                it.id == chapterId.toString()
            }
            item?.also {
                binding.list.post {
                    attempt {
                        val list = binding.list
                        list.scrollToPosition(listData.indexOf(entity))

                        list.postDelayed({
                            val view =
                                list.layoutManager?.findViewByPosition(listData.indexOf(entity))
                            view?.performClick()

                            list.postDelayed({
                                list.scrollToPosition(listData.indexOf(it))
                                onCheckedCallback(false)
                            }, 100)

                        }, 100)

                    }
                }
                // return@forEach only ends this iteration, so the remaining parts are still
                // searched.
                return@forEach
            }
        }


        // The listener from the previous populateData call is removed before a new one is added.
        stickyHeaderListener?.let { binding.list.removeOnScrollListener(it) }
        // Tip and title rows have no header; a track takes the nearest part above it, a part row
        // is its own header, and any other row takes the first part at or below it. The
        // next-header lookup gives the first later part that differs from the current one, -1 when
        // there is none, and 0 when the adapter is null.
        binding.list.addOnScrollListener(
            StickyHeaderOnScrollListener(
                binding.headerView,
                findCurrentHeaderData = { adapterPosition ->

                    if (adapter?.items?.getOrNull(adapterPosition) is CardTipViewBinder.Entity) {
                        null
                    } else if (adapter?.items?.getOrNull(adapterPosition) is CardTitleViewBinder.Entity) {
                        null
                    } else if (adapter?.items?.getOrNull(adapterPosition) is WorkAudioTrack) {
                        adapter?.items?.subList(
                            0,
                            adapterPosition
                        )?.findLast { it is PriceAudioTrackEntity } as? PriceAudioTrackEntity
                    } else if (adapter?.items?.getOrNull(adapterPosition) is PriceAudioTrackEntity) {
                        adapter?.items?.get(adapterPosition) as? PriceAudioTrackEntity
                    } else {
                        adapter?.items?.subList(
                            adapterPosition,
                            (adapter?.items?.size ?: adapterPosition)
                        )?.find { it is PriceAudioTrackEntity } as? PriceAudioTrackEntity
                    }


                }, findNextHeaderPosition = { currentHeaderData, adapterPosition ->
                    adapter?.items?.let { items ->
                        (adapterPosition until items.size).firstOrNull { i ->
                            items[i].let { x -> x is PriceAudioTrackEntity && x != currentHeaderData }
                        } ?: -1
                    } ?: 0
                }, onHeaderDataChanged = {
                    binding.headerView.bindData(it, adapter!!)

                }).also { stickyHeaderListener = it }
        )
    }


    /**
     * Each part becomes checked only when all of its tracks are checked; the totals then count
     * only checked tracks that are priced and not owned. For example, 5 checked tracks, of which
     * one is free and one owned, give a count of 5 and 3 with the price summed over those 3.
     */
    private val onCheckedCallback: (Boolean) -> Unit = { isChecked ->
        listData.filterIsInstance<PriceAudioTrackEntity>().forEach {
            val isAll = it.packages.all { it.checked }
            it.checked = isAll
            adapter?.notifyItemChanged(listData.indexOf(it), it.checked)
            binding.headerView.data?.let {header->
                if (it.partIndex==header.partIndex){
                }
            }
        }

        val items =
            (listData.filterIsInstance<PriceAudioTrackEntity>().map { it.packages }.flatten())
        val selectedItems = items.filter { it.checked }
        val unBoughtItems = selectedItems.filter { it.price != 0&&!it.has_owned }

        binding.columnChapterCount.text = Res.getString(
            R.string.purchase_list_audio_panel_chapter_count,
            selectedItems.size, unBoughtItems.size
        )
        binding.purchaseBottomInfo.setPrice(
            unBoughtItems.sumOf { it.price },
            works?.can_use_coupon == true
        )
        binding.purchaseBottomInfo.binding.purchaseButton.isEnabled = unBoughtItems.isNotEmpty()

        val size = unBoughtItems.size
        if (size>200&&works?.is_xmly_audio==true){
            // The warning appears on every recompute while more than 200 unbought tracks are
            // selected and the work's is_xmly_audio flag is true.
            ToastUtils.showToast("单次最多可购买 200 集，请分批购买")
        }

        binding.purchaseBottomInfo.binding.purchaseButton.setOnClickListener {
            // The click listener checks the same limit again and refuses to purchase while it is
            // exceeded.
            if (size>200&&works?.is_xmly_audio==true){
                ToastUtils.showToast("单次最多可购买 200 集，请分批购买")
                return@setOnClickListener
            }
            // The listener is replaced on every recompute, so the ids it sends are always those of
            // the latest unbought selection.
            PackagesPurchaseRepo.purchaseAudio(
                (requireActivity() as ComponentActivity),
                worksId,
                unBoughtItems.map { it.id }
            )
        }

    }


    /**
     * Appends one PriceAudioTrackEntity per group of up to ten tracks to dataList; partIndex
     * counts from 0 within each call.
     */
    private fun formatRawData(
        packages: List<WorkAudioTrack>,
        free: Boolean,
        startIndex: Int = 0,
        dataList: MutableList<Any>
    ) {
        var partIndex = 0
        // chunked(10) keeps the order, and only the last group can hold fewer than ten tracks.
        packages.chunked(10).onEach { book ->
            // the per-track result is stored in the track's checked flag
            val tracks = book.map {
                // Each track is checked when owned (no chapter given) or when it is the requested
                // chapter, and these flags decide the part's checked state.
                it.checked = when (chapterId) {
                    0 -> it.has_owned
                    else -> it.id == chapterId.toString()
                }
                it
            }
            // A part starts collapsed and is checked only if every track in it was pre-checked.
            dataList.add(
                PriceAudioTrackEntity(
                    partIndex = partIndex,
                    startIndex = startIndex,
                    free = free,
                    checked = tracks.all { it.checked },
                    expanded = false, packages = tracks, checkDisable = false
                )
            )
            partIndex++
        }

    }

    private lateinit var vipTag: VipDiscountTagView


    /**
     * Both the part binder and the track binder share onCheckedCallback, so a checkbox change on
     * either kind of row recomputes everything.
     */
    private fun registerAdapter() {
        adapter?.register(CardTipViewBinder.Entity::class.java, CardTipViewBinder())
        adapter?.register(CardTitleViewBinder.Entity::class.java, CardTitleViewBinder())
        adapter?.register(
            PriceAudioTrackEntity::class.java,
            PurchaseListAudioViewBinder().apply {
                onCheckedCallback = this@AudioBookPurchaseFragment.onCheckedCallback
            })
        adapter?.register(
            WorkAudioTrack::class.java,
            PurchaseListSingleAudioViewBinder().apply {
                onCheckedCallback = this@AudioBookPurchaseFragment.onCheckedCallback
            }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // Purchases of other works are ignored.
        if (event.worksId != worksId) return

        ToastUtils.showToast("购买成功", true)

        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserInfoUpdatedEvent) {
        // The dialog is dismissed both in the first lambda passed to doAsync and on the UI thread
        // after the pricing loads.
        showLoadingDialogImmediately()
        doAsync({ dismissLoadingDialog() }) {
            val columnPricing = worksRepo.getColumnPricing(worksId)
            uiThread {
                dismissLoadingDialog()

                data = columnPricing
                fillViewData()
                // Posted to the header view, so the recompute runs after the current main-thread
                // work has finished.
                binding.headerView.post {
                    onCheckedCallback(false)
                }
            }
        }
    }

    companion object {

        /**
         * These keys are read by the lazy properties above, so the arguments must be set before
         * those properties are first used.
         */
        const val KEY_WORKS_ID = "key_works_id"
        const val KEY_CHAPTER_ID = "chapter_id"

        const val KEY_AUTO_Charge = "auto_charge"
        const val KEY_FROM_SPEECH = "from_speech"
    }

    override fun getPageInfo(): PageInfo {
        // The page is identified for tracking by worksId alone.
        return Page.ChaptersPurchase(worksId)
    }
}
