/*
 * Renders the bottom row of a card in a multitype RecyclerView list. It inflates a layout that
 * holds one hint TextView and fills that view with the entity's str. A tap on the row opens
 * UserOwnListFragment through showAsActivity.
 */
package com.talderex.book.reader.viewbinder.mine

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.mine.MineWidgetBottomDataEntity
import com.talderex.book.reader.fragment.UserOwnListFragment

import me.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.withArguments

class MineWidgetCardBottomViewBinder :
        ItemViewBinder<MineWidgetBottomDataEntity, MineWidgetCardBottomViewBinder.MineWidgetCardBottomViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardBottomViewHolder {
        val view = inflater.inflate(R.layout.card_mine_widget_bottom, parent, false)
        return MineWidgetCardBottomViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineWidgetCardBottomViewHolder, item: MineWidgetBottomDataEntity) =
            holder.bindData(item)

    inner class MineWidgetCardBottomViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        // Looked up on first access and then cached, so rebinding a recycled holder does not
        // search the view tree again.
        private val textHint by lazy { itemView.find<TextView>(R.id.card_bottom_hint) }

        fun bindData(t: MineWidgetBottomDataEntity) {
            textHint.text = t.str
            // The listener is replaced on every bind. It carries only the fixed archived flag, so
            // every bound entity opens the same list.
            itemView.setOnClickListener {
                UserOwnListFragment().withArguments(
                        UserOwnListFragment.KEY_IS_ARCHIVED to UserOwnListFragment.ARCHIVED
                ).showAsActivity(itemView)
            }
        }
    }
}
