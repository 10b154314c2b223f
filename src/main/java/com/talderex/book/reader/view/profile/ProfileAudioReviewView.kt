/*
 * Shows the reviews for one works item, with a comment filter bar above the list. bind() stores
 * the works, points the filter at its id and gives the list a lister that loads Review pages from
 * reviewRepo. Each Review becomes a ReviewItemViewModel that holds a comment model and a like-bar
 * model. The view is the filter bar's FilterContainer, so a filter change swaps in a new lister
 * built from the new filter. Event bus messages insert a created review at the top or remove a
 * deleted one by rating id, and these depend on bind() having set works and worksId.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.databinding.ViewAudioProfileReviewBinding
import com.talderex.book.reader.delegate.ReviewCallbackDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getAttachedFragment
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.helper.CommentFilter
import com.talderex.book.reader.helper.FilterContainer
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.NewCommentFilterView
import com.talderex.book.reader.view.OnDataLoadListener
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.viewbinder.EndlessRecyclerViewEmptyViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.ReviewItemViewBinder
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.ReviewItemLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileAudioReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), FilterContainer<CommentFilter> {

    /**
     * Inflating with attachToParent true adds the layout under this FrameLayout during
     * construction.
     */
    val binding = ViewAudioProfileReviewBinding.inflate(inflator(), this, true)

    /**
     * Set by bind(), and while it is null a created-review event builds its comment model without
     * calling initData.
     */
    var works: BaseWorks? = null

    /**
     * Stays 0 until bind(), and onCreateInnerLister writes this id into every filter it sends to
     * the repo.
     */
    var worksId: Int = 0

    val adapter = MultiTypeAdapter().apply {
        register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
        register(ReviewItemViewModel::class.java, ReviewItemViewBinder())
    }

    /**
     * Built while worksId is still 0, so bind() replaces the id with the works id and keeps the
     * SCORE sort.
     */
    var filter: CommentFilter? =
        CommentFilter.createDefault().edit().id(worksId).sort(FilterItem.SCORE.item).build()

    /**
     * Receives the total count that the list's data-load listener reports, and does nothing by
     * default.
     */
    var onCountChange: (Int) -> Unit = { _: Int -> }

    /**
     * Lazy, so the fragment lookup runs on first use, and it is null when the host fragment is not
     * a BaseFragment.
     */
    protected val callback: ReviewCallbackDelegate? by lazy {
        (getAttachedFragment() as? BaseFragment)?.let {
            ReviewCallbackDelegate(it).also { delegate ->
                delegate.attach(adapter)
            }
        }
    }

    init {
        eventAwareHere()
        params {
            heightMatchParent()
            widthMatchParent()
        }

        binding.list.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.list.adapter = adapter
        // The divider is inset on both sides by the page's normal horizontal padding.
        binding.list.addItemDecoration(
            ArkDividerDecoration(context, LinearLayoutManager.VERTICAL)
                .setDrawable(R.drawable.bg_theme_horizontal_divider)
                .setStartPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
                .setEndPadding(Res.getDimensionPixelSize(R.dimen.page_horizontal_normal_padding))
        )
    }

    /**
     * Runs on the main thread because it changes the adapter's items and notifies the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any?) {
        when (event) {
            is ReviewCreatedEvent -> {
                // A created event whose review is null is ignored.
                event.review?.let { comment ->
                    val commentVM = CommentItemViewModel().also { vm ->
                        works?.let {
                            vm.initData(comment, it, context)
                        }
                    }

                    val likeBarVM: BaseLikeBarViewModel<Review> =
                        ReviewItemLikeBarViewModel(
                            comment,
                            callback as BaseLikeBarViewModel.Callback<Review>
                        )

                    val vm = ReviewItemViewModel(comment, commentVM, likeBarVM)

                    // The list is copied, the new row is put at index 0 and the copy is assigned
                    // back, so notifyItemInserted(0) redraws only the new top row.
                    val newItems = adapter.items.toMutableList().apply {
                        add(0, vm)
                    }

                    adapter.items = newItems
                    adapter.notifyItemInserted(0)
                }
            }

            is ReviewDeletedEvent -> {
                val newItems = adapter.items.toMutableList()

                // Only review rows whose comment id equals the event's ratingId can match, so hint
                // items are skipped. For example, with items [hint, A(id 5), B(id 7)] and ratingId
                // 7 the index is 2, which is removed and notified at 2.
                val index = newItems.indexOfFirst {
                    it is ReviewItemViewModel && it.comment.id == event.ratingId
                }

                // When nothing matches, the adapter is left unchanged.
                if (index != -1) {
                    newItems.removeAt(index)
                    adapter.items = newItems
                    adapter.notifyItemRemoved(index)
                }
            }
        }
    }

    fun bind(data: BaseWorks) {
        // The filter id is set first so the lister built below queries this works.
        filter = filter?.edit()?.id(data.id)?.build()
        worksId = data.id
        works = data

        // The container is registered before initFilter, so the filter view can read
        // getCurrentFilter and call onFilterChanged.
        binding.commentFilter.filterContainer(this)
        binding.commentFilter.initFilter(NewCommentFilterView.ViewType.REVIEW, data)
        binding.list.init(onCreateLister(data)) {
            it.attach(binding.list)
        }

        // Starts the first page load.
        binding.list.onLoadMore()

        binding.list.setDataLoadListener(object : OnDataLoadListener {
            override fun totalCount(count: Int) {
                onCountChange.invoke(count)
            }

            override fun onDataLoad(data: List<Any>) {

            }

            override fun onLoadError() {

            }

            override fun isAbortSubmitData(): Boolean {
                return false
            }
        })

        // Empty-state hint the list shows when no reviews load.
        binding.list.emptyHintEntity = (
            EndlessRecyclerViewEmptyViewBinder.EmptyHintEntity(
                "暂无评论",
                100.getDp(),
                13f
            )
        )
    }

    /**
     * Wraps the repo lister so each Review on a page becomes a row view model, and it uses the
     * works passed in rather than the field.
     */
    fun onCreateLister(works: BaseWorks): ILister<ReviewItemViewModel> =
        ListerWrapper(onCreateInnerLister()) { entity ->
            val commentVM = CommentItemViewModel().also { vm ->
                vm.initData(entity, works, context)
            }
            val likeBarVM: BaseLikeBarViewModel<Review> =
                ReviewItemLikeBarViewModel(
                    entity,
                    callback as BaseLikeBarViewModel.Callback<Review>
                )
            ReviewItemViewModel(entity, commentVM, likeBarVM)
        }

    /**
     * Builds the repo query from the current filter.
     */
    fun onCreateInnerLister(): Lister<Review> {
        var why = filter

        // The ALL sort is listed by score instead, keeping the current filter
        if (why?.sort == FilterItem.ALL.item) {
            why =
                CommentFilter.Builder(why?.toUri()).sort(FilterItem.SCORE.item).filter(why?.filter)
                    .build()
        }

        // The id is overwritten with worksId, so the query targets the bound works whatever id the
        // filter carried. For example, a filter with id 0 and worksId 42 sends id 42 to
        // listForWorks.
        return reviewRepo.listForWorks(
            why!!.edit().id(worksId).build()
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The callback is on the bus only while the view is attached, and onDetachedFromWindow
        // unregisters it.
        EventBusUtils.register(callback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtils.unregister(callback)
    }

    override fun getCurrentFilter(): CommentFilter =
        filter!!

    override fun onFilterChanged(filter: CommentFilter) {
        // Stored first because onCreateInnerLister reads this.filter.
        this.filter = filter

        val lister = ListerWrapper(onCreateInnerLister()) { entity ->
            val commentVM = CommentItemViewModel().also { vm ->
                works?.let {
                    vm.initData(entity, it, context)
                }
            }
            val likeBarVM: BaseLikeBarViewModel<Review> =
                ReviewItemLikeBarViewModel(
                    entity,
                    callback as BaseLikeBarViewModel.Callback<Review>
                )
            ReviewItemViewModel(entity, commentVM, likeBarVM)
        }

        // The list switches to the lister built from the new filter.
        binding.list.replaceListerSilently(lister)
    }
}
