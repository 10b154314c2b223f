/*
 * Binds a ReviewItemViewModel into a data-bound long review row. The view models and comment go to
 * the generated binding, and the add-to-shelf button is configured by hand.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.LongReviewItemViewBinding
import com.talderex.book.reader.viewmodel.view.ReviewItemViewModel
import com.drakeet.multitype.ItemViewBinder

class LongReviewItemViewBinder : ItemViewBinder<ReviewItemViewModel, LongReviewItemViewBinder.ViewHolder>() {
	inner class ViewHolder(val binding: LongReviewItemViewBinding) : RecyclerView.ViewHolder(binding.root)

	override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
		val binding = LongReviewItemViewBinding.inflate(inflater, parent, false)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, item: ReviewItemViewModel) {
		holder.binding.viewModel = item.commentItemVM
		holder.binding.comment = item.comment

		val addToShelfView = holder.binding.btnAddToShelf
		addToShelfView.worksId = item.comment.worksId
		val works = item.comment.works
		addToShelfView.idenditity = works?.identities
		// A comment without works leaves identities null and counts as not in the library.
		addToShelfView.isInLibrary = works?.is_in_library?: false
		// updateBtn runs only after all three button fields are set.
		addToShelfView.updateBtn()

		holder.binding.likeBar.viewModel = item.commentItemLikeBarVM
		// Applies the bound values now, so a recycled row doesn't show the previous review until
		// the next frame.
		holder.binding.executePendingBindings()
	}
}
