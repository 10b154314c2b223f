/*
 * Shows a banner widget card as one image, which Glide loads from data.img. Tapping the image
 * opens data.uri through PageOpenHelper. If IndexStatDelegate.statResult holds an entry for the
 * card's widgetId, the tap also sends a widget click event with that entry's id, idx and per
 * values and the uri. The holder finds its ImageView lazily, once per holder. Each bind reloads
 * the image and resets the click listener.
 */
package com.talderex.book.reader.viewbinder.store

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.IndexStatDelegate
import com.talderex.book.reader.entity.store.BannerWidgetCardEntity
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import org.jetbrains.anko.attempt
import org.jetbrains.anko.find
import com.drakeet.multitype.ItemViewBinder

class BannerWidgetCardViewBinder : ItemViewBinder<BannerWidgetCardEntity, BannerWidgetCardViewBinder.BannerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.view_link_widget, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, item: BannerWidgetCardEntity) {
        holder.bindLinkData(item)
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val linkImage by lazy {
            itemView.find<ImageView>(R.id.link_image)
        }

        fun bindLinkData(data: BannerWidgetCardEntity) {

            Glide.with(itemView)
                .load(data.data?.img)
                .into(linkImage)

            linkImage.setOnClickListener {
                PageOpenHelper.from(itemView).open(data.data?.uri)
                // The event is sent only when a stat entry exists for this widgetId; otherwise the
                // click only opens the page.
                IndexStatDelegate.statResult[data.widgetId]?.let {
                    val params = HashMap<String, Any>()
                    params["widget_id"] = it.id
                    params["widget_idx"] = it.idx.toString()
                    params["widget_per"] = it.per.toString()
                    // A null data or uri is sent as an empty string, so the map holds no null
                    // values.
                    params["uri"] = data.data?.uri.orEmpty()
                    // attempt catches any exception from JSON conversion or sending, so a failed
                    // report does not break the click.
                    attempt { Analysis.sendEventWithExtra("widget", "click", JsonUtils.toJsonObj(params)) }
                }
            }
        }
    }



}
