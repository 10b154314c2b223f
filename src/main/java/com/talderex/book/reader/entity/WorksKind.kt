/*
 * Models a store category node linked into a tree by parentId, isRoot and childIds, carrying its
 * uri, icon, alternate name and work count. Equality, hashing and ordering all use id alone, so
 * instances with one id match in sets and maps and sort ascending by id.
 */
package com.talderex.book.reader.entity

import android.text.style.RelativeSizeSpan
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils

class WorksKind : WorksRootItem(), Identifiable,
    Comparable<WorksKind> {
    @JvmField
    var uri: String? = null
    var icon: String? = null
    var altName: String = ""

    @Deprecated("4.0.0 后去掉了分类综合页。")
    var hasIndex = false
    @JvmField
    var isRoot = false

    @Deprecated("4.0.0 后去掉了分类综合页。")
    var indexUri: String? = null
    @JvmField
    var parentId = 0
    var worksCount: Int = 0
    /**
     * Starts as an empty array rather than null, so a node with no children can be iterated
     * without a null check.
     */
    var childIds: IntArray = IntArray(0)

    override fun toString(): String {
        return StringUtils.format(
            "WorksKind: %s (id=%d, parent=%s, isRoot=%s)",
            name, id, parentId, isRoot
        )
    }

    /**
     * For the StorePageId.ORIGINAL id, appends a space and a 0.8-size green-labelled tag to the
     * name; any other id shows the name alone.
     */
    override val title: CharSequence get() {
        if (id == StorePageId.ORIGINAL) {
            return RichText().append(name).append(' ')
                .appendWithSpans(
                    "独家",
                    RelativeSizeSpan(0.8f),
                    LabelSpan().backgroundColor(R.array.green)
                )
        } else {
            return name
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is WorksKind && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun compareTo(other: WorksKind): Int {
        return id - other.id
    }
}
