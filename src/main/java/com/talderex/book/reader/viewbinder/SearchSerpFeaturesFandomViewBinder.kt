/*
 * Binds a Fandom straight into the layout's data-binding variable, so all display logic lives in
 * the layout. It also overrides the payload overload, which sends partial updates through the same
 * bindData as full binds.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewSearchFandomBinding
import com.talderex.book.reader.entity.search.Fandom
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class SearchSerpFeaturesFandomViewBinder : ItemViewBinder<Fandom, SearchSerpFeaturesFandomViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewSearchFandomBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, t: Fandom) {
        holder.bindData(t, null)
    }

    /**
     * This is the overload used when the adapter dispatches payloads; it forwards them unchanged.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: Fandom, payloads: List<Any>) {
        holder.bindData(t, payloads)
    }

    inner class ViewHolder(val binding: ViewSearchFandomBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(entity: Fandom, payloads: List<Any>?) {

            binding.entity = entity
            // Applying the binding at once lets the row have its final content before RecyclerView
            // measures it.
            binding.executePendingBindings()
        }
    }
}
