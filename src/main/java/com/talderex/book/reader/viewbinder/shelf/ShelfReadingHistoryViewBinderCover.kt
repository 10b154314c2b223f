/*
 * Shows one reading-history entry as a cover tile in a RecyclerView built with the MultiType
 * ItemViewBinder, and both bind overloads send the work to ViewHolder.bind. A tap in multi-select
 * mode flips the entry's checked flag. Outside that mode, a tap opens the audio player for an
 * accessible audio entry, shows a not-playable dialog for an inaccessible one, or passes any other
 * work to WorksClickedHandler. A long press asks for confirmation, deletes the history record off
 * the main thread, then removes the entry from the adapter on the UI thread.
 */
package com.talderex.book.reader.viewbinder.shelf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemShelfReadingHistoryCoverBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.DateUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * onToggle runs only after a tap flips an entry's checked flag in multi-select mode.
 */
class ShelfReadingHistoryViewBinderCover(
    val onToggle: () -> Unit
) : ItemViewBinder<ReadingHistory, ShelfReadingHistoryViewBinderCover.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemShelfReadingHistoryCoverBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory) {
        holder.bind(item)
    }

    /**
     * The payloads are never inspected, so any partial update still rebinds every view of the
     * tile.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ReadingHistory,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemShelfReadingHistoryCoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(works: ReadingHistory) {
            binding.apply {

                title.text = works.title
                // The large cover is used when present, and cover_url is the fallback when
                // large_cover_url is null or empty.
                if (works.large_cover_url.isNullOrEmpty())
                    cover.url(works.cover_url)
                else
                    cover.url(works.large_cover_url)

                // Comparing with true makes a null isAudio count as not audio, here and in the
                // click handler.
                cover.showAudioIcon(works.isAudio == true, false)
                cover.radius(4.dp)

                readingTime.text = DateUtils.formatDate(works.history_access_time)

                cbReadingHistory.showIf(works.multiSelectMode)

                // The checkbox state is set again on every bind because holders are recycled, so a
                // reused tile would otherwise keep the previous entry's tick.
                cbReadingHistory.isChecked = works.checked

                itemView.setOnClickListener {
                    if (works.multiSelectMode) {
                        // The model flag and the checkbox are flipped separately; they stay in
                        // step only because bind set the checkbox from checked.
                        works.checked = !works.checked
                        cbReadingHistory.toggle()
                        onToggle()
                    } else {
                        // 提前处理有声书, 不可访问时提示无法播放, 否则打开听书页
                        if (works.isAudio == true) {
                            if (!works.is_accessible) {
                                AlertDialogFragment.Builder()
                                    .setMessage(R.string.works_not_saleable_not_play)
                                    .setPositiveButton(R.string.dialog_button_ok) { _, _ -> }
                                    .create()
                                    .show()
                            } else {
                                // worksId becomes 0 when audio_source_works is null. can_llm_tts
                                // is false when no cached manifest exists for that id or its value
                                // is null.
                                SpeechTabFragment(
                                    worksId = works.audio_source_works?.id ?: 0,
                                    can_llm_tts = Manifest.getFromCacheSafe(works.audio_source_works?.id
                                        ?: 0)?.can_llm_tts
                                        ?: false,
                                    start = true,
                                    false,
                                    canAudio = true,
                                    fromAudioProfile = true,
                                    audioBookId = works.id
                                ).showAsActivity(it)
                            }
                        } else {
                            WorksClickedHandler.performClick(
                                works.identities,
                                works.id,
                                itemView
                            )
                        }
                    }
                }
                itemView.setOnLongClickListener {
                    AlertDialogFragment.Builder()
                        .setMessage(R.string.dialog_delete_reading_history_hint)
                        .setPositiveButton("删除") { _, _ ->
                            binding.doAsync {
                                ReadingHistoryRepo.deleteHistory(works.id)
                                uiThread {
                                    // The position is looked up after the delete finishes, not
                                    // captured at press time, because the list may change
                                    // meanwhile. indexOf returns -1 for an entry that is already
                                    // gone, and the bounds check then skips removal.
                                    val position = adapter.items.indexOf(works)
                                    if (position >= 0 && position < adapter.items.size) {
                                        // A copy without that index replaces items, and only that
                                        // one position is notified.
                                        adapter.items = adapter.items.toMutableList().also { list -> list.removeAt(position) }
                                        adapter.notifyItemRemoved(position)
                                    }
                                }
                            }
                        }
                        .setNegativeButton("取消") { _, _ -> }
                        .create().show()
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
            }
        }
    }
}
