/*
 * Binds one ranked work in a grouped chart list and chooses its layout from the work's root kind.
 * Kind 3 gets a square 80dp cover with two title lines and one abstract line. Any other kind gets
 * a 64×96dp cover with one title line and two abstract lines. Both branches set every size and
 * line count, so a recycled holder never keeps the previous item's layout.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewGroupedChartListWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.ChartWorksEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.drakeet.multitype.ItemViewBinder

class GroupedChartListWorksItemViewBinder : ItemViewBinder<ChartWorksEntity, GroupedChartListWorksItemViewBinder.ChartWorksItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChartWorksItemViewHolder {
        val binding = ViewGroupedChartListWorksItemBinding.inflate(inflater, parent, false)
        return ChartWorksItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChartWorksItemViewHolder, item: ChartWorksEntity) {
        holder.bindWorks(item)
    }

    inner class ChartWorksItemViewHolder(val binding: ViewGroupedChartListWorksItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bindWorks(t: ChartWorksEntity) {
            binding.setClickedHandler(WorksClickedHandler)
            val rootKind = t.works.root_kind
        
            // root kind 3 marks audio works, shown with a square cover
            when(rootKind) {
                3 -> {
                    binding.cover.params {
                        width(80.dp)
                        height(80.dp)
                    }
                    binding.title.maxLines = 2
                    binding.abstractText.maxLines = 1
                } else -> {
                binding.cover.params {
                    width(64.dp)
                    height(96.dp)
                }
                binding.title.maxLines = 1
                binding.abstractText.maxLines = 2
                }
            }
            // The cover's audio flag uses the same root-kind test as the layout above, so the two
            // always agree.
            binding.cover.isAudio = rootKind == 3
            binding.setItem(t)
            binding.rankingIcon.bindRankingData(t.currentRanking, t.lastRank, true, true)
            // Runs the pending bindings now, so the row holds its data before RecyclerView
            // measures it rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
