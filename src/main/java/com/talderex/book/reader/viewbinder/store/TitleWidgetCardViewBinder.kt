/*
 * Binds a title card entity into a TitleWidgetCardView built in code rather than inflated. The
 * view draws the entity itself; the binder adds tracking data to the row and, in one mode, a
 * transparent background.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.store.card.TitleWidgetCardView
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor

/**
 * isEbookVipFreeReading is fixed per binder instance and applies to every row it binds.
 */
class TitleWidgetCardViewBinder(val isEbookVipFreeReading: Boolean = false) :
    ItemViewBinder<TitleWidgetCardEntity, TitleWidgetCardViewBinder.TitleWidgetCardViewHolder>() {

    /**
     * Inner so bindData can read the binder's flag.
     */
    inner class TitleWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because onCreateViewHolder always passes a TitleWidgetCardView.
         */
        val contentView: TitleWidgetCardView = itemView as TitleWidgetCardView

        fun bindData(t: TitleWidgetCardEntity) {
            contentView.bindTitleData(t)

            // The background is set only when the flag is true; otherwise the view keeps its own
            // background.
            if (isEbookVipFreeReading) {
                contentView.backgroundColor = Res.getColor(R.color.transparent)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleWidgetCardViewHolder {
        return TitleWidgetCardViewHolder(TitleWidgetCardView(parent.context))
    }

    override fun onBindViewHolder(holder: TitleWidgetCardViewHolder, item: TitleWidgetCardEntity) {
        holder.bindData(item)

        // Tracking is attached after the content is bound, the reverse of the strongly-rec binder.
        holder.itemView.setTrackDataAndView(item.trackingData)
    }
}
