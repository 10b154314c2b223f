/*
 * Shows an editor-recommendation card as a vertical nested list: an optional title row followed by
 * one horizontal scrolling row of works. Each outer holder owns its own MultiTypeAdapter, backing
 * list and tracking delegate. On every bind, bindList rebuilds the backing list from scratch and
 * stamps a widget name onto each work item. It picks the row wrapper's arguments by the concrete
 * type of the entity's data, then refreshes the whole adapter.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.AudioStronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.EditorStronglyRecEntity
import com.talderex.book.reader.entity.store.EditorStronglyRecWidgetCardEntity3
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class OriginalEditorStronglyRecViewBinder : ItemViewBinder<EditorStronglyRecEntity, OriginalEditorStronglyRecViewBinder.OriginalListWidgetViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OriginalListWidgetViewHolder {
        val view = inflater.inflate(R.layout.card_editor_strongly_rec_list_view, parent, false)
        // The inner list's layout manager is set once at creation, so recycled holders keep it;
        // the holder later finds the same list through android.R.id.list.
        view.findViewById<RecyclerView>(android.R.id.list).layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
        return OriginalListWidgetViewHolder(view)
    }

    override fun onBindViewHolder(holder: OriginalListWidgetViewHolder, item: EditorStronglyRecEntity) {
        holder.bindList(item)
    }

    inner class OriginalListWidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Attached to the inner list once per holder in init, not per bind, so it follows that
         * list for the holder's whole life.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        private val adapterData = mutableListOf<Any>()

        /**
         * Built on the first bind, it registers a binder for the title entity and for the
         * horizontal-scroll wrapper that bindList adds.
         */
        private val adapter by lazy {
            MultiTypeAdapter(adapterData).apply {
                register(GeneralHorizonScrollListEntityWrapper::class.java, GeneralHorizonScrollListWidgetCardViewBinder())
                register(TitleWidgetCardEntity::class.java, TitleWidgetCardViewBinder())
            }
        }

        private val list = itemView.findViewById<RecyclerView>(android.R.id.list)
        private val titleBackground = itemView.findViewById<View>(R.id.bg)

        init {
            scrollStateDelegate.attach(list)
        }

        fun bindList(item: EditorStronglyRecEntity) {
            list.adapter = adapter
            adapterData.clear()
            item.title?.let {
                // Mutates the title entity in place, so the tighter bottom spacing stays on that
                // object for any other list that renders it.
                it.data.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                adapterData.add(it)
            }
            item.data?.let {
                // The arguments depend on the data's type. EditorStronglyRecWidgetCardEntity3 gets
                // the fixed EDITOR_STRONGLY_REC3 name and a wrapper built with 3, false, true.
                // AudioStronglyRecWidgetCardEntity gets its own widgetName and 3 plus four flags.
                // Any other type gets the data's name and only 2.
                if (it is EditorStronglyRecWidgetCardEntity3) {
                    val recItems = it.data.items
                    recItems.forEach {
                        it.widget_name = BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC3
                    }
                    adapterData.add(GeneralHorizonScrollListEntityWrapper(recItems, 3, false, true))
                } else if (it is AudioStronglyRecWidgetCardEntity) {
                    val recItems = it.data.items
                    recItems.forEach {
                        // Inside forEach, it is the work item, so the card is reached again
                        // through item.data; in this branch the cast always succeeds.
                        it.widget_name = (item.data as? AudioStronglyRecWidgetCardEntity)?.widgetName
                    }
                    adapterData.add(GeneralHorizonScrollListEntityWrapper(recItems, 3, false, false, false, true))
                } else {
                    it?.let {
                        val recItems = it.data.items
                        recItems.forEach {
                            it.widget_name = item.data?.name
                        }
                        adapterData.add(GeneralHorizonScrollListEntityWrapper(recItems, 2))
                    }
                }

            }
            // notifyDataSetChanged redraws every row, because the list was rebuilt wholesale and
            // no per-item diff is computed.
            adapter.items = adapterData
            adapter.notifyDataSetChanged()
        }
    }
}
