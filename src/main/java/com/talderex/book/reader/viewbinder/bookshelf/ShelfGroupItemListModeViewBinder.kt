/*
 * Binds a bookshelf group view model to a list-mode row for a MultiType RecyclerView adapter. The
 * view holder copies the title's original constraint params when it is created. Each bind then
 * does four things: it pushes the view model into the row binding and the cover's nested binding,
 * re-constrains the title, rebuilds the title text with an optional label span, and resets the
 * click handler.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ShelfGroupItemListModeBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.bookshelf.ShelfGroupItemViewModel
import com.drakeet.multitype.ItemViewBinder

class ShelfGroupItemListModeViewBinder : ItemViewBinder<ShelfGroupItemViewModel, ShelfGroupItemListModeViewBinder.ShelfWorksViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ShelfWorksViewHolder {
        // The parent's inflater is used instead of the one passed in. attachToRoot is false
        // because RecyclerView attaches rows itself.
        val binding = parent.inflator().let { ShelfGroupItemListModeBinding.inflate(it, parent, false) }

        return ShelfWorksViewHolder(binding)
    }

    /**
     * Delegates with no payloads, so both bind paths do the same full rebind.
     */
    override fun onBindViewHolder(holder: ShelfWorksViewHolder, item: ShelfGroupItemViewModel) = onBindViewHolder(holder, item, emptyList())

    override fun onBindViewHolder(holder: ShelfWorksViewHolder, viewModel: ShelfGroupItemViewModel, payloads: List<Any>) {
        holder.binding.viewModel = viewModel

        with(holder.binding.shelfGroupCover.binding) {
            this.viewModel = viewModel
        }

        // the create-group item gets its title centered vertically in the row
        if (viewModel.groupItem.isCreateGroupItem) {
            (holder.binding.shelfGroupItemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Holders are recycled, so both branches set both constraints. Otherwise a row
                // reused from the create-group item would stay centered.
                topToTop = holder.binding.root.id
                bottomToBottom = holder.binding.root.id
                holder.binding.shelfGroupItemTitle.layoutParams = this
            }
        } else {
            (holder.binding.shelfGroupItemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Restores the constraints from the copy taken when the holder was created.
                topToTop = holder.defaultTitleParams.topToTop
                bottomToBottom = holder.defaultTitleParams.bottomToBottom
                holder.binding.shelfGroupItemTitle.layoutParams = this
            }
        }

        // the default group (id 0) gets a "默认" label after its title
        holder.binding.shelfGroupItemTitle.text = RichText().append(viewModel.groupTitle.get())
            .appendWithSpansIf(
                viewModel.groupItem.group.id == 0, "默认",
                LabelSpan().apply {
                    leftMargin(4.dp)
                    textColor(R.color.blue_50)
                    textSize(10.dp)
                    height(15.dp)
                    roundLabel(2.dp)
                    setHorizontalPadding(2.dpF)
                    setVerticalPadding(1.dpF)
                    // The background comes from a theme attribute resolved through itemView, while
                    // the text color is a plain color resource.
                    backgroundColorInt(holder.itemView.getThemedColor(R.attr.blue10_EFF2F3))
                }
            )

        // The listener is replaced on every bind, so a recycled row calls the current item's
        // handler with that item's own groupItem.
        holder.binding.root.setOnClickListener {
            viewModel.groupItem.onItemClick(viewModel.groupItem)
        }
    }

    class ShelfWorksViewHolder(val binding: ShelfGroupItemListModeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The copy is needed because binds edit the title's live params object in place. Keeping
         * this separate snapshot lets later binds restore the original constraints.
         */
        val defaultTitleParams = ConstraintLayout.LayoutParams(binding.shelfGroupItemTitle.layoutParams as ConstraintLayout.LayoutParams)
    }
}
