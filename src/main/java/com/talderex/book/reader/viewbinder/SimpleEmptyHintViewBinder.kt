/*
 * Binds an empty-hint entity into a SimpleEmptyHintView built in code, setting its hint text. When
 * the binder has been switched on through showRedirectBtn, it also reveals the view's redirect
 * button and attaches the optional click listener to it.
 */
package com.talderex.book.reader.viewbinder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.EmptyHintEntity
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.SimpleEmptyHintView
import me.drakeet.multitype.ItemViewBinder

class SimpleEmptyHintViewBinder : ItemViewBinder<EmptyHintEntity, SimpleEmptyHintViewBinder.ViewHolder> {
    var shouldShowRedirectBtn: Boolean = false
    var l: View.OnClickListener? = null

    constructor()

    constructor(onViewClick: View.OnClickListener) : this() {
        l = onViewClick
    }

    /**
     * The view is built in code from the application context rather than inflated from a layout,
     * so neither inflater nor parent shapes it.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(app.viewFactory {
            SimpleEmptyHintView(app)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EmptyHintEntity) {
        (holder.itemView as SimpleEmptyHintView).setHint(item.data)

        // The redirect button is revealed only when the flag is set, and the listener is attached
        // only when the flag is set and l is non-null.
        if (shouldShowRedirectBtn) {
            (holder.itemView as SimpleEmptyHintView).showRedirectBtn()
            l?.run {
                (holder.itemView as SimpleEmptyHintView).redirectBtn.setOnClickListener(this)
            }
        }
    }

    /**
     * Returns the binder itself so it can be chained when registered; nothing here resets the
     * flag, so every later bind shows the button.
     */
    fun showRedirectBtn(): SimpleEmptyHintViewBinder {
        shouldShowRedirectBtn = true
        return this
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
