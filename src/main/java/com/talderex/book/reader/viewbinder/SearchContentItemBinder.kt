/*
 * Shows one work-level hit from a full-text search: the cover, the title and excerpt with the
 * query highlighted, the author, the number of matches, and a tag line. A caller-supplied callback
 * runs on either of two tap targets. Tapping the profile area opens the work's profile page.
 * Tapping the match area opens a per-work search screen that lists the matching paragraphs.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewContentSearchItemBinding
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.fragment.SearchContentWorksFragment
import com.talderex.book.reader.repo.SearchContentResult
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder
import androidx.recyclerview.widget.RecyclerView
import kotlin.text.append

/**
 * onClick runs on both taps, in addition to the navigation each tap starts.
 */
class SearchContentItemBinder(val onClick: () -> Unit) : ItemViewBinder<SearchContentResult, SearchContentItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewContentSearchItemBinding.inflate(inflater, parent, false))

    /**
     * Payloads are always null here, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, t: SearchContentResult) {
        holder.bindData(t, null)
    }

    inner class ViewHolder(val binding: ViewContentSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(entity: SearchContentResult, payloads: List<Any>?) {
            binding.cover.works(entity.works)
            // The title and the excerpt use the same highlight color for the query.
            binding.title.text = entity.works.title.highLight(entity.query, Res.getColor(R.color.search_keyword_highlight))
            // The writer field wins; the author's name is used only when writer is null, and the
            // text is null if both are missing.
            binding.author.text = entity.works.writer
                ?: entity.works.author?.name

            binding.abstractContent.text = entity.excerpt.highLight(
                entity.query,
                Res.getColor(
                    R.color.search_keyword_highlight
                )
            )


            // The visible text states the count taken directly from match_count, for example "5"
            // when match_count is 5.
            binding.matchCount.text = "在本书中共找到 ${entity.match_count} 个匹配结果"

            // kind_name is preferred, else the first tag's name; a small pipe separates it from
            // the formatted unit.
            binding.tags.text = RichText()
                .append(entity.works.kind_name ?: entity.works.tags?.firstOrNull()?.name)
                .appendSmallPipe()
                .append(entity.works.formatUnit())

            binding.worksProfile.setOnClickListener {
                it?.let {
                    // The profile is opened with module "works-list", and onClick runs only after
                    // that.
                    ProfileActivity().from(PageOpenHelper.from(it).fromModule("works-list")).open(entity.works.id)
                }

                onClick()
            }

            binding.matchResult.setOnClickListener {

                // Here onClick runs before the screen opens, which is the reverse of the profile
                // handler's order.
                onClick()

                // The id goes in as a string together with the query, so the opened screen
                // searches inside this one work.
                SearchContentWorksFragment(
                    entity.works.id.toString(),
                    entity.query
                ).showAsActivity(it)
            }
        }
    }
}
