/*
 * Shows a list in a bottom sheet dialog. onCreateDialogContentView inflates the layout and keeps
 * the RecyclerView and title view. onViewCreated then adds a divider, builds a MultiTypeAdapter,
 * lets subclasses register binders, calls onListViewCreated and loads data. loadData reads
 * dataList inside doAsync, and in the uiThread block it installs the list as the adapter items and
 * calls onDataChange. Subclasses customise it by overriding dataList and the hooks.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.view.decoration.ArkDividerDecoration
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter

/**
只要传入dataList， ListView就可以显示了
 */
open class BottomListFragment<T> : BaseBottomSheetDialogFragment() {

    open interface OnItemClickCallBack<T> {
        fun onItemClick(item: T) {

        }
    }

    open val onItemClickCallBack: OnItemClickCallBack<T>? = null

    private var titleTextView: TextView? = null

    private var list: RecyclerView? = null
    val listView: RecyclerView?
        get() {
            return list
        }
    var adatper: MultiTypeAdapter? = null

    open val dataList : List<Any>? = ArrayList()

    override fun onCreateDialogContentView(): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.frag_bottom_list, null)
        list = view.findViewById(R.id.list)
        list?.layoutManager = LinearLayoutManager(view.context)
        list?.disableTouchTheft()

        view.findViewById<ImageView>(R.id.cancel)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }

        titleTextView = view.findViewById(R.id.title)

        return view
    }

    override fun onViewCreated() {
        super.onViewCreated()

        list?.run {
            // The divider follows the layout manager's orientation; the cast relies on the
            // LinearLayoutManager set in onCreateDialogContentView.
            ArkDividerDecoration(context, (layoutManager as LinearLayoutManager).orientation)
        }?.let {
            list?.addItemDecoration(it)
        }

        adatper = MultiTypeAdapter()
        // Binders are registered before the adapter is attached and before any items arrive.
        registerAdapter(adatper)
        list?.adapter = adatper

        list?.let {
            onListViewCreated(it)
        }

        loadData()
    }

    open fun onListViewCreated(recyclerView: RecyclerView) {

    }

    open fun registerAdapter(adatper: MultiTypeAdapter?) {

    }

    fun loadData() {
        doAsync {

            // dataList is read once, since a subclass getter may build a new list on every access.
            val list = dataList
            uiThread {
                // A null dataList leaves the adapter as it was, and onDataChange is not called.
                list?.let {
                    adatper?.items = it
                    adatper?.notifyDataSetChanged()
                    onDataChange()
                }
            }
        }
    }

    open fun onDataChange() {

    }
    /**
     * Before the content view is created, titleTextView is null and the title is dropped.
     */
    fun setTitle(title: String){
        titleTextView?.text = title
    }
}
