/*
 * Binds a BottomViewActionMoreEntity to a tappable row showing its text and a right-arrow icon,
 * and runs the entity's callback on tap.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BottomViewActionMoreEntity
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class BottomMoreActionViewBinder :
    ItemViewBinder<BottomViewActionMoreEntity, BottomMoreActionViewBinder.BottomActionViewViewHolder>() {
    inner class BottomActionViewViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    )

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BottomActionViewViewHolder {
        val view = inflater.inflate(R.layout.view_bottom_more_action, parent, false)
        return BottomActionViewViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: BottomActionViewViewHolder,
        item: BottomViewActionMoreEntity
    ) {
        // Views are looked up on every bind since the holder keeps no references to them.
        val text = holder.itemView.findViewById<TextView>(R.id.text)
        val arrow = holder.itemView.findViewById<TextView>(R.id.right_arrow)
        text.text = item.text
        // The arrow is built as a zero-width space followed by the icon-font span.
        arrow.text = RichText()
            .append('\u200B')
            .appendIcon(IconFontSpan(R.drawable.v_arrow_right))
        // Replaced on each bind, so a recycled row always invokes the callback of the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            item.callback.invoke()
        }
    }
}
