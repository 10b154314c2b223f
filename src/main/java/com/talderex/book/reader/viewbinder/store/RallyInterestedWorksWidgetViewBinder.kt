/*
 * Renders a widget card as an optional header, taken from its first title card, above a vertical
 * nested list of interested-works rows separated by dividers. Each Holder owns its own
 * MultiTypeAdapter, which is registered with the row and divider binders in init. bind rebuilds
 * the header and the whole nested list from the entity on every call, so nothing from an earlier
 * bind survives recycling.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.ViewRallyInterestedWorksBinding
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class RallyInterestedWorksWidgetViewBinder :
    ItemViewBinder<RallyInterestedWorksWidgetEntity, RallyInterestedWorksWidgetViewBinder.Holder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        return Holder(
            ViewRallyInterestedWorksBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, item: RallyInterestedWorksWidgetEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bind(item)
    }

    inner class Holder(b: ViewRallyInterestedWorksBinding) : RecyclerView.ViewHolder(b.root) {

        /**
         * Although lazy, the adapter is first read in init, so each holder creates it when the
         * holder is constructed.
         */
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        /**
         * Buffer reused across binds; it is cleared at the start of bind so a recycled holder
         * doesn't keep the previous widget's rows.
         */
        private val items = ArrayList<Any>()
        private var binding = b
        private var list = b.rallyInterestedWorksList

        init {
            // The layout manager is built with the application context `app`, not the view's
            // context.
            list.layoutManager = LinearLayoutManager(app, LinearLayoutManager.VERTICAL, false)
            list.adapter = adapter

            // Only these two classes are registered, so every object handed to adapter.items is
            // expected to be one of them.
            adapter.register(
                OriginalListV2Entity.RallyInterestedWorksItemEntity::class.java,
                RallyInterestedWorksListItemViewBinder()
            )

            adapter.register(
                DividerEntity::class.java,
                DividerViewBinder()
            )
        }


        fun bind(widgetEntity: RallyInterestedWorksWidgetEntity) {
            items.clear()

            var titleWidgetCardEntities = ArrayList<Any>()
            var originalListV2Entities = ArrayList<Any>()

            // Two passes keep each kind in its original order. Children that are neither title
            // cards nor list cards are ignored.
            widgetEntity.data.forEach {
                if (it is TitleWidgetCardEntity) {
                    titleWidgetCardEntities.add(it)
                }
            }

            widgetEntity.data.forEach {
                if (it is OriginalListV2Entity) {
                    originalListV2Entities.add(it)
                }
            }

            if (titleWidgetCardEntities.isNotEmpty()) {
                binding.rallyInterestedWorksHeader.visible()
                // Only the first title card is used; any further title cards are dropped.
                val titleCard = titleWidgetCardEntities[0] as TitleWidgetCardEntity
                binding.rallyInterestedWorksTitleText.text = titleCard.data.text
                // With a null link, both the text and the arrow icon are omitted, leaving the link
                // view empty but still clickable.
                binding.rallyInterestedWorksTitleLink.text = RichText()
                    .append(titleCard.data.link?.text)
                    .appendIconIf(
                        titleCard.data.link != null,
                        IconFontSpan(R.drawable.v_arrow_right)
                            .ratio(1.5f)
                            .verticalOffsetRatio(-0.04f)
                    )

                // LinkMovementMethod lets clickable spans inside the link text react to touches.
                binding.rallyInterestedWorksTitleLink.movementMethod = LinkMovementMethod.getInstance()
                binding.rallyInterestedWorksTitleLink.setTrackDataAndView(titleCard.trackingData)

                // Opens the link's uri, which is null when the card has no link.
                binding.rallyInterestedWorksTitleLink.setOnClickListener {
                    PageOpenHelper.from(it).open(titleCard.data.link?.uri)
                }
            } else {
                // The header is hidden here and made visible again when a title card is bound.
                binding.rallyInterestedWorksHeader.gone()
            }

            // Rows from every list card are concatenated in card order into the cleared buffer.
            for (item in originalListV2Entities) {
                item as OriginalListV2Entity
                items.addAll(item.data.items)
            }

            // Insert a divider between consecutive items
            val newList = ArrayList<Any>()
            // A divider follows every row except the last. Three rows give row, divider, row,
            // divider, row (five entries), one row gives no divider, and no rows give an empty
            // list.
            items.forEachIndexed { index, it ->
                newList.add(it)
                if (index != items.lastIndex){
                    newList.add(DividerEntity())
                }
            }
            // The list is swapped out in full and notifyDataSetChanged redraws every row, because
            // no diff against the old list is computed.
            adapter.items = newList
            adapter.notifyDataSetChanged()
        }
    }
}
