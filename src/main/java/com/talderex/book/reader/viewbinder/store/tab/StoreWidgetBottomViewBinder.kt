/*
 * Binds the footer row of a store widget from a StoreWidgetBottomEntity. Each bind sets the
 * tracking data, background theme, divider and "more" button, and both branches set the button's
 * visibility, so a recycled row keeps none of these from the widget it showed before. The button
 * appears only when its text and its uri are both non-empty.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardStoreWidgetBottomBinding
import com.talderex.book.reader.entity.store.tab.StoreWidgetBottomEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTrackDataAndView
import com.drakeet.multitype.ItemViewBinder

/**
 * The foot of a store widget: its "more" button, opening the widget's uri, and the divider
 * under the widget unless the next one joins it.
 */
class StoreWidgetBottomViewBinder : ItemViewBinder<StoreWidgetBottomEntity, StoreWidgetBottomViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(CardStoreWidgetBottomBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StoreWidgetBottomEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        with(holder.binding) {
            root.setBackgroundColorArray(item.backgroundTheme)
            // GONE rather than INVISIBLE, so a hidden divider takes no height.
            divider.visibility = if (item.showBottomDivider) View.VISIBLE else View.GONE
            // Copying the uri into a local val lets the null check smart-cast it, and the click
            // lambda captures the value read at bind time.
            val uri = item.uri
            // Example: text "More" with a null uri, or a uri with empty text, both hide the
            // button; only text and uri both non-empty reach the else branch.
            if (item.text.isNullOrEmpty() || uri.isNullOrEmpty()) {
                moreBtn.visibility = View.GONE
            } else {
                moreBtn.visibility = View.VISIBLE
                moreBtn.text = item.text
                // The listener is replaced on every bind that shows the button, so a tap opens the
                // current item's uri.
                moreBtn.setOnClickListener { it.openUrl(uri) }
            }
        }
    }

    class ViewHolder(val binding: CardStoreWidgetBottomBinding) : RecyclerView.ViewHolder(binding.root)
}
