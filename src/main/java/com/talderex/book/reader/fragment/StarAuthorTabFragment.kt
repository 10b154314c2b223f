/*
 * Builds a tabbed pager with one StarAuthorItemListFragment per channel. The tab list comes from a
 * JSON cache in app preferences, or from the repository when the cache is empty or unreadable.
 * Fetching and parsing run off the UI thread. Tabs are appended on the fragment's UI thread.
 * `hasUpdateTabCache` is shared by both paths so that one view creation does not fetch the tab
 * list twice.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.entity.store.IndexTabEntity
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Pref
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken

class StarAuthorTabFragment : TabFragment() {

    init {
        setTitle(str(R.string.title_star_author))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A missing key makes `!!` throw, and the catch below then falls back to fetching.
            val tabCache = Pref.ofApp().getString("app_star_author_tabs_cache")!!
            if (tabCache.isNotEmpty()) {
                // Malformed JSON throws here and also lands in the catch block.
                val tabs = JsonUtils.fromJson(
                    tabCache,
                    object : TypeToken<List<IndexTabEntity>>() {}.type
                ) as List<IndexTabEntity>
                attachTabFragments(tabs)
            } else {
                attachTabFragments()
            }

        } catch (ignore: Throwable) {
            attachTabFragments()
        } finally {
            // Refresh the cached tabs in the background unless attaching already fetched them
            if (!hasUpdateTabCache) {
                doAsync {
                    val tabs = OriginalIndexRepo.getStarAuthorTabInfoLister().loadMore()
                    Pref.ofApp().set("app_star_author_tabs_cache", JsonUtils.toJson(tabs))
                    hasUpdateTabCache = true
                }
            }
        }
    }

    override fun setTabLayout(tabLayout: TabLayout?) {
        super.setTabLayout(tabLayout)
        // Gives the tab row a 4dp elevation and passes an elevation of 0 to the hosting
        // BaseActivity, if there is one.
        tabLayout?.applyElevation(4.dpF)
        (activity as? BaseActivity)?.toolbarElevation(0)
    }

    /**
     * An empty list means "no cache": tabs are fetched, written back to the cache, and the flag is
     * set.
     */
    private fun attachTabFragments(tabCache: List<IndexTabEntity> = emptyList()) {
        // Any failure is only printed, so no tabs are attached in that case.
        doAsync(exceptionHandler = { it.printStackTrace() }) {
            val tabs =
                if (tabCache.isEmpty()) {
                    OriginalIndexRepo.getStarAuthorTabInfoLister().loadMore().also {
                        Pref.ofApp().set("app_star_author_tabs_cache", JsonUtils.toJson(it))
                        hasUpdateTabCache = true
                    }
                } else {
                    tabCache
                }

            supportFragmentUiThread {
                // With no tabs, the pager is left untouched.
                if (tabs.isEmpty()) {
                    return@supportFragmentUiThread
                }
                // Keeps every other page alive. For example, 4 tabs give a limit of 3, and a
                // single tab gives 0, which is raised to 1.
                mViewPager?.offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)
                tabs.forEach {
                    val tabFragment =
                        StarAuthorItemListFragment().withArguments(
                            StarAuthorItemListFragment.KEY_CHANNEL_NAME to it.channel
                        ).setTitle(
                            it.text
                        )
                    appendTab(tabFragment)
                }
            }
        }
    }

    /**
     * Set only after a fetch from the repository has been written to the cache.
     */
    private var hasUpdateTabCache = false
}
