/*
 * Shows a card whose horizontal RecyclerView lists WorksV1 items through a nested
 * MultiTypeAdapter. The binder inflates the card layout. Each holder builds its own horizontal
 * layout manager and adapter once, in its constructor, and pads the inner list. On bind, the
 * holder swaps in the entity's worksList and redraws the whole list. paddingTop and paddingBottom
 * are read only when a holder is created, so they must be set before the RecyclerView creates
 * holders.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.find
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding

class SimilarWorksListCardViewBinder : ItemViewBinder<SimilarWorksEntity, SimilarWorksListCardViewBinder.SimilarWorksListViewHolder>() {
    /**
     * This is read only in the holder's init block, so changing it later leaves holders that
     * already exist with the old padding.
     */
    var paddingTop: Int = 0
    var paddingBottom: Int = 0

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SimilarWorksListViewHolder {
        val view = inflater.inflate(R.layout.card_original_list_widget_items, parent, false)
        return SimilarWorksListViewHolder(view)
    }

    override fun onBindViewHolder(holder: SimilarWorksListViewHolder, item: SimilarWorksEntity) {
        holder.bindList(item)
    }

    inner class SimilarWorksListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val list: RecyclerView = itemView.find(android.R.id.list)
        private val layoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(app, RecyclerView.HORIZONTAL, false)
        }
        private val adapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter().apply {
                register(WorksV1::class.java, WorksSimilarWorksItemViewBinder())
            }
        }

        init {
            list.layoutManager = layoutManager
            list.adapter = adapter
            list.leftPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            list.rightPadding = Res.getDimension(R.dimen.page_horizontal_padding).toInt()
            list.topPadding = paddingTop
            list.bottomPadding = paddingBottom
            // This lets items scroll under the padding: they start inset by the page padding but
            // can scroll out to the list's edges.
            list.clipToPadding = false
        }

        fun bindList(item: SimilarWorksEntity) {
            item.worksList?.let {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }

    }
}
