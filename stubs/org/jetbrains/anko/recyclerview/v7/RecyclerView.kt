// Stands in for Anko's RecyclerView DSL (org.jetbrains.anko:anko-recyclerview-v7 0.10.8), not
// served by any registry: a real support RecyclerView added to its parent.
package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent, height: Int = wrapContent, init: RecyclerView.LayoutParams.() -> Unit
    ): T {
        layoutParams = RecyclerView.LayoutParams(width, height).apply(init)
        return this
    }

    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent): T = lparams(width, height) {}
}

inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit): RecyclerView =
    ankoView({ _RecyclerView(it) }, 0, init)

fun ViewManager.recyclerView(): RecyclerView = recyclerView {}
