/*
 * Renders one recommendation card in a MultiType list and handles taps on it and its "not
 * interested" button. onCreateViewHolder keeps the parent RecyclerView so the holder can later
 * reach its MultiTypeAdapter. onBindViewHolder adds tab-specific event fields to the item's
 * tracking JSON and attaches it to the view before calling bindData. A tap reads that JSON back
 * from view tag -9001 and sends a click event before opening the works. Dismissing removes the row
 * from the list before calling the repository.
 */
package com.talderex.book.reader.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.CardOriginalListRecommendItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.ToastUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.json.JSONObject

class OriginalListRecommendItemViewBinder(val tab: String) :
    ItemViewBinder<RecommendItem, OriginalListRecommendItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The cast requires parent to be a RecyclerView; any other container throws
        // ClassCastException here.
        return ViewHolder(
            CardOriginalListRecommendItemBinding.inflate(
                inflater,
                parent,
                false
            ),
            parent as RecyclerView
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        // trackingData builds a new JSONObject on each read, so these puts do not pile up across
        // binds; for tab "home", event_name becomes "home_recommend".
        item.trackingData.apply {
            put("event_name", "${tab}_recommend")
            put("kind", "recommended-list")
            put("widget_type", "recommended-list")
        }.let {
            holder.itemView.setTrackDataAndView(it)
        }
        holder.bindData(item)
    }

    class ViewHolder(val binding: CardOriginalListRecommendItemBinding, val recyclerView: RecyclerView) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RecommendItem) {
            binding.item = item

            binding.root.setOnClickListener {
                // Items without works ignore taps entirely, including tracking.
                val works = item.works ?: return@setOnClickListener
                if (it != null) {
                    // A tag that fails to parse, or that lacks event_name, is only logged, so the
                    // click still reaches performClick.
                    itemView.getTag(-9001).toString().let { trackInfo ->
                        try {
                            JSONObject(trackInfo).apply { put("action_name", "click") }.apply {
                                Analysis.sendEventWithExtra(getString("event_name"), "click", this)
                            }
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }
                    WorksClickedHandler.performClick(works as IdentifiableWorks, it)
                }
            }
            binding.notInterested.gone()
            binding.notInterested.setOnClickListener {
                // adapterPosition is -1 while the holder is not bound to a row, and then nothing
                // is removed.
                adapterPosition.takeIf { it >= 0 }?.let { pos ->
                    (recyclerView.adapter as? MultiTypeAdapter)?.let { adapter ->
                        dislike(DislikeItem(adapter, pos, item))
                    }
                }
            }

            item.works?.let {
                binding.worksItem.bindData(it)
            }

            if (item.works?.isAudio == true || item.works?.rootKind == 3) {
                // audio works and root kind 3 show no recommend reason
            } else {
                binding.worksItem.bindReasonData(item.reason)
            }
            binding.executePendingBindings()
        }

        private fun dislike(dislikeItem: DislikeItem) {
            dislikeItem.adapter.apply {
                // The list is copied before removeAt, so the adapter is given a new list instance;
                // the index is the one read at click time.
                items = ArrayList(items).apply { removeAt(dislikeItem.position) }
                notifyItemRemoved(dislikeItem.position)
            }
            // The second block calls RecommendRepo.disLike, passing 0 when works is null; the
            // first block hands its argument to ToastUtils.showToast.
            doAsync({
                ToastUtils.showToast(it)
            }, {
                RecommendRepo.disLike(dislikeItem.item.works?.id ?: 0)
            })
        }
    }
}
