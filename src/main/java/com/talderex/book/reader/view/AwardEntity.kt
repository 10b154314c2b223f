/*
 * Holds one award's display data; every field has a default, so it can be built without arguments.
 */
package com.talderex.book.reader.view

data class AwardEntity(val title: String = "",
                       val badgeUri: String? = "",
                       val attentionList: List<Any>? = null,
                       val reviewItem: ReviewItemEntity? = null,
                       val shouldShowDivider: Boolean = false)
