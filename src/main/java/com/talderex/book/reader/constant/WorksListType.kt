package com.talderex.book.reader.constant

/**
 * The kind of a works list; [getName] is the value its filter uri carries under "type".
 */
enum class WorksListType(private val typeName: String) {
    GENERAL("general"),
    TAG("tag"),
    FANFICTION_TAG("fanfiction_tag"),
    TOPIC("topic"),
    PROMOTION("promotion"),
    KIND("kind"),
    SEARCH("search"),
    RANK("rank"),
    BOOK_LIST("booklist_module"),
    AGENT("provider"),
    RECOMMENDATION("recommendation"),
    REBATE_EVENT("rebate_event"),
    CONTRIBUTOR("contributor");

    fun getName(): String = typeName

    companion object {
        /**
         * An absent or unknown name gives GENERAL.
         */
        @JvmStatic
        fun parse(name: String?): WorksListType = values().firstOrNull { it.typeName == name } ?: GENERAL
    }
}
