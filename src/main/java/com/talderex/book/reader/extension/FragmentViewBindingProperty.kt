/*
 * Gives a fragment a view binding cached only for its view's lifecycle, so the base property
 * clears it when the view is destroyed and a recreated view binds anew.
 */
package com.talderex.book.reader.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<F : Fragment, V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {
    /**
     * The binding lives as long as the fragment's view, not the fragment.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        // viewLifecycleOwner throws IllegalStateException outside the view's lifetime (before
        // onCreateView, after onDestroyView); error rethrows it as IllegalStateException with a
        // plainer message.
        try {
            return thisRef.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            error("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }
}
