/*
 * Extensions that let Fragment code attach arguments, find views in its created view, convert
 * units through the host activity and build an Anko layout context owned by the fragment.
 */
package com.talderex.book.reader.extension

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoContextImpl
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.px2dip
import org.jetbrains.anko.px2sp
import org.jetbrains.anko.sp

/**
 * Replaces any existing arguments with a bundle of the pairs and returns the same fragment, so it
 * chains after a constructor.
 */
inline fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T {
    arguments = bundleOf(*params)
    return this
}

/**
 * A null from a missing view or id is cast to non-null T and throws; findOptional yields null
 * instead, and also on a type mismatch.
 */
inline fun <reified T : View> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

inline fun <reified T : View> Fragment.findOptional(id: Int): T? = view?.findViewById<View>(id) as? T

/**
 * Each conversion goes through requireActivity, so it throws when the fragment is detached.
 */
fun Fragment.dimen(resource: Int): Int = requireActivity().dimen(resource)

fun Fragment.dip(value: Int): Int = requireActivity().dip(value)

fun Fragment.dip(value: Float): Int = requireActivity().dip(value)

fun Fragment.sp(value: Int): Int = requireActivity().sp(value)

fun Fragment.sp(value: Float): Int = requireActivity().sp(value)

fun Fragment.px2dip(px: Int): Float = requireActivity().px2dip(px)

fun Fragment.px2sp(px: Int): Float = requireActivity().px2sp(px)

fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
    AnkoContextImpl(requireActivity(), this, false).apply { init() }
