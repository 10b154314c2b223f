/*
 * Binds plain String items to a row inflated from view_admin_only_hint. Each string is handed to
 * the holder, which writes it into the row's single text view; the row is inflated without being
 * attached to the parent.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.drakeet.multitype.ItemViewBinder

class AdminOnlyHintViewBinder : ItemViewBinder<String, AdminOnlyHintViewBinder.AdminOnlyHintViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdminOnlyHintViewHolder {
        return AdminOnlyHintViewHolder(inflater.inflate(R.layout.view_admin_only_hint, parent, false))
    }

    override fun onBindViewHolder(holder: AdminOnlyHintViewHolder, item: String) {
        holder.bindHint(item)
    }

    inner class AdminOnlyHintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on the first bind and then kept, so later binds of a recycled holder skip
         * findViewById.
         */
        private val adminHint by lazy {
            itemView.findViewById<TextView>(R.id.admin_only_hint)
        }

        fun bindHint(hint: String) {
            adminHint.text = hint
        }
    }
}
