/*
 * Shows each WorkAudioTrack as a table-of-contents row. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder passes the track to the holder's bindTocItem, which sets the title,
 * duration, date, highlight state and lock icon. A row click goes to the optional Callback. The
 * profile flag only changes the fkId margins.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewSpeechSampleTocItem2Binding
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import org.jetbrains.anko.textColor

class AudioTrackViewBinder(
    val profile: Boolean = false,
    val callback: Callback? = null
) :
    ItemViewBinder<WorkAudioTrack, AudioTrackViewBinder.SpeechTocItemViewHolder>() {

    /**
     * Receives the track whose row was tapped. A null callback makes taps do nothing.
     */
    interface Callback {
        fun onTocItemClick(t: WorkAudioTrack)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SpeechTocItemViewHolder {
        val binding = ViewSpeechSampleTocItem2Binding.inflate(inflater, parent, false)
        return SpeechTocItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeechTocItemViewHolder, item: WorkAudioTrack) {
        holder.bindTocItem(item)
    }

    inner class SpeechTocItemViewHolder(private val tocItemBinding: ViewSpeechSampleTocItem2Binding) :
        RecyclerView.ViewHolder(tocItemBinding.root), Dividerable {

        /**
         * Captured once, from the tint the inflated layout gives ivLock, so the locked branch can
         * restore it after the owned branch has cleared the tint to null on a recycled holder.
         */
        private val lockTint = tocItemBinding.ivLock.imageTintList

        fun bindTocItem(t: WorkAudioTrack) {
            val isBought = t.can_play
            // Set again on every bind, so a recycled holder reports the track it now shows and not
            // one from an earlier bind.
            tocItemBinding.root.setOnClickListener { callback?.onTocItemClick(t) }
            tocItemBinding.title.text = t.title
            tocItemBinding.time.text = t.playTime

            // profile is fixed for the binder, so either every row it binds clears these margins
            // or none does.
            if (profile) {
                tocItemBinding.fkId.params {
                    rightMargin(0)
                    leftMargin(0)
                }
            }

            tocItemBinding.title.textColor = tocItemBinding.title.getThemedColor(R.attr.text_text)

            tocItemBinding.ivSelected.borderColor = Res.parseColor("#26FF1500")
            tocItemBinding.time2.text = DateUtils.formatDate(t.create_time)
            // checked wins over lastPlay. A track with both set shows the select icon in ivPlay
            // and the link colour, and ivSelected stays hidden. Each branch sets fkRec, ivPlay and
            // ivSelected, so no visibility is carried over from a recycled row.
            if (t.checked) {
                tocItemBinding.fkRec.visible()
                tocItemBinding.title.textColor = tocItemBinding.title.getThemedColor(R.attr.text_text_link)
                ImageLoaderUtils.displayImage(R.drawable.ic_speech_toc_select, tocItemBinding.ivPlay)
                tocItemBinding.ivPlay.visible()
                tocItemBinding.ivSelected.gone()
            } else if (t.lastPlay) {
                tocItemBinding.fkRec.visible()
                tocItemBinding.title.textColor = tocItemBinding.title.getThemedColor(R.attr.text_text)
                tocItemBinding.ivSelected.visible()
                tocItemBinding.ivPlay.gone()
            } else {
                tocItemBinding.title.textColor = tocItemBinding.title.getThemedColor(R.attr.text_text)
                tocItemBinding.fkRec.gone()
                tocItemBinding.ivSelected.gone()
                tocItemBinding.ivPlay.gone()
                tocItemBinding.root.setBackgroundResource(R.drawable.selector_theme_transparent_blue10)
            }

            // Lock state: if can_play is false, the row is locked whatever has_owned says. If it
            // is playable, priced above 0 and owned, it shows the unlock icon with no tint.
            // Otherwise, for example a playable track with price 0, the icon is hidden.
            if (!isBought) {
                tocItemBinding.ivLock.imageTintList = lockTint
                tocItemBinding.ivLock.setImageResource(R.drawable.ic_locking)
                tocItemBinding.ivLock.visible()
            } else if (t.price > 0 && t.has_owned) {
                tocItemBinding.ivLock.imageTintList = null
                tocItemBinding.ivLock.setImageResource(R.drawable.ic_unlock)
                tocItemBinding.ivLock.visible()
            } else {
                tocItemBinding.ivLock.gone()
            }
        }

        /**
         * Tells anything that checks Dividerable that these rows want no divider.
         */
        override fun shouldAddDivider(): Boolean {
            return false
        }


    }
}
