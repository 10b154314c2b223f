/*
 * Renders reading history entries as list rows for a MultiType adapter, showing cover, title and
 * last access time. Each entry's multiSelectMode decides whether the row shows a selection
 * checkbox or the add-to-shelf button. A tap toggles selection, opens the speech player for audio
 * works, or hands off to WorksClickedHandler. A long press asks for confirmation, deletes the
 * history record off the main thread, then removes the entry from the adapter's list on the UI
 * thread.
 */
package com.talderex.book.reader.viewbinder.shelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemShelfReadingHistoryListBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.SpeechTabFragment
import com.talderex.book.reader.repo.ReadingHistoryRepo
import com.talderex.book.reader.util.DateUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * onToggle runs after each selection toggle so the owner can react to the changed checked state.
 */
class ShelfReadingHistoryViewBinder(
    val onToggle: () -> Unit
) : ItemViewBinder<ReadingHistory, ShelfReadingHistoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemShelfReadingHistoryListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory) {
        holder.bind(item)
    }

    /**
     * Payloads are ignored, so a partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemShelfReadingHistoryListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(works: ReadingHistory) {
            binding.apply {

                title.text = works.title
                // Uses large_cover_url when present and falls back to cover_url when it is null or
                // empty.
                if (works.large_cover_url.isNullOrEmpty()) {
                    cover.url(works.cover_url)
                } else {
                    cover.url(works.large_cover_url)
                }
                cover.showAudioIcon(works.isAudio == true, true)
                readingTime.text = DateUtils.formatDate(works.history_access_time)

                // The checkbox and the add-to-shelf button are mutually exclusive, both driven by
                // multiSelectMode.
                cbReadingHistory.showIf(works.multiSelectMode)
                addToShelf.goneIf(works.multiSelectMode)

                // Set on every bind because a recycled holder would otherwise keep the previous
                // row's checked state.
                cbReadingHistory.isChecked = works.checked

                addToShelf.apply {
                    worksId = works.id
                    idenditity = works.identities
                    isInLibrary = works.is_in_library
                    // Called after worksId, idenditity and isInLibrary are assigned so the button
                    // reflects all three.
                    updateBtn()
                }
            }

            itemView.setOnClickListener { v ->
                if (works.multiSelectMode) {
                    // Flips the model flag and the checkbox together so the stored state and the
                    // view stay in step.
                    works.checked = !works.checked
                    binding.cbReadingHistory.toggle()
                    onToggle()

                } else if (works.isAudio == true) {
                    if (!works.is_accessible) {
                        AlertDialogFragment.Builder()
                            .setMessage(R.string.works_not_saleable_not_play)
                            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> }
                            .create().show()
                    } else {
                        // Without an audio source the id falls back to 0; if no manifest is
                        // cached, can_llm_tts is treated as false.
                        val sourceWorksId = works.audio_source_works?.id ?: 0
                        val workManifest = Manifest.getFromCacheSafe(sourceWorksId)
                        SpeechTabFragment(
                            sourceWorksId,
                            workManifest?.can_llm_tts ?: false,
                            start = true,
                            forceStart = false,
                            canAudio = true,
                            fromAudioProfile = true,
                            audioBookId = works.id
                        ).showAsActivity(v)
                    }

                } else {
                    WorksClickedHandler.performClick(works.identities, works.id, itemView)
                }
            }

            itemView.setOnLongClickListener {
                AlertDialogFragment.Builder()
                    .setMessage(R.string.dialog_delete_reading_history_hint)
                    .setPositiveButton("删除") { _, _ ->
                        binding.doAsync {
                            ReadingHistoryRepo.deleteHistory(works.id)
                            uiThread {
                                // The position is looked up again after the delete, since the list
                                // may have changed meanwhile; indexOf gives -1 when the item is
                                // gone, which fails the indices check.
                                val pos = adapter.items.indexOf(works)
                                if (pos in adapter.items.indices) {
                                    // Assigns a new list without that entry instead of mutating
                                    // the current one, then notifies only that position.
                                    adapter.items = adapter.items.toMutableList().apply { removeAt(pos) }
                                    adapter.notifyItemRemoved(pos)
                                }
                            }
                        }
                    }
                    .setNegativeButton("取消") { _, _ -> }
                    .create().show()
                // Returning true consumes the long press, so the regular click listener does not
                // also fire.
                true
            }
        }
    }

}
