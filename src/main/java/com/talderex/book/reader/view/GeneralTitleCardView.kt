/*
 * A card with a title row on top and a vertical container below, inflated into this frame layout.
 * The caller sets up the title through setTitle, setMore or addCustomViewInTitle, and builds the
 * body by appending rows with the add methods. Each row is added at the end of the container, so
 * rows appear in call order and all take the full width.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewGeneralTitleBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.textColor

class GeneralTitleCardView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(mContext, attrs, defStyle) {

    /**
     * Inflated and attached to this view at construction, so titleView and container exist before
     * any method runs.
     */
    val binding: ViewGeneralTitleBinding = ViewGeneralTitleBinding.inflate(inflator(), this, true)

    /**
     * Set title text and view init callback.
     */
    fun setTitle(
            text: CharSequence,
            moreBtnText: CharSequence? = null,
            init: ((SimpleTitleView) -> Unit)? = {},
            onClick: () -> Unit = {}
    ) {
        titleView?.setTitle(text)
        // init defaults to an empty lambda, so it runs unless null is passed; it runs after the
        // title text is set and before any more button is added.
        init?.invoke(titleView)
        // The more button is only set up when its text is given; onClick is ignored otherwise.
        if (moreBtnText != null) {
            titleView.setMoreBtn(moreBtnText, onClick)
        }
    }

    fun setMore(more: String, onClick: () -> Unit) {
        titleView.setMore2(more, onClick)
    }

    val titleView: SimpleTitleView
        get() = binding.viewTitle

    fun hideTitle() {
        // Hides only the title row; views already added to the container stay visible.
        binding.viewTitle?.gone()
    }

    /**
     * padding is in dp and applied to all four sides; textColor is a theme attribute resolved
     * through the current theme, not a color value.
     */
    fun addTextView(
            text: CharSequence,
            padding: Float = 15f,
            isBold: Boolean = false,
            @AttrRes textColor: Int = R.attr.gray_black_333333
    ): TextView {
        val tvMessage = TextView(context)
        tvMessage.run {
            // For example, the default 15 dp becomes 15 × density pixels, so 45 px at density 3.
            val paddingPx = Utils.dp2pixel(padding)
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            setText(text)
            textSize = 14f
            if (isBold) {
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            this.textColor = this@GeneralTitleCardView.getThemedColor(textColor)
        }

        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        binding.container.addView(tvMessage, lp)
        return tvMessage
    }

    /**
     * The spacer's height is taken as pixels, unlike the dp padding of addTextView.
     */
    fun addBottomPadding(paddingHeightPx: Int) {
        val bottomPadding = View(context)

        val lp = LinearLayout.LayoutParams(MATCH_PARENT, paddingHeightPx)
        binding.container.addView(bottomPadding, lp)
    }

    fun addCustomView(view: View) {
        val lp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // Inset 15 dp from each side, which addTextView gets from padding instead.
        lp.horizontalMargin = 15.dp
        binding.container.addView(view, lp)
    }

    fun addCustomViewInTitle(view: View) {
        titleView?.addMiddleView(view)
    }
}
