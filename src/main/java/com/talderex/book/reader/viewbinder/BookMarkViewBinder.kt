/*
 * Binds Bookmark items to UgcItemView rows for the works given by mWorksId. The host assigns
 * getData, onDelete and onClick, and each bind reads them at that moment. A holder bound later
 * picks up new values, while earlier holders keep what they had at their last bind.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.delegate.WorksUgcDelegate
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Bookmark
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.view.item.UgcItemView
import com.drakeet.multitype.ItemViewBinder
import java.util.UUID

class BookMarkViewBinder(
    private val mWorksId: Int
) : ItemViewBinder<Bookmark, BookMarkViewBinder.ViewHolder>() {

    /**
     * Supplies the works and manifest at bind time; while it or its manifest is null, setBookmark
     * is skipped for the row.
     */
    var getData: GetData? = null
    var onDelete: (packageId: UUID) -> Unit = {}
    var onClick: (bookmark: Bookmark) -> Unit = {}

    interface GetData {
        val works: BaseWorks?
        val manifest: Manifest?
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = UgcItemView(parent.context)
        view.params { widthMatchParent() }
        return ViewHolder(view)
    }

    inner class ViewHolder(val view: UgcItemView) : RecyclerView.ViewHolder(view) {
        fun bind(item: Bookmark) {
            view.setOnClickListener { onClick(item) }

            // setBookmark runs only when getData, its manifest and the status from getUgsStatus
            // are all non-null; a null price_time is still passed on to formatDate.
            getData?.let { pageData ->
                pageData.manifest?.let { manifest ->
                    WorksUgcDelegate.getUgsStatus(mWorksId, item.packageId, manifest)?.let {
                        view.setBookmark(item, it, DateUtils.formatDate(pageData.works?.price_time))
                    }
                }
            }
            view.onDelete = onDelete
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Bookmark) {
        holder.bind(item)
    }
}
