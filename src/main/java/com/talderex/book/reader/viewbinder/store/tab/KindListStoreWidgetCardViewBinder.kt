/*
 * Lays out the store's kinds as tappable text chips that wrap across lines in a FlexboxLayout made
 * in code. The box is sized and padded once at creation. Each bind clears it and adds one TextView
 * per kind from the payload, so the chips match the current entity.
 */
package com.talderex.book.reader.viewbinder.store.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.KindListStoreWidgetEntity
import com.talderex.book.reader.extension.openUrl
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Utils
import com.drakeet.multitype.ItemViewBinder

/**
 * The store's kinds: each kind's name, opening the kind's page.
 */
class KindListStoreWidgetCardViewBinder : ItemViewBinder<KindListStoreWidgetEntity, KindListStoreWidgetCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(FlexboxLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // Wrapping lets kinds flow onto new lines instead of being squeezed into one row.
            flexWrap = FlexWrap.WRAP
            val padding = Utils.dp2pixel(15f)
            // This gives 15 dp at the sides and half of that at the top and bottom.
            setPadding(padding, padding / 2, padding, padding / 2)
        })

    override fun onBindViewHolder(holder: ViewHolder, item: KindListStoreWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        val box = holder.box
        // The box is cleared first because rows are recycled; without it, chips from the previous
        // bind would stay.
        box.removeAllViews()
        val padding = Utils.dp2pixel(8f)
        // A null payload or kind list leaves the box empty.
        item.payload?.kindList.orEmpty().forEach { kind ->
            box.addView(TextView(box.context).apply {
                text = kind.title
                setTextColorArray(R.array.theme_gray_black_333333)
                setPadding(padding, padding, padding, padding)
                // A kind with a null uri still gets a listener, but a tap on it does nothing.
                setOnClickListener { v -> kind.uri?.let { v.openUrl(it) } }
            })
        }
    }

    class ViewHolder(val box: FlexboxLayout) : RecyclerView.ViewHolder(box)
}
