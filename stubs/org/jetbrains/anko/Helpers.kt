// Stands in for Anko Commons (org.jetbrains.anko:anko-commons 0.10.8), not served by any
// registry: dimensions, view lookup, layout constants, intents and logging.
package org.jetbrains.anko

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.internals.AnkoInternals

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density
fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.sp(value: Int): Int = context.sp(value)
fun View.sp(value: Float): Int = context.sp(value)
fun View.px2dip(px: Int): Float = context.px2dip(px)
fun View.px2sp(px: Int): Float = context.px2sp(px)
fun View.dimen(resource: Int): Int = context.dimen(resource)

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dip(value: Float): Int = ctx.dip(value)
fun AnkoContext<*>.sp(value: Int): Int = ctx.sp(value)
fun AnkoContext<*>.sp(value: Float): Int = ctx.sp(value)
fun AnkoContext<*>.px2dip(px: Int): Float = ctx.px2dip(px)
fun AnkoContext<*>.px2sp(px: Int): Float = ctx.px2sp(px)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)

inline fun <reified T : View> View.find(id: Int): T = findViewById(id)
inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)
inline fun <reified T : View> Dialog.find(id: Int): T = findViewById(id)
inline fun <reified T : View> View.findOptional(id: Int): T? = findViewById(id) as? T
inline fun <reified T : View> Activity.findOptional(id: Int): T? = findViewById(id) as? T

val Context.layoutInflater: LayoutInflater
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

/** Recursively applies [f] to this view and every view under it. */
fun <T : View> T.applyRecursively(f: (View) -> Unit): T {
    fun apply(view: View) {
        f(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) apply(view.getChildAt(i))
    }
    apply(this)
    return this
}

/** Appends [text] with [spans] over it. */
fun android.text.SpannableStringBuilder.append(text: CharSequence, vararg spans: Any) {
    val start = length
    append(text)
    spans.forEach { setSpan(it, start, length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

interface AnkoLogger {
    val loggerTag: String
        get() {
            val tag = javaClass.simpleName
            return if (tag.length <= 23) tag else tag.substring(0, 23)
        }
}

fun AnkoLogger.info(message: Any?, thr: Throwable? = null) {
    if (Log.isLoggable(loggerTag, Log.INFO)) {
        if (thr != null) Log.i(loggerTag, message?.toString() ?: "null", thr)
        else Log.i(loggerTag, message?.toString() ?: "null")
    }
}

fun AnkoLogger.debug(message: Any?, thr: Throwable? = null) {
    if (Log.isLoggable(loggerTag, Log.DEBUG)) {
        if (thr != null) Log.d(loggerTag, message?.toString() ?: "null", thr)
        else Log.d(loggerTag, message?.toString() ?: "null")
    }
}
