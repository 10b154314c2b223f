/*
 * Base fragment for an endless list backed by a BaseLoadModeViewModel: it inflates a layout chosen
 * by the reader theme and finds the RecyclerView. It answers the load-more delegate by forwarding
 * isLoading and onLoadMore to the view model passed to its constructor.
 */
package com.talderex.book.reader.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.LoadMoreDelegate
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.viewbinder.BottomLoadViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 配合 BaseLoadModeViewModel 使用的可滚动列表
 */
open class BaseEndlessRecyclerListViewModelFragment<T : BaseLoadModeViewModel>(val viewModel: T) :
    BaseRefreshFragment(),
    BottomLoadViewBinder.BottomCallback, LoadMoreDelegate.LoadMoreSubject {

    /**
     * Null until onViewCreated looks up android.R.id.list, and stays null if the layout has no
     * such view.
     */
    var list: RecyclerView? = null
    /**
     * Created on first access and then reused for the fragment's life.
     */
    val adapter by lazy { MultiTypeAdapter() }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutRes, container, false)
    }

    /**
     * The loading state is read from the view model rather than kept in the fragment.
     */
    override fun isLoading() = viewModel.isLoading()

    override fun onBottomHintClicked() {
    }

    override fun onLoadMore() {
        viewModel.onLoadMore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(android.R.id.list)
    }

    @get:LayoutRes
    open val layoutRes: Int
        get() = if (followReaderTheme()) R.layout.frag_base_recycler_page_in_reader else R.layout.frag_base_recycler_page
}
