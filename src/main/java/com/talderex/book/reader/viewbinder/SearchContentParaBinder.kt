/*
 * Shows one paragraph hit inside a single work, with the chapter title and the paragraph text
 * highlighted by the query. The work id and the query are fixed per binder and shared by every
 * row. A tap either opens the reader through ReaderProxyActivity at the paragraph's exact
 * position, or hands the package to ReaderOpenDelegate.
 */
package com.talderex.book.reader.viewbinder

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderProxyActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.page.Position
import com.talderex.book.reader.databinding.ViewContentSearchParaBinding
import com.talderex.book.reader.delegate.ReaderOpenDelegate
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.repo.SearchWorksContentResult
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.drakeet.multitype.ItemViewBinder

/**
 * worksId stays a string and is parsed on each tap; a non-numeric id becomes 0.
 */
class SearchContentParaBinder(
    val worksId: String,
    val query: String?,
    val onClick: () -> Unit
) : ItemViewBinder<SearchWorksContentResult.Paragraph, SearchContentParaBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ViewContentSearchParaBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, t: SearchWorksContentResult.Paragraph) {
        holder.bindData(t, null)
    }

    inner class ViewHolder(val binding: ViewContentSearchParaBinding) :
        RecyclerView.ViewHolder(binding.root), Dividerable {

        override fun shouldAddDivider(): Boolean {
            return false
        }

        fun bindData(entity: SearchWorksContentResult.Paragraph, payloads: List<Any>?) {
            // query may be null and is passed to highLight unchanged.
            binding.title.text = entity.toc_title.highLight(query, Res.getColor(R.color.search_keyword_highlight))

            binding.abstractContent.text = entity.content.highLight(
                query,
                Res.getColor(
                    R.color.search_keyword_highlight
                )
            )

            binding.worksProfile.setOnClickListener {
                // Examples: can_preview=false and isColumnOrSerial=false takes this branch with
                // trial reading off, while can_preview=false and isColumnOrSerial=true falls to
                // the delegate.
                if (entity.can_preview || !entity.isColumnOrSerial) {
                    val position = Position().apply {
                        // The ids arrive as strings, and a failed parse gives 0, so "abc" becomes
                        // package 0.
                        packageId = entity.package_id.toIntOrNull() ?: 0
                        paragraphId = entity.id.toLongOrNull() ?: 0L
                        // The qualified this is needed because inside apply a bare query would
                        // refer to the Position's own field.
                        this.query = this@SearchContentParaBinder.query
                    }
                    // With CLEAR_TOP, if the reader activity already exists in the task, the
                    // activities above it are closed rather than stacking a new copy.
                    val intent = ReaderProxyActivity.intent(itemView.context)
                        .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .mBookId(worksId.toIntOrNull() ?: 0)
                        .positionToShow(position)
                        .trialReading(entity.can_preview)
                        .get()
                    PageOpenHelper.from(itemView).open(intent)

                } else {

                    // Only the work and package ids are passed; the paragraph id and the query are
                    // not passed here.
                    ReaderOpenDelegate.openReader(
                        worksId.toIntOrNull() ?: 0,
                        null,
                        entity.package_id.toIntOrNull() ?: 0,
                        PageOpenHelper.from(this@ViewHolder)
                    )
                }
            }
        }
    }
}
