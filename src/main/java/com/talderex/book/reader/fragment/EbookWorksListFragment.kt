/*
 * Shows an endless list of ebook works for one channel and type, with the list source, page title
 * and tracking path all taken from the fragment arguments. The lazy string fields read those
 * arguments, with an empty string when an argument is missing. onCreateLister turns the non-empty
 * ones into a filter for either the VIP or the ebook index repository's lister. onViewCreated
 * fetches the title metadata off the main thread, then sets the title and adds a search menu once.
 * Items are a works row type plus an optional header row, laid out as a two-column grid on
 * tablets.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChannelWorksListMetaEntity
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.EbookIndexRepo
import com.talderex.book.reader.repo.VipIndexRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewbinder.WorksV2ListBinder
import com.talderex.book.reader.viewbinder.store.ChannelWorksListMetaViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class EbookWorksListFragment :
    BaseEndlessRecyclerListFragment<WorksV2>(),
    TrackablePage {

    /**
     * An empty typeName still produces a path, just ending in a trailing slash.
     */
    override fun getPageInfo(): PageInfo = Page.EBookWorksList("/ebook/works_list/$typeName")

    /**
     * A missing bundle or key gives "", which onCreateLister reads as "don't filter on this".
     */
    private val channelName by lazy { arguments?.getString(KEY_CHANNEL, "") ?: "" }
    private val typeName by lazy { arguments?.getString(KEY_TYPE, "") ?: "" }
    private val path by lazy { arguments?.getString(KEY_PATH, "") ?: "" }
    private val metaType by lazy { arguments?.getString(KEY_META_TYPE, "") ?: "" }

    init {
        showDivider = false
    }

    /**
     * For example, channel "featured" with an empty type appends only the channel condition, so
     * the lister is filtered by channel alone.
     */
    override fun onCreateLister(): Lister<WorksV2> {
        val filter = DataFilter()
            .appendIf(channelName.isNotEmpty(), "channel", channelName)
            .appendIf(typeName.isNotEmpty(), "type", typeName)


        // Only an exact "vip_index" picks the VIP source; any other path, including "", falls back
        // to the ebook index.
        return if (path == "vip_index") {
            VipIndexRepo.channelEbookWorksListLister.filter(filter)
        } else {
            EbookIndexRepo.channelEbookWorksListLister.filter(filter)
        }.apply {
            // On a tablet, 18 items per page fill nine rows of the two-column grid; phones load 8
            // per page into the default layout.
            limit = if (DeviceHelper.isPad) 18 else 8
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The repository lookup runs off the main thread; the title and menu are touched only
        // inside uiThread.
        doAsync {
            val entity = if (path == "vip_index") {
                VipIndexRepo.getTitleMetaInfo(
                    channelName, metaType, typeName
                )
            } else {
                EbookIndexRepo.getTitleMetaInfo(
                    channelName, metaType, typeName
                )
            }

            uiThread {
                title = entity.title

                // The search menu is only added once, even if the title is refreshed again
                if (optionMenuConfigured) {
                    return@uiThread
                }

                // Tapping the search item opens StoreSearchFragment as its own activity, started
                // from this view.
                optionsMenu(R.menu.search) {
                    StoreSearchFragment().showAsActivity(view)
                }.let {
                    optionMenuConfigured = true
                }
            }
        }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ChannelWorksListMetaEntity::class.java, ChannelWorksListMetaViewBinder())
        adapter.register(WorksV2::class.java, WorksV2ListBinder().apply {
            hidePrice = false
        })
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)


        // Only the "classic" type in the "featured" channel gets the header row, rendered by
        // ChannelWorksListMetaViewBinder.
        if (typeName == "classic" && channelName == "featured") {
            items.add(ChannelWorksListMetaEntity(Res.getString(R.string.text_classic_chart_meta_info)))
            adapter?.notifyItemInserted(0)
        }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return if (!DeviceHelper.isPad) {
            super.onCreateLayoutManager()
        } else {
            GridLayoutManager(context, 2)
        }
    }

    /**
     * Held on the fragment rather than the view, so it stays true if the view is recreated and
     * onViewCreated runs again.
     */
    private var optionMenuConfigured = false

    /**
     * Bundle keys that callers fill and that the lazy fields above read.
     */
    companion object {
        const val KEY_CHANNEL = "key_channel"
        const val KEY_TYPE = "key_type"
        const val KEY_PATH = "key_path"
        const val KEY_META_TYPE = "key_meta_type"
    }
}
