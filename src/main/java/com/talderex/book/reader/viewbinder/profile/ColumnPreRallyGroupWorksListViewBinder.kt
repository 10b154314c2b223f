/*
 * Shows a pre-rally group's related works as a horizontally scrolling grid inside a profile list.
 * onCreateViewHolder inflates the section layout and attaches a snap helper to its inner list,
 * once per holder. bindData then hands the view model and its title view model to the data
 * binding. It also copies related_works_list into a fresh MultiTypeAdapter and sets a new
 * GridLayoutManager on every bind. Each related work is drawn by the private RecommendViewBinder,
 * whose cells take their width from the app page width and open the work when clicked.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewProfilePreRallyGroupWorksListBinding
import com.talderex.book.reader.databinding.ViewProfilePreviewRecommendItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.viewmodel.profile.ColumnPreRallyGroupWorksListViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.collections.emptyList

class ColumnPreRallyGroupWorksListViewBinder() : ItemViewBinder<ColumnPreRallyGroupWorksListViewModel, ColumnPreRallyGroupWorksListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewProfilePreRallyGroupWorksListBinding.inflate(inflater, parent, false)
            val viewHolder = ViewHolder(binding)
            // Snaps the target item to the horizontal center of the list, measured from its left edge
            object : LinearSnapHelper() {
                override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
                    val distance = super.calculateDistanceToFinalSnap(layoutManager, targetView)
                    val targetCenter = layoutManager.paddingLeft +
                            ((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) +
                            targetView.width / 2
                    distance?.let {
                        // Only the horizontal component is adjusted, by half the list width minus
                        // the target's centre. For example, with list width 1000, no padding or
                        // margin and a cell width of 810, targetCenter is 405 and 500 - 405 = 95
                        // px is added to the distance from the base helper.
                        it[0] = it[0] + layoutManager.width / 2 - targetCenter
                    }
                    return distance
                }
            }.run {
                // Attaching here runs once per created holder rather than on every bind.
                // RecyclerView accepts one fling listener, so attaching a second helper to the
                // same list on rebind would throw.
                attachToRecyclerView(viewHolder.binding.list)
            }

        return viewHolder

    }

    override fun onBindViewHolder(holder: ViewHolder, item: ColumnPreRallyGroupWorksListViewModel) {
        holder.bindData(item)
    }

    inner class ViewHolder(var binding: ViewProfilePreRallyGroupWorksListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(
            item: ColumnPreRallyGroupWorksListViewModel
        ) {
            binding.apply {
                viewModel = item
                headerViewModel = item.titleViewModel
                // The works are copied into a new list; a null preRallyInfo or a null
                // related_works_list yields an empty list.
                val recommendItems = ArrayList<PreRallyInfo.RelatedWorks>()
                recommendItems.addAll(item.preRallyInfo?.related_works_list?: emptyList())

                // With horizontal orientation, the span count is the number of rows, clamped to
                // 1..2. Zero or one work gives one row, and two or more give two rows. maxOf with
                // 1 keeps the count from reaching 0, which GridLayoutManager rejects.
                list.layoutManager = GridLayoutManager(root.context, minOf(2, maxOf(recommendItems.size, 1)), RecyclerView.HORIZONTAL, false)

                // A new adapter is built on each bind, so the inner list always shows exactly the
                // copied works of the current item.
                val adapter = MultiTypeAdapter(recommendItems).apply {
                    register(PreRallyInfo.RelatedWorks::class.java, RecommendViewBinder())
                }

                list.adapter = adapter

            }



        }
    }

    private class RecommendViewBinder : ItemViewBinder<PreRallyInfo.RelatedWorks, RecommendItemViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendItemViewHolder {
            val binding = ViewProfilePreviewRecommendItemBinding.inflate(inflater, parent, false)
            binding.root.params {
                // Each cell is 81% of the app page width, truncated toward zero; for example, a
                // page width of 1081 gives 875.61, which becomes 875.
                width((App.get().pageWidth* 0.81f).toInt())
                heightWrapContent()
            }
            return RecommendItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecommendItemViewHolder, item: PreRallyInfo.RelatedWorks) {
            holder.bind(item)
        }
    }

    private class RecommendItemViewHolder(val binding: ViewProfilePreviewRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PreRallyInfo.RelatedWorks) {
            binding.apply {
                title.text = data.title
                authorName.text = data.agent_name
                abstractText.text = data.`abstract`
                root.setOnClickListener {
                    if (it == null) return@setOnClickListener
                    // works_id is narrowed with toInt before being passed, together with the
                    // clicked view, to WorksClickedHandler.
                    WorksClickedHandler.performClick(data.works_id.toInt(), it)
                }
            }
        }
    }

}
