/*
 * Appends separators and arrows to RichText as icon spans. Every function returns the same
 * RichText, so calls can be chained.
 */
package com.talderex.book.reader.extension

import androidx.annotation.ColorInt
import com.talderex.book.reader.R
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

@JvmOverloads
fun RichText.appendSmallPipe(): RichText {

    // The pipe is 0.5 dp wide and 8 dp high, with 5 dp of padding on each side, drawn centred.
    appendIcon(
        IconFontSpan(R.drawable.pipe)
            .setCustomSize(0.5F.dp, 8.dpF)
            .paddingLeft(5.dp)
            .paddingRight(5.dp)
            .setDrawOnCenter(true)
    )
    return this
}

@JvmOverloads
fun RichText.joinWithSmallPip(vararg text: CharSequence?): RichText {
    // Null and empty texts are dropped first, so ("a", null, "b") gives a|b with a single pipe.
    text.filterNot { it.isNullOrEmpty() }.let { list ->
        list.indices.forEach { index ->
            append(list[index])
            // A pipe goes between items only, never after the last one.
            if (index != list.size - 1) {
                appendSmallPipe()
            }
        }
    }

    return this
}

@JvmOverloads
fun RichText.joinWithSmallPipSkippingDuplicate(vararg text: CharSequence?): RichText {
    // toSet keeps first occurrences in order, so ("a", "b", "a") gives a|b.
    text.filterNot { it.isNullOrEmpty() }.toSet().let { list ->
        list.forEachIndexed { index, t ->
            append(t)
            if (index != list.size - 1) {
                appendSmallPipe()
            }
        }
    }

    return this
}

fun RichText.appendSmallPipeIf(condition: Boolean = true): RichText {

    if (!condition) {
        return this
    }
    appendIcon(
        IconFontSpan(R.drawable.pipe)
            .setCustomSize(0.5F.dp, 8.dpF)
            .paddingLeft(5.dp)
            .paddingRight(5.dp)
            .setDrawOnCenter(true)
    )
    return this
}


/**
 * Same pipe as above, but with padding and colour given by the caller.
 */
fun RichText.appendSmallPipeIf(condition: Boolean = true, leftPadding: Int, rightPadding: Int, @ColorInt colorInt: Int = 0): RichText {

    if (!condition) {
        return this
    }
    appendIcon(
        IconFontSpan(R.drawable.pipe)
            .setDrawOnCenter(true)
            .paddingLeft(leftPadding)
            .paddingRight(rightPadding)
            .colorInt(colorInt)
            .setCustomSize(0.5F.dp, 8.dpF)
    )
    return this
}

fun RichText.appendRightArrow(@ColorInt colorInt: Int): RichText {

    appendIcon(
        IconFontSpan(R.drawable.ic_goto_more_arrow)
            .paddingLeft(5.dp)
            .setDrawOnCenter(true)
            .colorInt(colorInt)
            .setCustomSize(5.dp, 8.dp)
    )
    return this
}

fun RichText.appendRightArrowIf(condition: Boolean = true, @ColorInt colorInt: Int): RichText {

    // When the condition is false, nothing is appended.
    if (!condition) {
        return this
    }
    return appendRightArrow(colorInt)
}
