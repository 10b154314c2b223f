/*
 * Shows a profile card with a header and a horizontally scrolling row of similar works. The outer
 * binder's holder owns a nested RecyclerView with its own MultiTypeAdapter, which renders each
 * WorksV1 through the inner binder. Binding the outer item swaps the header view model and the
 * nested list. Each inner bind tags the card with tracking data and routes its click to
 * WorksClickedHandler.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.databinding.CardProfileSimilarWorksItemBinding
import com.talderex.book.reader.databinding.ViewProfileHorizontalSimilarWorksCardBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewmodel.profile.HorizontalSimilarWorksViewModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class HorizontalSimilarWorksItemViewBinder : ItemViewBinder<HorizontalSimilarWorksViewModel, HorizontalSimilarWorksItemViewBinder.SimilarWorksListViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimilarWorksListViewHolder {
        val binding = ViewProfileHorizontalSimilarWorksCardBinding.inflate(inflater, parent, false)
        return SimilarWorksListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimilarWorksListViewHolder, item: HorizontalSimilarWorksViewModel) {
        holder.bindList(item)
    }

    inner class SimilarWorksListViewHolder(val binding: ViewProfileHorizontalSimilarWorksCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each outer holder gets its own layout manager and adapter. Both lazies are first read in
         * init, so they exist as soon as the holder is built.
         */
        private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(app, LinearLayoutManager.HORIZONTAL, false) }
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter().also {
                it.register(WorksV1::class.java, WorksSimilarWorksItemViewBinder())
            }
        }
        private val list: RecyclerView = binding.list

        init {
            list.layoutManager = layoutManager
            list.adapter = adapter
            // Side padding with clipToPadding turned off insets the first and last cards from the
            // page edge, while cards still scroll through the padded area.
            list.leftPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            list.rightPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            list.clipToPadding = false
            // Added once in init rather than in bindList, so rebinding a recycled holder does not
            // stack extra spacing decorations.
            list.addItemDecoration(SpacesItemDecoration(20.dp, 0, false))
        }

        fun bindList(item: HorizontalSimilarWorksViewModel) {
            binding.headerViewModel = item.titleViewModel
            // A null worksList leaves the adapter with whatever items this holder last showed. A
            // non-null list replaces them, and the whole row is redrawn.
            item.worksList?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class WorksSimilarWorksItemViewBinder : ItemViewBinder<WorksV1, WorksSimilarWorksItemViewBinder.WorksSimilarWorksViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksSimilarWorksItemViewBinder.WorksSimilarWorksViewHolder {
            val binding = CardProfileSimilarWorksItemBinding.inflate(inflater, parent, false)
            return WorksSimilarWorksViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WorksSimilarWorksViewHolder, item: WorksV1) {
            // Writes the event name into the works' own tracking map before attaching that map to
            // the card view. Repeated binds overwrite the same key.
            item.trackingData.apply {
                put("event_name", "profile_similar_works")
                holder.itemView.setTrackDataAndView(this)
            }
            holder.bindWorksData(item)
        }

        inner class WorksSimilarWorksViewHolder(val binding: CardProfileSimilarWorksItemBinding) : RecyclerView.ViewHolder(binding.root), Dividerable {

            /**
             * Cards in this horizontal row never ask for a divider.
             */
            override fun shouldAddDivider(): Boolean = false

            fun bindWorksData(works: WorksV1) {
                binding.works = works

                // The listener is replaced on every bind, so a recycled card opens the works it
                // currently shows, passing that works' identities and id.
                itemView.setOnClickListener { view ->
                    if (view == null) return@setOnClickListener
                    WorksClickedHandler.performClick(works.identities, works.id, view)
                }
            }
        }
    }
}
