/*
 * Shows a header hint row by writing the Entity's info string into an inflated layout whose root
 * must be a TextView; unlike the footer binder, its holder does not implement Dividerable.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.drakeet.multitype.ItemViewBinder

class UserHomeListHeaderHintViewBinder : ItemViewBinder<UserHomeListHeaderHintViewBinder.Entity, UserHomeListHeaderHintViewBinder.ViewHolder>() {

    data class Entity(val info: String)


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_user_home_list_heaer_hint, parent, false)
        return ViewHolder(view)
    }

    /**
     * The cast throws at bind time if the layout root is not a TextView.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Entity) {
        (holder.itemView as TextView).text = item.info
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
