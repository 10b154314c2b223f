/*
 * Fills each row in code from a ReadingHistory: bind sets the title, cover, date, checkbox and
 * shelf button, and sets both listeners again on every bind so they act on the item now bound.
 * Selection state lives in the item (multiSelectMode, checked), so it survives recycling; the
 * holder is inner so the long press can reach onUnmarked.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ItemReadingHistoryBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.shelf.ReadingHistory
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.repo.MarkReadRepo
import com.talderex.book.reader.util.DateUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * A works marked as read: a tap opens it (or toggles it in multi-select mode); a long press
 * offers to unmark it, and [onUnmarked] gets its id once the server has taken the mark off.
 */
class ReadingHistoryMarkedViewBinder(private val onUnmarked: (Int) -> Unit) :
    ItemViewBinder<ReadingHistory, ReadingHistoryMarkedViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemReadingHistoryBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ReadingHistory) {
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemReadingHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(works: ReadingHistory) {
            with(binding) {
                title.text = works.title
                cover.url(works.cover_url)
                cover.showAudioIcon(works.isAudio == true, true)
                readingTime.text = DateUtils.formatDate(works.history_access_time)
                // Rows of marked works never show limitTime.
                limitTime.showIf(false)

                // Setting the listener again replaces the previous one, so the captured works is
                // the item just bound.
                itemView.setOnClickListener {
                    if (works.multiSelectMode) {
                        // The item's flag and the checkbox flip together, so a later rebind reads
                        // the same state back through isChecked.
                        works.checked = !works.checked
                        cbReadingHistory.toggle()
                    } else {
                        WorksClickedHandler.performClick(works.identities, works.id, itemView)
                    }
                }
                itemView.setOnLongClickListener {
                    AlertDialogFragment.Builder()
                        .setMessage("移出读完？")
                        .setPositiveButton("移出") { _, _ ->
                            doAsync {
                                // onUnmarked runs on the main thread, and only after markAsUnread
                                // has returned.
                                MarkReadRepo.markAsUnread(works.id)
                                uiThread { onUnmarked(works.id) }
                            }
                        }
                        .setNegativeButton("取消") { _, _ -> }
                        .create()
                        .show()
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }

                // In multi-select mode the checkbox takes the place of the add-to-shelf button.
                cbReadingHistory.showIf(works.multiSelectMode)
                addToShelf.goneIf(works.multiSelectMode)
                cbReadingHistory.isChecked = works.checked
                addToShelf.worksId = works.id
                addToShelf.idenditity = works.identities
                addToShelf.isInLibrary = works.is_in_library
                // updateBtn is called only after worksId, idenditity and isInLibrary are set for
                // this works.
                addToShelf.updateBtn()
            }
        }
    }
}
