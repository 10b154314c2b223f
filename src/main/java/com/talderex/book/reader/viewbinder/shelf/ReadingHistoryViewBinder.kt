/*
 * Binds one reading-history row in a MultiType list: the title, the cover, the last-access time,
 * an optional countdown for limited reading, a multi-select checkbox and an add-to-shelf button.
 * The ViewHolder's bind sets every view and listener from the item each time, so recycled rows
 * carry no earlier handlers. A tap toggles selection in multi-select mode, opens the speech player
 * for audio works, or hands other works to WorksClickedHandler. A long press asks for
 * confirmation, deletes the record in the background, then drops the row from the adapter on the
 * UI thread.
 */
package com.talderex.book.reader.viewbinder.shelf

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ItemReadingHistoryBinding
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

class ReadingHistoryViewBinder : ItemViewBinder<ReadingHistory, ReadingHistoryViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemReadingHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory) {
        holder.bind(item)
    }

    /**
     * Payloads are not inspected here; after super runs, the row is always fully rebound.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemReadingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(works: ReadingHistory) {
            val binding = binding;
            with(binding) {
                title.text = works.title
                cover.url(works.cover_url)
                cover.showAudioIcon(works.isAudio == true, true)
                readingTime.text = DateUtils.formatDate(works.history_access_time)
                // The end-time text is written only when limited-reading data supplies it.
                works.limitedReading?.displayLimitEndTime?.let { limitTime.text = it }

                // Negating the elapsed-since value turns it into time remaining: if the helper
                // reports -60000 for an end one minute ahead, timeLeft becomes 60000.
                limitTime.timeLeft = -DateUtils.getMilliSecondsSince(works.limitedReading?.endTime)
                // Each tick re-reads the display text from the same item, so the label follows the
                // countdown.
                limitTime.onTick = {
                    works.limitedReading?.displayLimitEndTime?.let { limitTime.text = it }
                }
                limitTime.showIf(works.limitedReading != null)

                itemView.setOnClickListener { v ->
                    if (works.multiSelectMode) {
                        // The model flag and the checkbox are flipped together, so selection stays
                        // in step without a rebind.
                        works.checked = !works.checked
                        binding.cbReadingHistory.toggle()
                    } else {
                        if (works.isAudio == true) {
                            if (!works.is_accessible) {
                                AlertDialogFragment.Builder()
                                    .setMessage(R.string.works_not_saleable_not_play)
                                    .setPositiveButton(R.string.dialog_button_ok) { _, _ -> }
                                    .create().show()
                                // Returning here stops the player from opening for an inaccessible
                                // audio work.
                                return@setOnClickListener
                            }
                            // With no audio source the id falls back to 0, and a missing cache
                            // entry leaves canLLMTts false.
                            val canLLMTts = Manifest.getFromCacheSafe(works.audio_source_works?.id
                                ?: 0)?.can_llm_tts == true
                            SpeechTabFragment(works.audio_source_works?.id ?: 0, canLLMTts, true, false, null, false, true, true,
                                audioBookId = works.id
                            ).showAsActivity(v)
                        } else {
                            WorksClickedHandler.performClick(works.identities, works.id, itemView)
                        }
                    }
                }

                itemView.setOnLongClickListener { _ ->
                    AlertDialogFragment.Builder()
                        .setMessage(R.string.dialog_delete_reading_history_hint)
                        .setPositiveButton("删除") { _, _ ->
                            doAsync {
                                // The delete runs off the main thread; only the adapter change
                                // below goes back to the UI thread.
                                ReadingHistoryRepo.deleteHistory(works.id)
                                uiThread {
                                    (adapter.items as List<ReadingHistory>).indexOf(works)
                                        .let {
                                            // indexOf gives -1 if the row has already left the
                                            // list while the dialog or delete was pending, and
                                            // then nothing is removed.
                                            if (it >= 0 && it < adapter.items.size) {
                                                // A changed copy replaces the items before
                                                // notifyItemRemoved, so the adapter's list and the
                                                // notification agree on the same index.
                                                adapter.items = adapter.items.toMutableList().apply { removeAt(it) }
                                                adapter.notifyItemRemoved(it)
                                            }
                                        }
                                }
                            }
                        }
                        .setNegativeButton("取消") { _, _ -> }
                        .create()
                        .show()
                    // Returning true consumes the long press, so no ordinary click follows it.
                    true
                }


                cbReadingHistory.showIf(works.multiSelectMode)
                addToShelf.goneIf(works.multiSelectMode)
                // The checked state is restored from the model because holders are reused across
                // items.
                cbReadingHistory.isChecked = works.checked

                addToShelf.worksId = works.id
                addToShelf.idenditity = works.identities
                addToShelf.isInLibrary = works.is_in_library
                // The button is refreshed only after its id, identities and library flag are all
                // set.
                addToShelf.updateBtn()
            }
        }

    }
}
