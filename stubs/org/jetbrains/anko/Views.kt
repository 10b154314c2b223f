// Stands in for Anko's layout DSL (org.jetbrains.anko:anko-sdk25 0.10.8), not served by any
// registry: each function builds a real view with its parent's context, runs its init block
// and adds the view to the parent.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

inline fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun <T : View> Context.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(this, theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun <T : View> Activity.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(this, theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun ViewManager.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

fun ViewManager.verticalLayout(): LinearLayout = verticalLayout {}

inline fun Context.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

inline fun Activity.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

/**
 * Unlike Anko, where these builders take an optional theme argument, linearLayout, frameLayout,
 * scrollView, radioGroup, textView, button and the other plain builders below have no theme
 * parameter and always pass theme 0 to ankoView; only verticalLayout and themedRadioButton accept
 * one.
 */
inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    ankoView({ _LinearLayout(it) }, 0, init)

fun ViewManager.linearLayout(): LinearLayout = linearLayout {}

inline fun Context.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout = ankoView({ _LinearLayout(it) }, 0, init)

inline fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)

fun ViewManager.frameLayout(): FrameLayout = frameLayout {}

inline fun Context.frameLayout(init: _FrameLayout.() -> Unit): FrameLayout = ankoView({ _FrameLayout(it) }, 0, init)

inline fun ViewManager.scrollView(init: _ScrollView.() -> Unit): ScrollView = ankoView({ _ScrollView(it) }, 0, init)

fun ViewManager.scrollView(): ScrollView = scrollView {}

inline fun ViewManager.radioGroup(init: _RadioGroup.() -> Unit): RadioGroup = ankoView({ _RadioGroup(it) }, 0, init)

fun ViewManager.radioGroup(): RadioGroup = radioGroup {}

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView = ankoView({ TextView(it) }, 0, init)

fun ViewManager.textView(): TextView = textView {}

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
    ankoView({ TextView(it) }, 0) {
        setText(text)
        init()
    }

fun ViewManager.textView(text: CharSequence?): TextView = textView(text) {}

inline fun ViewManager.textView(text: Int, init: TextView.() -> Unit): TextView =
    ankoView({ TextView(it) }, 0) {
        setText(text)
        init()
    }

inline fun ViewManager.button(init: Button.() -> Unit): Button = ankoView({ Button(it) }, 0, init)

fun ViewManager.button(): Button = button {}

inline fun ViewManager.button(text: CharSequence?, init: Button.() -> Unit): Button =
    ankoView({ Button(it) }, 0) {
        setText(text)
        init()
    }

fun ViewManager.button(text: CharSequence?): Button = button(text) {}

inline fun ViewManager.editText(init: EditText.() -> Unit): EditText = ankoView({ EditText(it) }, 0, init)

fun ViewManager.editText(): EditText = editText {}

inline fun ViewManager.checkBox(init: CheckBox.() -> Unit): CheckBox = ankoView({ CheckBox(it) }, 0, init)

fun ViewManager.checkBox(): CheckBox = checkBox {}

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView({ ImageView(it) }, 0, init)

fun ViewManager.imageView(): ImageView = imageView {}

inline fun ViewManager.progressBar(init: ProgressBar.() -> Unit): ProgressBar = ankoView({ ProgressBar(it) }, 0, init)

fun ViewManager.progressBar(): ProgressBar = progressBar {}

inline fun ViewManager.themedRadioButton(theme: Int, init: RadioButton.() -> Unit): RadioButton =
    ankoView({ RadioButton(it) }, theme, init)

inline fun ViewManager.space(init: Space.() -> Unit): Space = ankoView({ Space(it) }, 0, init)

fun ViewManager.space(): Space = space {}

inline fun ViewManager.view(init: View.() -> Unit): View = ankoView({ View(it) }, 0, init)

fun ViewManager.view(): View = view {}

/** Inflates [layoutId] with this manager's context, runs [init] on the result and adds it. */
@Suppress("UNCHECKED_CAST")
inline fun <T : View> ViewManager.include(layoutId: Int, init: T.() -> Unit): T =
    ankoView({ ctx -> ctx.layoutInflater.inflate(layoutId, null) as T }, 0, init)

fun <T : View> ViewManager.include(layoutId: Int): T = include(layoutId) {}
