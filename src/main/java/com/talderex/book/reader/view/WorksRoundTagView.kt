/*
 * Small rounded tag label whose visibility, text and color are set by one of several bind methods,
 * each suited to one kind of content: plain or tag text, genre kinds, a new-works badge, essay
 * competition tags and word-count updates. The default text color comes from the tag_text_color
 * attribute, or a themed gray when that is unset. bindTag and bindKind apply this default color,
 * while the other methods use their own colors or leave the current one.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksRoundTagBinding
import com.talderex.book.reader.entity.EssayCompetitionActivityEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.textColor
import kotlin.math.min

class WorksRoundTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewWorksRoundTagBinding.inflate(inflator(), this)

    private val tagText by lazy { binding.tagText }

    /**
     * Read once in init; changing it later affects only later bindTag and bindKind calls.
     */
    var tagTextColorInt = getThemedColor(R.attr.gray_black50_777777)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.WorksRoundTagView, defStyle, 0
        )
        // When tag_text_color is unset, the themed gray stays.
        tagTextColorInt = typedArray.getColor(R.styleable.WorksRoundTagView_tag_text_color, tagTextColorInt)
        typedArray.recycle()
    }

    fun bindTag(tagContent: CharSequence) {
        goneIf(tagContent.isEmpty())
        if (tagContent.isNotEmpty()) {
            tagText?.text = tagContent
            tagText?.textColor = tagTextColorInt
        }
    }

    /**
     *  单纯绑定普通文本，不多做过滤，可选指定文字颜色
     */
    fun bindText(richText: CharSequence, @ColorInt color: Int = 0): WorksRoundTagView {
        // A color of 0 means keep the current text color, so fully transparent black cannot be
        // requested. The view itself is returned so calls can be chained.
        if (richText.isEmpty()) {
            gone()
        } else {
            if (color != 0) {
                tagText?.textColor = color
            }
            tagText?.text = richText
            visible()
        }
        return this
    }

    fun bindKind(
        rawContent: CharSequence?,
        split: Boolean = false,
        filterNovel: Boolean = true
    ) {

        goneIf(rawContent.isNullOrEmpty())
        fun convert(text: String): String {
            return text.replace("小说", "")
        }
        rawContent?.let {
            if (it.isNotEmpty()) {
                var content: CharSequence = it
                // The substring is stripped only when filtering is on and the text has at least
                // four characters. split then keeps at most the first two characters, so a
                // one-character kind stays whole.
                content = if (filterNovel && content.length >= 4) convert(content.toString())
                else content
                if (split) {
                    tagText?.text = content.subSequence(0, min(content.length, 2))
                } else {
                    tagText?.text = content
                }
                tagText?.textColor = tagTextColorInt
            }
        }

    }

    fun showForRecentWorks() {
        visible()
        // The fixed orange ignores tagTextColorInt and stays on the text view until a later bind
        // sets another color.
        tagText?.text = "新作"
        tagText?.textColor = Res.getColor(R.color.orange)
    }

    fun setTextSize(fontSize: Float) {
        tagText?.textSize = fontSize
    }

    fun bindEssayCompetitionActivity(essayCompetitionActivityEntity: EssayCompetitionActivityEntity?) {
        // A null entity leaves the view unchanged, and visibility is never touched here. The
        // return leaves bindEssayCompetitionActivity itself, so an empty color keeps the previous
        // text color.
        essayCompetitionActivityEntity?.apply {
            tagText?.text = tag.name

            if (tag.color.isNullOrEmpty()) {
                return
            }
            tagText?.setTextColor(Res.parseColor(tag.color))
        }
    }

    /**
     * 少于 499 字时隐藏
     * 499 ~ 1000 字显示为 1000 字，一万字以下按千取整，一万字及以上按万计
     */
    fun bindWordCount(wordCount: Int) {
        // Worked values: 499 through 1000 all show 1000. 3456 gives 3456 / 1000 = 3, times 1000 =
        // 3000. 25000 gives 25000 / 10000 = 2 in the 万 form. Integer division always rounds down.
        if (wordCount < 499) {
            gone()
        } else if (wordCount <= 1000) {
            tagText?.text = "更新 1000 字"
            visible()
        } else if (wordCount < 10000) {
            tagText?.text = "更新 ${((wordCount / 1000) * 1000)} 字"
            visible()
        } else {
            tagText?.text = "更新 ${((wordCount / 10000))} 万字"
            visible()
        }

    }

}
