/*
 * Binds one bookshelf works entry into a FlexibleAdapter row whose layout is either the list or
 * the cover layout, chosen by coverMode. The binding writes the title, rally icon, meta line,
 * reading state, cover label, update badge and either a selection checkbox or a more button into
 * the holder's views. A partial rebind carrying the selection payload only refreshes the checkbox,
 * while other payload rebinds also show download progress for works that are not ready. The rally
 * icon in list mode loads on a background thread and is written back only if the holder still
 * shows this item. The item also keeps the section header it belongs to.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.AlainVerticalCenterSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.WorksStatusView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The item id is the works id as a string, so an item whose works is null gets the id "null".
 */
class ShelfWorksListItem(val shelfItem: ShelfItem) : AbstractShelfBookItem<ShelfWorksListItem.ShelfBookItemHolder>(shelfItem.works?.id.toString()), ISectionable<ShelfWorksListItem.ShelfBookItemHolder, ShelfHeaderListItem>, IFilterable<String> {
    var mHeader: ShelfHeaderListItem? = null

    var coverMode: BookShelfFragment.CoverMode = BookShelfFragment.CoverMode.LIST

    override fun getItem(): ShelfItem {
        return shelfItem
    }

    override fun getHeader(): ShelfHeaderListItem? {
        return mHeader
    }

    override fun setHeader(header: ShelfHeaderListItem) {
        this.mHeader = header
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ShelfBookItemHolder?, position: Int, payloads: MutableList<Any?>?) {
        if (adapter == null || holder == null) {
            return
        }

        // With no works, nothing is bound, so the holder keeps whatever an earlier item wrote into
        // it.
        if (shelfItem.works == null) return

        // A selection-only refresh changes just the checkbox and returns, leaving the rest of the
        // row untouched.
        if (!payloads.isNullOrEmpty() && PAYLOAD_SELECTION == payloads[0]) {
            holder.iv_check?.isChecked = adapter.isSelected(position)
            return
        }

        // Progress shows only on a payload rebind while the works is not ready; a full bind with
        // no payloads always hides the bar and status view.
        if (!payloads.isNullOrEmpty() && !shelfItem.isWorksReady) {
            val worksDownloadProgress = shelfItem.worksDownloadProgress
            holder.progressbar?.progress = worksDownloadProgress
            holder.progressbar?.visible()
            holder.works_status?.visible()
        } else {
            holder.progressbar?.gone()
            holder.works_status?.gone()
        }

        // The plain title is written first, so the row shows text even when the list-mode icon
        // load fails or the row gets recycled first.
        holder.tv_title?.text = shelfItem.works?.title

        // In list mode the rally icon goes inline after the title, while cover mode shows it in
        // its own image view below.
        if (coverMode == BookShelfFragment.CoverMode.LIST) {
            shelfItem.works?.rally?.icon?.also {
                doAsync {
                    val imageSync = ImageLoaderUtils.getImageSync(it)
                    // This runs later against the same holder, which may have been recycled for
                    // another item by then, so the title is written only if it still shows this one.
                    uiThread { _ ->
                        if (adapter.getItem(holder.adapterPosition) == this@ShelfWorksListItem) {
                            holder.tv_title?.text = RichText().append(shelfItem.works?.title)
                                    .append(' ')
                                    .appendIcon(IconFontSpan(imageSync).ratio(1.2f).setDrawOnCenter(true).useOriginalColor())
                        }
                    }
                }
            }
        }

        // The logo view shows only for a non-empty icon, and every other case hides it so a
        // recycled holder loses the previous item's logo.
        if (coverMode == BookShelfFragment.CoverMode.COVER &&
                !shelfItem.works?.rally?.icon.isNullOrEmpty()) {
            holder.cover_rally_logo?.visible()
            shelfItem.works?.rally?.icon?.also {
                ImageLoaderUtils.displayImage(it, holder.cover_rally_logo)
            }
        } else {
            holder.cover_rally_logo?.gone()
        }

        shelfItem.getMetaInfo()?.also { meta ->
            val text = RichText()
            // The separator follows each non-empty entry except the last index, so ["A","","C"]
            // gives "A | C" but ["A","B",""] gives "A | B | ".
            meta.forEachIndexed { i, it ->
                if (!TextUtils.isEmpty(it)) {
                    // The separator color comes from the theme attribute and falls back to gray
                    // when the meta view is absent.
                    text.append(it)
                            .appendWithSpansIf(i != meta.lastIndex, " | ", AlainVerticalCenterSpan(8).setColor(holder.tv_meta?.getThemedColor(R.attr.gray50_dddddd)
                                    ?: Color.GRAY))
                }
            }
            holder.tv_meta?.text = text
        }

        val text = RichText()
                .appendIf(shelfItem.isWorksReady,
                        '\u200B'    // 夹一个零宽字符用来给 icon span 撑高度。
                )
                .appendIconIf(shelfItem.isWorksReady,
                        IconFontSpan(R.drawable.ic_v_download_s)
                                .useOriginalColor()
                                .paddingRight(4.dp)
                )

        // Outside list mode the reading-progress phrase has its longer prefix swapped for the
        // shorter one, since the cover layout has less room.
        shelfItem.readingProgress?.also {
            val readingText = if (coverMode != BookShelfFragment.CoverMode.LIST) {
                it.replace("上次读到", "读到", false)
            } else {
                it
            }
            text.append(readingText)
        }
        // The read-state view hides when neither the download icon nor reading progress added any
        // text.
        holder.tv_read_state?.showIf(!text.isNullOrEmpty())
        holder.tv_read_state?.text = text

        holder.works?.url(shelfItem.works?.coverUrl)

        // Labels are checked in a fixed priority: limited VIP, limited general, VIP, sample, then
        // none, and the first match wins.
        if (shelfItem.showLimitedVipTag()) {
            holder.works?.label(WorksCoverView.Label.LIMIT_VIP_CAN_READ)
        } else if (shelfItem.showLimitedGeneralTag()) {
            holder.works?.label(WorksCoverView.Label.LIMITED_FREE_READ)
        } else if (shelfItem.showVipTag()) {
            holder.works?.label(WorksCoverView.Label.VIP)
        } else if (shelfItem.showSampleTag()) {
            holder.works?.label(WorksCoverView.Label.SAMPLE)
        } else {
            holder.works?.label(null)
        }

        holder.tv_has_update?.showIf(shelfItem.newlyUpdated())

        // Multi-select mode swaps the more button for the checkbox, and the checkbox state comes
        // from the adapter's selection at this position.
        if (isMultiSelectMode) {
            holder.iv_check?.isChecked = adapter.isSelected(position)
            holder.tv_more?.gone()
            holder.iv_check?.visible()
        } else {
            holder.iv_check?.gone()
            holder.tv_more?.visible()
            // Each bind sets a new listener that captures this bind's holder and position, and its
            // work runs off the UI thread.
            holder.tv_more?.setOnClickListener {
                doAsync(task = ShelfWorksListItemBindViewHolderClosure5x1(this@ShelfWorksListItem, it, holder, adapter, position))
            }
        }
        // The status view gets -1 when the works id is null.
        holder.works_status?.worksId(shelfItem.works?.id ?: -1)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ShelfBookItemHolder {
        return ShelfBookItemHolder(view, adapter)
    }

    /**
     * Each coverMode value picks its own layout, and views missing from a layout come back null
     * from findViewById, so the holder's safe calls skip them.
     */
    override fun getLayoutRes(): Int {
        return when (coverMode) {
            BookShelfFragment.CoverMode.LIST -> R.layout.shelf_book_item_list_mode
            BookShelfFragment.CoverMode.COVER -> R.layout.shelf_book_item_cover_mode
        }
    }

    /**
     * Every constraint matches, so filtering never removes this item.
     */
    override fun filter(constraint: String?): Boolean {
        return true
    }

    override fun getPriority(): Int {
        return 4
    }

    /**
     * View lookups run once per holder and may be null, depending on which layout inflated the
     * view.
     */
    class ShelfBookItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        var tv_title = view?.findViewById<TextView>(R.id.shelf_book_item_title)
        var tv_meta = view?.findViewById<TextView>(R.id.shelf_book_item_meta)
        var tv_read_state = view?.findViewById<TextView>(R.id.shelf_book_item_read_state)
        var works = view?.findViewById<WorksCoverView>(R.id.shelf_book_works_cover)
        var tv_more = view?.findViewById<TextView>(R.id.shelf_book_item_more)
        var anchor_view = view?.findViewById<TextView>(R.id.more_anchor_view)
        var iv_check = view?.findViewById<CheckBox>(R.id.shelf_book_item_check)
        var tv_has_update = view?.findViewById<TextView>(R.id.shelf_book_works_has_update)
        var progressbar = view?.findViewById<ProgressBar>(R.id.shelf_book_download_progress)
        val works_status = view?.findViewById<WorksStatusView>(R.id.shelf_book_works_status)
        val cover_rally_logo = view?.findViewById<ImageView>(R.id.cover_rally_logo)

        /**
         * The status view is set up once when the holder is made, styled for a dark background
         * with no status text and no clicks, so binds only pass it a works id.
         */
        init {
            works_status?.run {
                backgroundColor = Res.getColor(R.color.shelf_book_downloading_bg)
                setShowStatusText(false)
                treatEmptyAsFailed(true)
                showProgressTextStroke(true)
                progressTextSize = Res.getDimension(R.dimen.general_font_size_small)
                setShowingInDarkBackground(true)
                isClickable = false
            }
        }
    }

    companion object {
        /**
         * Compared by equality with the first payload in bindViewHolder to find selection-only
         * refreshes.
         */
        const val PAYLOAD_SELECTION = "payload_selection"
    }
}
