/*
 * Renders a bundle of works as a list row with a cover, a title line, a volume count, an abstract
 * and a coloured price, and a tap opens the bundle's profile page. The binder inflates the row and
 * hands each WorksV1 to the holder, whose views are looked up through bindView delegates.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

class BundleListItemViewBinder : ItemViewBinder<WorksV1, BundleListItemViewBinder.BundleItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BundleItemViewHolder {
        val holder = BundleItemViewHolder(inflater.inflate(R.layout.view_bundle_list_item, parent, false))
        holder.bindView<View>(R.layout.view_bundle_list_item)
        return holder
    }

    override fun onBindViewHolder(holder: BundleItemViewHolder, t: WorksV1) {
        holder.bindData(t)
    }

    inner class BundleItemViewHolder(val bundleItemView: View) : RecyclerView.ViewHolder(bundleItemView) {

        val cover: WorksCoverView by bindView(R.id.cover)
        val title: TextView by bindView(R.id.title)
        val bundleCount: TextView by bindView(R.id.bundle_count)
        val abstractInfo: TextView by bindView(R.id.abstract_text)
        val price: TextView by bindView(R.id.works_price)

        fun bindData(data: WorksV1) {
            cover.works(data as BaseWorks)
            // The id and a space come first only when the debug switch is on, then the title, a
            // space and the root kind name drawn as a blue label; with the switch on, id 12 titled
            // X reads "12 X" followed by the label.
            title.text = RichText()
                .appendIf(DebugSwitch.on("app_debug_show_book_ids"), data.id.toString(), ' ')
                .append(data.title)
                .append(' ')
                .appendWithSpans(
                    data.worksRootKindName,
                    LabelSpan().backgroundColor(R.array.blue_n_arr)
                )
            // The count goes unchanged into a fixed label string, with no number formatting or
            // plural handling.
            bundleCount.text = "套装书共 ${data.bundleItemsCount} 册"
            abstractInfo.text = data.abstractText
            price.text = data.formatPriceWithColor()
            // Set again on every bind so the captured id belongs to the row's current data after
            // recycling.
            bundleItemView.setOnClickListener {
                ProfileActivity().from(bundleItemView).openBundleProfile(data.id)
            }
        }
    }
}
