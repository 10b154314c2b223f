package com.talderex.book.reader.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class DialogFragmentViewBindingProperty<F : DialogFragment, V : ViewBinding>(
        viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {
    /**
     * A dialog-showing fragment uses its own lifecycle, because the binding must live as long as
     * the dialog window.
     */
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return if (thisRef.showsDialog) {
            // Use the fragment as LifecycleOwner if the dialog is shown
            thisRef
        } else {
            // Use viewLifecycleOwner as in a regular Fragment
            try {
                // Reading viewLifecycleOwner before onCreateView or after onDestroyView throws
                // IllegalStateException, which is rethrown with a clearer message.
                thisRef.viewLifecycleOwner
            } catch (e: IllegalStateException) {
                error("Fragment doesn't have view associated with it or the view " +
                        "has been destroyed")
            }
        }
    }
}
