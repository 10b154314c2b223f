package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.talderex.book.reader.databinding.ViewListCommentItemBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.getWorksRepo
import com.talderex.book.reader.viewbinder.profile.ProfileCommentItemViewBinder
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel

/**
 * A review in a list of reviews: the review and its like bar. [setWorksId] gives the binder of
 * plain [Review] items that a works' profile page shows.
 */
class ReviewItemViewBinder : ItemViewBinder<ReviewItemViewModel, ReviewItemViewBinder.ViewHolder>() {

    /** The user id of the works' author; reviews by that user carry the author label. */
    var worksAuthorId: Int = -1

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewListCommentItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReviewItemViewModel) {
        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReviewItemViewModel, payloads: List<Any>) {
        // A like-bar payload refreshes only the bar.
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * The binder of the works [worksId]'s reviews as its profile page shows them (no like bar).
     * The works is read once, off the main thread; until then rows show without it, and
     * [notifyWhenLoaded] asks the list to draw them again when it comes.
     */
    fun setWorksId(worksId: Int, notifyWhenLoaded: Boolean): ItemViewBinder<Review, *> =
        ProfileReviewBinder(worksId, notifyWhenLoaded)

    private inner class ProfileReviewBinder(worksId: Int, notifyWhenLoaded: Boolean) :
        ItemViewBinder<Review, ProfileCommentItemViewBinder.ViewHolder>() {

        private val itemBinder = ProfileCommentItemViewBinder()
        private var works: BaseWorks? = getWorksRepo().getFromCacheSafe(worksId)

        init {
            if (works == null) {
                doAsync {
                    val loaded = getWorksRepo().get(worksId)
                    uiThread {
                        works = loaded
                        if (notifyWhenLoaded) adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            itemBinder.onCreateViewHolder(inflater, parent)

        override fun onBindViewHolder(holder: ProfileCommentItemViewBinder.ViewHolder, item: Review) {
            val works = works ?: return
            val viewModel = CommentItemViewModel()
            viewModel.initData(item, works, holder.itemView.context)
            if (worksAuthorId > 0) viewModel.labelIsGone.set(item.author.id != worksAuthorId)
            itemBinder.onBindViewHolder(holder, viewModel)
        }
    }

    class ViewHolder(val binding: ViewListCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
