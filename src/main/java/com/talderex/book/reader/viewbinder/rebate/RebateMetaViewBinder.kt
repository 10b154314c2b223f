/*
 * Shows a rebate item in a MultiType RecyclerView list: the binder inflates a data-bound row, and
 * on bind the holder hands the RebateMeta to the layout binding and fills the end-time text from
 * the item's endTime.
 */
package com.talderex.book.reader.viewbinder.rebate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewRebateEventMetaBinding
import com.talderex.book.reader.entity.RebateMeta
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class RebateMetaViewBinder : ItemViewBinder<RebateMeta, RebateMetaViewBinder.RebateMetaViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RebateMetaViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds item views itself.
        val binding = ViewRebateEventMetaBinding.inflate(inflater, parent, false)

        return RebateMetaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RebateMetaViewHolder, item: RebateMeta) {
        holder.bindMeta(item)
    }

    inner class RebateMetaViewHolder(binding: ViewRebateEventMetaBinding) : RecyclerView.ViewHolder(binding.root),
        Dividerable {
        private val rebateBinding = binding
        /**
         * The view is looked up by id only on the first bindMeta call, then reused for the
         * holder's lifetime.
         */
        private val endTimeView: TextView by lazy {
            rebateBinding.root.findViewById<TextView>(R.id.rebate_end_time)
        }

        fun bindMeta(t: RebateMeta) {
            rebateBinding.rebate = t
            endTimeView.text =
                Res.getString(R.string.text_rebate_end_time, DateUtils.formatDateTimeWithUnit(t.endTime))
            // Forces pending data-binding updates to run now, so the row shows this item's values
            // right after binding.
            rebateBinding.executePendingBindings()
        }

        /**
         * Reports false for every rebate row when asked whether to add a divider.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
