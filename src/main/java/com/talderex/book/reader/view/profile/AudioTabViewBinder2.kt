/*
 * A multitype binder that shows an AudioTab2 as a ProfileAudioReviewView. It passes the wrapped
 * BaseWorks to the view and forwards every count the view reports to the call given at
 * construction.
 */
package com.talderex.book.reader.view.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class AudioTabViewBinder2(val call: (Int) -> Unit) : ItemViewBinder<AudioTab2, AudioTabViewBinder2.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ProfileAudioReviewView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AudioTab2) {
        holder.bindItem(item)
    }

    inner class ViewHolder(val view: ProfileAudioReviewView) : RecyclerView.ViewHolder(view) {
        fun bindItem(t: AudioTab2) {
            view.bind(t.data)
            // This is reassigned on every bind, so a recycled view always routes its counts to
            // this binder's call.
            view.onCountChange = { count ->
                call(count)
            }
        }
    }
}
