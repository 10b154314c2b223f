package com.talderex.book.reader.view.page.turnpage

/**
 * The view holding the reader's pages and the layer of popups over them: the pages take no
 * gesture while a popup shows.
 */
interface AnimParentView {
    val isPopLayerShowing: Boolean
}
