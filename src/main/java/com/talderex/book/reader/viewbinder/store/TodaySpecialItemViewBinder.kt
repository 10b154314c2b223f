/*
 * Binds one work into a data-binding card inside the horizontal today-special strip. The holder
 * sets the work on the binding, wires a click to WorksClickedHandler, then picks one of three
 * price styles from the real price. The binder writes the row's index in the shared list into the
 * tracking data before binding.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardTodaySpecialItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

/**
 * items is the list the parent holder refills in place, used here only to look up each work's
 * position.
 */
class TodaySpecialItemViewBinder(val items: List<WorksV1>) : ItemViewBinder<WorksV1, TodaySpecialItemViewBinder.OriginalListWidgetCardCompactItemViewHolder>() {

    inner class OriginalListWidgetCardCompactItemViewHolder(
            private val compactBinding: CardTodaySpecialItemBinding
    ) : RecyclerView.ViewHolder(compactBinding.root) {

        fun bindData(t: WorksV1) {
            // Evaluated together with the manual changes below by executePendingBindings at the
            // end of this method.
            compactBinding.item = t

            compactBinding.root.setOnClickListener { v ->
                WorksClickedHandler.performClick(t.identities, t.id, v)
            }
            // Default price text; the free case overwrites it.
            compactBinding.realPrice.text = t.formattedRealPrice

            // Branches are checked in order, so a type 3 price shows the reduction tag even when
            // its price is 0, and a null real_price fails both checks and falls to the default
            // case.
            when {
                t.real_price?.type == 3 -> {
                    compactBinding.tagsContainer.borderWidth = 1.dpF / 2
                    compactBinding.tagsContainer.borderColor = Res.getColor(R.color.red_50)
                    // The reduction is the list price minus the real price, e.g. price 1200 and
                    // real price 900 give 300, which Utils.formatPrice turns into the bold tag
                    // text.
                    var r : Int = t.price - t.realPrice!!.price
                    compactBinding.tag.text = RichText().append("立减 ").appendBoldText(Utils.formatPrice(r))
                    compactBinding.fakePrice.gone()
                    compactBinding.realPrice.textColor = compactBinding.realPrice.getThemedColor(R.attr.gray_black_333333)
                    compactBinding.tagsContainer.visible()
                }
                // Free case: hides both the tag and fakePrice and replaces the price text with a
                // fixed label.
                t.real_price?.price == 0 -> {
                    compactBinding.realPrice.textColor = Res.getThemeColor(compactBinding.root.context, R.attr.gray_black_333333)
                    compactBinding.realPrice.text = "免费"
                    compactBinding.tagsContainer.gone()
                    compactBinding.fakePrice.gone()
                }

                else -> {
                    // Default case shows fakePrice next to a red real price.
                    compactBinding.realPrice.textColor = Res.getColor(R.color.red)
                    compactBinding.tagsContainer.gone()
                    compactBinding.fakePrice.visible()
                }
            }
            // Applies the binding now, so a recycled row does not draw stale values for a frame.
            compactBinding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetCardCompactItemViewHolder {
        return OriginalListWidgetCardCompactItemViewHolder(CardTodaySpecialItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: OriginalListWidgetCardCompactItemViewHolder, item: WorksV1) {
        // indexOf returns the first equal element, so equal works share a position, and -1 is
        // written if the work is missing from items.
        holder.itemView.setTrackDataAndView(item.trackingData.apply { put("pos", items.indexOf(item)) })
        holder.bindData(item)
    }
}
