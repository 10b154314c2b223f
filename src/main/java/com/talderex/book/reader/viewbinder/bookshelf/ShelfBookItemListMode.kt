/*
 * Binds one bookshelf entry to a row in a FlexibleAdapter list, as an item that can sit in a
 * section under a ShelfBookListHeader. bindViewHolder reads the entry's works and its WorksData
 * download state. From these it fills the title, meta line, reading state, cover label, update
 * badge and download progress. In multi-select mode it swaps the more button for a checkbox. A
 * PAYLOAD_SELECTION payload refreshes only that checkbox, and coverMode decides which layout
 * getLayoutRes reports.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.CustomVerticalCenterSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.WorksIdentity
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.WorksStatusView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import org.jetbrains.anko.backgroundColor

/**
 * The adapter id is the works id as text, so two entries for the same works share one id.
 */
class ShelfBookItemListMode(val shelfItem: ShelfItem) :
        AbstractShelfBookItem<ShelfBookItemListMode.ShelfBookItemHolder>(shelfItem.works?.id.toString()),
        ISectionable<ShelfBookItemListMode.ShelfBookItemHolder, ShelfBookListHeader>, IFilterable<String> {
    /**
     * Returned by getHeader and replaced by setHeader; stays null until a header is assigned.
     */
    var mHeader: ShelfBookListHeader? = null

    var coverMode = BookShelfFragment.CoverMode.LIST

    override fun getItem(): ShelfItem? {
        return shelfItem
    }

    override fun getHeader(): ShelfBookListHeader? {
        return mHeader
    }

    override fun setHeader(header: ShelfBookListHeader) {
        mHeader = header
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
                                holder: ShelfBookItemHolder?, position: Int,
                                payloads: List<Any>?) {
        if (adapter == null || holder == null) {
            return
        }

        // Entries without works are left unbound, so the row keeps whatever the reused holder last
        // showed.
        val works = shelfItem.works ?: return

        // Because ?: binds tighter than &&, this reads (payloads non-empty) && (first payload is
        // PAYLOAD_SELECTION); in that case only the checkbox is refreshed and the rest of the row
        // is kept.
        if (payloads?.isNotEmpty() ?: false && payloads?.get(0) == PAYLOAD_SELECTION) {
            holder.iv_check?.isChecked = adapter.isSelected(position)
            return
        }

        val workData = WorksData.get(works.id)

        // Progress views show only on a rebind with a payload while the works is not READY; a full
        // bind with no payloads hides them even during a download.
        if (payloads?.isNotEmpty() ?: false && workData.status != WorksData.Status.READY) {
            holder.progressbar?.progress = workData.displayDownloadProgress
            holder.progressbar?.visible()
            holder.works_status?.visible()
        } else {
            holder.progressbar?.gone()
            holder.works_status?.gone()
        }

        holder.tv_title?.text = shelfItem.works?.title

        shelfItem.getMetaInfo()?.let { metaInfo ->
            val metaText = RichText()

            // Empty entries are skipped, and a styled separator follows each entry whose index
            // isn't the last, e.g. [A, "", C] gives "A | C".
            metaInfo.forEachIndexed { index, info ->
                if (!TextUtils.isEmpty(info)) {
                    metaText.append(info).appendWithSpansIf(index != metaInfo.lastIndex, " | ",
                            CustomVerticalCenterSpan(8).setColor(Res.getColor(R.color.gray_50)))
                }
            }

            holder.tv_meta?.text = metaText
        }

        // Reading state
        val readingStateText = RichText()
                .appendIf(workData.isReady, '\u200B')
                .appendIconIf(workData.isReady, IconFontSpan(R.drawable.ic_v_download_s).ratio(1.9f))
        // When the works is ready, the text starts with a zero-width character and a download
        // icon; the reading progress, if any, follows.
        shelfItem.readingProgress?.let { readingStateText.append(it) }
        // Hidden when neither the icon nor any progress was added.
        holder.tv_read_state?.showIf(!TextUtils.isEmpty(readingStateText))
        holder.tv_read_state?.text = readingStateText

        holder.works?.url(shelfItem.works?.coverUrl)

        // Only works that are neither column nor serial and have partial data get the SAMPLE
        // label; clearing it otherwise matters because holders are reused.
        if (!WorksIdentity.isColumnOrSerial(works.identities) && workData.isPartial) {
            holder.works?.label(WorksCoverView.Label.SAMPLE)
        } else {
            holder.works?.label(null)
        }

        holder.tv_has_update?.showIf(shelfItem.newlyUpdated())

        // In multi-select mode the checkbox takes the more button's place and mirrors the
        // adapter's selection at this position.
        if (isMultiSelectMode) {
            holder.iv_check?.apply {
                isChecked = adapter.isSelected(position)
            }
            holder.tv_more?.gone()
            holder.iv_check?.visible()
        } else {
            holder.iv_check?.gone()
            holder.tv_more?.visible()
            // The listener is built anew on each bind from this item and the holder.
            holder.tv_more?.setOnClickListener(ShelfBookItemListModeBindViewHolderClosure3(this, holder))
        }
        // The early return guarantees works is non-null here, so the -1 fallback is not reached.
        holder.works_status?.worksId(shelfItem.works?.id ?: -1)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ShelfBookItemListMode.ShelfBookItemHolder {
        return ShelfBookItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        // Used as an expression, the when must cover both CoverMode values, so a new mode won't
        // compile until it gets a layout.
        return when (coverMode) {
            BookShelfFragment.CoverMode.COVER -> R.layout.shelf_book_item_cover_mode
            BookShelfFragment.CoverMode.LIST -> R.layout.shelf_book_item_list_mode
        }
    }

    /**
     * Accepts every constraint, so filtering never hides this row.
     */
    override fun filter(constraint: String?): Boolean {
        return true
    }

    /** Works rows sort after the recommendation, group, header and filter rows. */
    override fun getPriority(): Int = Sortable.PRIO_WORKS

    /**
     * Each lookup is nullable and every use goes through ?., so a layout lacking one of these ids
     * just skips that part of the bind; a view of another type would throw on the cast.
     */
    class ShelfBookItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        var tv_title: TextView? = view?.findViewById(R.id.shelf_book_item_title) as TextView?
        var tv_meta: TextView? = view?.findViewById(R.id.shelf_book_item_meta) as TextView?
        var tv_read_state: TextView? = view?.findViewById(R.id.shelf_book_item_read_state) as TextView?
        var works: WorksCoverView? = view?.findViewById(R.id.shelf_book_works_cover) as WorksCoverView?
        var tv_more: TextView? = view?.findViewById(R.id.shelf_book_item_more) as TextView?
        var anchor_view: TextView? = view?.findViewById(R.id.more_anchor_view) as TextView?
        var iv_check: CheckBox? = view?.findViewById(R.id.shelf_book_item_check) as CheckBox?
        var tv_has_update: TextView? = view?.findViewById(R.id.shelf_book_works_has_update) as TextView?
        var progressbar: ProgressBar? = view?.findViewById(R.id.shelf_book_download_progress) as ProgressBar?
        val works_status: WorksStatusView? = view?.findViewById(R.id.shelf_book_works_status) as WorksStatusView?

        init {
            // Set once per holder, not per bind: background colour, no status text, empty treated
            // as failed, stroked progress text at small font size, dark-background styling and no
            // click handling.
            works_status?.backgroundColor = Res.getColor(R.color.shelf_book_downloading_bg)
            works_status?.setShowStatusText(false)
            works_status?.treatEmptyAsFailed(true)
            works_status?.showProgressTextStroke(true)
            works_status?.setProgressTextSize(Res.getDimension(R.dimen.general_font_size_small))
            works_status?.setShowingInDarkBackground(true)
            works_status?.setClickable(false)
        }
    }

    companion object {
        /**
         * Pass as the notify payload to refresh only the selection checkbox.
         */
        const val PAYLOAD_SELECTION = "payload_selection"
    }
}
