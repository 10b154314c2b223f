/*
 * Models a store-index card that shows one fandom and a list of works. Data splits the works list
 * into a first entry and the remainder. Each Works builds a BaseWorks to open its profile page,
 * and adds its id and any extra tracking entries to the tracking JSON. Fandom opens its own uri
 * when clicked and builds the label for the switch action.
 */
package com.talderex.book.reader.entity.store

import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.joinWithSmallPip
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import org.json.JSONObject

data class HotFandomWidgetCardEntity(
    var data: Data,
) : BaseIndexWidgetCardEntity() {

    data class Data(
        val fandom: Fandom,
        val items: List<Works?>,
    ) {
        /**
         * Everything after index 0, so items [a, b, c] give [b, c], and lists of size 0 or 1 give
         * an empty list; subList returns a view backed by items, not a copy.
         */
        val restWorks: List<Works?>
            get() {
                return if (items.size > 1) {
                    items.subList(1, items.size)
                } else {
                    listOf()
                }
            }

        /**
         * This is null when items is empty, and also when the first entry itself is null.
         */
        val firstWorks: Works?
            get() {
                return items.firstOrNull()
            }
    }

    data class Works(
        val id: Int,
        val title: String,
        val author: String,
        val abstract: String,
        val identities: Int,
        val kind: String?,
        val cover: String,
        val cover_label: String?,
        val root_kind: Int,
        val unit: Int,
        val tags: List<Tag>?,
        val fanfiction_tags: List<Tag>?,
    ) : BaseIndexWidgetCardEntity(), IdentifiableWorks {
        /**
         * This can be set after construction; its entries are merged into trackingData on every
         * read.
         */
        var extraTrackingData: Map<String, Any?>? = null

        /**
         * A new BaseWorks is built on each access, and the author is set on it afterwards.
         */
        override val baseWorks: BaseWorks get() {
            return BaseWorks(id, title, cover, identities, root_kind, false).also {
                it._author = author
            }
        }

        /**
         * works_id is put before the extra entries, so an extra key named works_id replaces it;
         * org.json putOpt skips entries whose value is null.
         */
        override val trackingData: JSONObject get() {
            return super.trackingData
                .put("works_id", id)
                .also { json ->
                    extraTrackingData?.forEach { (key, value) ->
                        json.putOpt(key, value)
                    }
                }
        }

        fun getOnClick(): View.OnClickListener {
            return View.OnClickListener {
                ProfileActivity().from(it).open(baseWorks)
            }
        }

        /**
         * fanfiction_tags come before tags, and only the first two names are kept, so [A] plus [B,
         * C] gives A and B joined by the pip. If fanfiction_tags is null, the result is an empty
         * string even when tags is not.
         */
        fun getTagsText(): CharSequence {
            return fanfiction_tags?.let {
                RichText().joinWithSmallPip(
                    *buildList {
                        addAll(it)
                        tags?.let {
                            addAll(it)
                        }
                    }
                        .map { RichText().append(it.name) }
                        .take(2)
                        .toTypedArray()
                )
            } ?: ""
        }

        data class Tag(
            val uri: String,
            val name: String,
            val id: String,
        )
    }

    data class Fandom(
        val id: Int,
        val icon: String,
        val title: String,
        val uri: String,
    ) {
        fun getOnClick(): View.OnClickListener {
            return View.OnClickListener {
                PageOpenHelper.from(it).open(uri)
            }
        }

        /**
         * The refresh icon is 12dp square, scaled by sizeRadio, with 5dp of padding to its right,
         * and the label text follows it.
         */
        fun getSwitchText(): CharSequence {
            return RichText()
                .append('\u200B')
                .appendIcon(
                    IconFontSpan(R.drawable.ic_v_refresh2)
                        .setCustomSize(12.dpF * WidgetRegisterDelegate.sizeRadio(), 12.dpF * WidgetRegisterDelegate.sizeRadio())
                        .setDrawOnCenter(true)
                        .paddingRight(5.dp)
                )
                .append("换一换")
        }
    }
}
