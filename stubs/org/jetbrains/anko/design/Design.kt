// Stands in for Anko's design DSL (org.jetbrains.anko:anko-design 0.10.8), not served by any
// registry: a real CoordinatorLayout added to its parent.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Extends the androidx CoordinatorLayout, where Anko's design module builds the support library's
 * CoordinatorLayout.
 */
open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent, init: CoordinatorLayout.LayoutParams.() -> Unit
    ): T {
        layoutParams = CoordinatorLayout.LayoutParams(width, height).apply(init)
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T = lparams(width, height) {}
}

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit): CoordinatorLayout =
    ankoView({ _CoordinatorLayout(it) }, 0, init)

fun ViewManager.coordinatorLayout(): CoordinatorLayout = coordinatorLayout {}
