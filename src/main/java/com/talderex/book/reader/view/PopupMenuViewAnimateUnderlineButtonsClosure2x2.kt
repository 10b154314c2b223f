/*
 * Takes each View emitted into it, makes the view visible and starts the push_bottom_in animation
 * on it, run for 60 ms at a constant speed.
 */
package com.talderex.book.reader.view

import android.view.View
import android.view.animation.LinearInterpolator
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import kotlinx.coroutines.flow.FlowCollector

internal object PopupMenuViewAnimateUnderlineButtonsClosure2x2 : FlowCollector<View> {

    private const val ANIMATION_DURATION = 60L

    override suspend fun emit(view: View) {
        // The view is made visible first, because an animation started on a hidden view shows
        // nothing.
        view.visible()
        val animation = Res.getAnimation(R.anim.push_bottom_in)
        animation.duration = ANIMATION_DURATION
        // This interpolator replaces any interpolator set in the resource.
        animation.interpolator = LinearInterpolator()
        view.startAnimation(animation)
    }
}
