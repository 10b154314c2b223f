/*
 * Renders a reader page for a chapter package: its title, abstract and price, plus a purchase or
 * download button with a status label. setData stores the works and package ids, attaches three
 * observers to an activity-scoped ReaderViewModel and starts a background price fetch. Each
 * observer, the price fetch and most EventBus events lead to afterDataLoaded, which rebuilds the
 * whole page from the current fields. Until works, manifest, the package payload and either a
 * package URL or a real price are all present, only a bottom loading view is shown. After that,
 * purchase flags set by purchase events and lookups of download and paging state decide between a
 * purchase state and a download-status state.
 */
package com.talderex.book.reader.view.chapter

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.PackInfo
import com.talderex.book.reader.content.pack.PackageData
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.AutoChargeClickEvent
import com.talderex.book.reader.event.DepositEvent
import com.talderex.book.reader.event.DownloadStatusChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ManifestSyncFailedEvent
import com.talderex.book.reader.event.ManifestUpdatedEvent
import com.talderex.book.reader.event.PackageDownloadFinishedEvent
import com.talderex.book.reader.event.PurchaseFailedEvent
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.event.WorksEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AccountDepositFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.ColorStrikeThroughSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.ReaderPriceView
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.view.page.AbsPageView
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.topPadding

open class ChapterPreviewPageView(context: Context) : AbsPageView(context) {

    /**
     * Title, author, abstract and prices. It is seeded from the TOC item only while null, then
     * replaced by the network result of fetchPrice. A null realPrice is what makes attach and
     * setData fetch again.
     */
    private var packInfo: PackInfo? = null
    /**
     * The job of the in-flight price fetch. While it is non-null, fetchPrice does nothing. It is
     * cleared on success, on failure and on detach.
     */
    private var pendingRequest: Job? = null
    /**
     * Filled only by the view model observers. Both this and manifest must be non-null before any
     * button state is rendered.
     */
    private var works: WorksV1? = null
    private var manifest: Manifest? = null

    private var mTocItem: TocItem? = null
    /**
     * A zero or negative package id means setData has not run: the second button and the
     * attach-time price fetch are ignored.
     */
    private var mWorksId: Int = 0
    private var mPackageId: Int = 0
    /**
     * Built in setData and used only to filter PackageDownloadFinishedEvent to this package.
     */
    private var mUri: Uri? = null
    private var viewModel: ReaderViewModel? = null
    /**
     * The observer instances are kept so the same ones can be removed on detach or re-setData and
     * observed again on attach.
     */
    private var worksObserver: Observer<WorksV1?>? = null
    private var manifestObserver: Observer<Manifest?>? = null
    private var tocObserver: Observer<Toc>? = null

    /**
     * Each lookup resolves on first use after the layout is inflated in init. The safe cast makes
     * the view null when the id is absent or has another type, so every use is null-safe.
     */
    val mTitle by lazy { findViewById<View>(R.id.title) as? TextView }
    val mAuthor by lazy { findViewById<View>(R.id.author) as? TextView }
    val mButtonContainer by lazy { findViewById<View>(R.id.btn_container) as? ViewGroup }
    val mBtnDownloadOrPurchase by lazy { findViewById<View>(R.id.button) as? Button }
    val mSecondButton by lazy { findViewById<View>(R.id.second_button) as? View }
    val mBtnTitle by lazy { findViewById<View>(R.id.btn_title) as? ReaderPriceView }
    val mDesc by lazy { findViewById<View>(R.id.subscribe_desc) as? TextView }
    val mSummary by lazy { findViewById<View>(R.id.summary) as? ParagraphView }
    val vipView by lazy { findViewById<View>(R.id.chapter_vip_view) as? VipView }
    val mSwitchContainer by lazy { findViewById<View>(R.id.switch_container) as? ViewGroup }
    val mSwitch by lazy { findViewById<View>(R.id.switch_auto_purchase) as? SwitchCompat }
    /**
     * Each stub is inflated at most once; the view it produces is kept in pageLoadingView or
     * bottomLoadingView and toggled after that.
     */
    private val pageLoadingViewStub by lazy { findViewById<View>(R.id.vs_page_loading) as? ViewStub }
    private val bottomLoadingViewStub by lazy { findViewById<View>(R.id.vs_bottom_loading) as? ViewStub }

    private var pageLoadingView: View? = null

    private var bottomLoadingView: View? = null

    /**
     * Looks up the package data anew on each call, so repeated calls within one render can see
     * different states.
     */
    private fun getPack(): PackageData? = WorksData.get(mWorksId).getPackageDataOrNull(mPackageId)

    /**
     * Sizes the title and author from CONTENT_TEXT_SIZE and the H1 ratios, wires the static
     * listeners and shows the page loading view. It runs from init, after inflation, so the lazy
     * view lookups find their views.
     */
    fun initPageView() = with(this) {
        val fontSize = CONTENT_TEXT_SIZE

        val authorFontSizeHalf = fontSize
        // The title size in pixels is the content size times the H1 ratio. It goes through px2dip
        // before setTextSize, whose default unit is sp.
        val titleFontSizeInt = fontSize * RichTextParagraph.getH1TextRatio()

        val titleFontSize = titleFontSizeInt
        val titlePaddingTopInt = titleFontSize * RichTextParagraph.getH1TopPaddingRatio()
        val titlePaddingTop = titlePaddingTopInt.toInt()


        mTitle?.setTextSize(Utils.px2dip(titleFontSizeInt).toFloat())
        mTitle?.typeface = Font.regularReaderFont
        mTitle?.setPadding(mTitle?.paddingLeft ?: 0, titlePaddingTop, mTitle?.paddingRight ?: 0, mTitle?.paddingBottom ?: 0)

        mSummary?.setTextSize(fontSize)
        mSummary?.setTypeface(Font.Typeface_SANS_SERIF)

        val authorFontSize = authorFontSizeHalf
        // This non-null cast throws if the author view is missing or is not laid out in a
        // ConstraintLayout.
        val authorLayoutParams = mAuthor?.layoutParams as ConstraintLayout.LayoutParams

        // 作者和 abstractParagraph 之间间隔 (titleFontSize * titleRatio)
        val authorBottomMarginInt = titleFontSizeInt * RichTextParagraph.getH1BottomPaddingRatio()
        val authorBottomMargin = authorBottomMarginInt.toInt()
        val px2dpAuthorBottomMargin = Utils.px2dip(authorFontSizeHalf)

        // The margin is the H1 bottom padding of the title size in pixels, minus px2dip of the
        // author font size.
        authorLayoutParams.bottomMargin = authorBottomMargin - px2dpAuthorBottomMargin
        mAuthor?.layoutParams = authorLayoutParams

        mAuthor?.setTextSize(Utils.px2dip(authorFontSize).toFloat())
        // The author row starts hidden, and afterDataLoaded sets its text without showing it.
        mAuthor?.gone()

        mSecondButton?.setOnClickListener {
            // Ignores clicks until setData has supplied positive ids.
            if (mWorksId <= 0 || mPackageId <= 0) return@setOnClickListener

            // The download runs only through forcedLogin, which is given the rally state for both
            // of its flags.
            forcedLogin(isRallyInProgress(), isRallyInProgress()) {
                works?.let { worksV1 ->
                    ReaderDownloadButtonDelegate.downloadColumn(worksV1, manifest?.is_auto_charge == true, this@ChapterPreviewPageView, mPackageId)
                }

            }
        }

        // Clicking anywhere in the container toggles the switch. performClick also fires the
        // switch's own listener, so the event below is posted.
        mSwitchContainer?.setOnClickListener { mSwitch?.performClick() }

        mSwitch?.setOnClickListener {
            // Posts the state after the toggle, so the auto-charge setting follows what the user
            // now sees.
            EventBusUtils.post(AutoChargeClickEvent(mWorksId, mSwitch?.isChecked == true))
        }

        setGeneralTouchListener(this)
        disableTouchTheft(vipView, mSwitch, mSwitchContainer)

        // The first call inflates the stub, which makes it visible. Later calls only show the
        // existing view again. afterDataLoaded hides it.
        if (pageLoadingView == null) {
            pageLoadingView = pageLoadingViewStub?.inflate()
        } else {
            pageLoadingView?.visible()
        }
    }

    /**
     * True while the works is in the final active stage list or requires phone binding. This gates
     * login, forces the purchase state when no phone is bound, and strikes through the coupon
     * balance.
     */
    private fun isRallyInProgress(): Boolean {
        return works?.inActiveStageFinalList() == true || works?.force_bind_phone == true
    }

    /**
     * One handler takes every posted event on the main thread and picks a branch by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is PackageDownloadFinishedEvent -> {
                // Ignores progress for other packages; the match is against the URI built in
                // setData.
                if (!event.isValidFor(mUri)) return

                updateDownloadProgress(event.progress)
            }
            is ManifestUpdatedEvent,
            is DownloadStatusChangedEvent,
            is ManifestSyncFailedEvent,
            is WorksUpdatedEvent -> {
                (event as? WorksEvent)?.let {
                    if (it.isValidFor(mWorksId)) {
                        afterDataLoaded()
                    }
                }
            }
            is PurchasedEvent -> {
                // The event applies if its single package id matches, or if its id list contains
                // this package; otherwise it is ignored.
                if (event.getPackageId() != mPackageId && event.getPackageIds()?.contains(mPackageId) != true) return

                // purchased keeps an empty-URL package out of the purchase state and changes the
                // download labels.
                purchased = true
                purchaseFailed = false
                afterDataLoaded()
            }
            is PurchaseFailedEvent -> {
                if (event.getPackageId() != mPackageId && event.getPackageIds()?.contains(mPackageId) != true) return

                purchased = false
                // A failed purchase forces the purchase state on every later render until a
                // PurchasedEvent arrives.
                purchaseFailed = true
                afterDataLoaded()
            }
            is DepositEvent -> {
                // 检测参数是不是和当前 PackageId
                if (event.requestCode != mPackageId) return

                // Arms a one-shot callback. The next UserInfoUpdatedEvent clears it first, then
                // buys the package with the switch's auto-buy state if the balance now affords it.
                // A later deposit event replaces it.
                onUserInfoUpdated = {
                    onUserInfoUpdated = {}
                    val isAutoBuy = mSwitch?.isChecked == true
                    if (afford()) {
                        doAsync {
                            WorksData.get(mWorksId).purchasePackage(mPackageId, isAutoBuy)
                        }
                    }
                }
            }
            is UserInfoUpdatedEvent -> {

                // Runs the armed callback; without a matching deposit first, this is the empty
                // default.
                onUserInfoUpdated()
            }
        }
    }

    private var onUserInfoUpdated: () -> Unit = {}

    override fun isDraggable(): Boolean {
        return false
    }

    /**
     * These flags are not reset by setData, so they carry over if the view is reused for another
     * package.
     */
    private var purchased = false
    private var purchaseFailed = false

    /**
     * Runs after the property initializers declared above it, so the flags, the callback and the
     * loading-view fields exist before initPageView uses them.
     */
    init {
        View.inflate(context, R.layout.view_page_chapter_preview, this)
        initPageView()
    }

    fun setData(worksId: Int, packageId: Int) {
        Logger.d("setData ${this.hashCode()}")
        mWorksId = worksId
        mPackageId = packageId
        // Identifies this package when filtering download progress events.
        mUri = ReaderUri.pack(worksId, packageId)

        // The ViewModel is scoped to the activity and keyed by works id. Each of the three
        // observers re-runs afterDataLoaded as its part arrives. They are observed with the
        // activity as owner, removed on detach and when the data is set again, and added back on
        // attach.
        val viewModelProvider = ReaderViewModel.provideFactory(mWorksId)
        // Without an attached activity, no view model or observers are set up; the price fetch
        // below still runs.
        attachedActivity?.apply {
            // Detaches the previous observers from the previous view model, so a reused view stops
            // rendering data for old ids.
            removeViewModelObservers()
            val viewModel = ViewModelProvider(this, viewModelProvider).get(ReaderViewModel::class.java)
            this@ChapterPreviewPageView.viewModel = viewModel
            worksObserver = Observer<WorksV1?> {
                works = it
                afterDataLoaded()
            }.also { viewModel.works.observe(this as LifecycleOwner, it) }

            manifestObserver = Observer<Manifest?> {
                manifest = it
                afterDataLoaded()
            }.also { viewModel.manifestData.observe(this as LifecycleOwner, it) }

            tocObserver = Observer<Toc> {
                // The TOC result seeds packInfo only if nothing is there yet, so it never
                // overwrites a fetched price.
                mTocItem = it.getTocById(mPackageId)
                if (null == packInfo) {
                    packInfo = PackInfo.createFromTocItem(mTocItem)
                }

                afterDataLoaded()
            }.also { viewModel.tocData.observe(this as LifecycleOwner, it) }
        }

        fetchPrice(packageId)
    }

    private fun removeViewModelObservers() {
        // Does nothing for observers or a view model that were never set.
        worksObserver?.let { viewModel?.works?.removeObserver(it) }
        manifestObserver?.let { viewModel?.manifestData?.removeObserver(it) }
        tocObserver?.let { viewModel?.tocData?.removeObserver(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-adds the observers that were removed on detach, using the same instances and the
        // activity as owner.
        attachedActivity?.let { activity ->
            worksObserver?.let { viewModel?.works?.observe(activity, it) }
            manifestObserver?.let { viewModel?.manifestData?.observe(activity, it) }
            tocObserver?.let { viewModel?.tocData?.observe(activity, it) }
        }
        if (mPackageId <= 0) return

        // Retries the price fetch when an earlier one failed or was cancelled by detach and left
        // no real price.
        if (packInfo?.realPrice == null) {
            fetchPrice(mPackageId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeViewModelObservers()
        try {
            // Cancels an unfinished fetch and clears the job, so the next attach can start a new
            // one.
            if (pendingRequest != null && pendingRequest?.isActive == true) {
                pendingRequest?.cancel()
            }

            pendingRequest = null
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * Synchronized so that checking and setting pendingRequest happen as one step.
     */
    @Synchronized
    private fun fetchPrice(packId: Int) {
        if (pendingRequest != null) return

        if (packInfo?.realPrice == null) {
            // The first lambda handles failure: a network toast and a cleared job. The second
            // fetches off the main thread and stores the result on the UI thread before rendering.
            pendingRequest = doAsync({
                ToastUtils.showToast(R.string.toast_failed_network_error)
                pendingRequest = null
            }) {
                val info = PackInfo.fetch(mWorksId, packId)
                uiThread {
                    packInfo = info
                    pendingRequest = null
                    afterDataLoaded()
                }
            }
        }
    }

    /**
     * Example: with an empty package URL, no purchase, auto-charge on, an affordable price and no
     * rally, the result is false, and the label reads as purchasing. Turning auto-charge off makes
     * it true. Any recorded failure makes it true whatever the URL.
     */
    private fun purchasedNeeded(packData: PackageData): Boolean {
        if (packData.emptyPackageUrl && !purchased) {
            if ((manifest?.is_auto_charge == false || !afford()) || (isRallyInProgress() && getUserRepo().userInfo?.hasPhoneNumBind() != true)) {
                return true
            }
        }

        if (purchaseFailed) {
            return true
        }

        return false
    }

    private fun afford(): Boolean {
        // False until packInfo is loaded; the decision itself is made by PackInfo from the works.
        return packInfo?.afford(works) ?: false
    }

    @Synchronized
    private fun afterDataLoaded() = with(this) {
        // Only logs; rendering continues, and the title and summary get null text.
        if (null == packInfo) {
            Logger.d("pack info not ready")
        }

        pageLoadingView?.gone()

        mTitle?.text = packInfo?.title
        mAuthor?.text = packInfo?.author
        mSummary?.setParagraphText(packInfo?.abstractText)
        mSummary?.setFirstLineIndent(ParagraphView.Indent.ALL)
        mBtnTitle?.topPadding = 0


        // Example: works, manifest and payload are present, but the URL is blank and no real price
        // is fetched yet, so the page keeps loading. Once the price arrives, the same state
        // passes.
        if (works == null || manifest == null || getPack()?.meta?.payload == null || (getPack()?.meta?.url.isNullOrBlank() && packInfo?.realPrice == null)) {
            val tag1 = works.hashCode()
            val tag2 = manifest.hashCode()
            val tag3 = getPack().hashCode()
            Logger.i("pack data not ready  $tag1 $tag2 $tag3 ${getPack()?.meta} ${packInfo?.realPrice}")
            // Shows the bottom loader if it was inflated before; otherwise inflates the stub the
            // first time.
            bottomLoadingView?.visible() ?: run {
                bottomLoadingView = bottomLoadingViewStub?.inflate()
            }
            return@with
        }

        Logger.i("pack data is ready")
        bottomLoadingView?.gone()

        // The switch is reset from the manifest on every render, overriding an unsaved toggle.
        mSwitch?.isChecked = manifest?.is_auto_charge == true
        getPack()?.let { packData ->
            if (works?.isSalable != true && getPack()?.emptyPackageUrl == true) {
                mBtnTitle?.topPadding = 20.dp
                mBtnTitle?.text = Res.getString(R.string.works_withdrawn)
                ViewUtils.gone(mButtonContainer, mDesc, mSwitchContainer)
                return@with
            }

            // The purchase state also needs the package to be not in progress; otherwise the
            // status branch below is used.
            if (purchasedNeeded(packData) && packData.notInProgress) {
                ViewUtils.visible(mButtonContainer, mDesc, mSecondButton, mSwitchContainer)
                mBtnDownloadOrPurchase?.isEnabled = true
                // With too little balance, the same button opens the deposit screen instead of
                // buying.
                mBtnDownloadOrPurchase?.text = if (afford()) Res.getString(R.string.btn_purchase_chapter) else Res.getString(R.string.btn_go_balance_and_purchase_chapter)

                updatePricingView(works)

                // The listener is replaced on every render, so it always uses the current flags.
                mBtnDownloadOrPurchase?.setOnClickListener {
                    forcedLogin(isRallyInProgress(), isRallyInProgress()) {
                        if (afford()) {
                            // Disabled against repeated taps; the render triggered by the purchase
                            // result events sets it again.
                            mBtnDownloadOrPurchase?.isEnabled = false
                            doAsync({
                                Logger.e(it)
                            }) {
                                WorksData.get(mWorksId).purchasePackage(mPackageId, mSwitch?.isChecked == true)
                            }
                        } else {
                            // The package id is passed as the deposit code, and the DepositEvent
                            // handler matches it against requestCode.
                            AccountDepositFragment().withArguments("code" to mPackageId).showAsActivity(this@ChapterPreviewPageView)
                        }

                        this@ChapterPreviewPageView.trackClick("purchase_current_chapter")
                    }
                }
            } else {
                // The status branch disables the button. updateDownloadButton re-enables it only
                // for a failed download the user may retry.
                mBtnDownloadOrPurchase?.isEnabled = false
                ViewUtils.gone(mDesc, mSecondButton, mSwitchContainer)

                mBtnDownloadOrPurchase?.setOnClickListener {
                    // Ignores taps while this works is already scheduled or downloading.
                    if (WorksDownloadManager.isScheduled(mWorksId) || WorksDownloadManager.isDownloading(mWorksId)) return@setOnClickListener

                    val uri = ReaderUri.packs(mWorksId, mutableListOf(mPackageId))
                    WorksDownloadManager.scheduleDownload(uri)
                }

                // The first matching case wins, in order: free, VIP-readable, purchased and
                // pending, scheduled for download, paging, owned, then package status.
                mBtnTitle?.text = when {
                    (packInfo?.price ?: 0) == 0 -> {
                        Res.getString(R.string.msg_chapter_free)
                    }

                    UserManager.getUserInfo().isVip && (works?.isVipCanReadStateForMe() == true || works?.isLimitedVipCanReadStateForMe() == true) -> {
                        "本章节会员免费"
                    }

                    Manifest.isPending(mWorksId) && purchased -> {
                        "购买完成，正在准备下载"
                    }

                    WorksDownloadManager.isScheduled(ReaderUri.pack(mWorksId, mPackageId)) -> {
                        "下载中,请稍候"
                    }

                    PagingTaskManager.isScheduled(mPackageId.toString()) -> {
                        "分页中,请稍候"
                    }

                    mTocItem?.hasOwned == true || purchased -> {
                        Res.getString(R.string.msg_chapter_purchased)
                    }

                    else -> {
                        when {
                            getPack()?.status == WorksData.Status.PACKAGE_PURCHASING -> {
                                "购买中,请稍候"
                            }

                            packData.emptyPackageUrl.not() && works?.limitedReading?.isLimitedCanReadValid() == true -> {
                                "本章节限时免费"
                            }

                            manifest?.is_auto_charge == true && afford() -> {
                                Res.getString(R.string.purchasing)
                            }

                            else -> {
                                // A fallback for an unexpected state: logs it, relabels the button
                                // and gives it the column download action.
                                Logger.ec("preview download button status incorrect")
                                mBtnDownloadOrPurchase?.setText(R.string.download)

                                mBtnDownloadOrPurchase?.setOnClickListener {
                                    forcedLogin(isRallyInProgress(), isRallyInProgress()) {
                                        works?.let { worksV1 ->
                                            ReaderDownloadButtonDelegate.downloadColumn(worksV1, manifest?.is_auto_charge == true, this@ChapterPreviewPageView, mPackageId)
                                        }

                                    }
                                }
                                Res.getString(R.string.download_pending)
                            }
                        }
                    }
                }

                // Refines the button text asynchronously, after the title label is set.
                updateDownloadButton()
            }
        }

    }

    /**
     * Reads the package data off the main thread and applies the text on the UI thread. It returns
     * silently when the package has no data.
     */
    private fun updateDownloadButton() {
        doAsync {
            val packData = WorksData.get(mWorksId).getPackageDataOrNull(mPackageId) ?: return@doAsync

            uiThread {
                when {
                    // Example: a READY package whose eTag is still scheduled for paging shows the
                    // paging hint, not a download label.
                    packData.status == WorksData.Status.READY && PagingTaskManager.isScheduled(packData.eTag) -> {
                        mBtnDownloadOrPurchase?.setText(R.string.paging_wait_hint)
                    }

                    // A purchase still waiting on the manifest shows as pending even when the
                    // package status says otherwise.
                    packData.status == WorksData.Status.PENDING || (purchased && Manifest.isPending(mWorksId)) -> {
                        mBtnDownloadOrPurchase?.setText(R.string.download_pending)
                    }

                    packData.status == WorksData.Status.DOWNLOADING -> {
                        updateDownloadProgress(0)
                    }

                    purchased && packData.status == WorksData.Status.EMPTY -> {
                        mBtnDownloadOrPurchase?.setText(R.string.download_waiting)
                    }

                    else -> {
                        // A failed download of a purchased, free or owned package is the only case
                        // here that re-enables the button; every other case gets the fixed label
                        // below.
                        if (purchased || (null != packInfo && packInfo!!.price <= 0) || mTocItem?.hasOwned == true) {
                            if (packData.status == WorksData.Status.FAILED) {
                                mBtnDownloadOrPurchase?.setText("下载")
                                mBtnDownloadOrPurchase?.isEnabled = true
                                return@uiThread
                            }
                        }

                        mBtnDownloadOrPurchase?.setText("准备中")
                    }
                }
            }


        }
    }

    /**
     * Example: progress 42 gives "42%"; any negative value shows the generic downloading text.
     */
    private fun updateDownloadProgress(progress: Int) = with(this) {
        (if (progress < 0) {
            Res.getString(R.string.downloading)
        } else {
            StringUtils.format("%d%%", progress)
        }).let {
            mBtnDownloadOrPurchase?.text = it
        }
    }


    private fun updatePricingView(works: WorksV1?) = with(this) {
        // Nothing is drawn without works, because the VIP discount and states come from it.
        if (works == null) return@with
        mBtnTitle?.apply {
            val priceTitle = RichText().append("作者已定价，本章售价")
            textSizeDp = 14f
            this.priceTitle = priceTitle
            inReader = true
            // A missing original price shows as 0, while realPrice stays null if it has not been
            // fetched.
            priceOriginal = packInfo?.price ?: 0
            realPrice = packInfo?.realPrice
            vipDiscount = works.vipDiscount
            strikeThroughTextSizeDp = 13f
            tvPrice?.setTextSize(16f)
            // Called after every field is assigned, so the price view is built from the full set.
            apply()
        }

        // Builds the balance line: deposit balance, then coupon balance, then the user's name. The
        // coupon icon and amount are struck through during a rally.
        mDesc?.setText(
                RichText()
                        .append(R.string.purchase_list_balance).append(' ')
                        .appendIcon(IconFontSpan(R.drawable.v_chinese_yuan).inReader(true).color(R.array.reader_color_array_gray).run { this.verticalOffsetRatio(-0.1f).inReader(true) })


                        .append(Utils.formatPrice(getUserRepo().userInfo?.balanceFromDeposit ?: 0))
                        .append(" + ")
                        .appendIcon(
                                IconFontSpan(R.drawable.v_coupon).inReader(true).color(R.array.reader_color_array_gray).run {
                                    this.verticalOffsetRatio(-0.1f).paddingRightRatio(0.22f).inReader(true)?.apply {
                                        if (isRallyInProgress()) {
                                            addStrikeThrough(R.color.red_n, Utils.dp2pixel(0.5f))
                                        }
                                    }
                                }
                        )
                        .appendWithSpans(Utils.formatPrice(getUserRepo().userInfo?.coupon_balance ?: 0), ColorStrikeThroughSpan(R.color.red_n).setWidth(Utils.dp2pixel(0.5f)).takeIf { isRallyInProgress() })
                        .append("(" + getUserRepo().userInfo?.name + ")")
        )

        // Hidden first, so a page reused for another works does not keep an old VIP badge.
        ViewUtils.gone(vipView)
        if (works.isVipCanReadStateForMe || works.isVipDiscounted || works.isLimitedVipCanReadStateForMe) {
            val style = VipView.Style.STYLE_READER
            vipView?.vipDiscount = works.vipDiscount
            vipView?.bindData(style, Theme.isReaderNight(), VipView.BookType.COLUMN, works.isVipCanReadStateForMe, works.isVipDiscounted, works.limitedVipCanReadEndTime())
            ViewUtils.visible(vipView)
        }
    }

    companion object {
        /**
         * 20dp in pixels, computed once when the companion is first used.
         */
        val CONTENT_TEXT_SIZE = 20.dp.toFloat()
    }
}
