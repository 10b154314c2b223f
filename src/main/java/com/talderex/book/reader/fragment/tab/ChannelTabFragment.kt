/*
 * Builds a tabbed channel page whose tabs and title come from one of three index repositories,
 * chosen by the path argument. onCreate starts a background load of the tab list. When the list
 * returns, one list fragment per entry is appended on the UI thread, and an entry matching the
 * channel and subtype arguments becomes the default page. onViewCreated resolves the title
 * separately. For other types it fetches the same repository's title metadata, and
 * manuallySetTitle supplies built-in titles through the handler given to doAsync.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.ChannelWorksListFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayout
import kotlin.math.max

class ChannelTabFragment : TabFragment() {

    /**
     * A missing arguments bundle or key yields an empty string, so the comparisons below simply
     * fail to match rather than throw.
     */
    private val channelName: String by lazy {
        arguments?.getString(KEY_CHANNEL) ?: ""
    }

    private val typeName: String by lazy {
        arguments?.getString(KEY_TYPE) ?: ""
    }

    private val subtypeName: String by lazy {
        arguments?.getString(KEY_SUBTYPE, "") ?: ""
    }

    /**
     * Any value other than EBOOK_PATH or VIP_PATH, including the empty default, routes to
     * OriginalIndexRepo.
     */
    private val path: String by lazy {
        arguments?.getString(KEY_PATH, "") ?: ""
    }

    companion object {
        const val EBOOK_PATH = "ebook_index"
        const val VIP_PATH = "vip_index"
        const val ORIGINAL_PATH = "original_index"
        const val AUDIO_CHART = "audio_chart"

        @JvmField
        val KEY_CHANNEL = "key_channel"
        @JvmField
        val KEY_TYPE = "key_type"
        @JvmField
        val KEY_SUBTYPE = "key_subtype"
        @JvmField
        val KEY_PATH = "key_path"
    }

    /**
     * Runs at construction, before any lifecycle callback, so these settings are in place before
     * the view is built.
     */
    init {
        setActionBarVisible(false)
        forceDarkAllowed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the view exists; appending tabs waits for
        // supportFragmentUiThread, by which point the pager from onCreateView is expected to be
        // set.
        attachTabFragments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_channel_tab_base, container, false).also {
            viewPager = it?.findViewById(R.id.view_pager)
            tabLayout = it?.findViewById(R.id.view_pager_tab)
        }
    }

    private var tabContainer: TabLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's bar is hidden, so the page's own toolbar is the action bar (as BaseRefreshFragment makes its
        // toolbar): the title set below shows there.
        (activity as? AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Fill gravity with fixed mode makes every tab share the bar width with no scrolling.
        tabContainer = this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout
        tabContainer?.tabGravity = TabLayout.GRAVITY_FILL
        tabContainer?.tabMode = TabLayout.MODE_FIXED

        // Only the ebook and original repositories receive this flag; the VIP lookup ignores it.
        val isFeatured = channelName == "featured"
        when (typeName) {
            "chart" -> title = if (isFeatured) "综合排行" else "频道排行"
            else -> doAsync(this, { manuallySetTitle() }) {
                // Runs off the UI thread; the title is assigned back on the UI thread below.
                val titleMetaInfo = when (path) {
                    EBOOK_PATH -> EbookIndexRepo.getTitleMetaInfo(channelName, typeName, isFeatured, subtypeName)
                    VIP_PATH -> VipIndexRepo.getTitleMetaInfo(channelName, typeName, subtypeName)
                    else -> OriginalIndexRepo.getTitleMetaInfo(channelName, typeName, isFeatured, subtypeName)
                }
                supportFragmentUiThread {
                    title = titleMetaInfo.title
                }
            }
        }
    }

    override fun customTabItemView(position: Int): View {
        return DefaultTabTitleItemView(requireContext())
    }

    private fun attachTabFragments() {
        doAsync(this, {
            // On failure the error page's retry reruns the whole load, including the repository
            // query.
            showLoadErrorPage(it) { attachTabFragments() }
        }) {
            val result = when (path) {
                EBOOK_PATH -> EbookIndexRepo.getIndexTabInfoLister(channelName, typeName, subtypeName).loadMore()
                VIP_PATH -> VipIndexRepo.getIndexTabInfoLister(channelName, typeName, subtypeName).loadMore()
                else -> OriginalIndexRepo.getIndexTabInfoLister(channelName, typeName, subtypeName).loadMore()
            }

            supportFragmentUiThread {
                if (result.isNotEmpty()) {
                    mViewPager?.apply {
                        // Keeps every page but the current one alive, so for 4 tabs the limit is
                        // 3; a single tab still gives 1.
                        offscreenPageLimit = max(result.size - 1, 1)
                    }

                    result.forEach { item ->
                        val infoFragment = if (typeName == "chart") {
                            ChartListFragment()
                                .withArguments(
                                    ChartListFragment.KEY_CHANNEL to item.channel,
                                    ChartListFragment.KEY_TYPE to item.name
                                )
                                .setTitle(item.text)
                        } else {
                            ChannelWorksListFragment()
                                .withArguments(
                                    ChannelWorksListFragment.KEY_CHANNEL to item.channel,
                                    ChannelWorksListFragment.KEY_TYPE to item.name,
                                    ChannelWorksListFragment.KEY_PATH to path
                                )
                                .setTitle(item.text)
                        }
                        appendTab(infoFragment)
                    }

                    // The loop does not stop at the first match, so if several entries match, the
                    // last index wins; with no match the default page is left unchanged.
                    for ((i, item) in result.withIndex()) {
                        if (item.channel == channelName && item.name == subtypeName) {
                            setDefaultPage(i)
                        }
                    }
                }
            }
        }
    }

    private fun manuallySetTitle() {
        // For chart types every channel gets a ranking title, with the combined one only for
        // "featured". Unknown channels fall back to a generic channel title.
        runOnUiThreadSafe {
            title = when (channelName) {
                "science_fiction" -> if (typeName == "chart") "频道排行" else "科幻幻想频道"
                "mystery_fiction" -> if (typeName == "chart") "频道排行" else "悬疑推理频道"
                "womens_fiction" -> if (typeName == "chart") "频道排行" else "言情/女性频道"
                "featured" -> if (typeName == "chart") "综合排行" else "推荐"
                else -> if (typeName == "chart") "频道排行" else "频道推荐"
            }
        }
    }
}
