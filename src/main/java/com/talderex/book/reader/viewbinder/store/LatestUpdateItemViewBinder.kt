/*
 * Binds one work in the latest-updates grid through data binding. Each Entity pairs a WorksV1 with
 * its position, and that pair also forms the tracking payload attached to the item view before the
 * holder fills the binding.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewLatestUpdateItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

import org.json.JSONObject

class LatestUpdateItemViewBinder : ItemViewBinder<LatestUpdateItemViewBinder.Entity, LatestUpdateItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewLatestUpdateItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindData(item)
    }

    data class Entity (
            val worksV1: WorksV1,
            val pos: Int
            ) :
            Trackable {
        /**
         * This is a getter, so a new JSONObject with works_id and pos is built on each access.
         */
        override val trackingData get() = JSONObject()
                .put("works_id", worksV1.id)
                .put("pos", pos)
    }
    class ViewHolder(val binding: ViewLatestUpdateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(entity: Entity) {
            val worksV1 = entity.worksV1
            // Shows the formatted latest publish time followed by the update_time string, or the
            // author when no publish time exists.
            binding.info.text = if (worksV1.latestPublishTime != null) DateUtils.formatPrettyDateTime(worksV1.latestPublishTime) + Res.getString(R.string.update_time)
            else
                worksV1.author
            // apply changes the WorksV1 in place, so its abstractText is blanked on the same
            // object held by the caller's list.
            binding.works = worksV1.apply { abstractText = "" }
            binding.clickedHandler = WorksClickedHandler
            // Runs the pending bindings now rather than on the next frame, so the view holds this
            // item's values when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

}
