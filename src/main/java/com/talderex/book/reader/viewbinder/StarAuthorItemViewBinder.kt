/*
 * Binds a StarAuthorEntity into an author card. The entity goes to the data binding, a summary
 * line is assembled from the total works and read counts, and each popular work is rendered as a
 * tappable link. Tapping the card opens WorksAgentFragment as an activity for the author's id.
 */
package com.talderex.book.reader.viewbinder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.databinding.ViewStarAuthorBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.StarAuthorEntity
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class StarAuthorItemViewBinder : ItemViewBinder<StarAuthorEntity, StarAuthorItemViewBinder.StarAuthorItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StarAuthorItemViewHolder {
        val binding = ViewStarAuthorBinding.inflate(inflater, parent, false)
        return StarAuthorItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StarAuthorItemViewHolder, item: StarAuthorEntity) {
        holder.bindAuthorData(item)
    }


    inner class StarAuthorItemViewHolder(private val authorBinding: ViewStarAuthorBinding) :
        RecyclerView.ViewHolder(authorBinding.root) {

        fun bindAuthorData(t: StarAuthorEntity) {
            authorBinding.author = t
            // The summary reads count, space, label, full-width comma, count, space, label; for
            // example, 12 works and 3400 reads give "12 部作品，3400 阅读".
            authorBinding.worksInfo.text = RichText()
                .append(t.totalWorksCount.toString())
                .append(' ')
                .append("部作品")
                .append("，")
                .append(t.totalReadCount.toString())
                .append(' ')
                .append("阅读")

            // Each popular work is appended as a quoted title linked to its works-profile URI,
            // followed by a space; an empty list leaves only the prefix.
            authorBinding.authorWorks.text = RichText.buildUpon("热门作品：").apply {
                t.popularWorksList.forEach {
                    append(RichText.linkify(WorksV1.titleWithQuote(it.title), AppUri.worksProfile(it.id.toInt())))
                    append(' ')
                }
            }
            // Without LinkMovementMethod, the link spans would be drawn but would not react to
            // taps.
            authorBinding.authorWorks.movementMethod = LinkMovementMethod.getInstance()
            authorBinding.root.setOnClickListener {
                // The author's id reaches the fragment under "key_agent_id" as an Int.
                WorksAgentFragment().withArguments("key_agent_id" to t.id.toInt()).showAsActivity(this)
            }
            // Applies the author variable now instead of on the next frame, so the recycled row is
            // measured with the current author's content.
            authorBinding.executePendingBindings()
        }
    }
}
