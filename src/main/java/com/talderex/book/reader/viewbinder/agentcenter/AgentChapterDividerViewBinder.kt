/*
 * Renders a chapter divider row in a multitype RecyclerView list. onCreateViewHolder inflates the
 * divider layout, and onBindViewHolder passes each ChapterDivider to ViewHolder.bind, which sets
 * the title and decides whether the draftMore control is shown. Tapping that control opens a
 * VolumeDialogFragment that receives the work id, the chapter id and the current title as
 * arguments.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewWorksChapterDividerBinding
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.VolumeDialogFragment
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDivider
import com.drakeet.multitype.ItemViewBinder

class AgentChapterDividerViewBinder :
    ItemViewBinder<ChapterDivider, AgentChapterDividerViewBinder.ViewHolder>() {

    class ViewHolder(val viewBinder: ViewWorksChapterDividerBinding) :
        RecyclerView.ViewHolder(viewBinder.root), Dividerable {
        fun bind(item: ChapterDivider) {
            viewBinder.apply {
                val chapterItem = item.chapterData
                // When chapter data is missing, the ids fall back to empty strings, and an empty
                // id alone is enough to hide the menu.
                val workId = chapterItem?.worksId ?: ""
                val chapterId = chapterItem?.id ?: ""
                val volumeType = chapterItem?.volume?.type
                // This stays null when the chapter or its volume is missing; `isCustomStart ==
                // false` is then false, so a type 2 volume with an unknown flag keeps the menu
                // visible.
                val isCustomStart = chapterItem?.volume?.isCustomStart
                draftItemTitle.text = item.title
                // The volume menu is hidden for types 0 and 1, and for type 2 unless it has a custom start
                draftMore.goneIf(
                    workId.isEmpty()
                            || chapterId.isEmpty()
                            || volumeType == 0
                            || volumeType == 1
                            || (volumeType == 2 && isCustomStart == false)
                )
                // The listener is replaced on every bind, so a recycled holder opens the dialog
                // with the ids of the item it currently shows.
                draftMore.setOnClickListener {
                    VolumeDialogFragment().withArguments(
                        "works_id" to workId,
                        "chapter_id" to chapterId,
                        "volume_old_name" to item.title
                    ).show(PageOpenHelper.from(this@ViewHolder))
                }

            }
        }

        /**
         * Answers the Dividerable query with false for every divider row.
         */
        override fun shouldAddDivider(): Boolean = false

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val itemBinding =
            ViewWorksChapterDividerBinding.inflate(inflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChapterDivider) {
        holder.bind(item)
    }

}
