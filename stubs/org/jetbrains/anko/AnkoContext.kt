// Stands in for Anko's AnkoContext (org.jetbrains.anko:anko-commons 0.10.8), not served by any
// registry: the root of a layout DSL block, holding the one view built in it.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)
    }
}

open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        // In this stub a second view always throws here, unlike Anko, whose AnkoContextImpl throws
        // through an open alreadyHasView() that a subclass such as ReusableAnkoContext overrides
        // to let the view be replaced.
        if (myView != null) throw IllegalStateException("View is already set: $myView")
        myView = view
        if (setContentView) doAddView(ctx, view)
    }

    private fun doAddView(context: Context, view: View) {
        when (context) {
            is Activity -> context.setContentView(view)
            is ContextWrapper -> doAddView(context.baseContext, view)
            else -> throw IllegalStateException("Context is not an Activity, can't set content view")
        }
    }
}

inline fun Context.UI(setContentView: Boolean, init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> =
    AnkoContextImpl(this, this, setContentView).apply(init)

inline fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> = UI(false, init)

inline fun <T : Activity> T.UI(init: AnkoContext<T>.() -> Unit): AnkoContext<T> =
    AnkoContextImpl(this, this, true).apply(init)
