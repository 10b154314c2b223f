/*
 * Shows bookmarks in a sticky-header list, with one UgcItemView per bookmark, grouped under the
 * title of the chapter that holds each bookmark's position. Rows and headers both need manifest.
 * Until it is set, rows are not bound and every header id is 0. Header titles and ids come from
 * the cached table of contents for the manifest's id, so bookmarks in the same chapter share one
 * header.
 */
package com.talderex.book.reader.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.UgcItemHeaderView
import com.talderex.book.reader.view.item.UgcItemView
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import java.util.UUID

class BookmarkAdapter(
    context: Context,
    private val mWorksId: Int,
    dataList: List<Bookmark>
) : BaseArrayAdapter<Bookmark>(context, 0, dataList), StickyListHeadersAdapter {
    /**
     * Copied into each row as it is bound, so assigning a new handler reaches only rows bound
     * after that.
     */
    var onDelete: (UUID) -> Unit = {}
    var manifest: Manifest? = null
    var works: BaseWorks? = null

    override fun newView(): View {
        return UgcItemView(context)
    }

    override fun bindView(itemView: View?, item: Bookmark?) {
        if (item == null) {
            return
        }
        // The status lookup needs the manifest, so binding is skipped until it is set.
        val manifest = manifest ?: return
        (itemView as UgcItemView).setBookmark(
            item, WorksUgcDelegate.getUgsStatus(mWorksId, item.packageId, manifest),
            DateUtils.formatDate(works?.price_time)
        )
        itemView.onDelete = onDelete
    }

    override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val headerView = convertView as UgcItemHeaderView? ?: UgcItemHeaderView(App.get())
        val item = getItem(position)!!
        // With no manifest the header is returned as it came, keeping whatever title and
        // visibility it already had.
        manifest?.let { manifest ->
            val toc = Toc.getTocFromCache(manifest.id)
            // Falls back to the book's own title when the position is in no chapter. A null or
            // empty result hides the header.
            val title = toc.getChapterTitle(item.position)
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
        // The chapter's start position serves as the header id, so all bookmarks in one chapter
        // fall under one header. Positions outside any chapter share id 0.
        return chapterTocItem?.position?.actualPosition ?: 0
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }
}
