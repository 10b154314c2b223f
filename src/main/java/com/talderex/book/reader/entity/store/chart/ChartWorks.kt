/*
 * Holds one work entry in a chart and adapts it to IdentifiableWorks by building a BaseWorks from
 * its own fields, while getTag picks a display label from the optional fandom list.
 */
package com.talderex.book.reader.entity.store.chart

import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.IdentifiableWorks

/** 新榜单中的「作品」 */
data class ChartWorks(
    val id: Int,
    val author: String,
    val title: String,
    val cover: String,
    val kind: String,
    val ratingCount: Int,
    val averageRating: String = "",
    val vip: BaseWorks.Vip?,
    val cover_label: String?,
    val identities: Int,
    val root_kind: Int,
    val is_bundle: Boolean,
    val fandoms: List<Fandom>?
) : IdentifiableWorks {

    /**
     * Each read constructs a new BaseWorks from the current fields, so two reads never return the
     * same instance.
     */
    override val baseWorks: BaseWorks
        get() = BaseWorks(id, title, cover, identities, root_kind, is_bundle, author)

    /**
     * 返回第一个 fandom 的标题，没有 fandom 时退回到 kind
     */
    fun getTag(): String {
        // A null list and an empty list both fall through to kind; otherwise the first fandom's
        // title is returned.
        if (fandoms?.firstOrNull() != null) {
            return fandoms.first()!!.title
        }

        return kind
    }

    data class Fandom(
        val uri: String,
        val id: String,
        val title: String
    )
}
