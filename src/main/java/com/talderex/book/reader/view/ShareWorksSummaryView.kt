package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.util.Utils

/**
 * The works a share is about, under the share editor: its cover, title, author and the start of
 * its abstract.
 */
class ShareWorksSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val title = TextView(context).apply {
        textSize = 15f
        paint.isFakeBoldText = true
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val author = TextView(context).apply { textSize = 12f }
    private val abstract = TextView(context).apply {
        textSize = 12f
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }

    init {
        orientation = HORIZONTAL
        val padding = Utils.dp2pixel(16f)
        setPadding(padding, padding, padding, padding)
        addView(cover, LayoutParams(Utils.dp2pixel(45f), Utils.dp2pixel(60f)))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(Utils.dp2pixel(12f), 0, 0, 0)
            addView(title)
            addView(author)
            addView(abstract)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setEssay(essay: Essay) {
        title.text = essay.title
        author.text = essay.author.name
        abstract.text = essay.abstractText
        Glide.with(cover).load(essay.coverUrl).placeholder(R.drawable.works_cover_placeholder).into(cover)
    }
}
