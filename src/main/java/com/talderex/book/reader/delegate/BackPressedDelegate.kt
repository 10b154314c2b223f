/*
 * Handles a back press against a FragmentManager. With an empty back stack it returns false.
 * Otherwise, if a guide page is showing on the top fragment's BaseActivity, it advances the guide
 * and consumes the press. If not, it calls onVisible on the last other BaseFragment and pops
 * synchronously, returning whether the pop happened.
 */
package com.talderex.book.reader.delegate

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.manager.GuidePageManager

object BackPressedDelegate {
    fun popFragment(fragmentManager: FragmentManager): Boolean {
        if (fragmentManager.backStackEntryCount > 0) {
            val currentFragment = getCurrentFragment(fragmentManager)
            // Looked up before the pop, so the fragment that will be exposed is notified.
            val previousFragment =
                fragmentManager.fragments.filterIsInstance<BaseFragment>().findLast {
                    it != currentFragment
                }

            return if (GuidePageManager(currentFragment.activity as BaseActivity).isGuidePageShowing) {
                GuidePageManager.nextGuide(currentFragment.activity as BaseActivity)
                true
            } else {
                previousFragment?.onVisible()
                fragmentManager.popBackStackImmediate()
            }
        }

        return false
    }

    /**
     * The top fragment is the last in the fragments list; an empty list makes the index -1 and
     * throws.
     */
    fun getCurrentFragment(fragmentManager: FragmentManager): Fragment =
        fragmentManager.fragments[fragmentManager.fragments.size - 1]
}
