/*
 * Draws a spacer row between store widgets, taking its divider colour, row background and height
 * from an IndexWidgetDividerEntity, with optional debug labels. bindData runs in a fixed order:
 * hide the row if it is empty, restore and then recolour the background, set the height from size
 * and then from an explicit h, and finally, in debug builds with a switch on, write the widget id
 * or the class of the adapter item just above. Later stages override earlier ones, so h beats size
 * and widgetColor beats the row background set by the divider colour.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.find

class IndexWidgetDividerViewBinder : ItemViewBinder<IndexWidgetDividerEntity, IndexWidgetDividerViewBinder.IndexWidgetDividerViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IndexWidgetDividerViewHolder {
        val view = inflater.inflate(R.layout.card_index_widget_divider, parent, false)
        return IndexWidgetDividerViewHolder(view)
    }

    override fun onBindViewHolder(holder: IndexWidgetDividerViewHolder, item: IndexWidgetDividerEntity) {
        holder.bindData(item)
    }

    inner class IndexWidgetDividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This view is only used by the debug branches, so its lazy lookup happens on the first
         * debug bind.
         */
        private val widgetDebugInfo: TextView by lazy { itemView.find<TextView>(R.id.widget_info) }
        private val widgetDivider: View by lazy { itemView.find<View>(R.id.divider) }
        /**
         * The background is captured once at creation so every bind can restore it. TRANSPARENT,
         * BLUE_5 and a nonzero widgetColor overwrite the row background, and without the restore a
         * recycled holder would keep that colour.
         */
        private val defaultBackground = itemView.background

        fun bindData(t: IndexWidgetDividerEntity) {
            // An empty entity hides the row, but the rest of the bind still runs and sets its
            // colours and height.
            itemView.goneIf(t.isEmpty)

            // Only TRANSPARENT and BLUE_5 also set the whole row's background; other colours keep
            // the row's original background.
            itemView.background = defaultBackground
            t.topDividerColor.let {
                when (it) {
                    IndexWidgetDividerEntity.Color.ORANGE -> {
                        widgetDivider.backgroundColor = Res.getColor(R.color.orange_50)
                    }
                    IndexWidgetDividerEntity.Color.GRAY -> {
                        widgetDivider.backgroundColor = itemView.getThemedColor(R.attr.gray50_dddddd)
                    }
                    IndexWidgetDividerEntity.Color.TRANSPARENT -> {
                        widgetDivider.backgroundColor = Res.getColor(R.color.transparent)
                        itemView.backgroundColor = Res.getColor(R.color.transparent)
                    }
                    IndexWidgetDividerEntity.Color.BLUE_5 -> {
                        widgetDivider.backgroundColor = itemView.getThemedColor(R.attr.blue5_f8f9f9)
                        itemView.backgroundColor = itemView.getThemedColor(R.attr.blue5_f8f9f9)
                    }
                    else -> {
                        widgetDivider.backgroundColor = Res.getColor(R.color.blue_50)
                    }
                }
            }
            // widgetColor is used as a colour resource id, and 0 means none. When it is set, it
            // replaces any row background chosen above, including TRANSPARENT or BLUE_5.
            t.widgetColor.takeIf { it != 0 }?.let {
                itemView.backgroundColor = Res.getColor(t.widgetColor)
            }

            t.size.let {
                when (it) {
                    IndexWidgetDividerEntity.Size.ZERO -> {
                        // The height is set from size first: ZERO gives 0, COMPAT gives
                        // verticalPaddingNormal, and any other size falls to
                        // verticalPaddingMedium.
                        itemView.params { height(0) }
                    }
                    IndexWidgetDividerEntity.Size.COMPAT -> {
                        itemView.params { height(verticalPaddingNormal) }
                    }
                    else -> {
                        itemView.params { height(verticalPaddingMedium) }
                    }
                }
            }
            // -1 means there is no custom height. Any other value, including 0, replaces the
            // size-based height, e.g. COMPAT with h 24 ends at 24.
            t.h.takeIf { it != -1 }?.let { customHeight ->
                itemView.params {
                    height(customHeight)
                }
            }

            // When both debug switches are on, this id text is overwritten by the class label
            // written below.
            if (AppInfo.isDebug() && DebugSwitch.on("app_debug_show_index_widget_id")) {
                widgetDebugInfo.showIf(
                    AppInfo.isDebug() && DebugSwitch.on("app_debug_show_index_widget_id")
                )
                widgetDebugInfo.text =
                    "[${t.widgetType} - ${t.widgetName}] widget id: ${t.widgetId} "
            }

            if (AppInfo.isDebug() && DebugSwitch.on("app_debug_show_index_widget_class")) {
                // layoutPosition - 1 points at the adapter item just above this divider, which is
                // the widget it follows. adapter here is the outer binder's MultiTypeAdapter.
                val currentPosition = layoutPosition - 1
                // Only positions from 0 up are looked at, so a divider at position 0 gets no
                // class label.
                if (currentPosition >= 0) {
                    adapter.items[currentPosition]?.let {
                        // Original-list entries get a type hint: the item's widgetType, or the
                        // dataType of the card's first item. A missing dataType is printed as " -
                        // null", because string concatenation turns null into "null".
                        val extraInfo = when (it) {
                            is OriginalListWidgetCardEntity.OriginalListItem -> {
                                " - " + it.widgetType
                            }
                            is OriginalListWidgetCardEntity -> {
                                " - " + it.data?.items?.firstOrNull()?.dataType
                            }
                            else -> {
                                ""
                            }
                        }
                        widgetDebugInfo.text = "[${t.widgetType} - ${t.widgetName}]" +
                                " widget class: ${it.javaClass.simpleName} $extraInfo"
                    }

                }
            }
        }
    }
}
