/*
 * Shows a paged list of works for one channel, and the path argument picks which index repository
 * supplies both the list lister and the header metadata. Argument strings are read lazily into a
 * DataFilter of channel, type and subtype. prepareData then puts banner and tab rows at the top
 * from the repository's title metadata, and a posted task sets the title and at most one options
 * menu. Tapping a different tab stores it and calls refreshPartialData(1). Each works item is
 * linked to one of six binders, and on tablets a two-column grid gives the header rows full width.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChannelTitleMetaEntity
import com.talderex.book.reader.entity.ChannelWorksEntity
import com.talderex.book.reader.entity.ChannelWorksListMetaEntity
import com.talderex.book.reader.entity.ChannelWorksListMetaTagsEntity
import com.talderex.book.reader.entity.store.BaseIndexWidgetCardEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.fragment.share.ShareUrlEditFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AudioIndexRepo
import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.profile.AudioWorksViewBinder3
import com.talderex.book.reader.viewbinder.SimpleImageViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelListEssayItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksChartListItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListFinalizedItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListFinalizedNoVoteItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListItemViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListMetaTagsViewBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListMetaViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.horizontalPadding

class ChannelWorksListFragment : BaseEndlessRecyclerListFragment<ChannelWorksEntity>(), TrackablePage {

    /**
     * Argument keys. A missing key or null arguments bundle reads as an empty string in the lazy
     * properties below.
     */
    companion object {
        const val KEY_CHANNEL = "key_channel"
        const val KEY_TYPE = "key_type"
        const val KEY_PATH = "key_path"
        const val KEY_META_TYPE = "key_meta_type"
        const val KEY_TAB_NAME = "key_tab_name"
    }

    /**
     * Lazy, so the value is read from arguments once, on first use; arguments must already be set
     * by then.
     */
    private val channelName by lazy {arguments?.getString(KEY_CHANNEL, "") ?: ""}
    private val typeName by lazy {arguments?.getString(KEY_TYPE, "") ?: ""}
    private val path by lazy {arguments?.getString(KEY_PATH, "") ?: ""}
    private val metaType by lazy {arguments?.getString(KEY_META_TYPE, "") ?: ""}
    private val tabName by lazy {arguments?.getString(KEY_TAB_NAME, "") ?: ""}
    /**
     * A metaType of "single" is the only case that can show the share menu.
     */
    private val isSingleType by lazy {metaType == "single"}

    /**
     * Tab the user chose in the tab row; it stays empty until a tab is tapped.
     */
    private var tab: String = ""
    /**
     * Falls back to the tabName argument while no tab has been chosen.
     */
    private val currentTab get() = if (tab.isEmpty()) tabName else tab

    init {
        showDivider = false
        disableForceDark()
    }

    override
    fun onCreateLister(): Lister<ChannelWorksEntity> {
        if (currentTab.isEmpty()) tab = tabName
        // Each key is paired with a check that its value is non-empty; subtype uses currentTab, so
        // a chosen tab overrides the argument.
        val filter = DataFilter()
                .appendIf(channelName.isNotEmpty(), "channel", channelName)
                .appendIf(typeName.isNotEmpty(), "type", typeName)
                .appendIf(currentTab.isNotEmpty(), "subtype", currentTab)

        // Any other path, including an empty one, uses OriginalIndexRepo.
        return if (path == "ebook_index") {
            EbookIndexRepo.channelWorksListLister.filter(filter)
        } else if (path == "audio_chart") {
            AudioIndexRepo.channelWorksListLister.filter(filter)
        } else if (path == "vip_index") {
            VipIndexRepo.channelWorksListLister.filter(filter)
        } else {
            OriginalIndexRepo.channelWorksListLister.filter(filter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so that the list keeps no horizontal padding whatever the
        // base class applied.
        list.horizontalPadding = 0
    }

    override fun prepareData() {
        super.prepareData()
        // Runs after the base class prepares data, so the header rows are inserted in front of
        // whatever items it set up.
        appendBanner()
    }

    /**
     * Kept for the posted menu setup and for needResetRecyclerView.
     */
    private var titleMetaInfo: ChannelTitleMetaEntity? = null
    private fun appendBanner() {
        // Uses the same path-to-repository mapping as onCreateLister.
        titleMetaInfo = if (path == "ebook_index") {
            EbookIndexRepo.getTitleMetaInfo(channelName, metaType, typeName)
        } else if (path == "audio_chart") {
            AudioIndexRepo.getTitleMetaInfo(channelName, metaType, typeName)
        } else if (path == "vip_index") {
            VipIndexRepo.getTitleMetaInfo(channelName, metaType, typeName)
        } else {
            OriginalIndexRepo.getTitleMetaInfo(channelName, metaType, typeName)
        }
        titleMetaInfo?.banner?.let { banner ->
            if (banner.isNotEmpty()) {
                // Only non-empty banner strings add a row; this insert has no duplicate check.
                items.add(0, SimpleImageViewBinder.Companion.ImageEntity(banner))
            }
        }

        // Inserted at index 0 after the banner, so with both present the order is tags row, then
        // banner.
        titleMetaInfo?.tabs?.let { tabs ->
            if (tabs.isNotEmpty()) {
                // Skips the insert when a tags row already exists, so repeated prepareData calls
                // add no second tab row.
                val hasTags = items.any { it is ChannelWorksListMetaTagsEntity }
                if (!hasTags) {
                    // A tab not in the list selects index 0. For example, tabs ["a","b"] with
                    // currentTab "b" gives 1, and with "c" gives 0.
                    val tabIndex = if (tabs.contains(currentTab)) tabs.indexOf(currentTab) else 0
                    items.add(0, ChannelWorksListMetaTagsEntity(tabs, tabIndex))
                }
            }
        }

        // Posted to run later. The flag below limits menu setup to one successful configuration,
        // even though each call posts a task.
        post {
            setTitle(titleMetaInfo?.title)
            if (optionMenuConfigured)
                return@post
            // The share menu takes precedence; the search menu is set up only for the four listed
            // recommendation types.
            if (isSingleType && titleMetaInfo?.share_url?.isNotEmpty() == true) {
                optionsMenu (R.menu.share) {
                    ShareUrlEditFragment().withArguments(
                            "key_default_title" to titleMetaInfo?.title,
                            "key_share_url" to titleMetaInfo?.share_url
                    ).showAsActivity(this@ChannelWorksListFragment)
                }
                optionMenuConfigured = true
            } else if (typeName == BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC
                    || typeName == BaseIndexWidgetCardEntity.TAILORED_REC
                    || typeName == BaseIndexWidgetCardEntity.audio_strongly_rec
                    || typeName == BaseIndexWidgetCardEntity.audio_tailored_rec) {
                optionsMenu(R.menu.search)  {
                    StoreSearchFragment().showAsActivity(this@ChannelWorksListFragment)
                }
                optionMenuConfigured = true
            }
        }
    }

    private var optionMenuConfigured = false

    private val isTypeFinalized get() = typeName.contains("new-finalized") || typeName.contains("hot-finalized")

    override
    fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ChannelWorksListMetaEntity::class, ChannelWorksListMetaViewBinder())
        // The callback gets the tapped tab; tapping the current tab does nothing.
        adapter.register(ChannelWorksListMetaTagsEntity::class, ChannelWorksListMetaTagsViewBinder {
            if (it != currentTab) {
                tab = it
                refreshPartialData(1)
            }
        })

        // One item class maps to several binders; the linker below picks one per item.
        val worksBinder = adapter.register(ChannelWorksEntity::class)
        val chartBinder = ChannelWorksChartListItemViewBinder()
        // Only for HOT_TAGS_FAST_SELLING. It returns the item's rank among ChannelWorksEntity rows
        // only, matched by id, so header rows are not counted. For example, [tags, banner, w1, w2]
        // gives 1 for w2. Every other case returns -1.
        chartBinder.setGetItemPostion { data: ChannelWorksEntity ->
            if (typeName == BaseIndexWidgetCardEntity.HOT_TAGS_FAST_SELLING) {
                chartBinder.adapterItems.mapNotNull {
                    it as? ChannelWorksEntity
                }.forEachIndexed { index, entity ->
                    if (entity.id == data.id) return@setGetItemPostion index
                }
            }
            -1
        }

        worksBinder.to(
                ChannelWorksListItemViewBinder(),
                ChannelWorksListFinalizedItemViewBinder(),
                ChannelWorksListFinalizedNoVoteItemViewBinder(),
                ChannelListEssayItemViewBinder(),
                AudioWorksViewBinder3(),
                chartBinder
        ).withKotlinClassLinker { position: Int, data: ChannelWorksEntity ->
            when {
                channelName == "vip_audio" -> AudioWorksViewBinder3::class
                (typeName == BaseIndexWidgetCardEntity.audio_strongly_rec) ||
                        (typeName == BaseIndexWidgetCardEntity.audio_tailored_rec) -> AudioWorksViewBinder3::class
                else -> when {
                    // "hot-finalized" is checked first, so a type containing both strings uses the
                    // voting binder. The essay check applies only to non-finalized types.
                    typeName.contains("hot-finalized") -> ChannelWorksListFinalizedItemViewBinder::class
                    typeName.contains("new-finalized") -> ChannelWorksListFinalizedNoVoteItemViewBinder::class
                    WorksIdentity.isEssay(data.identities) -> ChannelListEssayItemViewBinder::class
                    // These four types, including the literal "rec-new", use the chart binder with
                    // its position lookup.
                    typeName == BaseIndexWidgetCardEntity.HOT_TAGS_FAST_SELLING
                            || typeName == BaseIndexWidgetCardEntity.EDITOR_STRONGLY_REC
                            || typeName == "rec-new"
                            || typeName == BaseIndexWidgetCardEntity.TAILORED_REC -> ChannelWorksChartListItemViewBinder::class
                    else -> ChannelWorksListItemViewBinder::class
                }
            }
        }

        adapter.register(SimpleImageViewBinder.Companion.ImageEntity::class, SimpleImageViewBinder())
    }

    /**
     * null tabs, for example when there is no metadata yet, defers to the base class. An empty
     * list returns true and a non-empty one returns false.
     */
    override fun needResetRecyclerView() = titleMetaInfo?.tabs?.isEmpty() ?: super.needResetRecyclerView()

    override
    fun getPageInfo(): PageInfo {
        // Any path other than ebook_index or vip_index, including audio_chart, is tracked as an
        // original works list.
        return if (path == "ebook_index")
            Page.EBookWorksList("/ebook/works_list/${typeName}")
        else if (path == "vip_index")
            Page.VipWorksList("vip/works_list/${typeName}")
        else
            Page.OriginalWorksList("/original/works_list/${typeName}")
    }

    /**
     * pad 双列
     */
    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        // Phones keep the base layout manager; tablets get two columns.
        return if (!DeviceHelper.isPad) {
            super.onCreateLayoutManager()
        } else {
            val padGridLayoutManager = GridLayoutManager(context, 2)
            padGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Tags and banner rows span both columns. Works, and any position outside
                    // items (getOrNull gives null), take one column. For example, [tags, banner,
                    // w1, w2] fills rows as tags, banner, then w1 and w2 side by side.
                    return when (items.getOrNull(position)) {
                        is ChannelWorksListMetaTagsEntity -> {
                            2
                        }

                        is SimpleImageViewBinder.Companion.ImageEntity -> {
                            2
                        }

                        else -> {
                            1
                        }
                    }
                }
            }
            padGridLayoutManager
        }
    }
}
