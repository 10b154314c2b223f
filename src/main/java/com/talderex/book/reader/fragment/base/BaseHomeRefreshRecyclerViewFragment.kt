/*
 * Base fragment for a home tab that wraps a RecyclerView in a pull-to-refresh layout. onCreateView
 * inflates resLayout, looks up both views and registers the fragment as the refresh listener. A
 * pull gesture then reaches onPullRefresh with true, while refreshSilently calls it with false.
 * Subclasses override onPullRefresh to load data and use the show and dismiss methods to drive the
 * refresh indicator.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.view.loading.GeneralRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

open class BaseHomeRefreshRecyclerViewFragment : BaseFragment(), OnRefreshListener {
    @LayoutRes
    open val resLayout: Int = R.layout.frag_home_refresh_tab

    protected var list: RecyclerView? = null
    var swipeRefreshLayout: GeneralRefreshLayout? = null

    /** Set by the page while its data loads, so a second load does not start meanwhile. */
    @Volatile
    var isRefreshing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(resLayout, container, false)
        // Null if resLayout has no view with this id; every later use goes through a safe call, so
        // refresh handling then does nothing.
        swipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout_base)
        swipeRefreshLayout?.setOnRefreshListener(this)
        list = view?.findViewById(android.R.id.list)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Empty by default; the silently argument is the only thing that tells a pull gesture apart
     * from refreshSilently.
     */
    protected open fun onPullRefresh(silently: Boolean) {

    }

    protected fun refreshSilently() {
        onPullRefresh(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        onPullRefresh(true)
    }

    fun dismissRefreshDialog() {
        // Ends the layout's refresh state once a load started from onPullRefresh has finished.
        swipeRefreshLayout?.finishRefresh()
    }

    fun showRefreshDialog() {
        swipeRefreshLayout?.showRefreshing()
    }
}
