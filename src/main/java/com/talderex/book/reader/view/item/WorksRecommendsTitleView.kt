/*
 * Builds a green rounded header bar from a layout resource whose more button opens the works
 * recommendation web page. Setting radius passes the value on to the frame's corner radius.
 * Setting moreBtnText rebuilds the button label as that text followed by a white right-arrow icon.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.RoundedFrameLayout

class WorksRecommendsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {
    var radius: Int = 0
        set(radius) {
            field = radius
            cornerRadius = radius
        }
    var moreBtnText: String = ""
        set(moreBtnText) {
            field = moreBtnText
            // Because the lookup is null-safe, if the layout has no more_btn the text is only
            // stored in the field and nothing is shown.
            findViewById<TextView>(R.id.more_btn)?.let {
                it.text = RichText().append(moreBtnText)
                    .appendIcon(
                        IconFontSpan(R.drawable.v_arrow_right)
                            .colorInt(getThemedColor(R.attr.white_ffffff))
                            .ratio(1.2f)
                            .paddingLeft(3.dp)
                            .setDrawOnCenter(true)
                    )
            }
        }

    init {
        eventAwareHere()

        // The layout must be inflated before the findViewById calls below, since they search this
        // view's children.
        LayoutInflater.from(context).inflate(R.layout.view_works_recommends_title, this)
        setBackgroundColor(Res.parseColor("#6C855A"))
        // Assigning through the setter also sets the frame's corner radius to 0, giving square
        // corners.
        radius = 0
        findViewById<TextView>(R.id.more_btn)?.setOnClickListener {
            // The helper is built from this view each time the button is clicked, then passed to
            // the page opener.
            val from = PageOpenHelper.from(this)
            WorksRecommendWebFragment.open("https://reader.example/works_recommend/", helper = from)
        }
    }
}
