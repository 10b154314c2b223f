/*
 * Holds a tag list along with its selection state, the listener to notify, and whether the tags
 * are sub-kinds.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Tag

data class TagsData(
    val list: List<Tag>,
    val checkId: Int = -1,
    /**
     * 当是子分类时，默认选择的tag的id
     */
    var currentCheckedTagId: String = "all",
    var listener: HighlightTagsContainerView.OnChangeListener? = null,
    var isSubKind: Boolean = false,
)
