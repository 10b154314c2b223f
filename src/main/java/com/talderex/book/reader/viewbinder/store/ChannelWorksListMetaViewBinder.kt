/*
 * Binds a works list meta entity to its header row through data binding alone, with no view logic
 * in Kotlin.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewChannelWorksListMetaBinding
import com.talderex.book.reader.entity.ChannelWorksListMetaEntity
import com.drakeet.multitype.ItemViewBinder

class ChannelWorksListMetaViewBinder : ItemViewBinder<ChannelWorksListMetaEntity, ChannelWorksListMetaViewBinder.ChannelWorksListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ChannelWorksListViewHolder {
        val binding = ViewChannelWorksListMetaBinding.inflate(inflater, parent, false)
        return ChannelWorksListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChannelWorksListViewHolder, item: ChannelWorksListMetaEntity) {
        holder.bindMeta(item)
    }

    inner class ChannelWorksListViewHolder(private val metaBinding: ViewChannelWorksListMetaBinding) : RecyclerView.ViewHolder(metaBinding.root) {
        /**
         * Sets the binding variable and flushes at once, so the layout expressions fill the row
         * before RecyclerView measures it rather than on the next frame.
         */
        fun bindMeta(t: ChannelWorksListMetaEntity) {
            metaBinding.meta = t
            metaBinding.executePendingBindings()
        }
    }
}
