// Stands in for Anko's fragment helpers (org.jetbrains.anko:anko-support-v4 0.10.8), not served
// by any registry; the fragments are androidx ones, as the callers' are.
package org.jetbrains.anko.support.v4

import android.view.ViewManager
import android.widget.Space
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.dip

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    arguments = bundleOf(*params)
    return this
}

inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
    AnkoContextImpl(requireActivity(), this, false).apply(init)

/** Runs [f] on the main thread if the fragment is still there and attached to an activity. */
fun <T : Fragment> AnkoAsyncContext<T>.supportFragmentUiThread(f: (T) -> Unit): Boolean {
    val fragment = weakRef.get() ?: return true
    if (fragment.isDetached) return true
    val activity = fragment.activity ?: return true
    activity.runOnUiThread { f(fragment) }
    return true
}

inline fun Fragment.onUiThread(crossinline f: () -> Unit) {
    requireActivity().runOnUiThread { f() }
}

fun Fragment.dip(value: Int): Int = requireActivity().dip(value)

inline fun ViewManager.space(init: Space.() -> Unit): Space = ankoView({ Space(it) }, 0, init)

fun ViewManager.space(): Space = space {}
