/*
 * Shows the profile page of one audiobook, identified by the works id in the arguments. loadData
 * fetches the works on a background thread and posts it into worksData, and the observer set up in
 * onViewCreated fills the header, the three ViewPager2 tabs, the purchase controls and the play
 * button from it. Click handlers read the latest worksData value, which is null until the first
 * load finishes. EventBus events refresh the review bar, reload the data after a purchase of this
 * works, or open the share dialog. Collapsing the app bar past half swaps the toolbar title and
 * hides the ebook shortcut.
 */
package com.talderex.book.reader.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.SimpleColorFilter
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.databinding.FragProfileAudioBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.PurchasedEvent
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.extension.boldIf
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.invisibleIf
import com.talderex.book.reader.extension.removeTintColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AudioRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.profile.AudioTab
import com.talderex.book.reader.view.profile.AudioTab2
import com.talderex.book.reader.view.profile.AudioTab3
import com.talderex.book.reader.view.profile.AudioTabViewBinder
import com.talderex.book.reader.view.profile.AudioTabViewBinder2
import com.talderex.book.reader.view.profile.AudioTabViewBinder3
import com.talderex.book.reader.viewbinder.BaseProfileHeaderViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioBookProfileFragment : BaseFragment(R.layout.frag_profile_audio), TrackablePage {
    val binding by viewBindingFragment(FragProfileAudioBinding::bind)
    /**
     * Falls back to 0 when no arguments are set; that 0 then goes into the repo fetch, the review
     * bar and the purchase screens.
     */
    internal val worksId: Int by lazy {
        arguments?.getInt("key_works_id") ?: 0
    }
    val adapter = MultiTypeAdapter()
    /**
     * Holds the last loaded works. It is written only by loadData through postValue, so observers
     * receive it on the main thread.
     */
    val worksData = MutableLiveData<WorksV2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any works object passed in under KEY_WORKS_DATA is dropped from the arguments, so the
        // page's data comes only from loadData.
        arguments?.remove(ProfileActivity.KEY_WORKS_DATA)
        // The fetch starts before the view exists. LiveData keeps the posted value and hands it to
        // the observer once onViewCreated registers one, so the order of the two is harmless.
        loadData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        // Creating or deleting a review re-binds the review bar with the same works id, so it
        // reloads its own state.
        if (event is ReviewCreatedEvent) {
            binding.bottomReview.worksId(worksId)
        } else if (event is ReviewDeletedEvent) {
            binding.bottomReview.worksId(worksId)
        }
    }

    /**
     * Picks one of three looks for the play button. A non-VIP user on a VIP-readable works gets
     * the blue button and an upsell line. A VIP user gets a gold gradient and a "member listens
     * free" label. Everyone else gets the plain blue button, and vipInfoTitle is left as it was.
     */
    fun updateVip(works: BaseWorks) {
        val isCanReadVipWorks =
            works.isVipCanReadState || works.isLimitedVipCanReadState
        binding.vip.showIf(isCanReadVipWorks)
        binding.vip.setOnClickListener {
            MemberCenterFragment().showAsActivity(this)
        }
        // Example: a non-VIP user, with isVipCanReadState false and isLimitedVipCanReadState true,
        // gets the upsell text carrying the formatted limitedVipCanReadEndTime.
        if (!userRepo.userInfo.isVip && isCanReadVipWorks) {
            binding.playText.text = "开始播放"
            binding.playText.setTextColor(Res.getColor(R.color.white))
            binding.play.setBackgroundResource(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
            binding.vipInfoTitle.text = if (works.isVipCanReadState) {
                "开通会员，可免费收听本书，首月特惠"
            } else {
                "开通会员，${
                    DateUtils.formatDate(
                        works.limitedVipCanReadEndTime(),
                    )
                } 之前可免费听本书"
            }
        } else if (userRepo.userInfo.isVip && isCanReadVipWorks) {
            binding.playText.text = "会员免费听"
            // The gradient is built fresh on each call and replaces the selector background set in
            // the other branches.
            val gd = GradientDrawable()
            binding.playText.setTextColor(Res.getColor(R.color.gold_110))
            gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            gd.colors = intArrayOf(
                Res.parseColor("#F3CB5F"),
                Res.parseColor("#FFDF89"),
            )
            binding.play.background = gd
            if (works.isVipCanReadState) {
                binding.vipInfoTitle.text = "你是会员，可免费在线收听本书"
            } else if (works.isLimitedVipCanReadState) {
                binding.vipInfoTitle.text = "会员限免，${
                    DateUtils.formatDate(
                        works.limitedVipCanReadEndTime(),
                    )
                } 之前可免费听本书"

            }
        } else {
            binding.playText.text = "开始播放"
            binding.playText.setTextColor(Res.getColor(R.color.white))
            binding.play.setBackgroundResource(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab headers map directly to pager positions 0, 1 and 2. The page-change callback
        // below then restyles the headers.
        binding.tabs1.setOnClickListener {
            binding.viewPager.setCurrentItem(0)
        }
        binding.share.setOnClickListener {
            prepareShare()
        }
        binding.tabs2.setOnClickListener {
            binding.viewPager.setCurrentItem(1)
        }
        binding.tabs3.setOnClickListener {
            binding.viewPager.setCurrentItem(2)
        }
        // MultiTypeAdapter matches each item to its binder by class, so AudioTab, AudioTab2 and
        // AudioTab3 each need their binder registered before the items are set.
        adapter.register(AudioTabViewBinder())
        adapter.register(AudioTabViewBinder2 {
            // The second binder reports a count. A count of 0 or less hides the badge, and any
            // positive count shows it.
            binding.count.showIf(it > 0)
            binding.count.text = it.toString()
        })
        adapter.register(AudioTabViewBinder3())
        binding.ebook.setOnClickListener {
            // Here "it" is the clicked view, used as the origin for opening the source works.
            worksData.value?.audioSourceWorks?.id?.let { it1 ->
                ProfileActivity().from(it).open(it1)
            }
        }
        // worksData is usually still empty at this point, which hides the button. The observer
        // re-evaluates this once data arrives.
        binding.ebook.showIf(worksData.value?.audioSourceWorks?.id != null)
        binding.viewPager.adapter = adapter
        // With three pages and a limit of 2, every page stays within range of any selected page,
        // so all three stay attached.
        binding.viewPager.offscreenPageLimit = 2
        // The background is kept 150dp taller than the header's content, and it is recomputed
        // whenever the header resizes.
        binding.profileHeader.onSizeChangedCallback = {
            binding.profileHeaderBg.contentHeight = binding.profileHeader.contentHeight + 150.dp
        }
        // Marks the first tab as selected before any page callback fires.
        check(0)
        binding.bottomReview.worksId(worksId)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                check(position)
                // Only the second page, the reviews tab, swaps the profile bottom bar for the
                // review bar.
                binding.bottomProfile.showIf(position != 1)
                binding.bottomReview.showIf(position == 1)
            }
        })
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // A zero scroll range would make the division below divide by zero, so the listener
            // returns early.
            if (totalScrollRange == 0) {
                return@addOnOffsetChangedListener
            }
            // Past half collapsed, the toolbar shows the works title instead of the section label
            val progress = abs(verticalOffset) * 1f / totalScrollRange
            // Example: an offset of -120 with a range of 200 gives 0.6, so the works title is
            // shown and the ebook button hidden.
            if (progress < 0.5f) {
                binding.toolbar.title = "有声"
                binding.toolbar.setTitleTextColor(Res.getColor(R.color.white))
                binding.ebook.showIf(worksData.value?.audioSourceWorks?.id != null)
            } else {
                binding.toolbar.title = worksData.value?.title
                binding.toolbar.setTitleTextColor(Res.getColor(R.color.white))
                binding.ebook.gone()
            }
        }
        // The toolbar stands under the status bar; the header's room for it is the coordinator's top margin instead of
        // the header's padding, so the header folds away whole (clipped there) and its tabs stop under the toolbar
        (binding.toolbar.layoutParams as FrameLayout.LayoutParams).topMargin = Dimen.STATUS_BAR_HEIGHT
        (binding.appBar.parent as View).updateLayoutParams<LinearLayout.LayoutParams> { topMargin = binding.profileHeader.top_Padding }
        binding.profileHeader.updatePadding(top = 0)
        binding.toolbar.title = "有声"
        binding.toolbar.setTitleTextColor(Res.getColor(R.color.white))
        // The navigation icon is tinted white to match the white title.
        binding.toolbar.navigationIcon?.colorFilter = SimpleColorFilter(Res.getColor(R.color.white))
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Each new value rebuilds all three tab items and refreshes the whole adapter, because the
        // items are new objects.
        worksData.observe(viewLifecycleOwner) { worksV2 ->
            binding.profileHeaderBg.works = worksV2
            binding.profileHeader.entity = BaseProfileHeaderViewBinder.Entity(
                worksV2,
            )
            adapter.items = listOf(AudioTab(worksV2), AudioTab2(worksV2), AudioTab3(worksV2))
            binding.btnAddToShelf.works = worksV2
            adapter.notifyDataSetChanged()
            changePurchaseDisable(worksV2)
            updateVip(worksV2)
            binding.ebook.showIf(worksData.value?.audioSourceWorks?.id != null)
        }
        binding.purchase.setOnClickListener {
            clickPurchase()
        }
        binding.icPurchase.setOnClickListener {
            clickPurchase()
        }
        binding.play.setOnClickListener {
            // Playing needs a background thread, because playAsync loads the manifest before
            // opening the speech page.
            doAsync { playAsync() }
        }
    }

    // Runs on the background thread of doAsync: loads the text book's manifest, then opens the
    // speech page.
    private fun AnkoAsyncContext<AudioBookProfileFragment>.playAsync() = showSpeechTab(this, this@AudioBookProfileFragment)

    /**
     * A VIP user on a VIP-readable works first sees a tips dialog whose action leads to the
     * purchase. All other cases, including no data loaded yet, go straight to purchaseWorks.
     */
    private fun clickPurchase() {
        if (userRepo.userInfo.isVip) {
            if (worksData.value?.isVipCanReadState == true || worksData.value?.isLimitedVipCanReadState == true) {
                worksData.value?.let { showVipDialog(it) }
            } else {
                purchaseWorks(view)
            }
        } else {
            purchaseWorks(view)
        }
    }

    private fun showVipDialog(works: BaseWorks) {
        // Without a view there is nothing to anchor the dialog to, so the click is dropped.
        val v = view ?: return
        PurchaseTipsBottomFragment().bindWorks(works) {
            purchaseWorks(view)
        }.show(v)
    }

    private fun purchaseWorks(v: View?) {
        if (v == null) {
            return
        }
        // forcedLogin wraps the choice of screen. Works sold per track open the track purchase
        // screen, and the rest open the whole-works purchase screen in audio mode.
        forcedLogin(false) {
            if (worksData.value?.is_track_salable == true) {
                AudioBookPurchaseFragment().withArguments(
                    "key_works_id" to worksId,
                ).showAsActivity(this@AudioBookProfileFragment)
            } else {
                PurchaseFragment().withArguments(
                    "prompt_download" to false,
                    "uri" to ReaderUri.works(worksId),
                    "is_audio" to true,
                ).showAsActivity(this@AudioBookProfileFragment)
            }
        }
    }

    /**
     * Each of the three headers is bolded, coloured and given an indicator only when its index
     * matches. An index outside 0..2 leaves all three unselected.
     */
    fun check(index: Int) {
        binding.tab1.boldIf(index == 0)
        binding.tab2.boldIf(index == 1)
        binding.tab3.boldIf(index == 2)
        binding.tab1.setTextColor(getThemedColor(if (index == 0) R.attr.text_text else R.attr.text_text_secondary))
        binding.tab2.setTextColor(getThemedColor(if (index == 1) R.attr.text_text else R.attr.text_text_secondary))
        binding.tab3.setTextColor(getThemedColor(if (index == 2) R.attr.text_text else R.attr.text_text_secondary))
        binding.index1.invisibleIf(index != 0)
        binding.index2.invisibleIf(index != 1)
        binding.index3.invisibleIf(index != 2)
    }

    private fun loadData() {
        // postValue is used because this block runs off the main thread. Each call refetches the
        // works and re-runs the observer.
        doAsync {
            val audio = AudioRepo.getAudio(worksId)
            worksData.postValue(audio)
        }
    }

    private fun changePurchaseDisable(worksV2: WorksV2) {
        // The purchase controls stay clickable only for unowned, non-free works. Otherwise they
        // switch to the done icon with secondary text colour.
        val needOpenButton = !worksV2.hasOwned && !worksV2.isFree
        binding.icPurchase.isClickable = needOpenButton
        binding.purchase.isClickable = needOpenButton
        if (!needOpenButton) {
            // The tint is removed before the done icon is set, so the icon shows its own colours;
            // the other branch reapplies a tint.
            binding.icPurchase.removeTintColorArray()
            binding.icPurchase.setImageDrawable(
                Res.getThemeDrawable(requireContext(), R.drawable.ic_k_purchase_done),
            )
            binding.purchase.setTextColor(getThemedColor(R.attr.text_text_secondary))
        } else {
            binding.icPurchase.setImageDrawable(
                Res.getThemeDrawable(requireContext(), R.drawable.ic_k_purchase),
            )
            binding.icPurchase.imageTintList = ColorStateList.valueOf(
                getThemedColor(R.attr.text_text),
            )
            binding.purchase.setTextColor(getThemedColor(R.attr.text_text))
        }
        // Owned takes precedence over free. For example, a works that is both owned and free is
        // labelled as purchased.
        if (worksV2.hasOwned) {
            binding.purchase.text = "已购买"
        } else if (worksV2.isFree) {
            binding.purchase.text = "免费"
        } else {
            binding.purchase.text = "购买"
        }
    }

    fun prepareShare(shareTo: ShareTo? = null) {
        ShareProfileEditDialogFragment(worksId).show(this)
    }

    /**
     * A screenshot taken on the profile screen opens the same share dialog as the share button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProfileActivity.OnScreenShotEvent) {
        prepareShare()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PurchasedEvent) {
        // Purchases of other works are ignored. For this works, reloading refreshes hasOwned, so
        // the purchase button and its label update through the observer.
        if (event.worksId != worksId) {
            return
        }
        event.purchasedItem
        loadData()
    }

    /**
     * The same path, "/audio/" followed by worksId, is passed as both arguments, together with the
     * value 100.
     */
    override fun getPageInfo(): PageInfo {
        return Page.Profile("/audio/$worksId", "/audio/$worksId", 100)
    }
}
