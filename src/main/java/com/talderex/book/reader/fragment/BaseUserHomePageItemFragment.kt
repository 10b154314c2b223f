/*
 * Shows one tab of a user's home page: a list whose data source is swapped whenever a filter tag
 * is picked. Picks can come from the filter row above the list or from a header row owned by the
 * container. Either path sets filterTag, which refreshes the empty hint and calls onFilterChanged.
 * A new lister from createLister then replaces the current one, but only if checkPrivacyBeforeLoad
 * allows the load. The list's loading, empty and error callbacks switch between the loading
 * animation, the empty hint and the owner's privacy hint, while subclasses supply the item types
 * and listers.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.LayoutItemFragUserHomeBinding
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.entity.mine.HomePageProfileVisibility
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataTagForCurrent
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewmodel.CommentWorksMetaViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseUserHomePageItemFragment : BaseFragment(), UserHomePageFragment.InnerFrag {
    /**
     * Compared with the signed-in user's id to decide isMe; saved in onSaveInstanceState and read
     * back in onCreate so it survives recreation.
     */
    var userId = 0

    /**
     * Null means no filter, which tracking reports as all_timeline or all_interaction depending on
     * the subclass.
     */
    private var filterTag: String? = null
        set(value) {
            // The click event fires only on a real change, but the hint refresh and
            // onFilterChanged below run on every assignment, even the same value.
            if (field != value) {
                sendTagClickEvent(value)
            }
            field = value

            // Runs after the field is stored because updateEmptyHintByFilter reads filterTag.
            updateEmptyHintByFilter()

            onFilterChanged(value)
        }

    /**
     * Every use is null-safe, so without a container the header sync, scroll-to-top and load-more
     * attachment are skipped.
     */
    var container: UserHomePageContainerFrag? = null

    private var privacySetting: HomePageProfileVisibility? = null
        set(value) {
            field = value
            updateEmptyHintByFilter()
        }

    /**
     * Subclasses register their item types on it in registerDataType before onViewCreated attaches
     * it to the list.
     */
    protected val adapter = MultiTypeAdapter()

    /**
     * Only set through updateFilterCount; checkPrivacyBeforeLoad reads its has-data flags, and a
     * null profile never blocks a load.
     */
    private var userProfile: UserProfile? = null

    protected var onListScrolledCallback: () -> Unit = {}

    protected var binding: LayoutItemFragUserHomeBinding? = null

    /**
     * Makes the delayed scroll-to-top after the first load happen once per fragment instance, not
     * once per lister.
     */
    private var inited = false

    /**
     * Kept so onResume can re-apply the text after the view exists; the image is applied only
     * inside updateEmptyHintByFilter.
     */
    private var emptyHint: String = ""
    private var emptyImage: Int = R.drawable.empty_comment

    /**
     * Evaluated on every read, so it always compares against the current signed-in id.
     */
    private val isMe: Boolean
        get() = userId == userRepo.getUserId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutItemFragUserHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(UserHomePageFragment.KEY_USER_ID, userId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without saved state, userId keeps whatever value the creator assigned.
        savedInstanceState?.let {
            userId = it.getInt(UserHomePageFragment.KEY_USER_ID)
        }
    }


    override fun onResume() {
        super.onResume()

        initScrollListener()

        updateFilterCount(container?.getUserProfile())
        binding?.emptyText?.text = emptyHint

        // Reassigned on each resume, so the shared header drives whichever tab resumed last.
        // filterTag is set before replaceLister so checkPrivacyBeforeLoad judges the new tag.
        container?.getFilterViewHeader()?.onFilterChangedCallback =
            { currentFilter ->
                binding?.filterViewList?.checkItem(currentFilter)
                container?.scrollListToTop()
                filterTag = currentFilter
                binding?.list?.replaceLister(createLister(currentFilter), checkPrivacyBeforeLoad())
            }

    }

    /**
     * Skips loading when the list already holds data; if binding is null the check is skipped and
     * loadListData still runs.
     */
    override fun loadListDataIfNeeded() {
        binding?.list?.let {
            if (it.dataInited()) return
        }

        loadListData()
    }

    override fun updateFilterCount(userProfile: UserProfile?) {
        this.userProfile = userProfile
    }

    /**
     * Known filter tags are matched first, then the subclass type for any other tag including
     * null. Only visitors see the privacy text, and only when that field is false; a null setting
     * counts as visible. Example: tag "review", review false, visitor sees the privacy string,
     * while the owner sees the own-records text.
     */
    private fun updateEmptyHintByFilter() {
        when {
            filterTag == "works_comment" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.works_comment == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有讨论记录" else "暂无讨论"
            }

            filterTag == "review" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.review == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有书评记录" else "暂无书评"
            }

            filterTag == "annotation" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.annotation == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有批注记录" else "暂无批注"
            }

            filterTag == "works_recommend" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.works_recommend == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有推文记录" else "暂无推文"
            }

            filterTag == "donation" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.donation == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有送花记录" else "暂无送花记录"
            }

            filterTag == "rec_vote" -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.rec_vote == false && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有推荐票记录" else "暂无推荐票记录"
            }

            this is UserHomePageTimeLineFragment -> {
                emptyImage = R.drawable.empty_list
                emptyHint =
                    if (privacySetting?.timeLineBlocked() == true && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有动态记录" else "暂无动态"
            }

            this is UserHomePageInteractionFragment -> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                    if (privacySetting?.interactionBlocked() == true && !isMe)
                        getString(R.string.user_privacy_setting_enabled)
                    else
                        if (isMe) "你还没有互动记录" else "暂无互动记录"
            }
            else-> {
                emptyImage = R.drawable.empty_comment
                emptyHint =
                        if (isMe) "你还没有数据记录" else "暂无数据"
            }
        }

        // Before the view exists binding is null, so only the cached values change.
        binding?.ivEmpty?.setImageResource(emptyImage)
        binding?.emptyText?.text = emptyHint
    }

    private fun updateListTrackingData() {
        // dcm is fixed by subclass type; dct is the tag itself or the all_ name for null.
        binding?.list?.setTrackDataTagForCurrent(
            mapOf(
                "dcm" to if (this is UserHomePageTimeLineFragment) "widget_timeline"
                else "widget_interaction",
                "dct" to getTagTrackingName(filterTag),
            )
        )
    }

    private fun getTagTrackingName(tag: String?): String {
        return tag ?: if (this is UserHomePageTimeLineFragment) "all_timeline"
        else "all_interaction"
    }

    /**
     * Called only from the filterTag setter, and only when the tag really changes.
     */
    private fun sendTagClickEvent(tag: String?) {
        Analysis.sendEvent("click_people_tab", null, "type", getTagTrackingName(tag))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShelfItemsChangedEvent) {
        // Items are copied before filtering; matching works get their shelf status set to true. A
        // null worksId becomes -1 and null ids match nothing.
        adapter.items.toList().filterIsInstance(CommentWorksMetaViewModel.IWorksMetaViewModel::class.java).filter {
            event.ids?.contains(it.getCommentWorksMetaViewModel()?.worksId ?: -1) == true
        }.forEach {
            it.getCommentWorksMetaViewModel()?.updateShelfStatus(true)
        }
    }

    /**
     * Called with null for the initial unfiltered list and with the picked tag on every filter
     * change.
     */
    abstract fun createLister(filter: String?): ILister<out Identifiable>

    /**
     * filter变化后调用，子类可覆盖以执行额外的操作。
     */
    protected open fun onFilterChanged(filter: String?) {}

    abstract fun registerDataType()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the adapter is attached so every item type is registered before any data
        // arrives.
        registerDataType()

        binding?.list?.layoutManager = LinearLayoutManager(context)
        binding?.list?.adapter = adapter

        // Divider inset 15dp on both sides, still drawn under the last item.
        binding?.list?.addItemDecoration(ArkDividerDecoration(context, 1).apply {
            setStartPadding(15.dp)
            setEndPadding(15.dp)
            setDrawable(R.drawable.bg_theme_horizontal_divider)
            hideLastItem(false)
        })


        // Runs for each lister's first page, so the tracking tags are refreshed after every filter
        // change.
        binding?.list?.onFirstDataLoadComplete = {
            binding?.emptyHint?.gone()
            binding?.loadingLottieView?.gone()
            binding?.loadingLottieView?.hideLoading()
            if (!inited) {
                inited = true
                // The container's scroll view is scrolled to the top 500 ms later.
                binding?.list?.postDelayed({
                    container?.getScrollView()?.smoothScrollTo(
                        0, 0
                    )
                }, 500)
            }

            updateListTrackingData()
        }

        // For the owner, the privacy hint appears when the section is hidden from others. With no
        // tag, the subclass's block check decides; with a tag, getSettingByField does. The early
        // returns leave the loading animation visible beside the hint, and visitors never see it.
        binding?.list?.onFirstDataLoading = {
            post {
                binding?.emptyHint?.gone()

                binding?.loadingLottieView?.visible()
                binding?.loadingLottieView?.showListLoadingView()

                if (isMe) {
                    if (filterTag == null) {
                        if (this@BaseUserHomePageItemFragment is UserHomePageTimeLineFragment && privacySetting?.timeLineBlocked() == true) {
                            binding?.privacyHintForMe?.visible()
                            return@post
                        }

                        if (this@BaseUserHomePageItemFragment is UserHomePageInteractionFragment && privacySetting?.interactionBlocked() == true) {
                            binding?.privacyHintForMe?.visible()
                            return@post
                        }
                    }

                    filterTag?.let {
                        if (privacySetting?.getSettingByField(it) == false) {
                            binding?.privacyHintForMe?.visible()
                            return@post
                        }
                    }

                    binding?.privacyHintForMe?.gone()
                } else {
                    binding?.privacyHintForMe?.gone()
                }
            }
        }

        // checkPrivacyBeforeLoad also invokes this callback after clearing the adapter, so a
        // blocked visitor ends up here too.
        binding?.list?.onEmpty = {
            post {
                binding?.loadingLottieView?.gone()
                binding?.loadingLottieView?.hideLoading()
                binding?.emptyHint?.visible()
                binding?.privacyHintForMe?.gone()
            }
        }

        // A toast is shown and all overlays are hidden, leaving whatever items were already shown.
        binding?.list?.onError = {
            post {
                ToastUtils.showToast(R.string.toast_general_load_failed)
                binding?.loadingLottieView?.gone()
                binding?.loadingLottieView?.hideLoading()
                binding?.emptyHint?.gone()
                binding?.privacyHintForMe?.gone()
            }
        }


        // Starts with the unfiltered lister; the load-more delegate is attached to both the list
        // and the container's scroll view only when the container provides one.
        binding?.list?.init(createLister(null)) { delegate ->
            container?.getScrollView()?.let { scrollView ->
                binding?.list?.let { list -> delegate.attach(list, scrollView) }
            }
        }

        // initFilterViewData is called once per row, so the two rows get separate data.
        binding?.filterViewList?.tagsData = initFilterViewData()
        container?.getFilterViewHeader()?.tagsData = initFilterViewData()

        // The tag is stored before replaceLister so the privacy check sees it, and then the header
        // row is synced to the same item.
        binding?.filterViewList?.onFilterChangedCallback =
            { currentFilter ->
                filterTag = currentFilter
                binding?.list?.replaceLister(createLister(currentFilter), checkPrivacyBeforeLoad())
                container?.getFilterViewHeader()?.checkItem(currentFilter)
            }

    }


    private fun initScrollListener() {
        // The scroll arguments are ignored; the current onListScrolledCallback is read at each
        // scroll, so later reassignments take effect without re-registering.
        binding?.list?.loadMoreDelegate?.setOnScrollViewScrolled { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onListScrolledCallback.invoke()
        }
    }

    override val currentFilter: String?
        get() = filterTag

    /**
     * Unlike reset, clears the list and then loads again.
     */
    protected fun refresh() {
        binding?.list?.reset()
        loadListData()
    }

    /**
     * Returns true to allow the load; the owner is always allowed. For a visitor with no tag, a
     * block or a profile reporting no data stops it; with a tag, a false setting stops it.
     * Example: a visitor on the timeline tab whose timeLineBlocked() is true gets false, and the
     * list is cleared.
     */
    protected fun checkPrivacyBeforeLoad(): Boolean {
        if (!isMe
            &&
            (filterTag == null && ((this is UserHomePageTimeLineFragment && (privacySetting?.timeLineBlocked() == true || userProfile?.hasTimeLineData() == false)) || (this is UserHomePageInteractionFragment && (privacySetting?.interactionBlocked() == true || userProfile?.hasInteractionData() == false))))
        ) {
            // If onEmpty is unset nothing is cleared, but the load is still refused.
            binding?.list?.onEmpty?.let { onEmpty ->
                post {
                    // The clearing is posted, so it runs after this method has returned false.
                    adapter.items = listOf()
                    adapter.notifyDataSetChanged()
                    onEmpty.invoke()
                }
            }
            return false
        }

        if (!isMe && filterTag != null) {
            filterTag?.let {
                if (privacySetting?.getSettingByField(it) == false) {
                    binding?.list?.onEmpty?.let { onEmpty ->
                        post {
                            adapter.items = listOf()
                            adapter.notifyDataSetChanged()
                            onEmpty.invoke()
                        }
                    }
                    return false
                }
            }
        }

        return true
    }

    override fun dismissLoadingDialog() {
        (container as? BaseFragment)?.dismissLoadingDialog()
    }

    override fun onListScrolledCallback(callback: () -> Unit) {
        this.onListScrolledCallback = callback
    }

    override fun reset() {
        // Clears the list without loading again.
        binding?.list?.reset()
    }

    override fun updatePrivacySetting(privacySetting: HomePageProfileVisibility?) {
        // The setter already refreshes the hint.
        this.privacySetting = privacySetting
        updateEmptyHintByFilter()
    }


}
