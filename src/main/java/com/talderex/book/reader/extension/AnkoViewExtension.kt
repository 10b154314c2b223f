/*
 * Builds this app's Android views with the Anko DSL. Generic view factories create a view in the
 * parent's context, run an optional setup block and then add the view to the parent. Styled
 * helpers for text, buttons, dividers and a scrolling page sit on top of them. Most helpers wrap a
 * simpler helper, set their own defaults and then run the caller's block, so caller settings win
 * over those defaults. Overloads that take a string resource id look it up with str and pass the
 * result to the CharSequence version.
 */
package com.talderex.book.reader.extension

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.apiLevel
import com.talderex.book.reader.constant.center
import com.talderex.book.reader.constant.horizontalDividerHeight
import com.talderex.book.reader.constant.horizontalPaddingLarge
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.constant.textSizeMedium
import com.talderex.book.reader.constant.textSizeNormal
import com.talderex.book.reader.constant.verticalDividerWidth
import com.talderex.book.reader.drawable.ReaderRoundCornerColorDrawable
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view

// Creates a view through the factory with this manager's context and adds it to the manager.
inline fun <T : View> ViewManager.viewFactory(factory: (Context) -> T): T = viewFactory(factory, nop)

/**
 * The setup block runs before addView, so the view is fully configured by the time it is attached
 * to the parent.
 */
inline fun <T : View> ViewManager.viewFactory(factory: (Context) -> T, noinline init: T.() -> Unit = nop): T {
    val viewInstance = factory(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0))
    init(viewInstance)
    AnkoInternals.addView(this, viewInstance)
    return viewInstance
}

/**
 * No caller block is taken here: only nop is applied before the view is added to this context.
 */
inline fun <T : View> Context.viewFactory(factory: (Context) -> T): T {
    val viewInstance = factory(AnkoInternals.wrapContextIfNeeded(this, 0))
    nop(viewInstance)
    AnkoInternals.addView(this, viewInstance)
    return viewInstance
}

// The same, with the context passed in first.
@JvmName("viewFactoryIn")
inline fun <T : View> viewFactory(context: Context, factory: (Context) -> T): T = context.viewFactory(factory)

// A filling scroll view holding a full-size vertical layout as its content.
inline fun ViewManager.scrollPage(
        backgroundColorRes: Int = R.color.blue_5, noinline init: _LinearLayout.() -> Unit = nop
): ScrollView {
    // isFillViewport stretches the inner layout to the viewport's height even when its content is
    // shorter, so the background color fills the whole page.
    return scrollView {
        isFillViewport = true
        clipToPadding = true

        backgroundColor = Res.getColor(backgroundColorRes)

        // The caller's block runs inside this vertical layout, so any views it creates become
        // children of the layout rather than of the ScrollView, which can hold only one direct
        // child.
        verticalLayout {
            lparams {
                width = matchParent
                height = matchParent
            }
            init()
        }
    }
}

/**
 * Looks up the string for the resource id, then uses the CharSequence overload below.
 */
fun ViewManager.text(textResId: Int) = text(str(textResId))
fun ViewManager.text(textResId: Int, init: TextView.() -> Unit) =
        text(str(textResId), init)

fun ViewManager.text(text: CharSequence? = null, init: TextView.() -> Unit = nop): TextView {
    return textView(text) {
        textColor = getThemedColor(R.attr.gray_black_333333)
        fontSize = textSizeNormal

        this.init()

        // Fonts are changed after the caller's block, so the change sees the final text and size
        // the caller set.
        Utils.changeFonts(this)
    }
}

fun ViewManager.secondaryText(textResId: Int) = secondaryText(str(textResId))
fun ViewManager.secondaryText(textResId: Int, init: TextView.() -> Unit) =
        secondaryText(str(textResId), init)

fun ViewManager.secondaryText(text: CharSequence? = null, init: TextView.() -> Unit = nop): TextView {
    // The block passed to text runs before text calls changeFonts, so these secondary defaults
    // replace text's color and size and fonts are still applied once at the end.
    return text(text) {
        textColor = getThemedColor(R.attr.gray_a6a6a6)
        fontSize = textSizeMedium

        this.init()
    }
}

fun ViewManager._text(textResId: Int) = _text(str(textResId))
fun ViewManager._text(textResId: Int, init: TextView.() -> Unit) =
        text(str(textResId), init)

/**
 * Gives the same styling as text, but as an inline function.
 */
inline fun ViewManager._text(text: CharSequence? = null, noinline init: TextView.() -> Unit = nop): TextView {
    return textView(text) {
        textColor = getThemedColor(R.attr.gray_black_333333)
        fontSize = textSizeNormal

        this.init()

        Utils.changeFonts(this)
    }
}

fun ViewManager.secondaryTextView(textResId: Int) = secondaryTextView(str(textResId))
fun ViewManager.secondaryTextView(textResId: Int, init: TextView.() -> Unit) =
        secondaryTextView(str(textResId), init)

/**
 * Gives the same result as secondaryText, but builds directly on textView instead of going through
 * text.
 */
fun ViewManager.secondaryTextView(text: CharSequence? = null, init: TextView.() -> Unit = nop): TextView {
    return textView(text) {
        textColor = getThemedColor(R.attr.gray_a6a6a6)
        fontSize = textSizeMedium

        this.init()

        Utils.changeFonts(this)
    }
}

fun ViewManager.actionText(textResId: Int, init: TextView.() -> Unit = nop) =
        actionText(str(textResId), init)

/**
 * Keeps secondaryTextView's medium size but replaces its gray color with a fixed blue color that
 * is not looked up from the theme.
 */
fun ViewManager.actionText(text: CharSequence, init: TextView.() -> Unit = nop) =
        secondaryTextView(text) {
            textColor = getColor(R.color.blue_n)

            this.init()
        }

fun ViewManager._button(textResId: Int, init: TextView.() -> Unit) =
        _button(str(textResId), init)

fun ViewManager._button(text: CharSequence? = null, init: TextView.() -> Unit = nop): Button {
    return button(text) {
        params {
            width(intSize(R.dimen.btn_width))
            height(intSize(R.dimen.btn_height))
        }

        horizontalPadding = horizontalPaddingMedium
        verticalPadding = 0

        // The check is strict, so API 22 and above drop the default state animator while API 21
        // keeps it.
        if (apiLevel > Build.VERSION_CODES.LOLLIPOP) {
            stateListAnimator = null
        }

        // The rounded background is set before the caller's block, so wrappers such as
        // secondaryButton find it already in place.
        ViewUtils.setBackground(this, ReaderRoundCornerColorDrawable(this.context))

        setAllCaps(false)
        fontSize = textSizeNormal
        gravity = center

        this.init()

        Utils.changeFonts(this)
    }
}

fun ViewManager.primaryButton(
        text: Int, init: TextView.() -> Unit = nop
) = primaryButton(str(text), init)

fun ViewManager.primaryButton(text: CharSequence? = null, init: TextView.() -> Unit = nop): Button {
    return _button(text) {
        // The filled style sets a themed blue background with white text.
        backgroundColor = getThemedColor(R.attr.blue_n)
        textColor = getThemedColor(R.attr.white_ffffff)

        this.init()
    }
}

fun ViewManager.secondaryButton(textResId: Int, init: TextView.() -> Unit = nop) =
        secondaryButton(str(textResId), init)

fun ViewManager.secondaryButton(text: CharSequence? = null, init: TextView.() -> Unit = nop): Button {
    return _button(text) {
        // The type check is needed because the caller's block may already have replaced the
        // background; in that case no stroke is enabled.
        val strokedBackground = this.background
        if (strokedBackground is ReaderRoundCornerColorDrawable) {
            strokedBackground.setStrokeEnabled(true)
        }

        setRoundCornerStrokeColorArray(R.array.btn_stroke_color)

        textColor = getThemedColor(R.attr.blue_n)

        this.init()
    }
}

fun ViewManager.smallButton(text: CharSequence? = null, init: TextView.() -> Unit = nop): Button {
    // This params block runs after _button's, so wrap-content width and the small height replace
    // the fixed button size.
    return secondaryButton(text) {
        params {
            widthWrapContent()
            height(intSize(R.dimen.btn_height_small))
        }

        horizontalPadding = horizontalPaddingLarge
        fontSize = textSizeMedium

        this.init()
    }
}

/**
 * The divider spans the full width and is horizontalDividerHeight tall, with a themed background
 * drawable.
 */
inline fun ViewManager.horizontalDivider(noinline init: View.() -> Unit = nop): View {
    return view {
        params {
            widthMatchParent()
            height(horizontalDividerHeight)
        }

        backgroundDrawable = getThemedDrawable(R.drawable.bg_horizontal_divider)

        this.init()
    }
}

inline fun ViewManager.horizontalDividerInReader(noinline init: View.() -> Unit = nop): View {
    return view {
        params {
            widthMatchParent()
            height(horizontalDividerHeight)
        }

        // Takes its background from an array resource through the reader-specific setter instead
        // of a themed drawable.
        setBackgroundDrawableArrayInReader(R.array.bg_divider_horizontal)

        this.init()
    }
}

/**
 * The divider is verticalDividerWidth wide and as tall as its parent.
 */
fun ViewManager.verticalDivider(init: View.() -> Unit = nop): View {
    return view {
        params {
            width(verticalDividerWidth)
            heightMatchParent()
        }

        backgroundDrawable = getThemedDrawable(R.drawable.bg_vertical_divider)

        this.init()
    }
}

fun ViewManager.verticalDividerBlue(init: View.() -> Unit = nop): View {
    // Replaces verticalDivider's default background with the blue one before the caller's block
    // runs, so the caller can still override it.
    return verticalDivider {
        backgroundDrawable = getThemedDrawable(R.drawable.bg_vertical_divider_blue)

        this.init()
    }
}
