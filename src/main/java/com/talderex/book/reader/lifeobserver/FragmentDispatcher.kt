/*
 * Shows a fragment in the host activity's fragment container right away while the activity is
 * resumed, and otherwise holds only the newest request until it resumes. On resume a main-looper
 * task shows the held fragment and empties the list, and on stop that task is cancelled before it
 * runs.
 */
package com.talderex.book.reader.lifeobserver

import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.panel.Transaction

internal class FragmentDispatcher(_host: FragmentActivity) : DefaultLifecycleObserver {
    private val hostActivity: FragmentActivity
    private val lifeCycle: Lifecycle

    /** 等待添加的栈 */
    private val profilePendingList: MutableList<BaseFragment> = mutableListOf()
    var showingFragment: BaseFragment? = null
        private set
    /**
     * Shows only the latest pending fragment and empties the list, so it is shown once.
     */
    private val runnable = Runnable {
        val frag = profilePendingList.lastOrNull() ?: return@Runnable
        profilePendingList.clear()
        showFragment(frag)
    }
    private val handler: Handler

    init {
        lifeCycle = _host.lifecycle
        hostActivity = _host
        handler = Handler(App.get().mainLooper)
    }

    fun resume() {
        if (profilePendingList.isNotEmpty()) {
            // A zero delay still queues the show behind the current resume callback rather than
            // running it inside it.
            handler.postDelayed(runnable, 0)
        }
    }

    fun onStop() {
        // The pending list is kept, so the next resume posts the show again.
        handler.removeCallbacks(runnable)
    }

    fun dispatcherFragment(frag: BaseFragment) {
        val currentState = lifeCycle.currentState
        //在前台则直接显示，否则先暂存
        if (currentState >= Lifecycle.State.RESUMED) {
            showFragment(frag)
        } else {
            // Clearing first means two calls while stopped leave only the second one to show.
            profilePendingList.clear()
            profilePendingList.add(frag)
        }
    }

    private fun showFragment(frag: BaseFragment) {
        Transaction.begin(hostActivity ?: return, R.id.frag_container)
            .show(frag)
            .commitAllowingStateLoss()
        showingFragment = frag
    }

    override fun onResume(owner: LifecycleOwner) {
        resume()
    }

    override fun onStop(owner: LifecycleOwner) {
        onStop()
    }
}
