/*
 * Renders the header row of an essay reader list from one EssayReaderHeaderEntity.
 * onCreateViewHolder inflates view_essay_header through data binding. On each bind the holder
 * assigns the entity to the binding's essayHeader variable, then fills the author click, abstract,
 * info line and category by hand.
 */
package com.talderex.book.reader.viewbinder.reader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewEssayHeaderBinding
import com.talderex.book.reader.entity.EssayReaderHeaderEntity
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.libs.formatDate
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ParagraphView
import com.drakeet.multitype.ItemViewBinder

class EssayReaderHeaderViewBinder : ItemViewBinder<EssayReaderHeaderEntity, EssayReaderHeaderViewBinder.EssayHeaderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EssayHeaderViewHolder {
        val binding = DataBindingUtil.inflate<ViewEssayHeaderBinding>(inflater, R.layout.view_essay_header, parent, false)
        return EssayHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EssayHeaderViewHolder, item: EssayReaderHeaderEntity) {
        holder.bindHeaderData(item)
    }

    inner class EssayHeaderViewHolder(private val headerBinding: ViewEssayHeaderBinding) : RecyclerView.ViewHolder(headerBinding.root) {

        /**
         * Each lookup runs once per holder, on its first bind, and the found view is kept for
         * every later rebind.
         */
        private val essayAuthorName by lazy { headerBinding.root.findViewById<TextView>(R.id.author_name) }
        private val essayAbstract by lazy { headerBinding.root.findViewById<ParagraphView>(R.id.essay_abstract) }
        private val essayInfo by lazy { headerBinding.root.findViewById<TextView>(R.id.essay_info) }
        private val essayCategory by lazy { headerBinding.root.findViewById<TextView>(R.id.essay_category) }



        fun bindHeaderData(data: EssayReaderHeaderEntity) {
            headerBinding.essayHeader = data
            // The listener is replaced on every bind, so a recycled row opens the agent of the
            // essay it now shows, not the one it showed before.
            essayAuthorName.setOnClickListener { PageOpenHelper.from(this@EssayHeaderViewHolder).open(AppUri.agent(data.essay.agentId)) }
            essayAbstract.setParagraphText(data.essay.abstractText)
            // Joins the formatted publish time and the read count with a bullet; a read count of
            // 120 gives the date, then •120, then the fixed suffix.
            essayInfo.text = formatDate(data.essay.publishTime) + "•" +
                    data.essay.readCount + " 阅读"
            essayCategory.text = RichText().appendIcon(IconFontSpan(R.drawable.v_works_kind)).append(data.essay.categoryText)
            // Applies pending binding expressions now rather than on the next frame, so the row is
            // complete before RecyclerView measures it.
            headerBinding.executePendingBindings()
        }

    }
}
