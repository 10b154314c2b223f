/*
 * Shows a fixed notice row inflated from a layout resource. Nothing depends on the item's
 * contents, so binding does no work and the holder keeps no references.
 */
package com.talderex.book.reader.viewbinder.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.QaTransferNotice
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class QaTransferNoticeViewBinder : ItemViewBinder<QaTransferNotice, QaTransferNoticeViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        val view = inflater.inflate(R.layout.item_qa_transfer_notice, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: QaTransferNotice) {
        // Static message; no per-item fields to bind.
    }

    /**
     * This is a nested class, not an inner one, because it needs nothing from the binder. It only
     * reports that no divider is wanted.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), Dividerable {
        override fun shouldAddDivider() = false
    }
}
