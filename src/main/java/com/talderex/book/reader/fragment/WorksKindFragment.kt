/*
 * Hosts a three-page pager of category kinds whose tabs live in the activity's overlay toolbar,
 * and reports the current category as a tracked page. Arguments pick the initially selected tab
 * and an optional source, and that source is appended to the reported path. On view creation, an
 * async block requests the mixed kinds for each kind, a MultiTypeAdapter gets one string item per
 * page, and the toolbar receives the tab titles, initial index, listener and pager. Selecting a
 * tab updates currentRootKind and calls onPageLoad(true), and getPageInfo turns currentRootKind
 * into a category path.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.adapter.WorksKindPageViewBinder
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.databinding.FragWorkKindBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.reduceDragSensitivity
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.WorksMixedKindManager
import com.talderex.book.reader.view.OverlayToolbar
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout

class WorksKindFragment : BaseFragment(R.layout.frag_work_kind), TrackablePage {

    companion object {
        const val ROOT_FEATURED = "featured"
        const val ROOT_EBOOK = "ebook"
        const val ROOT_AUDIO = "audio"

        const val KEY_VIP_STORAGE = "vip_can_read"
        const val KEY_DEFAULT_ROOT_SELECTED_CHANNEL = "channel"

        /**
         * List order gives the tab index used by selectedIndex: featured is 0, ebook is 1, audio
         * is 2.
         */
        val channelList = listOf(ROOT_FEATURED, ROOT_EBOOK, ROOT_AUDIO)
    }

    private val binding by viewBindingFragment(FragWorkKindBinding::bind)

    private var tabListener: TabLayout.OnTabSelectedListener? = null

    val isVipStorage by lazy {
        arguments?.getBoolean(KEY_VIP_STORAGE, false) ?: false
    }

    val source by lazy {
        arguments?.getString("source", null)
    }

    /**
     * In onCreate, only ebook is checked against this value; any other value, including a missing
     * argument, leaves the kind as ORIGINAL.
     */
    private val defaultSelectKind by lazy {
        arguments?.getString(KEY_DEFAULT_ROOT_SELECTED_CHANNEL, ROOT_FEATURED) ?: ROOT_FEATURED
    }
    /**
     * Looks the channel argument up in channelList. A missing or unknown value gives null or -1
     * and falls back to 0, so "audio" gives 2 and "foo" gives 0.
     */
    private val selectedIndex by lazy {
        arguments?.getString(KEY_DEFAULT_ROOT_SELECTED_CHANNEL, "")?.let {
            channelList.indexOf(it)
        }?.takeIf{
            it >= 0
        } ?: 0
    }

    /**
     * getPageInfo reads this to choose the path. It is set first in onCreate from the arguments
     * and later by the tab listener.
     */
    private var currentRootKind: Int = StorePageId.ORIGINAL

    init {
        setShouldBeConsideredAsAPage(false)
        setTitle(str(R.string.title_works_kind))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentRootKind = if (defaultSelectKind == ROOT_EBOOK) {
            StorePageId.WORKS_CN
        } else {
            StorePageId.ORIGINAL
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each kind's mixed kinds are requested inside doAsync, and the returned values are not
        // used in this fragment.
        doAsync {
            WorksMixedKindManager.getMixedKinds("ebook")
            WorksMixedKindManager.getMixedKinds("original")
            WorksMixedKindManager.getMixedKinds("audio")
        }
        tabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // The tab position is stored before onPageLoad(true), so page info read after
                    // that call sees the newly selected kind.
                    currentRootKind = tab.position
                    onPageLoad(true)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            }
        MultiTypeAdapter().apply {
            register(WorksKindPageViewBinder())
            // One string per page, in the same order as the toolbar titles below, so tab index and
            // pager page line up.
            items = listOf("original","ebook", "audio")
        }.let {
            binding.viewPager.adapter = it
            binding.viewPager.reduceDragSensitivity()
            // Tabs are attached only when the activity is a BaseActivity whose toolbar is an
            // OverlayToolbar; otherwise the pager shows with no tabs and no listener.
            it.notifyDataSetChanged()
            (activity as? BaseActivity)?.activityToolbar?.let { toolbar ->
                ((toolbar as? OverlayToolbar))?.setTabView(
                    listOf("原创", "出版", "有声"),
                    selectedIndex,
                    tabListener,
                    binding.viewPager
                )
            }

        }
        super.onViewCreated(view, savedInstanceState)
    }



    /**
     * Kinds other than the listed ids map to "tags". For example, ORIGINAL with source "push"
     * gives "/categories/original?source=push", while a null or empty source leaves the path as it
     * is.
     */
    override fun getPageInfo(): PageInfo {
        val kindUrl = when (currentRootKind) {
            StorePageId.ORIGINAL -> {
                "/categories/original"
            }

            StorePageId.WORKS_CN, StorePageId.WORKS_EN -> {
                "/categories/ebooks"
            }

            else -> {
                "tags"
            }
        }.let {
            if (source.isNullOrEmpty()) {
                it
            } else {
                "$it?source=$source"
            }
        }
        return Page.Categories(kindUrl)
    }

}
