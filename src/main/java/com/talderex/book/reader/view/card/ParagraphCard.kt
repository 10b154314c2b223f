package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.databinding.CardContentParagraphBinding
import com.talderex.book.reader.view.ParagraphView

/**
 * A card whose content is a paragraph text (a works' abstract, its table of contents);
 * [expandable] shows the first lines and, when there is more, a handle that unfolds it.
 */
open class ParagraphCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<ParagraphCard>(context, attrs, defStyle) {

    protected val binding = CardContentParagraphBinding.inflate(LayoutInflater.from(context), contentContainer, false)

    init {
        content(binding.root)
        binding.expandHandle.visibility = View.GONE
    }

    fun content(text: CharSequence?): ParagraphCard {
        binding.contentText.paragraphText = text ?: ""
        return this
    }

    fun content(paragraphs: List<Paragraph>): ParagraphCard {
        binding.contentText.setParagraphList(paragraphs)
        return this
    }

    /** Folds the text to [COLLAPSED_LINES] lines; the handle, or a tap on the text, toggles it. */
    fun expandable(): ParagraphCard {
        val text = binding.contentText
        text.visibleLineCount = COLLAPSED_LINES
        binding.expandHandle.setImageResource(R.drawable.ic_expand_down_arrow)
        text.setOnExpandStatusChangedListener(object : ParagraphView.OnExpandStatusChangedListener {
            override fun onExpandNeededChanged(expandNeeded: Boolean) {
                binding.expandHandle.visibility = if (expandNeeded) View.VISIBLE else View.GONE
            }

            override fun onExpandedStatusChanged(isExpanded: Boolean) {
                binding.expandHandle.setImageResource(
                    if (isExpanded) R.drawable.ic_expand_up_arrow else R.drawable.ic_expand_down_arrow
                )
            }
        })
        val toggle = View.OnClickListener { text.toggleExpandedStatus() }
        binding.expandHandle.setOnClickListener(toggle)
        text.setOnClickListener(toggle)
        return this
    }

    companion object {
        const val COLLAPSED_LINES = 5
    }
}
