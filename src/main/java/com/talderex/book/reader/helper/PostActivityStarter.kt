package com.talderex.book.reader.helper

import android.app.Activity
import android.content.Context
import androidx.annotation.AnimRes

/**
 * What can follow an activity start: the transition animation, when started from an activity.
 */
class PostActivityStarter(private val context: Context) {
    fun withAnimation(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        (context as? Activity)?.overridePendingTransition(enterAnim, exitAnim)
    }
}
