package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko._LinearLayout

/**
 * A card of a profile or list page: an optional title over its content, and a divider at its
 * foot unless [noDivider] is called. The setters return the card itself ([T]) for chaining.
 */
@Suppress("UNCHECKED_CAST")
open class Card<T : Card<T>> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    protected val titleView = TextView(context).apply {
        textSize = 16f
        paint.isFakeBoldText = true
        setTextColorArray(R.array.theme_gray_black_333333)
        visibility = View.GONE
    }
    protected val contentContainer = _LinearLayout(context).apply { orientation = VERTICAL }

    /** The content's layout, for building the content in it with Anko. */
    val contentBase: _LinearLayout
        get() = contentContainer
    private val divider = View(context).apply { setBackgroundColorArray(R.array.theme_gray50_dddddd) }

    init {
        orientation = VERTICAL
        val padding = Utils.dp2pixel(16f)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(padding, padding, padding, 0)
        })
        addView(contentContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            setMargins(padding, 0, padding, 0)
        })
    }

    /** Shows [title] above the content; null or empty hides the title. */
    open fun title(title: CharSequence?): T {
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this as T
    }

    open fun title(@StringRes title: Int): T = title(Res.getString(title))

    /** Replaces the content with [view]. */
    open fun content(view: View): T {
        contentContainer.removeAllViews()
        contentContainer.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return this as T
    }

    /** The title's text size, in dp. */
    fun titleSizeInDp(size: Float): T {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
        return this as T
    }

    fun noTitle(): T = title(null as CharSequence?)

    /** Hides the whole card, as when there is nothing to show in it. */
    fun hide(): T {
        visibility = View.GONE
        return this as T
    }

    fun noDivider(): T {
        divider.visibility = View.GONE
        return this as T
    }

    fun backgroundColorArray(@ArrayRes colorArray: Int): T {
        setBackgroundColorArray(colorArray)
        return this as T
    }
}
