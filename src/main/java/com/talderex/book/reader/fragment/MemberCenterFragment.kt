/*
 * Builds the membership screen: a list of plan prices, benefits, info items, works and FAQ entries
 * over a header with a banner and tips. MemberCenterViewModel drives it through LiveData.
 * onViewCreated makes the page's toolbar the action bar, then registers the list binders and
 * default items, then attaches observers, then places the header. Profile emissions rebuild the
 * whole list and re-place the header. Scrolling past the purchase button shows a bottom bar,
 * collapsing the app bar tints the status bar, and pull-to-refresh or a VipStatusChange event
 * reloads the data.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.FragVipCenterBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.parseTextLink
import com.talderex.book.reader.extension.runOnUiThread
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.tab.MembershipRecordTabFragment
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.viewbinder.VipBenefits
import com.talderex.book.reader.viewbinder.VipBenefitsBinder
import com.talderex.book.reader.viewbinder.VipCenterFAQBinder
import com.talderex.book.reader.viewbinder.VipCenterInfoItemBinder
import com.talderex.book.reader.viewbinder.VipCenterWorks
import com.talderex.book.reader.viewbinder.VipCenterWorksBinder
import com.talderex.book.reader.viewbinder.VipFAQ
import com.talderex.book.reader.viewbinder.VipInfoItem
import com.talderex.book.reader.viewbinder.VipPlanPriceBinder
import com.talderex.book.reader.viewmodel.MemberCenterViewModel
import com.talderex.book.reader.widget.ButtonRed
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.abs
import kotlin.math.min
import org.jetbrains.anko.bottomPadding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberCenterFragment : BaseRefreshFragment(), TrackablePage {

    /**
     * Set only in onCreateContentView; with a null inflater it stays null and every view call
     * below does nothing.
     */
    private var binding : FragVipCenterBinding? = null

    /**
     * Handed over by VipPlanPriceBinder's callback when the price row binds; until then the scroll
     * listener skips its visibility check.
     */
    private var purchaseButton : ButtonRed? = null

    /**
     * Runs at construction, before any view exists, so it only configures the fragment: the
     * forced-login interceptor, dark-mode handling, the transparent status bar and the title.
     */
    init {
        setShowInterceptor(ForcedLoginInterceptor(true))
        disableForceDark()
        transparentStatusBar(true)
        setTitle("会员中心")
    }

    /**
     * Starts empty; its items are replaced wholesale in initList and on each profile emission, and
     * each replacement is followed by notifyDataSetChanged.
     */
    private val adapter by lazy {
        MultiTypeAdapter(arrayListOf<Any>())
    }

    /**
     * Lazy, so it keeps whatever binding held on first access.
     */
    private val bottomView by lazy {
        binding?.bottomView
    }

    /**
     * Scoped to this fragment's own viewModelStore, not the activity's, so no other screen shares
     * this instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, MemberCenterViewModel.provideFactory())
            .get(MemberCenterViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The page's own toolbar, over its header, is its action bar in place of the activity's
        // (as BaseRefreshFragment makes its toolbar): the header's margins leave room for it alone.
        binding?.toolbar?.let {
            setActionBarVisible(false)
            (activity as? AppCompatActivity)?.setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        (activity as? BaseActivity)?.disableFloatPlayer()
        // Binders must be registered before the observers in initViewModel can put items into the
        // adapter; showPageLoading comes last and stays up until the first profile emission
        // dismisses it.
        initList()
        initViewModel()
        initHeader()
        setHasOptionsMenu(true)
        showPageLoading()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.works_honor, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (menu.findItem(R.id.action_detail).actionView as TextView).apply {
            setOnClickListener {
                MembershipRecordTabFragment().showAsActivity(this)
            }
            text = "会员记录"
        }
    }

    private fun initList() {
        binding?.list?.layoutManager = LinearLayoutManager(app)
        binding?.list?.adapter = adapter
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Window positions are compared on every scroll event. With the toolbar at y=72
                // and 56 tall, the threshold is 128. A button at y=100 and 40 tall ends at 140, so
                // the bar stays hidden; after 20 more pixels of scrolling it ends at 120, and the
                // bar shows.
                val purchaseLocation = IntArray(2)
                purchaseButton?.getLocationInWindow(purchaseLocation)
                val titleLocation = IntArray(2)
                binding?.toolbar?.getLocationInWindow(titleLocation)
                purchaseButton?.let {
                    // The bottom bar shows once the purchase button has scrolled under the toolbar
                    val isVisible =
                        titleLocation[1] + (binding?.toolbar?.height ?: 0) > (purchaseLocation[1] + it.height)
                    // Writes only when the flag changes, so the show/hide observer isn't triggered
                    // on every scrolled pixel.
                    if (isVisible != viewModel.bottomViewVisible.value) {
                        viewModel.bottomViewVisible.value = isVisible
                    }
                }
            }
        })

        // Pads the list by the bottom bar's height, as BaseEndlessRecyclerListFragment does, so
        // the FAQ's last lines scroll out from under the bar.
        bottomView?.addOnLayoutChangeListener { bar, _, _, _, _, _, _, _, _ ->
            binding?.list?.bottomPadding = bar.height
        }

        // The price row is keyed on the MemberCenterViewModel type, so the list item of that class
        // is bound by VipPlanPriceBinder.
        adapter.register(MemberCenterViewModel::class.java, VipPlanPriceBinder {
            purchaseButton = it
        })
        adapter.register(VipBenefits::class.java, VipBenefitsBinder())
        adapter.register(VipInfoItem::class.java, VipCenterInfoItemBinder())
        adapter.register(VipCenterWorks::class.java, VipCenterWorksBinder())
        adapter.register(VipFAQ::class.java, VipCenterFAQBinder())
        // Gives the list placeholder rows while the first load runs.
        adapter.items = viewModel.getDefaultDataList()
        adapter.notifyDataSetChanged()
    }

    private fun initViewModel() {
        viewModel.apply {
            vipProfileAndWorks.observe(viewLifecycleOwner) {
                // Each emission rebuilds the items from profile and works, rebinds the header and
                // reruns initHeader, since new header content can change the heights the list
                // margin depends on. It then clears every loading indicator and the refresh
                // spinner.
                adapter.items = viewModel.getPageList(it!!)
                binding?.headInfo?.bind(it.vipProfile)
                binding?.headerBg?.setBanner(it.vipProfile.banner)
                initHeader()
                adapter.notifyDataSetChanged()
                dismissLoadingDialog()
                dismissPageLoading()
                setIsRefreshing(false)
            }

            bottomViewVisible.observe(viewLifecycleOwner) {
                if (it) bottomView?.show() else bottomView?.hide()
            }

            // The dialog and the page-level loading view are always toggled together.
            loadViewVisible.observe(viewLifecycleOwner) {
                if (it) {
                    showLoadingDialog()
                    showPageLoading()
                } else {
                    dismissLoadingDialog()
                    dismissPageLoading()
                }
            }

            vipTips.observe(viewLifecycleOwner) {
                it?.let {
                    // The tips row shows only for non-empty text. LinkTouchMovementMethod is what
                    // makes the parsed link spans respond to taps.
                    binding?.headInfo?.binding?.vipTips?.showIf(
                        it.text.isNullOrEmpty().not()
                    )
                    binding?.headInfo?.binding?.vipTipsText?.text =
                        it.text.parseTextLink(it.links)
                    binding?.headInfo?.binding?.vipTipsText?.movementMethod =
                        LinkTouchMovementMethod

                    binding?.let { vipCenterBinding ->
                        vipCenterBinding.list?.run {
                            // New tip text changes the header's height, so after layout the list's
                            // top margin is recomputed as min(headInfo.bottom - headerBg.height,
                            // -12.dp). With a bottom of 400 and a background 500 tall, the margin
                            // is -100; if the difference is only -5, the -12.dp value wins. So the
                            // list always overlaps the banner by at least that much.
                            vipCenterBinding.headerBg?.post {
                                val top = vipCenterBinding.headInfo?.bottom ?: 0
                                val height = vipCenterBinding.headerBg?.height ?: 0

                                val layoutParams =
                                    layoutParams as CoordinatorLayout.LayoutParams
                                layoutParams.topMargin = min(top - height, -12.dp)
                                requestLayout()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initHeader() {
        // Posted so it runs after the toolbar is laid out. The toolbar is pushed below the status
        // bar, and headInfo below the status bar plus the action bar; the list margin then follows
        // with the same formula as the tips observer.
        binding?.toolbar?.post {
            binding?.toolbar?.run {
                val toolbarLayoutParams = layoutParams as CoordinatorLayout.LayoutParams
                toolbarLayoutParams.topMargin = Dimen.STATUS_BAR_HEIGHT
                requestLayout()

                val headInfo = binding?.headInfo
                val headLayoutParams = headInfo?.layoutParams as FrameLayout.LayoutParams
                headLayoutParams.topMargin = Dimen.STATUS_BAR_HEIGHT + Dimen.getActionBarHeight()
                headInfo?.requestLayout()

                binding?.let {
                    it.list?.run {
                        it.headerBg?.post {
                            val top = it.headInfo?.bottom ?: 0
                            val height = it.headerBg?.height ?: 0

                            val layoutParams =
                                layoutParams as CoordinatorLayout.LayoutParams
                            layoutParams.topMargin = min(top - height, -12.dp)
                            requestLayout()
                        }
                    }
                }
            }
        }

        binding?.appBar?.run {
            post {
                val appBarLayout = this
                // The fraction is |offset| over the status bar height plus the toolbar height,
                // capped at 1. With 72 + 168 = 240, an offset of -120 gives 0.5 and -300 gives 1.
                // That fraction becomes the alpha of the themed color applied to the status bar
                // and the toolbar.
                addOnOffsetChangedListener { _, verticalOffset ->
                    val fraction =
                        if (abs(verticalOffset) > (Dimen.STATUS_BAR_HEIGHT + (binding?.toolbar?.height
                                ?: 0))
                        )
                            1f
                        else (abs(verticalOffset).toFloat() / (Dimen.STATUS_BAR_HEIGHT + (binding?.toolbar?.height
                            ?: 0)))
                    val color = appBarLayout.getThemeColorOverridingAlpha(
                        R.attr.blue10_EFF2F3,
                        fraction
                    )

                    (activity as? BaseActivity)?.setStatusBarColor(color)
                    toolbarColorInt = color
                }
            }
        }
    }

    override fun onRefresh() {
        // The callback clears the indicators; the list itself is refreshed through the
        // vipProfileAndWorks observer.
        viewModel.loadData {
            dismissLoadingDialog()
            dismissPageLoading()
            setIsRefreshing(false)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inner return exits onCreateContentView directly with the binding's root; a null
        // inflater yields a null view.
        return inflater?.let {
            binding = FragVipCenterBinding.inflate(it, container, false)
            return binding?.root
        }
    }

    override fun getPageInfo(): PageInfo {
        // Identifies this screen for tracking.
        return Page.MemberShip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipStatusChange(event: VipStatusChange) {
        // Delivered on the main thread. It shows the dialog, starts the async closure and reloads
        // with 500 passed to loadData; the dismissal is posted back to the UI thread.
        showLoadingDialog()
        doAsync(task = MemberCenterFragmentOnVipStatusChangeClosure())
        viewModel.loadData(500) {
            runOnUiThread {
                dismissLoadingDialog()
            }
        }
    }

    companion object {
        /**
         * Route path for this screen.
         */
        const val URI = "/membership"
    }
}
