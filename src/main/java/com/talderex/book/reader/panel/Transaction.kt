package com.talderex.book.reader.panel

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * A fragment transaction on one container: `show` adds the fragment if it is not added yet and
 * hides the container's other fragments; `replace` swaps the container's content.
 */
class Transaction private constructor(private val fm: FragmentManager, @IdRes private val containerId: Int) {
    private val transaction: FragmentTransaction = fm.beginTransaction()

    fun replace(fragment: Fragment): Transaction {
        transaction.replace(containerId, fragment)
        return this
    }

    fun show(fragment: Fragment): Transaction {
        fm.fragments.filter { it !== fragment && it.id == containerId && !it.isHidden }.forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        return this
    }

    fun commitAllowingStateLoss() {
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun begin(activity: FragmentActivity, @IdRes containerId: Int) = Transaction(activity.supportFragmentManager, containerId)

        @JvmStatic
        fun begin(fragment: Fragment, @IdRes containerId: Int) = Transaction(fragment.childFragmentManager, containerId)
    }
}
