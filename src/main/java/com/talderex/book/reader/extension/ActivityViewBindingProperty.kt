/*
 * Specializes LifecycleViewBindingProperty for activities by returning the activity itself as the
 * lifecycle owner, while viewBinder builds the binding.
 */
package com.talderex.book.reader.extension

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V)
    : LifecycleViewBindingProperty<A, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}
