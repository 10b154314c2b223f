/*
 * Shows one GeneralHorizonScrollListEntityWrapper.CrossList as a card that holds its own inner
 * RecyclerView. The binder inflates the card layout and passes each bind to
 * ItemsWrapperViewHolder. That holder sets up the inner list, a snap helper and a
 * WidgetItemTrackingDelegate once, in its init block. On each bind it picks the inner orientation,
 * builds a fresh MultiTypeAdapter with each entry type mapped to a card binder, sizes the card
 * from the list's width flags, and then fills the adapter with the list's data.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.delegate.WidgetItemTrackingDelegate
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionV3WidgetCardEntity
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class GeneralHorizonScrollListItemsViewBinder : ItemViewBinder<GeneralHorizonScrollListEntityWrapper.CrossList, GeneralHorizonScrollListItemsViewBinder.ItemsWrapperViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemsWrapperViewHolder {
        val view = inflater.inflate(R.layout.card_original_scroll_list_items_view, parent, false)
        return ItemsWrapperViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemsWrapperViewHolder, item: GeneralHorizonScrollListEntityWrapper.CrossList) {
        holder.bindChartListData(item)
    }

    inner class ItemsWrapperViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private var adapter = MultiTypeAdapter()
        /**
         * Attached once in init to the inner list, so it stays on that RecyclerView even though
         * each bind replaces the adapter.
         */
        private val scrollStateDelegate = WidgetItemTrackingDelegate()
        private var listView: RecyclerView

        init {
            // The card layout must contain a RecyclerView with id android.R.id.list for the setup
            // below to work.
            val listView = view.findViewById<RecyclerView>(android.R.id.list)
            val snapHelper = ChartWidgetSnapHelper()
            snapHelper.attachToRecyclerView(listView)
            this.listView = listView
            listView.adapter = adapter
            scrollStateDelegate.attach(this.listView)
        }

        fun bindChartListData(list: GeneralHorizonScrollListEntityWrapper.CrossList) {
            // Outside vertical mode each cross list stacks its items vertically
            val layoutManager = LinearLayoutManager(view.context, if (list.isVerticalMode) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
            listView.layoutManager = layoutManager
            // Each bind gets a new adapter, so types registered for an earlier CrossList don't
            // carry over to this one.
            adapter = MultiTypeAdapter()
            // Posted so the re-layout runs after this bind has changed the card's width and the
            // inner layout manager.
            itemView.post {
                itemView.requestLayout()
            }
            with(adapter) {
                register(TailoredRecWidgetCardEntity.RecData::class.java, TailoredRecItemListWidgetCardViewBinder())
                // StronglyRecData goes to one of two binders chosen by widget_name:
                // EDITOR_STRONGLY_REC3 picks EditorStronglyRecItemListWidgetCardViewBinder3, while
                // STRONGLY_REC and any other name fall back to the old binder.
                register(StronglyRecWidgetCardEntity.StronglyRecData::class.java)
                        .to(StronglyRecItemListWidgetOldCardViewBinder(), EditorStronglyRecItemListWidgetCardViewBinder3())
                        .withKotlinClassLinker { _, t ->
                            when (t.widget_name) {
                                BaseIndexWidgetCardEntity.STRONGLY_REC -> StronglyRecItemListWidgetOldCardViewBinder::class
                                BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC3 -> EditorStronglyRecItemListWidgetCardViewBinder3::class
                                else -> StronglyRecItemListWidgetOldCardViewBinder::class
                            }
                        }
                register(RallyAttentionV2WidgetCardEntity.WorksListItem::class.java, EditorStronglyForRallyViewBinder())
                register(RallyAttentionV3WidgetCardEntity.WorksListItem::class.java, EditorStronglyForRallyV3ViewBinder())
            }
            val sizeRadio = WidgetRegisterDelegate.sizeRadio()
            // Full width takes priority over the other flags. Otherwise the first true flag among
            // isAverageWidth, isCustomWidth and isCustomWidth2 sets the width, and the fixed width
            // applies when none of them is set.
            if (list.fillWidth || list.isVerticalMode) {
                view.params {
                    widthMatchParent()
                }
            } else {
                when {
                    list.isAverageWidth -> {
                        view.params {
                            width(Utils.dp2pixel(screenWidth.toFloat() / 2))
                        }
                    }
                    list.isCustomWidth -> {
                        // Pads fit two cards across and phones fit one. With widthPixels 1200 and
                        // 85.dp * sizeRadio at 200, a phone card is 1000 wide and a pad card is
                        // 500.
                        val columnCount = if (DeviceHelper.isPad) 2 else 1
                        view.params {
                            width((App.get().resources.displayMetrics.widthPixels - 85.dp * sizeRadio) / columnCount)
                        }
                    }
                    list.isCustomWidth2 -> {
                        val columnCount = if (DeviceHelper.isPad) 2 else 1
                        view.params {
                            // Same as the branch above, but the 95.dp margin makes each card a
                            // little narrower.
                            width((App.get().resources.displayMetrics.widthPixels - 95.dp * sizeRadio) / columnCount)
                        }
                    }
                    else -> {
                        view.params {
                            // Fixed width of 309 scaled by sizeRadio, so a sizeRadio of 1 gives
                            // Utils.dp2pixel(309f).
                            width(Utils.dp2pixel(sizeRadio * 309f))
                        }
                    }
                }
            }
            // EssayType and BulletinType share the essay binder and FinalizedType has its own. Any
            // other typeClass falls back to the default binder.
            adapter.register(OriginalListWidgetCardEntity.OriginalListItem::class.java)
                    .to(OriginalListWidgetCardDefaultItemViewBinder(), OriginalListWidgetCardFinalizedItemViewBinder(), OriginalListWidgetCardEssayItemViewBinder())
                    .withKotlinClassLinker { _, t ->
                        when (t.typeClass) {
                            OriginalListWidgetCardEntity.OriginalListItem.EssayType::class.java, OriginalListWidgetCardEntity.OriginalListItem.BulletinType::class.java -> {
                                OriginalListWidgetCardEssayItemViewBinder::class
                            }
                            OriginalListWidgetCardEntity.OriginalListItem.FinalizedType::class.java -> {
                                OriginalListWidgetCardFinalizedItemViewBinder::class
                            }
                            else -> {
                                OriginalListWidgetCardDefaultItemViewBinder::class
                            }
                        }
                    }

            // The list must be pointed at the adapter created in this bind, because the one
            // attached earlier is not the one being filled.
            listView.adapter = adapter
            adapter.items = list.data
            adapter.notifyDataSetChanged()
        }
    }
}
