/*
 * Binds annotation comments into the list comment row layout in two ways. The binder itself takes
 * AnnotationItemViewModel items whose comment and like-bar view models are already built, and it
 * refreshes only the like bar when the payload is BaseLikeBarViewModel.PayLoad. setWorksId returns
 * a separate binder for raw WorksAnnotation items. That binder reuses this one's
 * onCreateViewHolder, fills a new CommentItemViewModel on each bind and sets no like bar. It can
 * also fetch the works' agent id in the background and reload the adapter so author marks appear.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewListCommentItemBinding
import com.talderex.book.reader.entity.WorksAnnotation
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.viewmodel.profile.CommentItemViewModel
import com.talderex.book.reader.viewmodel.profile.BaseLikeBarViewModel
import com.talderex.book.reader.viewmodel.view.AnnotationItemViewModel
import com.drakeet.multitype.ItemViewBinder

class AnnotationCommentListItemViewBinder :
    ItemViewBinder<AnnotationItemViewModel, AnnotationCommentListItemViewBinder.ViewHolder>() {

    /** The works' agent: annotations by this user are marked as the author's. */
    var worksAuthorId = -1

    /**
     * The works profile page lists [WorksAnnotation] items on these same rows, the note as the
     * content and the marked text as the quote; the author id is loaded here only when asked for.
     */
    fun setWorksId(worksId: Int, shouldGetWorksAuthorId: Boolean) =
        object : ItemViewBinder<WorksAnnotation, ViewHolder>() {
            // The fetch starts when the returned binder is constructed, so each setWorksId call
            // with the flag set issues its own request. notifyDataSetChanged then rebinds the
            // visible rows, which recomputes isWorksAuthor with the loaded id.
            init {
                if (shouldGetWorksAuthorId) doAsync {
                    worksAuthorId = worksRepo.getWorksSilently(worksId).agent_user_id
                    uiThread { adapter.notifyDataSetChanged() }
                }
            }

            override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
                this@AnnotationCommentListItemViewBinder.onCreateViewHolder(inflater, parent)

            override fun onBindViewHolder(holder: ViewHolder, item: WorksAnnotation) {
                gone(holder.binding.commentLikeBar.lockIv)
                holder.binding.viewModel = CommentItemViewModel().apply {
                    avatarUrl.set(item.user.avatar)
                    userName.set(item.user.name)
                    timeString.set(DateUtils.formatPrettyDate(item.create_time))
                    commentContent.set(item.note)
                    commentQuote.set(item.content)
                    // Compares against the current worksAuthorId. Until the fetch completes it is
                    // -1, so a row stays unmarked until the adapter reload rebinds it.
                    isWorksAuthor.set(item.user.id == worksAuthorId)
                }
                // Set to null explicitly because raw annotations carry no like data to show.
                holder.binding.viewModelLikeBar = null
            }
        }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewListCommentItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AnnotationItemViewModel) {
        // 隐藏点赞栏中的锁图标
        gone(holder.binding.commentLikeBar.lockIv)

        holder.binding.viewModel = item.commentItemVM
        holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
    }

    /**
     * Only the first payload is checked. When it is the like-bar marker, only the like-bar view
     * model is reassigned, and the comment part and lock icon are left as they are. Any other
     * payload, or an empty list, goes to super, which does the full bind above.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: AnnotationItemViewModel,
        payloads: List<Any>
    ) {
        if (payloads.firstOrNull() == BaseLikeBarViewModel.PayLoad) {
            holder.binding.viewModelLikeBar = item.commentItemLikeBarVM
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * binding is public so that both this binder's binds and the WorksAnnotation binder from
     * setWorksId can reach the row's views.
     */
    class ViewHolder(val binding: ViewListCommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
