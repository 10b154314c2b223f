/*
 * Shows search results as six tabs, five of them the same result list filtered by a works-type
 * argument and the sixth a full-text result page. The child fragments are built once, on first use
 * of fragmentList, and handed to the tab host in onViewCreated. A new query reaches all six tabs
 * through updateQueryText, which also keeps the latest text and source here. Hosts can chain
 * registerScrollCallback onto construction because it returns this fragment.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.view.DefaultTabTitleItemView

class SearchResultFragment : TabFragment() {
    /**
     * Each constant is passed to a child under "key_works_type", so the child receives the string
     * value, not the constant's name.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class WorksType {
        companion object {
            const val All = "default"
            const val Original = "original"
            const val Ebook = "ebook"
            const val Audio = "Audio"
            const val Fanfiction = "fanfiction"
        }
    }

    interface SearchResultListScrollCallback {
        fun onSearchResultScrolled()
    }

    interface ISearchResultItemFragment {
        fun updateQueryText(update: String?, source: String)
        fun getTab(): String?
        fun registerScrollCallback(callback: SearchResultItemFragment.SearchResultListScrollCallback?)
    }

    private var resultScrollCallback: SearchResultListScrollCallback? = null

    var vipCanReadAsDefault = false

    // query in search edittext
    private var queryText: String = ""

    // source of query
    private var currentSource: String = "input"
    /**
     * The first read of this property creates all six children, whether that read comes from
     * onViewCreated or from an earlier updateQueryText call.
     */
    private val fragmentList: List<ISearchResultItemFragment> by lazy {
        listOf(
            SearchResultItemFragment().withArguments("key_works_type" to WorksType.All).apply { title = "全部" },
            SearchResultItemFragment().withArguments("key_works_type" to WorksType.Original).apply { title = "原创" },
            SearchResultItemFragment().withArguments("key_works_type" to WorksType.Ebook).apply { title = "出版" },
            SearchResultItemFragment().withArguments("key_works_type" to WorksType.Audio).apply { title = "有声" },
            SearchResultItemFragment().withArguments("key_works_type" to WorksType.Fanfiction).apply { title = "同人" },
            SearchContentResultItemFragment().apply { title = "全文" },
        )
    }

    init {
        setShouldBeConsideredAsAPage(false)
    }

    /**
     * Every position gets the same style of tab view, with a colored selection indicator and bold
     * text on the selected tab.
     */
    override fun customTabItemView(position: Int): View {
        return DefaultTabTitleItemView(requireContext(), null, 0, DefaultTabTitleItemView.Gravity.INDEX).apply {
            hasSelectIndicatorColor = true
            autoBold = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This soft-input mode is set on the host activity's window, so it also applies to the
        // activity's other screens while this mode stays set.
        activity?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        // The cast needs every child to extend BaseFragment; any child that does not would throw a
        // ClassCastException here.
        appendTabs(fragmentList.map { it as BaseFragment })
    }

    override fun setViewPager(viewPager: ViewPager2?) {
        super.setViewPager(viewPager)
        // With saving off, the pager does not save or restore its own state when it is recreated.
        viewPager?.isSaveEnabled = false
    }

    fun updateQueryText(update: String?, source: String) {
        // A null query is stored here as an empty string, but each child still receives the raw
        // value, which may be null.
        queryText = update ?: ""
        currentSource = source
        fragmentList.forEach { f ->
            f.updateQueryText(update, source)
        }
    }

    /**
     * This replaces any earlier callback.
     */
    fun registerScrollCallback(callback: SearchResultListScrollCallback): SearchResultFragment {
        resultScrollCallback = callback
        return this
    }

}
