package com.talderex.book.reader.extension

import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.util.TypedValue
import android.widget.TextView

fun TextView.bold() {
    // Passing null applies the style to the default typeface, not the current one.
    setTypeface(null, Typeface.BOLD)
}

fun TextView.boldIf(bold: Boolean) {
    setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
}

/**
 * The text size in dp, as the constants textSizeNormal and the like give it.
 */
var TextView.fontSize: Float
    get() = textSize / resources.displayMetrics.density
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_DIP, value)

@JvmName("changeFontSize")
fun TextView.setFontSize(size: Float) {
    fontSize = size
}

private const val DRAWABLE_SIZE_DP = 16
private const val DRAWABLE_LARGE_SIZE_DP = 24

/**
 * An icon beside the text, sized square to size dp and tinted with the text colours, so it
 * follows the text's states and theme.
 */
private fun TextView.icon(@DrawableRes res: Int, sizeDp: Int): Drawable? =
    ContextCompat.getDrawable(context, res)?.let { sized(it, sizeDp) }

private fun TextView.sized(drawable: Drawable, sizeDp: Int): Drawable {
    val size = sizeDp.dp
    return DrawableCompat.wrap(drawable.mutate()).apply {
        DrawableCompat.setTintList(this, textColors)
        setBounds(0, 0, size, size)
    }
}

fun TextView.setDrawableRight(@DrawableRes res: Int) {
    setCompoundDrawables(null, null, icon(res, DRAWABLE_SIZE_DP), null)
}

fun TextView.setDrawableTop(@DrawableRes res: Int) {
    setCompoundDrawables(null, icon(res, DRAWABLE_SIZE_DP), null, null)
}

fun TextView.setDrawableTopLarge(@DrawableRes res: Int) {
    setCompoundDrawables(null, icon(res, DRAWABLE_LARGE_SIZE_DP), null, null)
}

/**
 * A large icon above the text, drawn as given (a badge drawable keeps its own colours).
 */
fun TextView.setDrawableTopLargeDrawable(drawable: Drawable) {
    val size = DRAWABLE_LARGE_SIZE_DP.dp
    drawable.setBounds(0, 0, size, size)
    setCompoundDrawables(null, drawable, null, null)
}

fun TextView.measureText(text: CharSequence?): Float = if (text == null) 0f else paint.measureText(text, 0, text.length)

/**
 * Caps the text at max characters; a counter, if given, shows "length/max" as the text changes.
 */
fun EditText.limit(max: Int, counter: TextView? = null) {
    filters = filters + InputFilter.LengthFilter(max)
    if (counter != null) {
        val show = { counter.text = "${text?.length ?: 0}/$max" }
        show()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = show()
        })
    }
}

/**
 * Whether the trimmed text's length is within min..max.
 */
fun TextView.checkLimitValid(min: Int, max: Int): Boolean = text.toString().trim().length in min..max
