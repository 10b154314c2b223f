/*
 * Turns one store-index widget (a BaseIndexWidgetEntity with its cards) into the flat list of row
 * objects that a MultiTypeAdapter shows, and appends those rows to a list the caller owns.
 * flattenWidget first drops widgets that are null, unregistered, blacklisted or have no cards. It
 * then picks exactly one layout branch through the private predicates, which test the widget's
 * type string, its name, or the classes of its cards. Each branch sets tracking data on what it
 * keeps, wraps or splits cards into rows, and some attach click handlers that later rewrite a
 * title card's link and tracking and refresh its adapter row. A divider row closes every widget
 * that got past the early returns, and because some branches read or change rows already in the
 * list, the result depends on what earlier calls appended.
 */
package com.talderex.book.reader.helper

import android.net.Uri

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.SummitStreakWidgetCardEntity
import com.talderex.book.reader.entity.store.ActivityLinkListWidgetCardEntity
import com.talderex.book.reader.entity.store.ActivityLinkWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorListWidgetCardEntity
import com.talderex.book.reader.entity.store.AuthorWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerListWidgetCardEntity
import com.talderex.book.reader.entity.store.BannerWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.entity.store.BiggieListWidgetCardEntity
import com.talderex.book.reader.entity.store.BiggieRecListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.ChartV2ListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.DailyFreeReadingListArrayWidgetCardEntity
import com.talderex.book.reader.entity.store.DummyWidgetCardEntity
import com.talderex.book.reader.entity.store.EbookKindNavEntity
import com.talderex.book.reader.entity.store.EditorStronglyRecEntity
import com.talderex.book.reader.entity.store.GeneralHorizonScrollListEntityWrapper
import com.talderex.book.reader.entity.store.HotFandomListWidgetCardEntity
import com.talderex.book.reader.entity.store.HotFandomWidgetCardEntity
import com.talderex.book.reader.entity.store.HotTag2WidgetCardEntity
import com.talderex.book.reader.entity.store.HotTagWidgetCardEntity
import com.talderex.book.reader.entity.store.HotTagsFastSellingWidgetCardEntity
import com.talderex.book.reader.entity.store.HotTagsListWidgetCardEntity
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.entity.store.InfoGridWidgetCardEntity
import com.talderex.book.reader.entity.store.LimitedDiscountCardEntity
import com.talderex.book.reader.entity.store.LongReviewWidgetCardEntity
import com.talderex.book.reader.entity.store.NavigationGridWidgetCardEntity
import com.talderex.book.reader.entity.store.OriginalListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAttentionV3WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAwardListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyAwardV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartListWidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV2WidgetCardEntity
import com.talderex.book.reader.entity.store.RallyChartV3WidgetCardEntity
import com.talderex.book.reader.entity.store.StronglyRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TailoredRecWidgetCardEntity
import com.talderex.book.reader.entity.store.TitleWidgetCardEntity
import com.talderex.book.reader.entity.store.VipEntryWidgetCardEntity
import com.talderex.book.reader.entity.store.VipFreeReadingCardEntity
import com.talderex.book.reader.entity.store.WritingWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2ListWidgetCardEntity
import com.talderex.book.reader.entity.store.XiaoyaV2WidgetCardEntity
import com.talderex.book.reader.extension.isOdd
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.store.LatestWidgetEntity
import com.talderex.book.reader.viewbinder.store.LazyCardWidgetData
import com.talderex.book.reader.viewbinder.store.OriginalListV2Entity
import com.talderex.book.reader.viewbinder.store.PlaceHolderData
import com.talderex.book.reader.viewbinder.store.RallyInterestedWorksWidgetEntity
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Has no fields, so one instance can flatten any number of widgets in turn; everything it changes
 * lives in the arguments passed to flattenWidget.
 */
class BaseIndexWidgetEntityFormatter {

    /**
     * Appends the rows for widgetData to dataContainer and returns nothing. Branches are tried in
     * order and the first whose predicate matches wins, so a widget that fits several, such as a
     * CHART_LIST_V2 type whose cards are chart cards, takes the earlier one. channelName only
     * picks the tailored-rec span count, index only matters for the first chart in the V2 chart
     * branch, and adapter is kept by click handlers so they can refresh a title row long after
     * this call returns.
     */
    fun flattenWidget(
        widgetData: BaseIndexWidgetEntity?,
        dataContainer: MutableList<Any>,
        adapter: MultiTypeAdapter,
        channelName: String,
        index: Int
    ) {
        // A null widget adds nothing, not even a divider.
        if (widgetData == null) {
            return
        }
        // Unregistered names are logged and dropped before any card is looked at, so a widget name
        // must be registered or it never shows.
        if (!BaseIndexWidgetEntity.WidgetName.widgetNameRegistered(widgetData.name)) {
            Logger.ec("${widgetData.name} not registered")
            return
        }

        // Blacklisted widgets are dropped the same way; this runs after the registration check, so
        // an unregistered name that is also blacklisted logs only the first message.
        if (WidgetRegisterDelegate.isWidgetInBlackList(widgetData.name)) {
            Logger.i("${widgetData.name} is in black list")
            return
        }
        val widgets = widgetData.cards
        // A widget with no cards returns here, so every branch below can assume at least one card;
        // the first() call in the ebook nav branch relies on this.
        if (widgets.isNullOrEmpty()) {
            return
        }

        // Lazy widgets keep only their last card, and only if it is a LazyCardWidgetData. When the
        // lazy card sits anywhere else no row is added, yet the divider at the end is still
        // appended.
        if (isLazyCardWidget(widgetData)) {
            widgets.lastOrNull()?.let { it as? LazyCardWidgetData }?.let {
                it.initTrackingData(widgetData)
                dataContainer.add(it)
            }
        } else {
            // Matched by type string. The first title card and the first original-list card are
            // wrapped into one entity, and every item of that list gets tracking data too. Either
            // part stays null when no card of that class exists.
            if (isLimitedDiscount(widgetData)) {
                LimitedDiscountCardEntity().also {
                    it.title =
                        widgets.filterIsInstance<TitleWidgetCardEntity>().firstOrNull()
                            ?.apply {
                                initTrackingData(widgetData)
                            }
                    it.data = widgets.filterIsInstance<OriginalListWidgetCardEntity>()
                        .firstOrNull()?.apply {
                            initTrackingData(widgetData)
                            data?.items?.forEach {
                                it.initTrackingData(widgetData)
                            }
                        }
                    it.initTrackingData(widgetData)
                }.let {
                    dataContainer.add(it)
                }
            } else if (isEbookVipFree(widgetData)) {
                // Builds the same title-plus-list shape as the limited-discount branch, only into
                // a VipFreeReadingCardEntity.
                VipFreeReadingCardEntity().also {
                    it.title =
                        widgets.filterIsInstance<TitleWidgetCardEntity>().firstOrNull()
                            ?.apply {
                                initTrackingData(widgetData)
                            }
                    it.data = widgets.filterIsInstance<OriginalListWidgetCardEntity>()
                        .firstOrNull()?.apply {
                            initTrackingData(widgetData)
                            data?.items?.forEach {
                                it.initTrackingData(widgetData)
                            }
                        }
                    it.initTrackingData(widgetData)
                }.let {
                    dataContainer.add(it)
                }
            } else if (isRallyAwardV2(widgetData)) {
                // The title is used only when it is the very first card; a title placed later is
                // ignored and the award entity gets null.
                val title = widgets.firstOrNull() as? TitleWidgetCardEntity
                title?.initTrackingData(widgetData)

                // Award items are numbered from 0 inside each award card, so two award cards of 3
                // items each give positions 0,1,2 and 0,1,2, not 0 to 5. Widget name and type are
                // copied onto each item.
                val list = widgets.filterIsInstance<RallyAwardListWidgetCardEntity>().apply {
                    forEach {
                        it.data.awards?.forEachIndexed { index, item ->
                            item.initTrackingData(widgetData)
                            item.widgetName = widgetData.name
                            item.widgetType = widgetData.type
                            item.pos = index
                        }
                    }
                }

                dataContainer.add(RallyAwardV2WidgetCardEntity(title, list))
            }else if (isChartV2ListWidget(widgetData)) {
                // Each card gets tracking data, and each ranking of a chart card is given its
                // card's trackingData map with chart_type put into it. apply returns that same
                // map, so all rankings of one card point at one shared map object.
                ChartListArrayWidgetCardEntity(widgetData.cards).also {
                    it.data.forEach { cc ->
                        cc.initTrackingData(widgetData)
                        if (cc is ChartListWidgetCardEntity) {
                            cc.data.ranking?.onEach { ranking ->
                                ranking.trackData = cc.trackingData.apply {
                                    put("chart_type" , cc.data.type)
                                }
                            }
                            cc.data.title.initTrackingData(widgetData)
                        }

                    }
                }.also {
                    // Every card's custom tracking starts with the first chart's title text as its
                    // tag; the click handler below replaces it when another rank is picked.
                    val title = widgets.filterIsInstance<ChartListWidgetCardEntity>()
                        .firstOrNull()?.data?.title
                    widgetData.cards.forEach {
                        it.widgetCustomTrackingData = listOf("tag" to title?.text)
                    }
                    // titleCard is the first title card or null, and it is the row whose link the
                    // rank clicks rewrite.
                    var titleCard =
                        widgets.filterIsInstance<TitleWidgetCardEntity>().firstOrNull().apply {
                            this?.initTrackingData(widgetData)
                        }

                    // nc holds only the chart cards, in card order, and becomes the list part of
                    // the V2 entity.
                    val nc = widgets.filterIsInstance<ChartListWidgetCardEntity>()
                    // The title's "more" link starts at the first chart's link. It is set again
                    // by the index check and changed by clicks.
                    titleCard?.data?.link?.uri = nc.firstOrNull()?.data?.title?.link?.uri

                    nc.forEach { c ->
                        c.data.ranking?.onEach { ranking ->
                            ranking.trackData = c.trackingData.apply {
                                put("chart_type", c.data.type)
                            }
                            c.initTrackingData(widgetData)
                        }
                        // Only when index is 0 is the first chart's link applied again here; for
                        // any other index the value set just above stays.
                        if (index == 0 && c === nc.first()) {
                            titleCard?.data?.link?.uri = c.data.title.link?.uri
                        }
                        // The handler captures this val rather than the var, so it always acts on
                        // the card chosen at this point.
                        val tempTitleCard = titleCard
                        // On a rank click the handler looks up the title row in the adapter's
                        // current items and notifies it when found (position above -1). Then the
                        // title link is pointed at the clicked rank's link and every card's tag
                        // tracking becomes the rank text. When the title is absent from the
                        // adapter no row is notified, but the link and tracking updates still run.
                        c.data.title.onClick = { rank ->
                            val position = adapter.items.indexOf<Any?>(tempTitleCard)
                            if (position > -1) {
                                adapter.notifyItemChanged(position)
                            }
                            tempTitleCard?.data?.link?.uri = rank.link?.uri
                            widgetData.cards.forEach {
                                it.widgetCustomTrackingData = listOf("tag" to rank.text)
                            }
                        }
                    }

                    // Only the combined title-plus-charts entity is added for this widget; the
                    // chart cards go in as its list, not as rows of their own.
                    dataContainer.add(kotlin.run {
                        ChartV2ListArrayWidgetCardEntity(
                            titleCard,
                            nc
                        ).also {
                            it.initTrackingData(widgetData)
                        }
                    })


                }
            }else if (isChartListWidget(widgetData)) {
                // Reached by widgets holding chart, biggie or biggie-rec cards that are not
                // CHART_LIST_V2 typed. The whole card list, titles included, goes into one array
                // entity, and only those three card kinds get their inner parts tracked.
                ChartListArrayWidgetCardEntity(widgetData.cards).also {
                    it.data.forEach { cc ->
                        cc.initTrackingData(widgetData)
                        if (cc is ChartListWidgetCardEntity) {
                            cc.data.ranking?.onEach { ranking ->
                                ranking.trackData = cc.trackingData.apply {
                                    put("chart_type" , cc.data.type)
                                }
                            }
                            cc.data.title.initTrackingData(widgetData)
                        }
                        if (cc is BiggieListWidgetCardEntity) {
                            // Biggie rankings all take the card's own trackingData as it is, with
                            // no chart_type added, unlike the chart rankings above.
                            cc.data.ranking.forEach { r ->
                                r.trackData = cc.trackingData
                            }
                            cc.data.title.initTrackingData(widgetData)
                        }
                        if (cc is BiggieRecListWidgetCardEntity) {
                            cc.data.works?.initTrackingData(widgetData)
                            cc.data.title?.initTrackingData(widgetData)
                        }

                    }
                }.also {
                    it.initTrackingData(widgetData)
                    dataContainer.add(it)
                }
            } else if (isBannerWidget(widgetData)) {
                // Only banner cards are kept; any other card in a banner widget, such as a title,
                // is left out of the list.
                widgets.filterIsInstance<BannerWidgetCardEntity>().apply {
                    forEach {
                        it.initTrackingData(widgetData)
                        it.data?.initTrackingData(widgetData)
                    }
                }.also {
                    dataContainer.add(BannerListWidgetCardEntity(it).also {
                        it.initTrackingData(widgetData)
                    })
                }
            } else if (isAuthorWidget(widgetData)) {
                // Author cards are wrapped as they are; no per-card tracking is set here, only on
                // the list entity.
                widgets.filterIsInstance<AuthorWidgetCardEntity>().also {
                    dataContainer.add(AuthorListWidgetCardEntity(it).also {
                        it.initTrackingData(widgetData)
                    })
                }
            } else if (isActivityLinkWidget(widgetData)) {
                // Each activity link card gets tracking before the list entity wraps them; other
                // card classes are dropped.
                widgets.filterIsInstance<ActivityLinkWidgetCardEntity>().apply {
                    forEach {
                        it.initTrackingData(widgetData)
                    }
                }.also {
                    dataContainer.add(ActivityLinkListWidgetCardEntity(it).also {
                        it.initTrackingData(widgetData)
                    })
                }
            } else if (isXiaoyaV2Widget(widgetData)) {
                // Every card is tracked first, titles included, yet only the XiaoyaV2 cards end up
                // in the list entity.
                widgets.forEach {
                    it.initTrackingData(widgetData)
                }
                widgets.filterIsInstance<XiaoyaV2WidgetCardEntity>().apply {
                    forEach {
                        it.data.info.initTrackingData(widgetData)
                        it.data.info.payload.initTrackingData(widgetData)
                    }
                }.also {
                    dataContainer.add(XiaoyaV2ListWidgetCardEntity(it).also {
                        it.initTrackingData(widgetData)
                    })
                }
            } else if (isRallyInterestedWorksWidget(widgetData)) {
                // The whole card list is handed over unfiltered; this branch was chosen because
                // some card is an OriginalListV2Entity.
                dataContainer.add(
                    RallyInterestedWorksWidgetEntity(widgetData.cards).also {
                        it.initTrackingData(widgetData)
                    }
                )
            } else if (isRallyChartListWidget(widgetData)) {
                // Matches widgets with RallyAttentionV2 cards whose name is not RALLY_CHART_V2;
                // that name is left for the isRallyChartV2 branch further down. All cards go in,
                // and works are numbered from 0 within each attention card.
                RallyChartListWidgetCardEntity(widgetData.cards).also {
                    it.initTrackingData(widgetData)
                }.also { list ->
                    list.data.forEach { item ->
                        (item as? RallyAttentionV2WidgetCardEntity)?.data?.works_list?.forEachIndexed { index, workItem ->
                            workItem.pos = index
                            workItem.initTrackingData(widgetData)
                        }
                        (item as? RallyAttentionV2WidgetCardEntity)?.data?.title?.initTrackingData(
                            widgetData
                        )
                    }
                }.also {
                    dataContainer.add(it)
                }
            } else if (isDailyFreeReadingWidget(widgetData)) {
                // The cards are passed to initData first and tracking is set afterwards, both on
                // the same new entity.
                DailyFreeReadingListArrayWidgetCardEntity().apply {
                    initData(widgetData.cards)
                    initTrackingData(widgetData)
                }.also {
                    dataContainer.add(it)
                }
            } else if (isHotTagsFastSelling(widgetData)) {
                // Tested before the hot-tag branch, so a widget of this type keeps its title
                // inside the fast-selling entity instead of as a separate row. The first tag
                // card's tag seeds every card's tag tracking, and is null when there is no tag
                // card.
                var tag: HotTagWidgetCardEntity.Tag? = widgets.filterIsInstance<HotTagWidgetCardEntity>().firstOrNull()?.data?.tag

                widgetData.cards.forEach {
                    it.widgetCustomTrackingData = listOf("tag" to tag?.name)
                }

                // The last title card, not the first, becomes this widget's title and carries the
                // tag name as its card tracking.
                var fastSellTitle = widgets.filterIsInstance<TitleWidgetCardEntity>()
                    .lastOrNull().apply {
                    this?.initTrackingData(widgetData)
                    this?.cardCustomTrackingData = tag?.name
                }

                widgets.filterIsInstance<HotTagWidgetCardEntity>()
                    .also {
                        it.forEach {
                            // Works are numbered from 0 within each tag card, and each work's
                            // extra tracking names the tag of the card it belongs to.
                            it.data.works_list.forEachIndexed { workindex, item ->
                                item.pos = workindex
                                item.initTrackingData(widgetData)
                                item.extraTrackingData = mapOf("tag" to it.data.tag.name)
                            }
                            val tempTitle = fastSellTitle
                            // A tag click refreshes the title row if the adapter holds it, then
                            // moves the title link and card tracking to the clicked tag and
                            // rewrites every card's tag tracking. clickedTag may be null, which
                            // sets those values to null.
                            it.data.tag.onClick = { clickedTag ->
                                val position = adapter.items.indexOf<Any?>(tempTitle)
                                if (position > -1) {
                                    adapter.notifyItemChanged(position)
                                }
                                tempTitle?.apply {
                                    data?.link?.uri = clickedTag?.uri
                                    cardCustomTrackingData = clickedTag?.name
                                }
                                widgetData.cards.forEach {
                                    it.widgetCustomTrackingData = listOf("tag" to clickedTag?.name)
                                }
                            }

                        }
                    }.also {
                        // Title and tag cards go in as one row; this branch adds no separate title
                        // row and no placeholder.
                        HotTagsFastSellingWidgetCardEntity(
                            fastSellTitle,
                            it
                        ).also {
                            it.initTrackingData(widgetData)
                            dataContainer.add(it)
                        }
                    }
            }  else if (isSummitStreak(widgetData)) {
                // The last title card, if any, is tracked and wrapped with all summit cards into
                // one row.
                val titleCard = widgets.filterIsInstance<TitleWidgetCardEntity>()
                    .lastOrNull().apply {
                        this?.initTrackingData(widgetData)
                    }

                val summit =
                    widgets.filterIsInstance<SummitStreakWidgetCardEntity.SummitStreakEntity>()
                        .apply {
                            forEach {
                                // Works are numbered from 0 inside each summit card.
                                it.data.works_list.forEachIndexed { workIndex, it ->
                                    it.pos = workIndex
                                    it.initTrackingData(widgetData)
                                }
                            }
                        }

                dataContainer.add(SummitStreakWidgetCardEntity(titleCard, summit).apply {
                    initTrackingData(widgetData)
                })

            } else if (isHotTagWidget(widgetData)) {
                // Seeds every card's tag tracking from the first tag card, as the fast-selling
                // branch does.
                var tag: HotTagWidgetCardEntity.Tag? = widgets.filterIsInstance<HotTagWidgetCardEntity>().firstOrNull()?.data?.tag

                widgetData.cards.forEach {
                    it.widgetCustomTrackingData = listOf("tag" to tag?.name)
                }

                // Here the last title is added as its own row ahead of the tag list; then its link
                // is pointed at the first tag's uri, its link text set to the more string, and its
                // card tracking to the tag name.
                var titleCard = widgets.filterIsInstance<TitleWidgetCardEntity>()
                    .lastOrNull().apply {
                        this?.initTrackingData(widgetData)
                        this?.also {
                            dataContainer.add(it)
                        }
                        this?.also {
                            it.data.link?.let {
                                it.uri = tag?.uri
                            }
                        }
                        this?.also { title ->
                            title.data.link?.let {
                                it.text = Res.getString(R.string.more)
                            }
                        }
                        this?.cardCustomTrackingData = tag?.name

                    }
                // Runs after the title was added, so that title is the one whose bottom padding is
                // reduced.
                setWidgetTitleSmallBottomPadding(dataContainer)
                // The placeholder starts with the title's link, which at this point is the first
                // tag's uri, or null when there is no title or no link.
                val placeHolderCard =
                    PlaceHolderData(titleCard?.data?.link?.uri).also {
                        it.cardCustomTrackingData = tag?.name
                        it.initTrackingData(widgetData)
                    }

                widgets.filterIsInstance<HotTagWidgetCardEntity>()
                    .also {
                        it.forEach {
                            it.data.works_list.forEachIndexed { workindex, item ->
                                item.pos = workindex
                                item.initTrackingData(widgetData)
                                item.extraTrackingData = mapOf("tag" to it.data.tag.name)
                            }
                            val tt = titleCard
                            // On a tag click the title row is refreshed when present, and the
                            // title link, the placeholder url and both tracking values move to the
                            // clicked tag, so the title's link and the placeholder keep pointing
                            // at the same tag.
                            it.data.tag.onClick = { clickedTag ->
                                val position = adapter.items.indexOf<Any?>(tt)
                                if (position > -1) {
                                    adapter.notifyItemChanged(position)
                                }
                                tt?.apply {
                                    data?.link?.uri = clickedTag?.uri
                                }
                                placeHolderCard.url = clickedTag?.uri
                                tt?.cardCustomTrackingData = clickedTag?.name
                                placeHolderCard.cardCustomTrackingData = clickedTag?.name
                                widgetData.cards.forEach {
                                    it.widgetCustomTrackingData = listOf("tag" to clickedTag?.name)
                                }
                            }

                        }
                    }.also {
                        // The tag cards and the placeholder form one row after the title row.
                        HotTagsListWidgetCardEntity(
                            it,
                            placeHolderCard
                        ).also {
                            it.initTrackingData(widgetData)
                            dataContainer.add(it)
                        }
                    }
            } else if (isFandomShowCaseWidget(widgetData)) {
                // All cards are tracked, every title card is added as its own row, and the fandom
                // cards follow in a single list entity.
                widgets.forEach {
                    it.initTrackingData(widgetData)
                }
                dataContainer.addAll(
                    widgets.filterIsInstance<TitleWidgetCardEntity>()
                )
                widgets.filterIsInstance<HotFandomWidgetCardEntity>()
                    .also {
                        HotFandomListWidgetCardEntity(
                            it
                        ).also {
                            it.initTrackingData(widgetData)
                            // nextRandom is called once before the list is added, and only after
                            // that is the last title's padding reduced.
                            it.nextRandom()
                            dataContainer.add(it)
                            setWidgetTitleSmallBottomPadding(dataContainer)
                        }
                    }
            } else if (isEditorStronglyRec(widgetData)) {
                // Matched by name. The title is used only when it is the first card, and it gets
                // VERTICAL_SPACING as bottom padding.
                dataContainer.add(
                    EditorStronglyRecEntity().also { editorRecEntity ->
                        editorRecEntity.title = (widgets.firstOrNull() as? TitleWidgetCardEntity)?.also {
                            it.initTrackingData(widgetData)
                            it.data.specialBottomPadding = TitleWidgetCardEntity.VERTICAL_SPACING
                        }
                        editorRecEntity.data = widgets.let {
                            // The last card must be a StronglyRecWidgetCardEntity: this is a plain
                            // cast, so any other class there throws ClassCastException.
                            it.lastOrNull() as StronglyRecWidgetCardEntity?
                        }?.also {
                            // Items are numbered from 0 and take the widget's type but the card's
                            // own name and id.
                            it.data.items.forEachIndexed { index, item ->
                                item.pos = index
                                item.widget_type = widgetData.type
                                item.widget_name = it.name
                                item.widget_id = it.widgetId
                            }
                        }
                        // The background flag compares the type with EDITOR_STRONGLY_REC while the
                        // branch was chosen by name, so a widget with that name but another type
                        // shows no title background.
                        editorRecEntity.isShowTitleBackground =
                            widgetData.type == BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC
                    }
                )
            } else if (isRallyChartV3(widgetData)) {
                // Same title rule as the award branch: only a leading title card is used.
                val title = widgets.firstOrNull() as? TitleWidgetCardEntity
                title?.initTrackingData(widgetData)

                val list = widgets.filterIsInstance<RallyAttentionV3WidgetCardEntity>()
                    .apply {
                        forEach {
                            // Works are numbered from 0 inside each attention card and get the
                            // widget's name and type.
                            it.data.works_list?.forEachIndexed { index, item ->
                                item.initTrackingData(widgetData)
                                item.widgetName = widgetData.name
                                item.widgetType = widgetData.type
                                item.pos = index
                            }
                        }
                    }

                dataContainer.add(
                    RallyChartV3WidgetCardEntity(title, list)
                )
            } else if (isRallyChartV2(widgetData)) { // 活动榜单
                // Reached for RALLY_CHART_V2 names, which the rally chart list branch skips; it
                // mirrors the V3 branch with V2 cards.
                val title = widgets.firstOrNull() as? TitleWidgetCardEntity
                title?.initTrackingData(widgetData)

                val list = widgets.filterIsInstance<RallyAttentionV2WidgetCardEntity>().also {
                    it.forEach {
                        it.data.works_list?.forEachIndexed { index, item ->
                            item.initTrackingData(widgetData)
                            item.widgetName = widgetData.name
                            item.widgetType = widgetData.type
                            item.pos = index
                        }
                    }
                }

                dataContainer.add(
                    RallyChartV2WidgetCardEntity(title, list)
                )
            } else if (isEbookKindNav(widgetData)) {
                // Adds only the first card, which need not be the EbookKindNavEntity that chose
                // this branch; the card list is known to be non-empty here.
                widgets.first().also {
                    it.initTrackingData(widgetData)
                    dataContainer.add(it)
                }
            } else {
                // flag becomes 1 once any original list is split into single item rows; the pad
                // placeholder below needs it.
                var flag = 0
                // Generic path: each card is tracked and handled by the first class check that
                // matches. Each handled case ends with return@forEach, which moves on to the next
                // card, and cards of no listed class fall through to the end and are added whole.
                widgets.forEach { item ->
                    item.initTrackingData(widgetData)

                    if (item is OriginalListWidgetCardEntity) {
                        // An original list with no items adds no row and leaves title padding
                        // untouched.
                        if (item.data?.items.isNullOrEmpty()) {
                            return@forEach
                        }
                        // Each item learns its list's type, an empty string when that type is
                        // null, and its index in the list.
                        item.data.items.forEachIndexed { index, it ->
                            it.dataType = item.data.type ?: ""
                            it.initTrackingData(widgetData)
                            it.pos = index
                        }
                        when (item.data.type) {
                            // These four types are laid out as separate item rows, the last one
                            // with a bottom corner, so a list of 5 items adds 5 rows.
                            OriginalListWidgetCardEntity.OriginalListItem.Type.DEFAULT,
                            OriginalListWidgetCardEntity.OriginalListItem.Type.ESSAY,
                            OriginalListWidgetCardEntity.OriginalListItem.Type.FINALIZED,
                            OriginalListWidgetCardEntity.OriginalListItem.Type.BULLETIN -> {
                                flag = 1
                                item.data.items.lastOrNull()?.hasBottomCorner = true
                                dataContainer.addAll(item.data.items)
                            }

                            // Compact strongly-rec lists stay as one row.
                            OriginalListWidgetCardEntity.OriginalListItem.Type.COMPACT_STRONGLY_REC -> {
                                dataContainer.add(item)
                            }

                            else -> {
                                // Only the very last row added so far is checked. If it is a title
                                // whose link has type=topic in its query, each item's dct is set
                                // to the id parameter; a link ending in ?type=topic&id=42 gives
                                // dct 42 on every item, and any other type leaves dct alone.
                                val lastTitleCard = dataContainer.lastOrNull() as? TitleWidgetCardEntity
                                lastTitleCard?.let {  card ->
                                    val url = card.data?.link?.uri
                                    url?.let {
                                        // getQueryParameter throws for non-hierarchical URIs such
                                        // as a mailto link; the exception is logged and the list
                                        // is still added below.
                                        try {
                                            val urlUri: Uri = Uri.parse(url)
                                            val type = urlUri.getQueryParameter("type")
                                            val id = urlUri.getQueryParameter("id")

                                            if (type == "topic"){
                                                item.data.items?.onEach {
                                                    it.dct = id
                                                }
                                            }
                                        }catch (e:Exception){
                                            Logger.ec(e)
                                        }

                                    }
                                }
                                dataContainer.add(item)
                            }
                        }
                        // Padding is reduced on the last title in the container, whichever widget
                        // added it.
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        return@forEach
                    }

                    // Items take the card's widget name, type and id. Audio widgets get 3 spans
                    // laid out non-horizontally, others 2 horizontal spans. With no items no
                    // wrapper is added, but the title padding is still reduced.
                    if (item is StronglyRecWidgetCardEntity) {
                        if (item.data.items.isNotEmpty()) {
                            item.data.items.forEachIndexed { index, it ->
                                it.pos = index
                                it.widget_type = item.widgetType
                                it.widget_name = item.widgetName
                                it.widget_id = item.widgetId
                            }
                            val spanCount = if (isAudioStronglyRec(widgetData)) 3 else 2
                            val isHorizontal = !isAudioStronglyRec(widgetData)
                            dataContainer.add(
                                GeneralHorizonScrollListEntityWrapper(
                                    item.data.items,
                                    spanCount,
                                    isHorizontal = isHorizontal,
                                    isAudio = isAudioStronglyRec(widgetData)
                                )
                                    .also {
                                        it.initTrackingData(widgetData)
                                    }

                            )
                        }
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        return@forEach
                    }

                    // Span count follows the channel, 2 on featured and 3 elsewhere, while audio
                    // is decided by the widget name; audio lists are not horizontal.
                    if (item is TailoredRecWidgetCardEntity) {
                        if (item.data.items.isNotEmpty()) {
                            item.data.items.forEachIndexed { index, it ->
                                it.pos = index
                                it.widget_type = item.widgetType
                                it.widget_name = item.widgetName
                                it.widget_id = item.widgetId
                            }
                            val isAudio = widgetData.name == BaseIndexWidgetCardEntity.audio_tailored_rec
                            val spanCount = if(channelName=="featured"){
                                2
                            }else{
                                3
                            }
                            val isHorizontal = !isAudio
                            dataContainer.add(
                                GeneralHorizonScrollListEntityWrapper(
                                    item.data.items,
                                    spanCount ,
                                    isHorizontal = isHorizontal,
                                    isAudio = isAudio
                                )
                                    .also {
                                        it.initTrackingData(widgetData)
                                    }

                            )
                        }
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        return@forEach
                    }

                    // When a writing card would be the first row in the container, a transparent
                    // compact divider is put before it.
                    if (item is WritingWidgetCardEntity) {
                        // 对 writing 模块做特殊处理
                        if (dataContainer.isEmpty()) {
                            dataContainer.add(
                                IndexWidgetDividerEntity(
                                    widgetData.id,
                                    widgetData.name,
                                    widgetData.type,
                                    widgetData.cards?.isEmpty() == true,
                                    IndexWidgetDividerEntity.Color.TRANSPARENT,
                                    IndexWidgetDividerEntity.Size.COMPAT
                                )
                            )
                        }
                        dataContainer.add(item)
                        return@forEach
                    }

                    // Each grid item becomes its own row with its index in the grid; the grid card
                    // itself is not added.
                    if (item is InfoGridWidgetCardEntity){
                        item.data.items.forEachIndexed { index, it ->
                            it.initTrackingData(widgetData)
                            it.index = index
                            dataContainer.add(it)
                        }
                        return@forEach
                    }

                    if (item is VipEntryWidgetCardEntity){
                        // Only the copy is added, with hasPaddingTop true when nothing was in the
                        // list before it; the card in widgets is left as it is.
                        item.copy(
                            hasPaddingTop = dataContainer.size ==0
                        ).let {
                            dataContainer.add(it)
                        }
                        return@forEach
                    }

                    // Latest cards are added as one row, after the last title's padding is
                    // reduced.
                    if (item is LatestWidgetEntity){
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        dataContainer.add(
                            item
                        )
                        return@forEach
                    }

                    // Review items become separate rows; the card holding them is not added.
                    if (item is LongReviewWidgetCardEntity) {
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        item.data.items.forEach {
                            it.initTrackingData(widgetData)
                        }
                        dataContainer.addAll(item.data.items)
                        return@forEach
                    }

                    // Navigation grid items are tracked, but the grid stays one row.
                    if (item is NavigationGridWidgetCardEntity) {
                        item.data.items.forEach {
                            it.initTrackingData(widgetData)
                        }
                        dataContainer.add(item)
                        return@forEach
                    }

                    // Padding is reduced before the card is added, and the card stays one row.
                    if (item is HotTag2WidgetCardEntity) {
                        item.data.items?.forEach {
                            it.initTrackingData(widgetData)
                        }
                        setWidgetTitleSmallBottomPadding(dataContainer)
                        dataContainer.add(item)
                        return@forEach
                    }

                    // Cards of any other class get tracking again here and are added whole.
                    item.initTrackingData(widgetData)
                    dataContainer.add(item)
                }

                // The first title card supplies the placeholder link; without a title the url is
                // null and no placeholder is added.
                widgets.filterIsInstance<TitleWidgetCardEntity>()
                    .firstOrNull().also { titleCard ->
                        val url = titleCard?.data?.link?.uri
                        val placeHolderCard =
                            PlaceHolderData(url).also {
                                it.initTrackingData(widgetData)
                            }

                        // Counts original-list cards, not items, and counts empty lists too.
                        val originalListSize =
                            widgets.filterIsInstance<OriginalListWidgetCardEntity>().size

                        //仅限平板奇数&flag=1
                        if (DeviceHelper.isPad && originalListSize.isOdd() && flag == 1 && !placeHolderCard.url.isNullOrEmpty()) {
                            // Example on a pad: three DEFAULT original-list cards give count 3,
                            // which is odd, and set flag to 1, so with a non-empty title link one
                            // placeholder row is appended; with two such cards none is.
                            dataContainer.add(placeHolderCard)
                        }
                    }
            }
        }

        //to avoid the empty card widget
        if (widgetData.cards.isNullOrEmpty()) {
            return
        }
        val bannerWidget = isBannerWidget(
            widgetData
        )
        // The divider carries the widget's id, name and type; its empty flag is false here, since
        // widgets with no cards returned earlier.
        dataContainer.add(
            IndexWidgetDividerEntity(
                widgetData.id,
                widgetData.name,
                widgetData.type,
                widgetData.cards?.isEmpty() == true,
                when {
                    bannerWidget -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isWritingWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isInfoGridWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isNavGridWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isChartListWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isAuthorWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isXiaoyaV2Widget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isRallyInterestedWorksWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    isVipEntryWidget(widgetData) -> IndexWidgetDividerEntity.Color.TRANSPARENT
                    else -> IndexWidgetDividerEntity.Color.TRANSPARENT
                },
                when {
                    // InfoGrid is tested before Dummy, so a widget holding both gets COMPAT; only
                    // a widget with a dummy card and no info grid gets a ZERO size divider.
                    isInfoGridWidget(widgetData) -> IndexWidgetDividerEntity.Size.COMPAT
                    isDummyWidget(widgetData) -> IndexWidgetDividerEntity.Size.ZERO
                    else -> IndexWidgetDividerEntity.Size.COMPAT
                },
            )
        )
    }

    /**
     * Sets SMALL_BOTTOM_SPACING on the last TitleWidgetCardEntity anywhere in the container,
     * searching back past non-title rows, and does nothing when there is none. It may reach a
     * title added by an earlier widget, so where each branch calls it decides which title changes.
     */
    private fun setWidgetTitleSmallBottomPadding(dataContainer: MutableList<Any>) {
        (dataContainer.lastOrNull{
            it is TitleWidgetCardEntity
        } as? TitleWidgetCardEntity)?.also {
            it.data.specialBottomPadding = TitleWidgetCardEntity.SMALL_BOTTOM_SPACING
        }
    }


    /**
     * Card-class predicates like this one are true when any card, in any position, has the class.
     */
    private fun isBannerWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is BannerWidgetCardEntity }

    private fun isInfoGridWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is InfoGridWidgetCardEntity }

    private fun isWritingWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is WritingWidgetCardEntity }

    /**
     * Type-string predicates compare the widget's type exactly; any spelling or case difference
     * fails the match.
     */
    private fun isLimitedDiscount(widget: BaseIndexWidgetEntity) =
        widget.type == "limited-discount"

    private fun isEbookVipFree(widget: BaseIndexWidgetEntity) =
        widget.type == "limited-vip-free-reading"

    /**
     * Name predicates like this one compare widget.name with a constant.
     */
    private fun isEditorStronglyRec(widget: BaseIndexWidgetEntity) =
        widget.name == BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC

    private fun isAudioStronglyRec(widget: BaseIndexWidgetEntity) =
        widget.name == BaseIndexWidgetCardEntity.audio_strongly_rec

    private fun isChartV2ListWidget(widget: BaseIndexWidgetEntity) =
        widget.type == BaseIndexWidgetCardEntity.CHART_LIST_V2

    /**
     * True for any of the three chart card kinds; the V2 type test runs earlier in flattenWidget,
     * so V2-typed widgets keep their own layout.
     */
    private fun isChartListWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any {
            it is ChartListWidgetCardEntity
                    || it is BiggieListWidgetCardEntity
                    || it is BiggieRecListWidgetCardEntity
        }

    /**
     * Looks at all cards, though flattenWidget uses only the last one.
     */
    private fun isLazyCardWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is LazyCardWidgetData }

    private fun isRallyInterestedWorksWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is OriginalListV2Entity }

    /**
     * Needs a RallyAttentionV2 card and a name other than RALLY_CHART_V2, leaving that name to
     * isRallyChartV2.
     */
    private fun isRallyChartListWidget(widget: BaseIndexWidgetEntity): Boolean =
        widget.cards.any { it is RallyAttentionV2WidgetCardEntity } &&
                widget.name != BaseIndexWidgetCardEntity.RALLY_CHART_V2

    private fun isVipEntryWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is VipEntryWidgetCardEntity }

    private fun isNavGridWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is NavigationGridWidgetCardEntity }

    private fun isAuthorWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is AuthorWidgetCardEntity }

    /**
     * Used only to choose the divider size.
     */
    private fun isDummyWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is DummyWidgetCardEntity }

    private fun isActivityLinkWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is ActivityLinkWidgetCardEntity }

    private fun isXiaoyaV2Widget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is XiaoyaV2WidgetCardEntity }

    private fun isDailyFreeReadingWidget(widget: BaseIndexWidgetEntity) =
        widget.name == "daily-free-reading"

    private fun isHotTagWidget(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is HotTagWidgetCardEntity }

    private fun isHotTagsFastSelling(widget: BaseIndexWidgetEntity) =
        widget.type == BaseIndexWidgetCardEntity.HOT_TAGS_FAST_SELLING

    private fun isSummitStreak(widget: BaseIndexWidgetEntity) =
        widget.name == BaseIndexWidgetCardEntity.SUMMIT_STREAK_CHART_LIST

    private fun isRallyChartV2(widget: BaseIndexWidgetEntity) =
        widget.name == BaseIndexWidgetCardEntity.RALLY_CHART_V2

    private fun isRallyChartV3(widget: BaseIndexWidgetEntity) =
        widget.name == BaseIndexWidgetCardEntity.RALLY_CHART_V3

    /**
     * Matched by type, not name, unlike the other rally predicates.
     */
    private fun isRallyAwardV2(widget: BaseIndexWidgetEntity) =
        widget.type == BaseIndexWidgetCardEntity.RALLY_AWARD_V2

    private fun isFandomShowCaseWidget(widget: BaseIndexWidgetEntity) =
        widget.name == "hot-fandom-showcase"  // 粉丝团展示

    /**
     * True when any card is an EbookKindNavEntity, though flattenWidget then adds the first card.
     */
    private fun isEbookKindNav(widget: BaseIndexWidgetEntity) =
        widget.cards.any { it is EbookKindNavEntity }
}
