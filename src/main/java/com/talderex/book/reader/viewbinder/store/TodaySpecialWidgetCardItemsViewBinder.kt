/*
 * Shows a today-special card as a horizontally scrolling strip of works. onCreateViewHolder gives
 * the inflated list a horizontal LinearLayoutManager. The holder's init sets spacing, padding and
 * scroll tracking once per holder, and bindList refills two lists in place and reloads the nested
 * adapter. The nested TodaySpecialItemViewBinder holds a reference to worksList, so that list is
 * refilled in place for child positions to stay correct.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.TodaySpecialCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.px
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.utils.DividerWidthUtils
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.DummyVerticalViewBinder
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class TodaySpecialWidgetCardItemsViewBinder : ItemViewBinder<TodaySpecialCardEntity, TodaySpecialWidgetCardItemsViewBinder.OriginalListWidgetViewHolder>() {

    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Shared by reference with the item binder for position lookups.
         */
        private var worksList: MutableList<WorksV1> = mutableListOf()
        /**
         * Backing list of the nested adapter; only non-null works are put in it, though
         * DummyEntity is also registered.
         */
        private var items: MutableList<Any> = mutableListOf()
        private val scrollStateDelegate = WidgetItemTrackingDelegate()

        /**
         * Created on the first bindList, when the adapter is assigned to the list.
         */
        private val adapter by lazy {
            MultiTypeAdapter(items).apply {
                // 左右排列：
                register(WorksV1::class.java, TodaySpecialItemViewBinder(worksList))
                register<DummyEntity>(DummyVerticalViewBinder())
            }
        }
        private val list: RecyclerView = itemView.findViewById(android.R.id.list)

        init {
            // radio scales the spacing values below.
            val radio = WidgetRegisterDelegate.sizeRadio()
            // The gap between items is computed from the horizontal spacings, fixed sizes scaled
            // by radio and the page width converted to dp, then truncated to Int and converted
            // with the dp extension.
            val dividerWidth = DividerWidthUtils(
                (Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing).px + Res.getDimensionPixelSize(R.dimen.original_list_page_horizontal_spacing).px*2) * radio,
                64 * radio,
                0,
                5 * radio,
                24 * radio
            ).calDividerWidth(screenWidth = Utils.px2dip(App.get().pageWidth)).toInt().dp
            // 间距在这
            list.addItemDecoration(SpacesItemDecoration(space = dividerWidth, edgeSpace = 0, isSkipFirstOrLastItem = false))

            // Padding matches the widget spacing; with clipToPadding off, items scroll into the
            // padding instead of being cut at it.
            list.leftPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing) * radio
            list.rightPadding = Res.getDimensionPixelSize(R.dimen.original_list_widget_horizontal_spacing) * radio
            list.clipChildren = false // 完整展示子 view，禁止剪切
            list.clipToPadding = false
            // Attached once per holder, so scroll tracking follows the list across rebinds.
            scrollStateDelegate.attach(list)
        }


        fun bindList(item: TodaySpecialCardEntity) {
            // Assigned on every bind; the first call creates the lazy adapter.
            list.adapter = adapter
            // With null data, the lists keep the previous card's works.
            item.data?.let { data ->
                items.clear()
                // Nulls are dropped, so positions count only real works.
                this.items.addAll(data.items.filterNotNull())
                // Same instance as before; assigning keeps the adapter pointed at it.
                adapter.items = items

                worksList.clear()
                worksList.addAll(data.items.filterNotNull())
                // A full reload, since both lists are rebuilt on each bind.
                adapter.notifyDataSetChanged()

            }
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val v = inflater.inflate(R.layout.card_original_list_widget_items, parent, false)
        // Set at creation, so recycled holders keep the horizontal orientation.
        v.findViewById<RecyclerView>(android.R.id.list).layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return OriginalListWidgetViewHolder(v)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: TodaySpecialCardEntity) {
        // Tracking data goes on the whole card row; each child work gets its own in the item
        // binder.
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindList(item)
    }
}
