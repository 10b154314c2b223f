/*
 * Shows the footer of a paged list: a loading animation, a hint text and an optional full-page
 * placeholder, switched by the ListLoadEntity status. Taps on the hint go to the BottomCallback
 * set via setBottomLoadListener or the listener property. The listener is read at tap time, so one
 * set after binding still receives the taps.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ListLoadEntity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.loading.LoadingLottieView
import com.drakeet.multitype.ItemViewBinder

class BottomLoadViewBinder :
    ItemViewBinder<ListLoadEntity, BottomLoadViewBinder.BottomLoadViewHolder>() {
    var listener: BottomCallback? = null

    inner class BottomLoadViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ), Dividerable {
        private val progressBar: LoadingLottieView by itemView.bindView(R.id.progress_bar)
        private val hint: TextView by itemView.bindView(R.id.hint)
        private val placeHolder: View by itemView.bindView(R.id.empty_place_holder)

        /**
         * Opts this footer out of dividers through Dividerable.
         */
        override fun shouldAddDivider() = false
        fun bindBottomLoadStatus(t: ListLoadEntity) {
            onStatusChanged(t)
            // The listener is reset on each bind; with no listener registered the tap is ignored.
            hint.setOnClickListener {
                listener?.onBottomHintClicked()
            }
        }

        /**
         * Every branch sets all three views, because holders are recycled and a row left over from
         * another status would otherwise keep its old visibility; the placeholder is shown only
         * for EMPTY with wholePage set.
         */
        private fun onStatusChanged(t: ListLoadEntity) {
            when (t.status) {
                ListLoadEntity.Status.LOADING -> {
                    progressBar.showHeaderLoadingView()
                    hint.gone()
                    placeHolder.gone()
                }
                // ERROR, EMPTY and HINT each stop the animation and show the hint with their own
                // entity field: errorHint, emptyHint or stickyHint.
                ListLoadEntity.Status.ERROR -> {
                    progressBar.hideHeader()
                    hint.visible()
                    placeHolder.gone()
                    hint.setText(t.errorHint)
                }
                ListLoadEntity.Status.EMPTY -> {
                    progressBar.hideHeader()
                    hint.visible()
                    if (t.wholePage) {
                        placeHolder.visible()
                    } else {
                        placeHolder.gone()
                    }
                    hint.setText(t.emptyHint)
                }
                ListLoadEntity.Status.HINT -> {
                    progressBar.hideHeader()
                    hint.visible()
                    placeHolder.gone()
                    hint.setText(t.stickyHint)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BottomLoadViewHolder {
        val view = inflater.inflate(R.layout.view_bottom_load, parent, false)
        val holder = BottomLoadViewHolder(view)
        holder.bindView<View>(R.layout.view_bottom_load)
        return holder
    }

    override fun onBindViewHolder(holder: BottomLoadViewHolder, item: ListLoadEntity) {
        holder.bindBottomLoadStatus(item)
    }

    interface BottomCallback {
        fun onBottomHintClicked()
    }

    /**
     * Returns this so registration can be chained where the binder is built.
     */
    fun setBottomLoadListener(_l: BottomCallback): BottomLoadViewBinder {
        listener = _l
        return this
    }
}
