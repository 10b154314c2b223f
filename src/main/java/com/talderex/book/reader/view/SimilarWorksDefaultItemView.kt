/*
 * Fills one similar-works list card from a WorksV1 by handing it to a generated data binding and
 * setting the rating, abstract and three tag views directly. The layout is inflated into this
 * ConstraintLayout once, at construction. bindData can be called again when a recycled view gets a
 * new item, because every field it sets is overwritten each time.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.CardOriginalListWorksDefaultItemBinding
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.libs.trimNewLine
import com.talderex.book.reader.repo.WorksKindManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class SimilarWorksDefaultItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    private val itemBinding: CardOriginalListWorksDefaultItemBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true attaches the inflated card as a child of this view,
        // so the binding's views live inside it.
        itemBinding = CardOriginalListWorksDefaultItemBinding.inflate(inflater, this, true)
    }

    fun bindData(works: WorksV1) {
        itemBinding.item = works
        itemBinding.rating.bindRating(works.averageRating.toString(), works.ratingCount)

        // An editor highlight with at least one text wins over the abstract; a null highlight or
        // texts list makes the safe-call chain null, and the elvis turns that into false.
        if (works.editorHighlight?.texts?.isNotEmpty()?: false){
            // Only the first highlight text is shown, after the label prefix coloured with
            // day_content_text.
            itemBinding.abstractText.text = RichText().appendWithSpans("推荐语：", ForegroundColorSpan(Res.getColor(R.color.day_content_text))).append(works.editorHighlight?.texts?.first()?.trimNewLine())
        }else{
            itemBinding.abstractText.text = works.abstractText.trimNewLine()
        }
        // A missing finalized_cn is bound as an empty string, but a missing kind or highlight tag
        // below is passed on as null.
        itemBinding.tag0.bindKind(works.finalized_cn ?: "")
        itemBinding.tag1.bindKind(WorksKindManager.getFromMemoryCache(works.kind_ids?.firstOrNull())?.name)
        itemBinding.tag2.bindKind(works.highlight_tags?.firstOrNull()?.name)
        itemBinding.executePendingBindings()
    }


}
