/*
 * Delegated properties that create a ViewBinding from an activity or fragment by passing a chosen
 * root view to a bind function. Each factory wraps a lambda in ActivityViewBindingProperty or
 * FragmentViewBindingProperty. The root is the content frame's single child, the fragment's
 * requireView, or a view found by id. The reflective variants look up the binding class's static
 * bind(View), so callers need to give only the type.
 */
package com.talderex.book.reader.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.talderex.book.reader.fragment.BaseFragment
import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<R, V : ViewBinding> : ReadOnlyProperty<R, V> {
    fun clear()
}

private const val TAG = "ViewBindingProperty"

/**
 * The default root comes from findRootView, which needs setContentView to have run before the
 * lambda is called.
 */
fun <V : ViewBinding> ComponentActivity.viewBindingActivity(
    viewBinder: (View) -> V,
    viewProvider: (ComponentActivity) -> View = ::findRootView,
): ViewBindingProperty<ComponentActivity, V> {
    return ActivityViewBindingProperty { activity ->
        viewBinder(
            viewProvider(activity),
        )
    }
}

fun <V : ViewBinding> ComponentActivity.viewBindingActivity(
    viewBinder: (View) -> V,
    @IdRes viewBindingRootId: Int,
): ViewBindingProperty<ComponentActivity, V> {
    return ActivityViewBindingProperty { activity ->
        viewBinder(activity.requireViewByIdCompat(viewBindingRootId))
    }
}

/**
 * The default Fragment::requireView throws when the fragment has no view.
 */
fun <F : Fragment, V : ViewBinding> BaseFragment.viewBindingFragment(
    viewBinder: (View) -> V,
    viewProvider: (F) -> View = Fragment::requireView,
): ViewBindingProperty<F, V> {
    return FragmentViewBindingProperty { fragment ->
        viewBinder(
            viewProvider(fragment),
        )
    }
}

/**
 * Binds a descendant of the fragment's view rather than its root; requireViewById throws
 * IllegalArgumentException when the id is absent.
 */
fun <F : Fragment, V : ViewBinding> BaseFragment.viewBindingFragment(
    viewBinder: (View) -> V,
    @IdRes viewBindingRootId: Int,
): ViewBindingProperty<F, V> {
    return FragmentViewBindingProperty { fragment ->
        val rootView = fragment.requireView()
        viewBinder(rootView.requireViewByIdCompat(viewBindingRootId))
    }
}

/**
 * As viewBindingFragment(viewBinder), finding the binding's static bind(View) by reflection.
 */
inline fun <reified V : ViewBinding> BaseFragment.viewBindingFragment(): ViewBindingProperty<BaseFragment, V> =
    viewBinding()

fun <V : View> View.requireViewByIdCompat(@IdRes id: Int): V {
    return ViewCompat.requireViewById(this, id)
}

fun <V : View> Activity.requireViewByIdCompat(@IdRes id: Int): V {
    return ActivityCompat.requireViewById(this, id)
}

/**
 * Raises IllegalStateException unless the content frame holds exactly one child; an empty frame,
 * several children or a missing frame each fail.
 */
fun findRootView(activity: Activity): View {
    return activity.findViewById<ViewGroup>(android.R.id.content)
        ?.run {
            when (this.childCount) {
                0 -> error("Content view has no children. Provide root view explicitly")
                1 -> getChildAt(0)
                else -> error("More than one child view found in Activity content view")
            }
        }
        ?: error("Activity has no content view")
}

/**
 * Get root view of fragment dialog.
 */
internal fun DialogFragment.getRootView(@IdRes viewBindingRootId: Int): View {
    // Valid only once the dialog exists, after onCreateDialog.
    val fragmentDialog = dialog
        ?: error("DialogFragment doesn't have dialog. Use viewBinding delegate after onCreateDialog")
    val fragmentRoot = (fragmentDialog.window
        ?: error("Fragment's Dialog has no window"))
            .decorView
    // An id of 0 means the whole decor view is bound.
    return if (viewBindingRootId != 0) fragmentRoot.requireViewByIdCompat(viewBindingRootId) else fragmentRoot
}

/**
 * Binds the fragment's view with vbFactory (a generated Binding::bind) on first read.
 */
fun <F : Fragment, V : ViewBinding> Fragment.viewBinding(
    vbFactory: (View) -> V,
    viewProvider: (F) -> View = Fragment::requireView,
): ViewBindingProperty<F, V> = FragmentViewBindingProperty { fragment -> vbFactory(viewProvider(fragment)) }

/**
 * As viewBinding(vbFactory), finding the binding's static bind(View) by reflection.
 */
inline fun <F : Fragment, reified V : ViewBinding> Fragment.viewBinding(): ViewBindingProperty<F, V> {
    // getMethod throws NoSuchMethodException if V has no public static bind(View), and invoke
    // passes null as the receiver because the method is static.
    val bind = V::class.java.getMethod("bind", View::class.java)
    return viewBinding({ view -> bind.invoke(null, view) as V })
}
