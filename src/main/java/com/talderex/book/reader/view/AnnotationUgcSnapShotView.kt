/*
 * Snapshot view for an annotation: a note line plus a quoted paragraph, filled through two text
 * properties, with the layout chosen by the inherited inReader flag.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.getDp

class AnnotationUgcSnapShotView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : UgcSnapShotView(context, attrs, defStyle) {

    /**
     * Looked up once on first access, so the layout from initContent must already be inflated by
     * then.
     */
    private val content by lazy { findViewById<TextView>(R.id.content) }
    private val quote by lazy { findViewById<ParagraphView>(R.id.quote) }

    var noteText: CharSequence? = null
        set(value) {
            field = value
            content?.text = value
        }

    var quoteText: CharSequence? = null
        set(value) {
            field = value
            quote?.apply {
                // Every assignment reapplies a 36dp line height and font index 1 before setting
                // the text.
                setLineHeight(36.getDp())
                setFontIndex(1)
                setParagraphText(value)
            }
        }

    override fun initContent(container: ViewGroup): View {
        return if (inReader) {
            LayoutInflater.from(context).inflate(R.layout.view_ugc_annotation_snap_shot_in_reader, container)
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_ugc_annotation_snap_shot, container)
        }
    }

}
