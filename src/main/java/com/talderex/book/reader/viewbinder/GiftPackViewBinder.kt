/*
 * Binds GiftPack items into GiftPackItemView rows. The views are created through the app-level
 * viewFactory, and each item is handed to the view's own bindData.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.item.GiftPackItemView
import com.drakeet.multitype.ItemViewBinder

class GiftPackViewBinder : ItemViewBinder<GiftPack, GiftPackViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The factory receives a lambda that constructs the view with the parent's context. The
        // inflater argument is not used.
        val view = app.viewFactory {
            GiftPackItemView(parent.context)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, c: GiftPack) {
        // Guards the cast below. If the factory's view is not a GiftPackItemView, the item is left
        // unbound instead of raising ClassCastException.
        if (holder.itemView !is GiftPackItemView) {
            return
        }

        (holder.itemView as GiftPackItemView).bindData(c)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
