/*
 * Header for a fandom page that turns a Fandom into display values held in a
 * FanfictionFandomViewModel, which the inflated binding shows as its entity. Setting fandom fills
 * all of the view model's fields at once, and getCoverView gives callers the cover view.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewFanfictionFamdomsHeaderInfoBinding
import com.talderex.book.reader.entity.Fandom
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewmodel.FanfictionFandomViewModel

class FanfictionFandomsHeaderInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var fandom:Fandom?=null
        set(value) {
            // A null assignment is ignored, so the last fandom and its displayed values stay.
            if (value==null)
                return

            field=value

            // The title is followed by a label icon drawn in its own colours at 28 by 15 dp,
            // centred, with 5dp of padding on its left.
            viewModel.title.set(
                RichText().append(value.title).appendIcon(getThemedDrawable(R.drawable.label_fanfiction)?.let { drawable ->
                    IconFontSpan(drawable).apply {
                        useOriginalColor()
                        setCustomSize(28.dpF, 15.dpF)
                        setDrawOnCenter(true)
                        paddingLeft(5.dp)
                    }
                })
            )
            viewModel.subTitle.set(value.original_title)
            // The subtitle is hidden when original_title is null or empty.
            viewModel.subTitleVisible.set(!value.original_title.isNullOrEmpty())
            // Only the number is bold: a works_count of 12 gives "12 部作品" with "12" in bold, and
            // the two lines below follow the same pattern.
            viewModel.worksCount.set(RichText().appendWithSpans(value.works_count.toString(),StyleSpan(Typeface.BOLD)).append(" 部作品"))
            viewModel.libraryCount.set(RichText().appendWithSpans(value.library_count.toString(),StyleSpan(Typeface.BOLD)).append(" 收藏"))
            viewModel.commentCount.set(RichText().appendWithSpans(value.comment_count.toString(),StyleSpan(Typeface.BOLD)).append(" 条评论"))
            viewModel.coverUrl.set(value.cover_url)
        }

    /**
     * Created when the binding initializer below first reads it, which happens during
     * construction.
     */
    private val viewModel by lazy {  FanfictionFandomViewModel() }

    private val binding= ViewFanfictionFamdomsHeaderInfoBinding.inflate(inflator(),this,true).also {
        it.entity = viewModel
    }

    init {
        //允许子布局弹起后不用被裁剪
        clipChildren=false
        clipToPadding=false
    }

    fun getCoverView() = binding.cover
}
