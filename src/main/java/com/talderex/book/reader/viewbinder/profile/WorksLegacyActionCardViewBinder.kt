/*
 * Renders the action card for a WorksV1 item, which has a read button and a WorksPurchaseCard
 * inflated from view_works_legacy_action_card. Alongside each inflated view it builds a
 * DownloadStatusToastDelegate around that view. Binding first fills the holder's views from the
 * entity's data, then writes the works id into the binder's single delegate field.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.DownloadStatusToastDelegate
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.iconStr
import com.talderex.book.reader.view.card.WorksPurchaseCard
import com.drakeet.multitype.ItemViewBinder

class WorksLegacyActionCardViewBinder :
    ItemViewBinder<WorksLegacyActionCardViewBinder.LegacyColumnEntity, WorksLegacyActionCardViewBinder.WorksLegacyActionCardViewHolder>() {
    /**
     * Holds only the delegate made by the latest onCreateViewHolder call; a bind before any create
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var toastDelegate: DownloadStatusToastDelegate
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksLegacyActionCardViewHolder {
        val view = inflater.inflate(R.layout.view_works_legacy_action_card, parent, false)
        // Each new holder overwrites this field, so earlier delegates are no longer reachable from
        // the binder.
        toastDelegate = DownloadStatusToastDelegate(view)
        return WorksLegacyActionCardViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: WorksLegacyActionCardViewHolder,
        item: LegacyColumnEntity
    ) {
        holder.bindData(item)
        // The id goes to whatever delegate the field holds at bind time, not to one stored with
        // this holder.
        toastDelegate.worksId = item.data.id
    }

    inner class WorksLegacyActionCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val readBtn by bindView<Button>(R.id.btn_read)
        private val worksPurchaseCard by bindView<WorksPurchaseCard>(R.id.works_purchase_card)
        fun bindData(t: LegacyColumnEntity) {
            readBtn.text = iconStr(R.drawable.v_read, R.string.read)
            // The listener captures t, so it is replaced on every bind to follow the current
            // item's id and identities.
            readBtn.setOnClickListener { _ ->
                ReadButtonDelegate.onClick(t.data.id, t.data.identities, readBtn)
            }
            worksPurchaseCard.displayWorksPurchaseAction(t.data)
        }

    }

    data class LegacyColumnEntity(val data: WorksV1)
}
