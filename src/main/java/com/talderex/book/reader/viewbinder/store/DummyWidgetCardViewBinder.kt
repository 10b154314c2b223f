/*
 * Binds a DummyWidgetCardEntity into a list row. The binder builds a DummyWidgetCardView through
 * app.viewFactory, and each bind copies the entity's data text into the card's dummyInfoView and
 * passes a debug condition to showIf.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.view.store.card.DummyWidgetCardView
import com.drakeet.multitype.ItemViewBinder

class DummyWidgetCardViewBinder :
    ItemViewBinder<DummyWidgetCardEntity, DummyWidgetCardViewBinder.DummyWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        DummyWidgetCardViewHolder(
            app.viewFactory {
                DummyWidgetCardView(parent.context)
            }
        )

    override fun onBindViewHolder(holder: DummyWidgetCardViewHolder, item: DummyWidgetCardEntity) {
        holder.bindDummyData(item)
    }

    inner class DummyWidgetCardViewHolder(itemView: DummyWidgetCardView) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up on first use, then reused for every later bind of this holder.
         */
        private val dummyView by lazy { itemView.dummyInfoView }


        fun bindDummyData(_data: DummyWidgetCardEntity) {
            dummyView.text = _data.data
            // Evaluated on every bind, so the result follows the current AppInfo.isDebug and
            // app_debug_show_dummy_card switch rather than their values when the holder was
            // created.
            dummyView.showIf(
                AppInfo.isDebug && DebugSwitch.on("app_debug_show_dummy_card")
            )
        }
    }
}
