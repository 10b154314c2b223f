/*
 * Shows one cover per Works item in a shelf list, loading its cover_url, and opens that item's id
 * through ProfileActivity's from(cover).open(id) chain when the cover is clicked.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.event.UserLibraryPreView
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class UserInfoShelfViewBinder :
    ItemViewBinder<UserLibraryPreView.Works, UserInfoShelfViewBinder.ViewHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The cast throws if view_works_cover's root is not a WorksCoverView.
        val cover = inflater.inflate(R.layout.view_works_cover, parent, false) as WorksCoverView

        return ViewHolder(cover)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserLibraryPreView.Works) {
        holder.bindData(item)
    }


    inner class ViewHolder(val cover: WorksCoverView) : RecyclerView.ViewHolder(cover) {

        fun bindData(userLibrary: UserLibraryPreView.Works) {
            cover.apply {
                url(userLibrary.cover_url)
                // Stops the cover from copying its parent's pressed or focused state, so touching
                // the row does not redraw the cover as pressed.
                isDuplicateParentStateEnabled = false
                setOnClickListener {
                    ProfileActivity().from(cover).open(userLibrary.id)
                }
            }
        }

    }
}
