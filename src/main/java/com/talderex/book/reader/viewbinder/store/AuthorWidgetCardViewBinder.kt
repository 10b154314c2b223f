/*
 * Fills one author card. The entity becomes the layout's data-binding variable, and the holder
 * then adds the parts the layout does not compute itself. A title link appears only when its uri
 * is non-empty. RichText builds a works-and-reads line and a list of tappable popular-work titles.
 * Tapping the card opens WorksAgentFragment as an activity for the author's id.
 */
package com.talderex.book.reader.viewbinder.store

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAuthorWidgetCardBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.store.AuthorWidgetCardEntity
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WidgetMoreButton
import com.drakeet.multitype.ItemViewBinder

class AuthorWidgetCardViewBinder :
    ItemViewBinder<AuthorWidgetCardEntity, AuthorWidgetCardViewBinder.AuthorWidgetCardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AuthorWidgetCardViewHolder {
        val binding = ViewAuthorWidgetCardBinding.inflate(inflater, parent, false)

        return AuthorWidgetCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AuthorWidgetCardViewHolder, item: AuthorWidgetCardEntity) {
        holder.itemView.setTrackDataAndView(item.trackingData)
        holder.bindAuthor(item)
    }

    inner class AuthorWidgetCardViewHolder(binding: ViewAuthorWidgetCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val authorBinding: ViewAuthorWidgetCardBinding = binding

        fun bindAuthor(t: AuthorWidgetCardEntity) {
            authorBinding.author = t

            // Visibility follows the same uri check that guards the text, tracking and click setup
            // below.
            authorBinding.titleLink.showIf(t.data.title.link.uri.isNotEmpty())
            if (t.data.title.link.uri.isNotEmpty()) {
                authorBinding.titleLink.update(t.data.title.link.text)
                authorBinding.titleLink.setTrackDataAndView(t.data.title.trackingData)
                authorBinding.titleLink.setOnClickListener {
                    PageOpenHelper.from(this).open(t.data.title.link.uri)
                }
            }

            // The line is built as count, space, label, comma, count, space, label. For example,
            // 12 works and 3400 reads give "12 部作品，3400 阅读".
            authorBinding.worksInfo.text = RichText()
                .append(t.data.info.totalWorksCount.toString()).append(' ')
                .append("部作品").append("，")
                .append(t.data.info.totalReadCount.toString()).append(' ')
                .append("阅读")

            authorBinding.authorWorks.showIf(t.data.info.popularWorksList.isNotEmpty())
            val popularWorksList = t.data.info.popularWorksList
            if (popularWorksList.isNotEmpty()) {
                // After the fixed prefix, each popular work adds a linkified quoted title pointing
                // at its profile uri, followed by a space. Two works therefore give prefix, link,
                // space, link, space. Without LinkMovementMethod, the link spans would not react
                // to taps inside the TextView.
                RichText.buildUpon("热门作品：").also {
                    popularWorksList.forEach { works ->
                        it.append(
                            RichText.linkify(
                                WorksV1.titleWithQuote(works.title),
                                AppUri.worksProfile(works.id.toInt())
                            )
                        )
                        it.append(' ')
                    }
                    authorBinding.authorWorks.text = it
                    authorBinding.authorWorks.movementMethod = LinkMovementMethod.getInstance()
                }
            }

            // itemView is binding.root, so this second tracking call targets the same view that
            // onBindViewHolder already tagged with item.trackingData.
            authorBinding.root.setTrackDataAndView(t.data.info.trackingData)
            authorBinding.root.setOnClickListener {
                // The author id is passed as an Int under key_agent_id, and this holder is handed
                // to showAsActivity to launch the page.
                WorksAgentFragment().withArguments("key_agent_id" to t.data.info.id.toInt()).showAsActivity(this)
            }
            // Applies the author variable right away instead of on the next frame, so the row is
            // measured with its new content.
            authorBinding.executePendingBindings()
        }
    }
}
