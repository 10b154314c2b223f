/*
 * Binds a title row for a MultiType list: each Entity is shown in a ViewColumnTitle whose title
 * text is always set, and whose button appears only when the entity's button text is non-empty. A
 * button click hands that entity's payload to one callback held by the binder. Every row therefore
 * reports to whichever callback was set last through setOnButtonClickCallback.
 */
package com.talderex.book.reader.viewbinder.profile

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.view.profile.ViewColumnTitle
import com.drakeet.multitype.ItemViewBinder

class CardTitleViewBinder : ItemViewBinder<CardTitleViewBinder.Entity, CardTitleViewBinder.CardTitleViewHolder>() {
    data class Entity(
            var title: CharSequence,
            val button: CharSequence? = null,
            val payload: Any? = null
    )

    /**
     * Starts as a no-op, so button clicks before a callback is set do nothing.
     */
    private var onClickCallback: ((Any?) -> Unit) = {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CardTitleViewHolder {
        val view = ViewColumnTitle(parent.context)
        return CardTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardTitleViewHolder, item: Entity) {
        holder.bindData(item)
    }


    /**
     * Returns the binder itself so the call can be chained where the binder is registered.
     */
    fun setOnButtonClickCallback(cb: (Any?) -> Unit): CardTitleViewBinder {
        onClickCallback = cb
        return this
    }

    inner class CardTitleViewHolder(var view: ViewColumnTitle) : RecyclerView.ViewHolder(
            view) {

        /**
         * Both child views are looked up in the ViewColumnTitle on first bind and then kept for
         * the life of the holder.
         */
        private val title: TextView by lazy {
            view.findViewById(R.id.title)
        }

        private val button: TextView by lazy {
            view.findViewById(R.id.button)
        }

        fun bindData(item: Entity) {
            title.text = item.title
            button.showIf(!TextUtils.isEmpty(item.button))
            button.text = item.button
            // The listener is replaced on every bind, so a recycled holder reports the payload of
            // the item it currently shows, not the item it was created for.
            button.setOnClickListener {
                onClickCallback.invoke(item.payload)
            }

        }

    }
}
