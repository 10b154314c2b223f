/*
 * Lets data binding open or close a ShelfFilterPanel, calling showPanel or hidePanel only when
 * show differs from isOpened.
 */
@file:JvmName("ShelfFilterPanelKt")

package com.talderex.book.reader.view.panel

import androidx.databinding.BindingAdapter

@BindingAdapter("show_shelf_filter_panel")
fun showShelfFilterPanel(panel: ShelfFilterPanel, show: Boolean) {
    when {
        !panel.isOpened && show -> panel.showPanel()

        panel.isOpened && !show -> panel.hidePanel()
    }
}
