/*
 * Shows a bottom-sheet dialog whose pager holds a voting page and a donating page for one works id
 * and chapter. Builder methods such as onlyVote, withFlower and withoutDonateChart set the page
 * list, preferred tab and flags before show, and show only runs after a login check. When the
 * content view is created, initView wires the adapter and tab listener, then initTab builds tabs
 * from `pages` and attaches a TabLayoutMediator. Background loads of the works record can later
 * drop the donate page or cut the dialog down to it alone. Dismissal posts a sticky event with the
 * reloaded works record and runs the caller's callback.
 */
package com.talderex.book.reader.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.databinding.FragBottomVoteAndFlowerBinding
import com.talderex.book.reader.entity.DonationChart
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.VoteOrDonateEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.ThemedBottomSheetDialogFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.RecentVote
import com.talderex.book.reader.repo.VoteUser
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayoutMediator

/**
 * chapterId is a var because a value of 0 is replaced by the works id, both in init and again in
 * getFragment.
 */
class VoteAndDonateFragment(
    val worksId: Int = 0,
    val call: () -> Unit = {},
    var chapterId: Int = 0,
    val worksDonateInfoEntity: WorksDonateInfoEntity? = null,
    val voteEntity: VoteEntity? = null
) : ThemedBottomSheetDialogFragment() {
    // Callers name the vote `vote`, `votes` or `voteData`, and a column's works id `columnId` with its chapter as `eventId`.
    constructor(worksId: Int, call: () -> Unit = {}, chapterId: Int, vote: VoteEntity?) : this(worksId, call, chapterId, null, vote)
    constructor(worksId: Int, votes: VoteEntity) : this(worksId, voteEntity = votes)
    // This passes an empty callback. A chapter left at 0 becomes the column id in init.
    constructor(columnId: Int, eventId: Int = 0, voteData: VoteEntity) : this(columnId, {}, eventId, voteEntity = voteData)

    lateinit var binding: FragBottomVoteAndFlowerBinding
    private val mViewPager by lazy { binding.viewPager }
    private val mTabLayout by lazy { binding.viewPagerTab }
    internal val avatarsView by lazy { binding.avatarList }
    internal val activityText by lazy { binding.voteAndDonateActive }
    internal val voteHeaderAdView by lazy { binding.adView }
    internal val bg by lazy { binding.bg }

    private var adapter: FragmentStateAdapter? = null
    private var mTabLayoutMediator: TabLayoutMediator? = null

    // The order of this list sets both the tab positions and the pager positions, and every page
    // key also serves as its tab title.
    internal val pages: MutableList<String> = mutableListOf<String>().apply {
        add(VOTE)
        add(FLOWER)
    }

    // Any value other than the two page keys is ignored and the old value is kept, so initTab can
    // only ever try to select a known page.
    var selectedTab: String = ""
        set(value) {
            if (value == VOTE || value == FLOWER)
                field = value
        }

    internal var pageSelected: String = ""

    internal var showDonateChart = true
    private var showComment = true

    private var worksV1: WorksV1? = null

    internal var canOpenChart = false

    internal var donateChart: DonationChart? = null
    internal var lister: Lister<UserInfo>? = null
    internal var voteUser: VoteUser? = null
    internal var votes: List<RecentVote>? = null
    internal var recVote: RecentVote? = null
    // No initializer is given here, and init assigns it from the constructor's voteEntity.
    internal var voteInfo: VoteEntity?

    init {
        if (chapterId == 0) {//如果chapter为空
            // For example, worksId 42 with chapterId 0 leaves chapterId at 42. Donate info for a
            // column or serial then uses the works id.
            chapterId = worksId

        }

        voteInfo = voteEntity
        // The full screen height is passed to the base sheet before any view exists.
        setHeight(screenHeight)
    }

    override fun onCreateDialogContentView(): View {
        // The lazy view properties read `binding` on first access, so none of them may be touched
        // before this assignment.
        binding = FragBottomVoteAndFlowerBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        initTab()
        return binding.root
    }

    @SuppressLint("CheckResult")
    fun initView() {
        // The chart opens only while the donate page is the selected one. The sheet is then
        // dismissed so the chart page takes its place.
        activityText.setOnClickListener(VoteAndDonateFragmentInlinedSamIAndroidViewViewOnClickListenerClosure0 { view ->
            if (pageSelected == FLOWER) {
                val fragment = DonationChartFragment()
                fragment.setShouldBeConsideredAsAPage(true)
                fragment.setShowInReader(true)
                    .withArguments(
                        DonationChartFragment.KEY_WORKS_ID to worksId,
                        DonationChartFragment.KEY_CHAPTER_ID to chapterId
                    )
                    .showAsActivity(PageOpenHelper.from(this).followReaderTheme())
                dismissAllowingStateLoss()
            }
        })
        adapter = VoteAndDonateFragmentInitViewClosure2(this)
        mTabLayout.addOnTabSelectedListener(VoteAndDonateFragmentInitViewClosure3(this))
        // The adapter must be set before initTab, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        mViewPager.adapter = adapter
    }


    override fun onDismiss(dialog: DialogInterface) {
        // The works record is reloaded off the main thread and posted as a sticky event, so
        // subscribers that register later still receive it. The callback below runs right away,
        // before that load finishes.
        doAsync {
            val v = worksRepo.getWorks(worksId)
            uiThread {
                EventBusUtils.postSticky(VoteOrDonateEvent(v))
            }
        }
        call()
        super.onDismiss(dialog)
    }
    override fun getHideNaviBar(): Boolean = true

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // This is the Material bottom-sheet container. Making it transparent lets the
            // content's own background and gradients show through.
            val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // Maps a page key to its fragment, and any other key yields a plain BaseFragment.
    fun getFragment(type: String): Fragment {
        return when (type) {
            VOTE -> {
                // Its callback closes the whole sheet, not just the voting page.
                val fragment = VoteFragment2 {
                    dismissAllowingStateLoss()
                }.withArguments(
                    VoteFragment2.KEY_WORKS_ID to worksId
                )
                fragment
            }
            FLOWER -> {
                val fragment = DonateFragment2(
                    worksId,
                    {
                        dismissAllowingStateLoss()
                    },
                    {
                        // The donate page decides whether the header (tabs, activity text,
                        // avatars) is visible.
                        showTop(it)
                    },
                    showComment
                )
                fragment.isFrom(activity)

                // If the works cannot be donated to, the donate page is removed on the UI thread,
                // which shifts the positions of any later pages.
                fragment.doAsync {
                    worksV1 = worksRepo.getWorks(fragment.worksId)
                    worksV1?.let {
                        if (!it.canDonate) {
                            uiThread {
                                pages.remove(FLOWER)
                                adapter?.notifyDataSetChanged()
                            }
                        }

                    }
                    // Donate info passed in by the caller wins. Otherwise it is built from the
                    // loaded title, and a null title gives null info.
                    if (worksDonateInfoEntity != null) {
                        fragment.setDonateInfo(worksDonateInfoEntity)
                    } else {
                        if (chapterId == 0) {
                            chapterId = fragment.worksId
                        }
                        val worksDonateInfo = worksV1?.title?.let { title ->
                            WorksDonateInfoEntity(
                                if (worksV1?.isColumnOrSerial == true) chapterId else fragment.worksId,
                                title
                            )
                        }
                        fragment.setDonateInfo(worksDonateInfo)
                        uiThread {
                            // A donatable works that is not a column or serial collapses to a
                            // donate-only dialog and rebuilds its tabs. showComment was already
                            // passed by value, so only donate pages created after this see the
                            // change.
                            if (worksV1?.canDonate == true && worksV1?.isColumnOrSerial != true) {
                                showComment = false
                                onlyFlower()
                                initTab()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                }
                fragment
            }
            else -> {
                BaseFragment()
            }
        }
    }

    // This replaces the page list, which takes effect when initTab next runs.
    fun onlyVote(): VoteAndDonateFragment {
        pages.clear()
        pages.add(VOTE)
        return this
    }

    fun onlyFlower(): VoteAndDonateFragment {
        pages.clear()
        pages.add(FLOWER)
        return this
    }

    @SuppressLint("CheckResult")
    fun initTab() {
        // attach below rebuilds tabs from the pager adapter, so the plain text tabs added here get
        // custom title views.
        mTabLayout.removeAllTabs()
        for (page in pages) {
            val tab = mTabLayout.newTab().apply {
                text = page
            }
            mTabLayout.addTab(tab)
        }

        // The previous mediator is detached so two mediators never drive the same tab and pager
        // pair when this rebuild is repeated.
        mTabLayoutMediator?.detach()
        // autoRefresh is true and smoothScroll is false, so tabs follow adapter changes and page
        // switches jump without animation.
        val tabLayoutMediator = TabLayoutMediator(mTabLayout, mViewPager, true, false) { tab, position ->
            val tab1 = DefaultTabTitleItemView(mTabLayout.context)
            // With a single page the indicator is hidden.
            if (pages.size < 2)
                tab1.showIndicator = false
            tab1.title = pages[position]
            tab.customView = tab1
        }
        tabLayoutMediator.attach()
        mTabLayoutMediator = tabLayoutMediator
        // Swiping is off, so pages change only through tab selection.
        mViewPager.isUserInputEnabled = false

        // Each tab is selected in turn, firing the tab listener each time, so the last page ends
        // up selected. For example, [VOTE, FLOWER] ends on FLOWER unless selectedTab overrides it.
        pages.forEach {
            mTabLayout.getTabAt(pages.indexOf(it))?.select()
        }

        if (selectedTab.isNotBlank()) {
            // If selectedTab is not in pages, indexOf returns -1, getTabAt returns null, and
            // nothing changes.
            mTabLayout.getTabAt(pages.indexOf(selectedTab))?.select()
        }
        // This repeats getFragment's canDonate check, so a non-donatable works loses its donate
        // page even if that page was never built.
        doAsync {
            worksV1 = worksRepo.getWorks(worksId)
            worksV1?.let {
                if (!it.canDonate) {
                    uiThread {
                        pages.remove(FLOWER)
                        adapter?.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    // showComment is read only when a donate page is built, so it must be set before the tabs are
    // created.
    fun withVoteNoComment(): VoteAndDonateFragment {
        selectedTab = VOTE
        showComment = false
        return this
    }


    fun withVote(): VoteAndDonateFragment {
        selectedTab = VOTE

        return this
    }

    fun withFlower(): VoteAndDonateFragment {
        selectedTab = FLOWER

        return this
    }

    fun withFlowerNoComment(): VoteAndDonateFragment {
        selectedTab = FLOWER
        showComment = false
        return this
    }

    override fun show(helper: PageOpenHelper) {
        // The sheet is shown only if forcedLogin runs this block.
        forcedLogin {
            super.show(helper)

        }
    }

    fun withoutDonateChart(): VoteAndDonateFragment {
        this.showDonateChart = false
        return this
    }

    // The background follows selectedTab, not pageSelected. If selectedTab is blank, showing the
    // header leaves the old background in place.
    fun showTop(show: Boolean) {
        mTabLayout.showIf(show)
        activityText.showIf(show)
        avatarsView.showIf(show)
        if (show) {
            when (selectedTab) {
                VOTE ->
                    bg.background =
                        context?.let { AppCompatDrawableManager.get().getDrawable(it, R.drawable.bg_green_gradient) }
                FLOWER ->
                    bg.background =
                        context?.let { AppCompatDrawableManager.get().getDrawable(it, R.drawable.bg_pink_gradient) }
            }

        } else {
            bg.background =
                context?.let { AppCompatDrawableManager.get().getDrawable(it, R.drawable.white_ffffff) }
        }
    }

    companion object {
        const val FLOWER = "\u9001\u82b1"
        const val VOTE = "\u63a8\u8350\u7968"
    }

}
