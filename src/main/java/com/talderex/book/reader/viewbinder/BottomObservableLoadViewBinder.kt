/*
 * Shows the footer row of a list whose load state arrives through an observable status on
 * ObservableBottomLoadEntity, not through rebinding. Binding only stores the entity in the holder.
 * The holder is itself the observer: it subscribes while its view is attached to the window and
 * unsubscribes on detach. Each StatusData it receives sets the hint text, the placeholder, and
 * whether the spinner or the hint shows, and tapping the hint calls the entity's retry handler.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ObservableBottomLoadEntity
import com.talderex.book.reader.entity.ObservableBottomLoadEntity.Status
import com.talderex.book.reader.entity.ObservableBottomLoadEntity.StatusData
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.loading.LoadingLottieView
import com.drakeet.multitype.ItemViewBinder

class BottomObservableLoadViewBinder :
    ItemViewBinder<ObservableBottomLoadEntity, BottomObservableLoadViewBinder.BottomLoadViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BottomLoadViewHolder {
        val holder = BottomLoadViewHolder(inflater.inflate(R.layout.view_bottom_load, parent, false))
        holder.bindView<View>(R.layout.view_bottom_load)
        return holder
    }

    override fun onBindViewHolder(
        holder: BottomLoadViewHolder,
        item: ObservableBottomLoadEntity
    ) {
        holder.bindBottomLoadStatus(item)
    }

    /**
     * RecyclerView normally binds before it attaches, so the first bind only stores the entity and
     * the subscription starts here; a null entity or status means no subscription.
     */
    override fun onViewAttachedToWindow(holder: BottomLoadViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.entity?.status?.observeForever(holder)
    }

    /**
     * Paired with the attach callback, so a holder scrolled off screen stops getting updates for a
     * row it no longer shows.
     */
    override fun onViewDetachedFromWindow(holder: BottomLoadViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.entity?.status?.removeObserver(holder)
    }

    inner class BottomLoadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        Observer<StatusData> {

        private val progressBar: LoadingLottieView by lazy { itemView.findViewById(R.id.progress_bar) }
        private val hint: TextView by lazy { itemView.findViewById(R.id.hint) }
        private val placeHolder: View by lazy { itemView.findViewById(R.id.empty_place_holder) }

        var entity: ObservableBottomLoadEntity? = null

        override fun onChanged(t: StatusData) {
            onStatusChanged(t)
        }

        fun bindBottomLoadStatus(entity: ObservableBottomLoadEntity) {
            // Stores the entity and, when already attached, moves the observer to its status.
            // The status views update once the view is attached and the observer receives a value.
            val attached = itemView.isAttachedToWindow
            // The old subscription has to be dropped before the reference is replaced, because
            // afterwards the old status can no longer be reached and detach would only remove the
            // observer from the new one.
            if (attached) this.entity?.status?.removeObserver(this)
            this.entity = entity
            if (attached) entity.status?.observeForever(this)

            // The listener is replaced on every bind, so a recycled holder retries for the entity
            // it now shows; nothing happens when onRetry is null.
            hint.setOnClickListener { entity.onRetry?.onClick(it) }
        }

        private fun onStatusChanged(data: StatusData) {
            hint.text = data.hintText

            if (data.showPlaceHolder) {
                placeHolder.visible()
            } else {
                placeHolder.gone()
            }

            // ERROR and NO_MORE look the same and differ only in their hint text. Any other status
            // leaves the spinner and hint as they were, though the text and placeholder above have
            // already been updated.
            when (data.status) {
                Status.LOADING -> {
                    progressBar.showHeaderLoadingView()
                    hint.gone()
                }

                Status.ERROR -> {
                    progressBar.hideHeader()
                    hint.visible()
                }

                Status.NO_MORE -> {
                    progressBar.hideHeader()
                    hint.visible()
                }

                else -> {}
            }
        }
    }
}
