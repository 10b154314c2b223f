/*
 * A multitype binder that shows an AudioTab as a ProfileAudioTocView built in code. The inflater
 * is ignored, and each bind hands the wrapped BaseWorks to the view.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class AudioTabViewBinder : ItemViewBinder<AudioTab, AudioTabViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The view is created from the parent's context, and no layout params are set here.
        return ViewHolder(
            ProfileAudioTocView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AudioTab) {
        holder.bindItem(item)
    }

    inner class ViewHolder(val view: ProfileAudioTocView) : RecyclerView.ViewHolder(view) {
        fun bindItem(t: AudioTab) {
            view.bind(t.data)
        }
    }
}
