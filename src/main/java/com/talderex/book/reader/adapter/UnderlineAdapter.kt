/*
 * Shows a reader's notes as a list grouped under sticky chapter headers and lets rows be switched
 * into selection mode. Rows are drawn by bindView, and each header's title and group key are
 * worked out from the cached table of contents for the current manifest. Until manifest is set,
 * rows are not bound, headers are left as they are, and every row shares header id 0. The
 * selection flag and the delete callback are copied into each row as it is bound.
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
import com.talderex.book.reader.view.item.UgcItemView
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import java.util.UUID

class UnderlineAdapter(
    context: Context,
    private val mWorksId: Int,
    annotationList: List<Note>,
    private var pricing: Pricing?
) :
    BaseArrayAdapter<Note>(context, 0, annotationList), StickyListHeadersAdapter, MultiSelectableAdapter {

    /**
     * Only read in bindView, so a change reaches rows that are already visible only after refresh
     * rebinds them.
     */
    private var selectionMode = false
    var onDelete: (UUID) -> Unit = {}
    var manifest: Manifest? = null
    var works: BaseWorks? = null

    override fun setInSelectionMode(inSelectionMode: Boolean) {
        selectionMode = inSelectionMode
    }
    
    override fun refresh() {
        notifyDataSetChanged()
    }

    override fun newView(): View {
        return UgcItemView(context)
    }

    override fun bindView(itemView: View, item: Note?) {
        // The status lookup below needs the manifest, so rows bound before it is set stay
        // unfilled.
        if (item == null || manifest == null) return
        (itemView as UgcItemView).apply {
            setAnnotation(
                item,
                WorksUgcDelegate.getUgsStatus(mWorksId, item.packageId, this@UnderlineAdapter.manifest!!),
                DateUtils.formatDate(works?.price_time)
            )
            // Copies the current lambda into the row, so assigning onDelete later affects only
            // rows bound after that.
            onDelete = this@UnderlineAdapter.onDelete
            showSelectionMode(selectionMode)
        }
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled header when there is one, and otherwise builds a new one with the
        // application context.
        val chapterItemView = convertView as UgcItemHeaderView?
            ?: UgcItemHeaderView(App.get())

        val note: Note = getItem(position)

        // With no manifest, a recycled header keeps the title and visibility from its previous
        // use.
        if (manifest != null) {
            val toc = Toc.getTocFromCache(manifest!!.id)
            // Fall back to the book title when the chapter has no title
            val chapterName = toc.getChapterTitle(note.range.startPosition)?: manifest?.title
            // A chapter with no title and a manifest with no title leave nothing to show, so the
            // header is hidden.
            if (chapterName != null && StringUtils.isNotEmpty(chapterName)) {
                chapterItemView.title = chapterName
                chapterItemView.visibility = View.VISIBLE
            } else {
                chapterItemView.visibility = View.GONE
            }
        }

        return chapterItemView
    }

    override fun getHeaderId(position: Int): Long {
        if (manifest == null) {
            return 0
        }
        val item: Note = getItem(position)
        // Notes whose chapter starts at actualPosition 120 all get id 120 and share one header,
        // and a note with no chapter entry falls into group 0.
        val actualPosition = (Toc.getTocFromCache(manifest!!.id).getChapterTocItem(item.position)?.position?.actualPosition ?: 0)
        return actualPosition.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }
}
