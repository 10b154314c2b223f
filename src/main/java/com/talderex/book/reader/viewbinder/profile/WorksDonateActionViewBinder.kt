/*
 * Shows a donate action row inflated from view_donate_works. Binding wires a click listener onto
 * the layout's first child, and a tap opens a VoteAndDonateFragment for the item's works id,
 * narrowed with onlyFlower() and shown against that button.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksDonateInfoEntity
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.view.CircleActionView
import com.drakeet.multitype.ItemViewBinder

class WorksDonateActionViewBinder :
    ItemViewBinder<WorksDonateInfoEntity, WorksDonateActionViewBinder.WorksDonateActionViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksDonateActionViewHolder {
        val itemView = inflater.inflate(R.layout.view_donate_works, parent, false)
        return WorksDonateActionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WorksDonateActionViewHolder, item: WorksDonateInfoEntity) {
        holder.bindDonationData(item)
    }

    inner class WorksDonateActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindDonationData(t: WorksDonateInfoEntity) {
            val actionLayout = itemView as ViewGroup
            // Relies on the layout's first child being a CircleActionView; any other first child
            // makes this cast throw ClassCastException during bind.
            val donateButton = actionLayout.getChildAt(0) as CircleActionView
            // Each bind replaces the previous listener, so a recycled holder opens the fragment
            // for the item it was last bound to.
            donateButton.setOnClickListener {
                // The works id goes in as both the first and third constructor arguments, with an
                // empty callback between them.
                VoteAndDonateFragment(t.worksId, {}, t.worksId)
                    .onlyFlower()
                    .show(donateButton)
            }

        }

    }
}
