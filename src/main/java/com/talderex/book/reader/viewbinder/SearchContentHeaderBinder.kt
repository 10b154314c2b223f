/*
 * Binds a SearchWorksContentResult to the header row of a content search list. It shows the works'
 * cover, a title and abstract with the query highlighted, the author, a match count and a tag
 * line. Tapping the profile area opens the works' profile and then runs the onClick callback given
 * to the constructor.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewContentSearchHeaderBinding
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.repo.SearchWorksContentResult
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

class SearchContentHeaderBinder(val onClick: () -> Unit) : ItemViewBinder<SearchWorksContentResult, SearchContentHeaderBinder.ViewHolder>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewContentSearchHeaderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, t: SearchWorksContentResult) {
        // Passes null payloads; bindData never reads them, so every bind redraws all fields.
        holder.bindData(t, null)
    }
    
    inner class ViewHolder(val binding: ViewContentSearchHeaderBinding): RecyclerView.ViewHolder(binding.root), Dividerable {
        fun bindData(t: SearchWorksContentResult, payloads: List<Any>?) {
            binding.cover.works(t.works)
            binding.title.setText(highLight(t.works.title, t.query, Res.getColor(R.color.search_keyword_highlight)))
            binding.author.setText(t.works.author?.name)
            binding.abstractContent.setText(highLight(t.works.abstractText, t.query, Res.getColor(R.color.search_keyword_highlight)))
            // The total is padded with spaces and drawn bold in the highlight colour between the
            // two fixed words.
            binding.matchCount.setText(RichText()
                    .append("搜索结果")
                    .appendWithSpans(" ${t.total} ", arrayOf(ForegroundColorSpan(Res.getColor(R.color.search_keyword_highlight)), StyleSpan(Typeface.BOLD)))
                    .append("个"))
            // Uses kind_name, falling back to the first tag's name, followed by a small pipe and
            // formatUnit().
            binding.tags.setText(RichText().append(t.works.kind_name ?: t.works.tags?.firstOrNull()?.name).appendSmallPipe().append(t.works.formatUnit()))
            binding.worksProfile.setOnClickListener {
                // Opening the profile is skipped when the clicked view is null, but onClick still
                // runs in either case.
                if (it != null) {
                    ProfileActivity().from(it).open(t.works.id)
                }
                onClick()
            }

        }

        override fun shouldAddDivider(): Boolean {
            return false
        }

    }
}
