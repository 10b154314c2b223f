/*
 * An underline snapshot variant that fills the base card's content container with a ParagraphView
 * and an illustration image, using a reader or non-reader layout in the same way as the base
 * class. Paragraphs and the illustration URI reach those views as each property is set.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.util.ImageLoaderUtils

class UnderLineUgcSnapShotView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyle: Int = 0)
    : UgcSnapShotView(context, attrs, defStyle) {
    private val content: ParagraphView by lazy { findViewById<ParagraphView>(R.id.content) }
    private val illus: ImageView by lazy { findViewById<ImageView>(R.id.illus) }


    var paragraphList: List<Paragraph>? = null
        set(paragraphList) {
            // A null list returns early, keeping the earlier list and view settings.
            paragraphList?:return
            field = paragraphList
            // The line height and font index are set first, so they are in place when the
            // paragraphs are handed to the view.
            content.lineHeight = 36.dp
            if (content != null) {
                content.setFontIndex(1)
            }
            if (content != null) {
                content.setParagraphList(this.paragraphList)
            }
        }

    var illusUri: String? = null
        set(value) {
            // Every assignment, including null, is passed to the image loader for the illus view.
            field = value
            ImageLoaderUtils.displayImage(value, illus)
        }

    override fun initContent(container: ViewGroup): View {
        val view: View
        // inflate with a root attaches the layout to the container and returns the container
        // itself, not the inflated layout's root view.
        if (inReader) {
            view = LayoutInflater.from(context).inflate(R.layout.view_ugc_under_line_snap_shot_in_reader, container)
            checkNotNull(view)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_ugc_under_line_snap_shot, container)
            checkNotNull(view)
        }
        return view

    }

}
