package com.talderex.book.reader.entity

class WorksTagsRootItem : WorksRootItem() {
    /**
     * The fixed section title reads "标签".
     */
    override fun getTitle(): CharSequence {
        return "标签"
    }
}
