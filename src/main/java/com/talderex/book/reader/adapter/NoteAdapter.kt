/*
 * Shows notes in a sticky-header list grouped by chapter, and adds a selection mode and a pricing
 * value. setInSelectionMode only stores a flag, so refresh must follow for rows already bound to
 * redraw with it. Rows and headers need manifest as well. Before it is set, rows are not bound and
 * every header id is 0. Header titles come from the cached table of contents for the manifest's
 * id, with the book title as a fallback.
 */
package com.talderex.book.reader.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Pricing
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.UgcItemHeaderView
import com.talderex.book.reader.view.item.NoteItemView
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter

class NoteAdapter(
    context: Context,
    private val mWorksId: Int,
    annotationList: List<Note>,
    private var pricing: Pricing?
) : BaseArrayAdapter<Note>(context, 0, annotationList), StickyListHeadersAdapter, MultiSelectableAdapter {
    var onDelete: (Note) -> Unit = {}
    var manifest: Manifest? = null
    /**
     * Read only in bindView, where it is applied to every row as it is bound.
     */
    private var selectionMode = false
    var works: BaseWorks? = null

    override fun setInSelectionMode(inSelectionMode: Boolean) {
        this.selectionMode = inSelectionMode
    }

    override fun refresh() {
        this.notifyDataSetChanged()
    }

    fun setPricing(pricing: Pricing?) {
        this.pricing = pricing
    }

    override fun newView(): View {
        return NoteItemView(App.get())
    }

    override fun bindView(itemView: View, item: Note?) {
        if (item == null) {
            return
        }
        // The status lookup needs the manifest, so binding is skipped until it is set.
        val manifest = manifest ?: return
        val noteView = itemView as NoteItemView
        // Quotes are capped at two lines in this list.
        noteView.setQuoteMaxLine(2)

        val annotation = item
        noteView.setAnnotation(
            annotation, WorksUgcDelegate.getUgsStatus(mWorksId, item.packageId, manifest),
            DateUtils.formatDate(works?.price_time)
        )
        noteView.onDelete = onDelete
        // Set on every bind so that recycled views match the current mode.
        noteView.showSelectionMode(selectionMode)
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val headerView = convertView as UgcItemHeaderView? ?: UgcItemHeaderView(App.get())
        val item = getItem(position)!!
        // With no manifest the header is returned as it came.
        manifest?.let { manifest ->
            val toc = Toc.getTocFromCache(manifest.id)

            // The title is looked up from the start of the note's range, and the book title is
            // used when that start is in no chapter.
            val title = toc.getChapterTitle(item.range.startPosition)
                ?: this.manifest?.title
            title?.let {
                if (StringUtils.isNotEmpty(it)) {
                    headerView.title = it
                    headerView.visibility = View.VISIBLE
                } else {
                    headerView.visibility = View.GONE
                }
            } ?: run {
                headerView.visibility = View.GONE
            }
        }
        return headerView
    }

    override fun getHeaderId(position: Int): Long {
        val manifest = manifest ?: return 0
        val item = getItem(position)!!
        val toc = Toc.getTocFromCache(manifest.id)
        val chapterTocItem = toc.getChapterTocItem(item.position)
        // Notes with an invalid range share header 0 with notes outside any chapter. Other notes
        // are grouped by chapter start position.
        return if (chapterTocItem == null || !item.isRangeValid) {
            0
        } else {
            chapterTocItem.position.actualPosition
        }
    }
}
