/*
 * Stores the picked sub-kind as the view's childTag and applies the filter right away.
 */
package com.talderex.book.reader.view

import com.talderex.book.reader.entity.Tag

class FoldableWorksFiltersViewOnParentKindClickOnChangeClosure internal constructor(private val view: FoldableWorksFiltersView) : HighlightTagsContainerView.OnChangeListener {
    override fun onChange(tag: Tag) {
        view.childTag = tag
        view.onConfirmBtnClicked()
    }
}
