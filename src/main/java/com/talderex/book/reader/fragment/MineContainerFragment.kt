/*
 * Hosts the Mine tab. After its view is created, it places a MineFragment into the
 * frag_mine_container slot and forwards visibility hints and tab reselection to it. Back presses
 * go to the top fragment in the fragment manager, or to the MineFragment if there is none. The
 * stack is popped when that fragment is not Backable or declines the press. A tab-switch event
 * naming this class empties the stack.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.BackPressedDelegate
import com.talderex.book.reader.event.HomeTabSwitchEvent
import com.talderex.book.reader.fragment.tab.HomeTabFragmentCallback
import com.talderex.book.reader.fragment.tab.MineFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineContainerFragment : BaseFragment(), Backable, HomeTabFragmentCallback {
    /**
     * Null until onViewCreated runs, so forwarded hints and reselections before then do nothing.
     */
    private var contentFragment: MineFragment? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        contentFragment?.userVisibleHint = isVisibleToUser
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_mine_container, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentFragment = MineFragment()
        requireFragmentManager().beginTransaction().apply {
            replace(R.id.frag_mine_container, contentFragment!!)
            // commitAllowingStateLoss lets the replace go through even after the host's state has
            // been saved.
            commitAllowingStateLoss()
        }
    }

    override fun handleBackPressed(): Boolean {
        // When the fragment is not attached to a manager, it returns false and leaves the back
        // press to the caller.
        if (fragmentManager == null) return false
        var fragment: Fragment? = BackPressedDelegate.getCurrentFragment(requireFragmentManager())
        if (fragment == null) fragment = contentFragment
        return when {
            // The result of the pop becomes the result of the back press.
            fragment !is Backable -> BackPressedDelegate.popFragment(requireFragmentManager())
            !fragment.handleBackPressed() -> BackPressedDelegate.popFragment(requireFragmentManager())
            else -> true
        }
    }

    override fun onReselected() {
        contentFragment?.onReselected()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: HomeTabSwitchEvent) {
        if (event.clazz == MineContainerFragment::class.java) {
            // To empty mine fragment stack.
            while (BackPressedDelegate.popFragment(requireFragmentManager()));
        }
    }
}
