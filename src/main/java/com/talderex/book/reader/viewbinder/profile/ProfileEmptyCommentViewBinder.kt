/*
 * Shows a ViewEmptyCommentProfile for each Entity, passing the entity's worksId and showAsButton
 * flag to the view through chained setters.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.view.ViewEmptyCommentProfile
import com.drakeet.multitype.ItemViewBinder

class ProfileEmptyCommentViewBinder : ItemViewBinder<ProfileEmptyCommentViewBinder.Entity, ProfileEmptyCommentViewBinder.ProfileEmptyCommentViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ProfileEmptyCommentViewHolder {
        val view = ViewEmptyCommentProfile(parent.context)
        return ProfileEmptyCommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileEmptyCommentViewHolder, item: Entity) {
        holder.bindData(item)
    }

    /**
     * As a data class, two entities with the same works id and flag are equal.
     */
    data class Entity(val worksId: Int, val showAsButton: Boolean)

    /**
     * The holder is a nested class, not an inner one, so it keeps no reference to the binder.
     */
    class ProfileEmptyCommentViewHolder(val view: ViewEmptyCommentProfile) : RecyclerView.ViewHolder(view) {
        fun bindData(item: Entity) {
            // The chain sets the works id first and then applies the button flag to the object
            // that setWorksId returns.
            view.setWorksId(item.worksId).showAsButton(item.showAsButton)
        }
    }
}
