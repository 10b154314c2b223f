/*
 * Binds one bookshelf entry into a FlexibleAdapter row and picks the list or cover layout from
 * coverMode. bindViewHolder has three paths. A selection payload only refreshes the checkbox. Any
 * other payload can show download progress. A full bind refreshes the title, meta line, read
 * state, cover label, update badge and the row controls. The holder looks up its views once and
 * sets up the status view. The adapter stores the section header through setHeader and reads it
 * back through getHeader.
 */
package com.talderex.book.reader.viewbinder.bookshelf

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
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
 * The id passed up is the works id as a string, so every item whose works is null gets the id
 * "null".
 */
class ShelfBookItemViewBinder(val shelfItem: ShelfItem)
    : AbstractShelfBookItem<ShelfBookItemViewBinder.ShelfBookItemHolder>(shelfItem.works?.id.toString()),
        IFilterable<String>,
        ISectionable<ShelfBookItemViewBinder.ShelfBookItemHolder, ShelfBookListHeader> {
    companion object {
        /**
         * Only the first payload is compared with this value.
         */
        const val PAYLOAD_SELECTION = "payload_selection"
    }

    var mHeader: ShelfBookListHeader? = null
    /**
     * getLayoutRes reads this, so set it before the row is inflated; it also decides where the
     * rally mark appears.
     */
    var coverMode: BookShelfFragment.CoverMode = BookShelfFragment.CoverMode.LIST

    override fun getItem(): ShelfItem? {
        return shelfItem
    }

    override fun getHeader(): ShelfBookListHeader? {
        return mHeader
    }

    override fun setHeader(header: ShelfBookListHeader) {
        mHeader = header
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ShelfBookItemHolder?, position: Int, payloads: MutableList<Any>?) {
        // Nothing is rebound when works is null, so a recycled holder keeps the content it showed
        // before.
        if (adapter == null || holder == null || shelfItem.works == null) return

        // A selection-only update changes just the checkbox and leaves every other view as it was.
        if (payloads != null && payloads.isNotEmpty() && payloads[0] == PAYLOAD_SELECTION) {
            holder.iv_check?.isChecked = adapter.isSelected(position)
            return
        }

        // Progress is shown only on a partial bind whose payload is not the selection one while
        // the works is not ready; a full bind with no payloads hides it even during a download.
        if (payloads != null && payloads.isNotEmpty() && !shelfItem.isWorksReady) {
            val progress = shelfItem.worksDownloadProgress
            holder.progressbar?.progress = progress
            holder.progressbar?.visible()
            holder.works_status?.visible()
        } else {
            holder.progressbar?.gone()
            holder.works_status?.gone()
        }

        val showPreProfile = shelfItem.works?.rally?.show_pre_profile ?: false
        // In list mode the rally icon follows the title, drawn at 1.5 times size and nudged
        // upward.
        holder.tv_title?.text = if (showPreProfile && coverMode == BookShelfFragment.CoverMode.LIST) {
            RichText().append(shelfItem.works?.title)
                    .append(' ')
                    .appendIcon(IconFontSpan(R.drawable.ic_rally_registration)
                            .ratio(1.5f)
                            .verticalOffsetRatio(-.1f)
                            .useOriginalColor())
        } else {
            shelfItem.works?.title
        }

        // In cover mode a separate logo view carries the rally mark instead.
        holder.cover_rally_logo?.showIf(showPreProfile && coverMode == BookShelfFragment.CoverMode.COVER)

        // When getMetaInfo returns null, tv_meta is left unchanged.
        shelfItem.getMetaInfo()?.let {
            RichText().also { rt ->
                it.forEachIndexed { index, str ->
                    if (!str.isNullOrEmpty()) {
                        // A gray separator follows each non-empty entry except the one at the last
                        // index, so ["a", "", "c"] gives "a | c".
                        rt.append(str)
                                .appendWithSpansIf(index != it.lastIndex, " | ", CustomVerticalCenterSpan(8).setColor(Res.getColor(R.color.gray_50)))
                    }
                }
                holder.tv_meta?.text = rt
            }
        }

        // For a ready works, a zero-width space and the download icon come before the reading
        // progress.
        RichText().appendIf(shelfItem.isWorksReady, '\u200B')
                .appendIconIf(shelfItem.isWorksReady, IconFontSpan(R.drawable.ic_v_download_s).ratio(1.9f))
                .apply {
                    shelfItem.readingProgress?.also { append(it) }
                }
                .also {
                    // The view is hidden when the text is empty, that is, when the works is not
                    // ready and there is no reading progress.
                    holder.tv_read_state?.showIf(!TextUtils.isEmpty(it))
                    holder.tv_read_state?.text = it
                }

        holder.works?.url(shelfItem.works?.coverUrl)
        // works was checked for null at the top. Only ready, partial works that are not a column
        // or serial get the SAMPLE label. Every other case clears the label so that a recycled
        // cover does not keep an old one.
        if (shelfItem.isWorksReady && !WorksIdentity.isColumnOrSerial(shelfItem.works!!.identities)) {
            if (shelfItem.isWorksPartial) {
                holder.works?.label(WorksCoverView.Label.SAMPLE)
            } else {
                holder.works?.label(null)
            }
        } else {
            holder.works?.label(null)
        }

        holder.tv_has_update?.showIf(shelfItem.newlyUpdated())

        // In multi-select mode the checkbox takes the place of the more button.
        if (isMultiSelectMode) {
            holder.iv_check?.isChecked = adapter.isSelected(position)
            holder.tv_more?.gone()
            holder.iv_check?.visible()
        } else {
            holder.iv_check?.gone()
            holder.tv_more?.visible()
            // A new listener is made on each full bind, holding this binder, the holder, the
            // adapter and the position at bind time.
            holder.tv_more?.setOnClickListener(ShelfBookItemViewBinderBindViewHolderClosure3(this@ShelfBookItemViewBinder, holder, adapter, position))
        }

        // -1 is passed when the works has no id.
        holder.works_status?.worksId(shelfItem.works?.id ?: -1)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): ShelfBookItemHolder {
        return ShelfBookItemHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return when (coverMode) {
            BookShelfFragment.CoverMode.COVER -> R.layout.shelf_book_item_cover_mode
            BookShelfFragment.CoverMode.LIST -> R.layout.shelf_book_item_list_mode
        }
    }

    /**
     * Every constraint is accepted, so filtering never drops this item.
     */
    override fun filter(constraint: String?) = true

    override fun getPriority() = 3

    /**
     * Each lookup is null when the view is null or the id is not found, which is why binding uses
     * safe calls throughout.
     */
    class ShelfBookItemHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {
        var tv_title: TextView? = view?.findViewById(R.id.shelf_book_item_title)
        var tv_meta: TextView? = view?.findViewById(R.id.shelf_book_item_meta)
        var tv_read_state: TextView? = view?.findViewById(R.id.shelf_book_item_read_state)
        var works: WorksCoverView? = view?.findViewById(R.id.shelf_book_works_cover)
        var tv_more: TextView? = view?.findViewById(R.id.shelf_book_item_more)
        var anchor_view: TextView? = view?.findViewById(R.id.more_anchor_view)
        var iv_check: CheckBox? = view?.findViewById(R.id.shelf_book_item_check)
        var tv_has_update: TextView? = view?.findViewById(R.id.shelf_book_works_has_update)
        var progressbar: ProgressBar? = view?.findViewById(R.id.shelf_book_download_progress)
        val works_status = view?.findViewById<WorksStatusView>(R.id.shelf_book_works_status)
        val cover_rally_logo = view?.findViewById<View>(R.id.cover_rally_logo)

        /**
         * The status view is set up once per holder: it shows no status text, treats empty as
         * failed, draws stroked progress text for a dark background, and is not clickable.
         */
        init {
            works_status?.apply {
                backgroundColor = Res.getColor(R.color.shelf_book_downloading_bg)
                setShowStatusText(false)
                treatEmptyAsFailed(true)
                showProgressTextStroke(true)
                setProgressTextSize(Res.getDimension(R.dimen.general_font_size_small))
                setShowingInDarkBackground(true)
                isClickable = false
            }
        }
    }
}
