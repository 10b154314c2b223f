/*
 * Renders a recommended-works card per row. The item is set as the layout's entity, the item's
 * reader tags are rebuilt as chips inside a FlexboxLayout, and the card width is set either to
 * match the parent or to a fixed width derived from the screen. Each chip opens its tag's URI when
 * clicked. Every bind clears the tag container and then refills it, so a recycled holder never
 * keeps the chips of an earlier item.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewRecommendWorksTagBinding
import com.talderex.book.reader.databinding.ViewWorksRecommendsProfileWidgetDataBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.viewmodel.ProfileWorksRecommendViewModel
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayout

class ProfileWorksRecommendItemsViewBinder :
    ItemViewBinder<ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel, ProfileWorksRecommendItemsViewBinder.WorksRecommendItemViewHolder>() {

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): WorksRecommendItemViewHolder {
            val binding = ViewWorksRecommendsProfileWidgetDataBinding.inflate(
                inflater, parent, false
            )

            return WorksRecommendItemViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: WorksRecommendItemViewHolder,
            item: ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel
        ) {
            holder.bindData(item)
        }

        inner class WorksRecommendItemViewHolder(val binding: ViewWorksRecommendsProfileWidgetDataBinding) :
            RecyclerView.ViewHolder(binding.root) {

                fun bindData(data: ProfileWorksRecommendViewModel.ItemWorksRecommendViewModel)  {
                    binding.entity = data

                    // A card that doesn't match its parent is as wide as the screen minus 75dp;
                    // for example, on a 1080px-wide screen where 75.dp yields 225px, the card is
                    // 855px wide.
                    val width = when (data.viewMatchParent) {
                        true -> ViewGroup.LayoutParams.MATCH_PARENT
                        else -> App.get().resources.displayMetrics.widthPixels - 75.dp
                    }

                    val container: FlexboxLayout = binding.tagsContainer
                    // A null or empty reader_tags list hides the container, and the loop below
                    // then adds no chips.
                    container.showIf(!data.worksRecommend.reader_tags.isNullOrEmpty())
                    container.removeAllViews()

                    for (tag in data.worksRecommend.reader_tags ?: listOf()) {
                        val subBinding = ViewRecommendWorksTagBinding.inflate(
                            container.inflator(), binding.tagsContainer, false
                        )
                        subBinding.title.text = tag.name
                        // Each chip hides its delete view and opens tag.uri through openUrl on the
                        // view that was clicked.
                        subBinding.delete.gone()
                        subBinding.root.setOnClickListener { view ->
                            view?.openUrl(tag.uri)
                        }

                        container.addView(subBinding.root)
                    }

                    // The width is written into the existing layout params, which exist because
                    // inflate was given the parent; requestLayout then makes the new width take
                    // effect.
                    binding.root.layoutParams.width = width
                    binding.root.requestLayout()
                }
            }
    }
