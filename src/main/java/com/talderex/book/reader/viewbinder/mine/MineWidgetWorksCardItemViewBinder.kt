/*
 * Binds Works entries into a multitype list as UserOwnCardItemView cards built in code with the
 * app context. Binding only hands the Works to the card and adds no click handling.
 */
package com.talderex.book.reader.viewbinder.mine

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talderex.book.reader.constant.app
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.view.item.UserOwnCardItemView

import me.drakeet.multitype.ItemViewBinder

class MineWidgetWorksCardItemViewBinder : ItemViewBinder<Works, MineWidgetWorksCardItemViewBinder.MineWidgetWorksCardItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetWorksCardItemViewHolder {
        return MineWidgetWorksCardItemViewHolder(viewFactory(app) { UserOwnCardItemView(app) })
    }

    override fun onBindViewHolder(holder: MineWidgetWorksCardItemViewHolder, item: Works) = holder.bindWorksData(item)

    inner class MineWidgetWorksCardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The cast holds only because onCreateViewHolder always builds a UserOwnCardItemView for
        // this holder type.
        fun bindWorksData(t: Works) {
            (itemView as UserOwnCardItemView).bindData(t)
        }
    }
}
