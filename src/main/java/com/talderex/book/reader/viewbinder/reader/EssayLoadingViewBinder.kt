/*
 * Shows a placeholder loading row in a RecyclerView. The item type carries no data, so the binder
 * only inflates a fixed layout and the holder has nothing to update.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.drakeet.multitype.ItemViewBinder

class EssayLoadingViewBinder :
    ItemViewBinder<EssayLoadingViewBinder.EssayLoadingEntity, EssayLoadingViewBinder.EssayLoadingViewHolder>() {

    /**
     * Has no fields, so every instance renders the identical row.
     */
    class EssayLoadingEntity

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EssayLoadingViewHolder {
        val view = inflater.inflate(R.layout.view_page_essay_loading, parent, false)
        return EssayLoadingViewHolder(view)
    }

    override fun onBindViewHolder(holder: EssayLoadingViewHolder, item: EssayLoadingEntity) {
        holder.bindLoadingInfo(item)
    }

    /**
     * Not data-bound, so a recycled holder needs no reset.
     */
    inner class EssayLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindLoadingInfo(data: EssayLoadingEntity) {
            // The loading layout is static; nothing to bind.
        }
    }

}
