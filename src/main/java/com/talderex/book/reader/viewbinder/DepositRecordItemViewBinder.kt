/*
 * Binds each DepositRecord to a list row showing its formatted amount and time. onCreateViewHolder
 * inflates the deposit record layout into a DepositRecordViewHolder, and onBindViewHolder hands
 * each record to bindDepositRecord. This holder does not implement Dividerable, unlike the coupon
 * header and footer.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DepositRecord
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.libs.formatDateTime
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.drakeet.multitype.ItemViewBinder

class DepositRecordItemViewBinder : ItemViewBinder<DepositRecord, DepositRecordItemViewBinder.DepositRecordViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DepositRecordViewHolder {
        val root = inflater.inflate(R.layout.view_deposit_record_item, parent, false)
        return DepositRecordViewHolder(root).apply {
            bindView<View>(R.layout.view_deposit_record_item)
        }
    }

    override fun onBindViewHolder(holder: DepositRecordViewHolder, item: DepositRecord) {
        holder.bindDepositRecord(item)
    }

    inner class DepositRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The layout's count view shows the deposit amount.
         */
        private val depositAmount: TextView by bindView(R.id.count)
        private val depositTime: TextView by bindView(R.id.time)

        /**
         * Both views are overwritten on every bind, so a recycled row never keeps an earlier
         * record's values.
         */
        fun bindDepositRecord(t: DepositRecord) {
            // The amount goes through the formatPriceWithSymbol extension and the time through
            // formatDateTime. Neither value is formatted in this class.
            depositAmount.text = t.amount.formatPriceWithSymbol()
            depositTime.text = t.time.formatDateTime()
        }
    }

}
