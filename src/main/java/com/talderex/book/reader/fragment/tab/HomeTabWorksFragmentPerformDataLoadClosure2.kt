/*
 * Loads and shows the fragment's index page from an Anko async context. It sets the refreshing
 * state, shows a loading indicator, and fetches every widget from the VIP or original index
 * repository. Then, on the UI thread, it flattens them into a new item list, drops one divider and
 * replaces the adapter's items. For the featured and ebook pages it also attaches a recommendation
 * loader, and it clears all loading state at the end.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.delegate.RecyclerViewLoadMoreTrigger
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.recommend.RecommendListMoreLoader
import com.talderex.book.reader.recommend.RecommendRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.support.v4.supportFragmentUiThread

internal class HomeTabWorksFragmentPerformDataLoadClosure2(private val fragment: HomeTabWorksFragment) :
    (AnkoAsyncContext<HomeTabWorksFragment>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<HomeTabWorksFragment>) {
        fragment.apply {
            // Sets the flag only when it is not already set; the UI block below clears it once the
            // items are shown.
            if (!isRefreshing) {
                setIsRefreshing(true)
            }

            runOnUiThreadSafe(Runnable {
                // The full-page loader is used only for an empty list; a null item list compares
                // unequal to 0 and gets the dialog instead.
                if (adapter?.items?.size == 0) {
                    showPageLoading()
                } else {
                    showLoadingDialog()
                }
            })

            // Blocking load on the calling async thread; type picks the repository and name picks
            // the lister.
            val widgetData =
                if (type == "vip_index") {
                    VipIndexRepo.getIndexContentLister(name).loadAll()
                } else {
                    OriginalIndexRepo.getIndexContentLister(name).loadAll()
                }

            // Everything that touches views or the adapter runs inside this UI-thread block.
            p1.supportFragmentUiThread { _ ->
                val newItems = arrayListOf<Any>()
                (widgetData as List<BaseIndexWidgetEntity>).forEach {
                    // Widgets with an empty name are skipped.
                    if (it.name.isNotEmpty()) {
                        flattenWidget(it, newItems)
                    }
                }

                // With an activity link list present, drop the divider that follows the banner
                if (newItems.any { item -> item is ActivityLinkListWidgetCardEntity }) {
                    // Example: [banner, divider, activity links] gives index 1, which holds a
                    // divider, so it is removed; only the first banner is checked.
                    newItems.firstOrNull { it is BannerListWidgetCardEntity }?.let { banner ->
                        val index = newItems.indexOf(banner) + 1
                        if (newItems.size > index && newItems[index] is IndexWidgetDividerEntity) {
                            newItems.removeAt(index)
                        }
                    }
                }

                scrollStateDelegate.clearCache()
                adapter.items = newItems
                adapter.notifyDataSetChanged()

                if (name == "featured" || name == "ebook") {
                    // A recommendParams of 2 selects the ebook lister; any other value selects the
                    // original one.
                    val recLister = if (recommendParams == 2) {
                        RecommendRepo.ebookRecommendLister
                    } else {
                        RecommendRepo.originalRecommendLister
                    }

                    // An existing loader is reused; a new one is built only when none exists, with
                    // a load-more threshold of 12 and a single title card.
                    val loader = recLoader ?: RecommendListMoreLoader(
                        adapter, recLister,
                        RecyclerViewLoadMoreTrigger(list).setThreshold(12)
                    ).also { p ->
                        val titleData = TitleWidgetCardEntity.TitleData(
                            Res.getString(R.string.you_like_it),
                            TitleWidgetCardEntity.TitleType.DEFAULT,
                            "",
                            null,
                            "",
                            ""
                        )
                        titleData.specialBottomPadding = TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                        p.titleEntityList = listOf(TitleWidgetCardEntity(titleData))
                    }
                    recLoader = loader
                    recLoader?.insertLoader()
                }

                // Both indicators are dismissed because either one may have been shown above.
                dismissLoadingDialog()
                dismissPageLoading()
                if (isRefreshing) {
                    setIsRefreshing(false)
                }
            }
        }
    }

}
