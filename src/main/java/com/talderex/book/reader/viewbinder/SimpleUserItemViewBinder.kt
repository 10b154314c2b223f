/*
 * Turns each UserInfo into a row whose view is built in code as a SimpleUserItemView rather than
 * inflated from a layout, then passes the entity to that view's bindData on every bind.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.item.SimpleUserItemView
import com.drakeet.multitype.ItemViewBinder

class SimpleUserItemViewBinder : ItemViewBinder<UserInfo, SimpleUserItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
    ): ViewHolder {
        // The supplied inflater goes unused; the view is created through app.viewFactory with the
        // parent's context.
        val view = app.viewFactory {
            SimpleUserItemView(parent.context)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, c: UserInfo) {
        (holder.itemView as? SimpleUserItemView)?.bindData(c)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
