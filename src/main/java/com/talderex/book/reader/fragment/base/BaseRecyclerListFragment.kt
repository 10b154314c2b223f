/*
 * Base fragment that loads a list once its view exists and again on every refresh. onViewCreated
 * sets up the RecyclerView, builds a MultiTypeAdapter over a fresh items list, lets the subclass
 * register item types, then calls loadData. loadData runs onLoadData through doAsync. On the UI
 * thread it then copies the result into items and calls onDataLoaded; on failure it may show a
 * toast and then calls onDataLoadError.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

abstract class BaseRecyclerListFragment<T> : BaseRefreshFragment() {

    // list data
    var adapter: MultiTypeAdapter? = null
        protected set
    protected var list: RecyclerView? = null
    protected var items: MutableList<Any> = mutableListOf()

    // life cycle
    @CallSuper
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutResId, container, false)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if there is no view or the layout has no RecyclerView with
        // android.R.id.list, so layoutResId must point at a layout that has one.
        list = this.view?.findViewById<View>(android.R.id.list) as RecyclerView
        list?.layoutManager = getListLayoutManger()
        customizeRecyclerView(list)

//加载list之前，要先清除数据源list，所以要把数据源list的声明放在最前面
        items = mutableListOf()
        // The adapter is given this same items object; loadData changes it in place and then
        // notifies the adapter, so items must not be reassigned after this.
        adapter = MultiTypeAdapter(items).also {
            onItemsRegister(it)
        }

        list?.adapter = adapter
        loadData()
    }

    override fun onRefresh() {
        loadData()
    }

    /**
     * Both result callbacks dismiss the loading dialog; overrides must call super so that still
     * happens.
     */
    @CallSuper
    open fun onDataLoadError(e: Throwable) {
        dismissLoadingDialog()
    }

    @CallSuper
    open fun onDataLoaded() {
        dismissLoadingDialog()
    }

    // subclass override
    abstract fun onLoadData(): List<Any>

    abstract fun onItemsRegister(adapter: MultiTypeAdapter)

    @get:LayoutRes
    open val layoutResId: Int
        get() = R.layout.frag_base_recycler_page

    open fun customizeRecyclerView(recyclerView: RecyclerView?) {

    }

    open fun getListLayoutManger(): RecyclerView.LayoutManager {
        return LinearLayoutManager(app)
    }

    /**
     * Returning false hides the error toast; onDataLoadError is still called.
     */
    open fun showDataLoadErrorToast(): Boolean {
        return true
    }

    // private
    private fun loadData() {
        doAsync(this@BaseRecyclerListFragment, {
            if (showDataLoadErrorToast()) {
                ToastUtils.showToast(this@BaseRecyclerListFragment, it)
            }
            onDataLoadError(it)
        }) {
            val listResult: MutableList<Any> = onLoadData().toMutableList()
            supportFragmentUiThread {
                // An empty result keeps the old rows: if items held 5 entries and the load returns
                // none, all 5 stay on screen, yet onDataLoaded still runs.
                if (listResult.isNotEmpty()) {
                    items.clear()
                    items.addAll(listResult)
                    adapter?.notifyDataSetChanged()
                }
                onDataLoaded()
            }
        }
    }
}
