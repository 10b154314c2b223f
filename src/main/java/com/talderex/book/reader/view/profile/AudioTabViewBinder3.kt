/*
 * A multitype binder that shows an AudioTab3 as a ProfileAudioRecWorksView created in code. It
 * hands the view only the wrapped work's id.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class AudioTabViewBinder3 : ItemViewBinder<AudioTab3, AudioTabViewBinder3.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ProfileAudioRecWorksView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AudioTab3) {
        holder.bindItem(item)
    }

    inner class ViewHolder(val view: ProfileAudioRecWorksView) : RecyclerView.ViewHolder(view) {
        fun bindItem(t: AudioTab3) {
            // Only the id reaches the view, not the whole BaseWorks.
            view.bind(t.data.id)
        }
    }
}
