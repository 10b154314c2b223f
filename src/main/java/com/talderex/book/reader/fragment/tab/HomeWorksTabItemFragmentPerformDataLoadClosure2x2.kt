/*
 * Turns widget entities into the flat item list shown by the fragment's adapter, then finishes the
 * load. Each named widget is flattened into one list, dividers next to the banner, activity link
 * and navigation cards are trimmed, and with the A/B switch on those cards are flagged. The list
 * then replaces the adapter's items, and for the featured and ebook tabs a recommendation loader
 * is set up. Loading views and the refresh state are cleared both on success and on any exception.
 */
package com.talderex.book.reader.fragment.tab

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Key
import com.talderex.book.reader.delegate.LoadMoreTrigger
import com.talderex.book.reader.delegate.RecyclerViewLoadMoreTrigger
import com.talderex.book.reader.entity.FeatureSwitch
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.recommend.RecommendListMoreLoader
import com.talderex.book.reader.recommend.RecommendRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res

internal class HomeWorksTabItemFragmentPerformDataLoadClosure2x2(
    private val widgetData: List<BaseIndexWidgetEntity>,
    private val featureSwitch: FeatureSwitch,
    private val fragment: HomeWorksTabItemFragment
) : Function1<HomeWorksTabItemFragment, Unit> {

    override fun invoke(it: HomeWorksTabItemFragment) {
        try {
            var list = ArrayList<Any>()
            for (entity in widgetData) {
                // Widgets with an empty name are skipped and add nothing to the list.
                if (entity.name.isNotEmpty()) {
                    // Each widget is flattened in its own try, so one failing widget is reported
                    // and the others are still added.
                    try {
                        fragment.flattenWidget(entity, list)
                    } catch (e: Exception) {
                        CrashHelper.postCaughtException(e)
                    }

                }
            }

            // with an activity link card present, drop the divider right after the banner
            var findActivityLinkListCard =
                list.firstOrNull { it is ActivityLinkListWidgetCardEntity }
            if (findActivityLinkListCard != null) {
                var findRightBannerOfActivityLink =
                    list.firstOrNull { it is BannerListWidgetCardEntity }
                if (findRightBannerOfActivityLink != null) {
                    // Example: with the first banner at index 2, index 3 is removed only if it is
                    // a divider; the size check covers a banner at the end of the list.
                    var index: Int = list.indexOf(findRightBannerOfActivityLink) + 1
                    if (list.size > index && list.get(index) is IndexWidgetDividerEntity) {
                        list.removeAt(index)
                    }
                }
            }



            // This block runs only when app_abtest is true, so the ab_test flags below are always
            // set to true.
            if (featureSwitch.app_abtest) {
                var findActivityLinkListCard =
                    list.firstOrNull { it is ActivityLinkListWidgetCardEntity }
                var findNavigationCard =
                    list.firstOrNull { it is NavigationGridWidgetCardEntity }
                // indexOf gives -1 for a missing card; these indices are used only in the branches
                // where that card was found.
                val i = list.indexOf(findActivityLinkListCard)
                val navigationCardIndex = list.indexOf(findNavigationCard)
                val topbar = findNavigationCard
                val topbar2 = findActivityLinkListCard
                // flag the cards for the A/B layout and remove their neighbouring dividers
                if (topbar != null && topbar2 != null) {
                    var x = topbar as NavigationGridWidgetCardEntity
                    x.ab_test = featureSwitch.app_abtest
                    list.set(navigationCardIndex, x)

                    var y = topbar2 as ActivityLinkListWidgetCardEntity
                    y.ab_test = featureSwitch.app_abtest
                    list.set(i, y)

                    // The later index is removed first so i - 1 still points at the element before
                    // the card; only neighbouring dividers are removed.
                    if (i + 1 < list.size && list[i + 1] is IndexWidgetDividerEntity) {
                        // Example: card at 5 with dividers at 4 and 6: index 6 goes first, then 4,
                        // and the card ends up at index 4.
                        list.removeAt(i + 1)
                    }
                    if (i > 0 && list[i - 1] is IndexWidgetDividerEntity) {
                        list.removeAt(i - 1)
                    }
                } else if (topbar != null) {
                    // Only the navigation card was found: it is flagged and the element right
                    // before it is removed; an activity link card without a navigation card is
                    // left as is.
                    var x = topbar as NavigationGridWidgetCardEntity
                    x.ab_test = featureSwitch.app_abtest
                    list.set(navigationCardIndex, x)
                    // With the navigation card at index 0 there is no element before it to remove.
                    if (navigationCardIndex > 0) {
                        list.removeAt(navigationCardIndex - 1)
                    }
                }
            }



            // The adapter gets the whole new list and a full data-set change, not per-item
            // updates.
            fragment.adapter.items = list
            fragment.adapter.notifyDataSetChanged()

            if (fragment.triggerExposureAfterDataLoad) {
                // The flag is cleared before posting, so each time it is set, onExpose is posted
                // once, after this load.
                fragment.triggerExposureAfterDataLoad = false
                fragment.post { fragment.onExpose() }
            }

            // Recommendations are added only for the tabs named featured and ebook, and only if
            // the setting is on; it counts as on when never stored.
            if (Pref.ofApp()
                    .getBoolean(Key.SETTING_ENABLE_ORIGINAL_INDEX_RECOMMEND_CARD, true) && (fragment.name == "featured" || fragment.name == "ebook")
            ) {
                // recommendParams of 2 selects the ebook recommendations; any other value selects
                // the original ones.
                val recommendLister =
                    if (fragment.recommendParams == 2) RecommendRepo.ebookRecommendLister else RecommendRepo.originalRecommendLister

                // The loader is built only the first time and kept on the fragment, so later loads
                // reuse it with its callback and title.
                if (fragment.recLoader == null) {
                    fragment.recLoader =
                        (RecommendListMoreLoader(
                            fragment.adapter,
                            recommendLister as Lister<*, *>, RecyclerViewLoadMoreTrigger<Any>(
                                fragment.list
                            ).setThreshold(12) as LoadMoreTrigger))
                            .also {  it ->
                                // number the loaded recommendations by their position in the whole list
                                it.setOnDataLoaded { items: List<RecommendItem> ->
                                    val loadedCount = recommendLister.loadedCount

                                    // Positions count over all loaded recommendations: with
                                    // loadedCount 30 after a page of 10, the items get pos 20 to
                                    // 29.
                                    for ((i, element) in items.withIndex()) {
                                        element.pos = loadedCount - items.size + i
                                    }
                                }

                                // A single title card with the you_like_it text and extra-small
                                // bottom spacing is given to the loader.
                                it.setTitleEntityList(
                                    listOf(
                                        TitleWidgetCardEntity(
                                            TitleWidgetCardEntity.TitleData(
                                                Res.getString(R.string.you_like_it),
                                                TitleWidgetCardEntity.TitleType.DEFAULT, "", null,
                                                "", "",
                                            )
                                                .apply {
                                                    this.specialBottomPadding =
                                                        TitleWidgetCardEntity.X_SMALL_BOTTOM_SPACING
                                                }

                                        )
                                    )
                                )
                            }
                }

                // insertLoader is called on every successful load that passes the checks above,
                // not only when the loader is first made.
                var loader = fragment.recLoader
                loader?.insertLoader()

            }
            // The loading views and the refresh state are cleared here on success, and in the
            // catch below when an exception occurs.
            fragment.dismissLoadingDialog()
            fragment.dismissPageLoading()
            if (fragment.isRefreshing()) {
                fragment.setIsRefreshing(false)
            }
        } catch (e: Exception) {
            // A failure is reported and logged; if it happened before the adapter update, the
            // adapter keeps its earlier items.
            CrashHelper.postCaughtException(e)
            Logger.e(e)
            fragment.dismissLoadingDialog()
            fragment.dismissPageLoading()
            if (fragment.isRefreshing()) {
                fragment.setIsRefreshing(false)
            }
        }
    }
}
