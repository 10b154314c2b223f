package com.talderex.book.reader.viewbinder.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.entity.Announcement
import com.talderex.book.reader.view.notification.AnnouncementView
import com.drakeet.multitype.ItemViewBinder

/**
 * An announcement of the list: its image, title, date and text; a tap opens its link.
 */
class AnnouncementViewBinder : ItemViewBinder<Announcement, AnnouncementViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(AnnouncementView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, item: Announcement) {
        holder.view.data = item
    }

    class ViewHolder(val view: AnnouncementView) : RecyclerView.ViewHolder(view)
}
