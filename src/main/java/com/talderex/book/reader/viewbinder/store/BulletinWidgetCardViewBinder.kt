/*
 * Renders a bulletin card in a MultiType RecyclerView list. onCreateViewHolder inflates the card
 * layout into a holder whose child views are looked up by id. onBindViewHolder then passes each
 * entity to the holder, which fills the title and text. It loads banner and cover images only when
 * their URLs are non-empty, and it sets or clears a click that opens the entity's uri.
 */
package com.talderex.book.reader.viewbinder.store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.store.BulletinWidgetCardEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.drakeet.multitype.ItemViewBinder

class BulletinWidgetCardViewBinder : ItemViewBinder<BulletinWidgetCardEntity, BulletinWidgetCardViewBinder.BulletinWidgetCardViewHolder>() {
    inner class BulletinWidgetCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bulletinContent: TextView by bindView(R.id.bulletin_content)
        val bulletinBanner: ImageView by bindView(R.id.bulletin_banner)
        val bulletinTitle: TextView by bindView(R.id.bulletin_title)
        val bulletinCover: ImageView by bindView(R.id.bulletin_cover)
        fun bindBulletinData(t: BulletinWidgetCardEntity) {
            bulletinTitle.text = t.data.title
            bulletinContent.text = t.data.text
            val hasBanner = t.data.banner.isNotEmpty()
            bulletinBanner.showIf(hasBanner)
            // Visibility is set on every bind, but the image load is skipped for an empty URL.
            if (t.data.banner.isNotEmpty()) {
                ImageLoaderUtils.displayImage(t.data.banner, bulletinBanner)
            }
            bulletinCover.showIf(t.data.cover.isNotEmpty())
            if (t.data.cover.isNotEmpty()) {
                ImageLoaderUtils.displayImage(t.data.cover, bulletinCover)
            }
            // The card is clickable only when uri is non-empty. An empty uri clears any click
            // listener.
            if (t.data.uri.isNotEmpty()) {
                itemView.setOnClickListener {
                    // The listener captures this item's entity, so each bind replaces it with one
                    // for the current item.
                    PageOpenHelper.from(itemView).open(t.data.uri)
                }
            } else {
                itemView.setOnClickListener(null)
                // Passing null to setOnClickListener still leaves the view clickable. Resetting it
                // keeps a holder recycled from a linked item from taking clicks.
                itemView.isClickable = false
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BulletinWidgetCardViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = inflater.inflate(R.layout.card_bulletin, parent, false)
        val holder = BulletinWidgetCardViewHolder(view)
        holder.bindView<View>(R.layout.card_bulletin)
        return holder
    }

    override fun onBindViewHolder(holder: BulletinWidgetCardViewHolder, item: BulletinWidgetCardEntity) {
        holder.bindBulletinData(item)
    }
}
