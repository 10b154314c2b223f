/*
 * Binds each AgentsWorksContainer into an inflated row showing the work's cover and an optional
 * activity tag image. Tapping the cover branches on isNovella: other works open the chapter
 * submission tab as an activity, carrying the work's id, title, column and chapter-creation flag,
 * while novellas open the novella editor from the row's view.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class AgentCenterWorksViewBinder : ItemViewBinder<AgentsWorksContainer, AgentCenterWorksViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_agent_center_works, parent, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, item: AgentsWorksContainer) {
        holder.bind(item)
    }

    /**
     * Nested, so binding needs only the container passed in.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val worksCoverView: WorksCoverView = view.findViewById(R.id.cover)
        private val imageTag: ImageView = view.findViewById(R.id.image_tag)


        fun bind(data: AgentsWorksContainer) {
            val works = data.works
            worksCoverView.apply {
                drawableRatio = 1.5f
                url(works.cover_url)
            }.setOnClickListener {
                // The listener captures this bind's data, so a recycled cover opens the work it
                // currently shows.
                if (!data.isNovella()) {
                    // not novella
                    ChapterSubmitTabFragment().withArguments(
                        "works_id" to works.id,
                        "works_title" to works.title,
                        "column_id" to works.column_id,
                        "can_create_chapter" to works.can_create_chapter
                    ).showAsActivity(it)
                } else {
                    // Opened from the row's view rather than the clicked cover; both belong to the
                    // same row.
                    EditorActivity().from(view).openNovellaEditor(data.works)
                }
            }
            imageTag.apply {
                // Shown on every bind that has an activity_icon and hidden otherwise, so a recycled
                // view does not keep an image it loaded for another work.
                showIf(works.activity_icon != null)
                works.activity_icon?.let {
                    ImageLoaderUtils.displayImage(
                        it, this, imageSize = if (imageTag.width > 0 && imageTag.height > 0) {
                            ImageSize(
                                imageTag.width,
                                imageTag.height
                            )
                        } else {
                            null
                        }
                    )
                }

            }
        }
    }

}
