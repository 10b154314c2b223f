/*
 * A works root item whose title is one fixed string.
 */
package com.talderex.book.reader.entity

class WorksTagsRootItem : WorksRootItem() {
    override val title: CharSequence get() {
        return "标签"
    }
}
