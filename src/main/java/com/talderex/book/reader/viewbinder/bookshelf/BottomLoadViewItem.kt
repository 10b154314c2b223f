/*
 * Builds the footer row of a FlexibleAdapter list, which shows the loading state held in a
 * ListLoadEntity. The adapter calls createViewHolder to make a BottomLoadViewHolder.
 * bindViewHolder then passes the current item to that holder, which shows the progress bar, the
 * hint text or the empty placeholder to match the status. Because every instance is equal, putting
 * in a new item updates the same footer.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.entity.ListLoadEntity.Status
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewbinder.bookshelf.BottomLoadViewItem.BottomLoadViewHolder

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import org.jetbrains.anko.find

/**
 * item is a var, so a caller can put in a new ListLoadEntity and rebind this same row.
 */
class BottomLoadViewItem(var item: ListLoadEntity) : AbstractFlexibleItem<BottomLoadViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: BottomLoadViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The safe call skips binding when the adapter passes a null holder.
        holder?.bindBottomLoadStatus(item)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): BottomLoadViewHolder {
        return BottomLoadViewHolder(view, adapter).also { vh ->
            vh.bindView<View>(R.layout.view_bottom_load)
        }
    }

    /**
     * Every BottomLoadViewItem equals any other BottomLoadViewItem, so the adapter treats all of
     * them as one item and a new one replaces the old rather than being added.
     */
    override fun equals(other: Any?): Boolean {
        return other is BottomLoadViewItem
    }

    /**
     * Every instance returns the same value, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return BottomLoadViewItem::class.java.hashCode()
    }

    override fun getLayoutRes() = R.layout.view_bottom_load

    class BottomLoadViewHolder(itemView: View, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(itemView, adapter), Dividerable {

        /**
         * Each view is looked up on first use and then cached for the life of the holder.
         */
        private val progressBar by lazy {
            itemView.find<ProgressBar>(R.id.progress_bar)
        }

        private val hint by lazy {
            itemView.find<TextView>(R.id.hint)
        }

        private val placeHolder by lazy {
            itemView.find<View>(R.id.empty_place_holder)
        }

        fun bindBottomLoadStatus(t: ListLoadEntity) {
            onStatusChanged(t)
        }

        private fun onStatusChanged(t: ListLoadEntity) {
            // Each status sets its own mix of visible views. Statuses other than these three
            // change no view, so the row keeps whatever the previous bind left.
            when (t.status) {
                Status.LOADING -> {
                    progressBar.visible()
                    hint.gone()
                    placeHolder.gone()
                }

                Status.ERROR -> {
                    progressBar.gone()
                    hint.visible()
                    placeHolder.gone()
                    hint.text = t.errorHint
                }

                Status.EMPTY -> {
                    progressBar.gone()
                    hint.visible()
                    // The placeholder shows only for a whole-page empty state. For example,
                    // wholePage true shows the hint and the placeholder, while false shows just
                    // the hint.
                    if (t.wholePage) {
                        placeHolder.visible()
                    } else {
                        placeHolder.gone()
                    }
                    hint.text = t.emptyHint
                }

                else -> {
                }
            }
        }

        override fun shouldAddDivider(): Boolean {
            return false
        }
    }
}
