/*
 * Hosts a stack of fragments inside a bottom sheet dialog. The caller sets a primary fragment
 * through the chained setter before the sheet is shown, and it becomes the first stack entry once
 * the activity is created. Each later push replaces the container's content and adds a back stack
 * entry, so popStack returns to the previous fragment.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class GeneralBottomFragment : BaseBottomSheetDialogFragment() {

    private var primaryFragment: BaseFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.frag_bottom_general, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)

        primaryFragment?.let {
            addFragmentToStack(it)
        }
    }

    /**
     * The method returns this so the call can be chained. It must run before onActivityCreated, or
     * the fragment is never pushed.
     */
    fun setPrimaryFragment(fragment: BaseFragment): GeneralBottomFragment {
        primaryFragment = fragment
        return this
    }

    fun addFragmentToStack(fragment: BaseFragment) {
        if (childFragmentManager != null) {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.general_bottom_fragment_container, fragment)
                // Every push is recorded under the same empty name, so entries are popped one at a
                // time.
                addToBackStack("")
                commit()
            }
        }
    }

    fun addFragmentToStackWithAnimation(fragment: BaseFragment) {
        if (childFragmentManager != null) {
            childFragmentManager.beginTransaction().apply {
                // Only the enter and pop-enter animations are set; a 0 means no animation for the
                // outgoing fragment.
                setCustomAnimations(R.anim.push_bottom_in, 0, R.anim.push_bottom_in, 0)
                replace(R.id.general_bottom_fragment_container, fragment)
                addToBackStack("")
                commit()
            }
        }
    }

    fun popStack(): Boolean {
        // The pop runs synchronously and returns false when the back stack is empty.
        return childFragmentManager.popBackStackImmediate()
    }
}
