/*
 * Builds a short list of honor view models from a work's WorksHonors and hands it to
 * ProfileWorksHonorsView, along with the achieved count, works id and agent id. Activity honors
 * come first, all kept and marked true. Normal honors follow, marked false, and only those whose
 * current achieve detail has an achieve time are kept.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.entity.AchieveDetailItem
import com.talderex.book.reader.entity.WorksHonorItem
import com.talderex.book.reader.entity.WorksHonorItemViewModel
import com.talderex.book.reader.entity.WorksHonors
import com.talderex.book.reader.view.profile.ProfileWorksHonorsView
import com.drakeet.multitype.ItemViewBinder

class ProfileHonorsViewBinder : ItemViewBinder<WorksHonors, ProfileHonorsViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = ProfileWorksHonorsView(parent.context)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WorksHonors) {
        holder.bindData(item)
    }

    class ViewHolder(val view: ProfileWorksHonorsView) : RecyclerView.ViewHolder(view) {
        fun bindData(entity: WorksHonors) {
            val items = arrayListOf<WorksHonorItemViewModel>()
            // Every activity honor is wrapped with the work's title and id and the flag true, in
            // its original order.
            for (honor in entity.activity_honors.map { it -> WorksHonorItemViewModel(it, entity.works_title, entity.worksId, true) }) {
                items.add(honor)
            }
            entity.normal_honors.forEach {
                // achieve_index must point inside achieve_detail. A normal honor whose selected
                // detail has no achieve_time is left out.
                if (it.achieve_detail[it.achieve_index].achieve_time != null) {
                    items.add(WorksHonorItemViewModel(it, entity.works_title, entity.worksId, false))
                }
            }
            // Only the first three are kept, so activity honors win. For example, 2 activity
            // honors and 4 achieved normal honors show as 2 activity plus 1 normal. The count is
            // taken from achieved_count, not from the list size.
            view.items = items.take(3)
            view.count = entity.achieved_count
            view.worksId = entity.worksId
            view.agent_id = entity.agent_id
        }
    }
}
