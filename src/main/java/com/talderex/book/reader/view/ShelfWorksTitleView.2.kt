package com.talderex.book.reader.view

import androidx.databinding.BindingAdapter

import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.viewmodel.bookshelf.ShelfItemViewModel

@BindingAdapter("shelf_item_view_model")
fun bindShelfWorksTitleView(titleView: ShelfWorksTitleView, viewModel: ShelfItemViewModel) {
    val shelfItem = viewModel.shelfItem
    val title = shelfItem.works?.title
    if (title != null) {
        titleView.setMTextContent(title)
        titleView.setCoverMode(viewModel.shelfViewModel.currentCoverMode.get() == "cover")
        // Clears any icon left from an earlier binding of this view, so a stale icon never shows
        // while the new one loads.
        titleView.setImgIcon(null)
        titleView.setSticky(shelfItem.is_sticky())
        titleView.setShowUpdate(shelfItem.newlyUpdated())
    }
    // Icons are fetched only in "list" mode. In any other mode the icon stays null.
    if (viewModel.shelfViewModel.currentCoverMode.get() == "list") {
        shelfItem.works?.rally?.icon?.let {
            // The icon is loaded off the main thread, and the view is only touched again in
            // uiThread. In "list" mode the title is shown first without an icon, then rebuilt once
            // the icon arrives.
            titleView.doAsync {
                val imgIcon = ImageLoaderUtils.getImageSync(it)
                uiThread {
                    val iconSpan = IconFontSpan(imgIcon).ratio(WidgetRegisterDelegate.sizeRadio() *1.2f).setDrawOnCenter(true).useOriginalColor()
                    titleView.setImgIcon(iconSpan)
                    // The title is set again after the icon so the text is rebuilt with the new
                    // span. The sticky and update flags are re-applied before the text for the
                    // same reason.
                    shelfItem.works?.title?.let {
                        titleView.setSticky(shelfItem.is_sticky())
                        titleView.setMTextContent(it)
                        titleView.setShowUpdate(shelfItem.newlyUpdated())
                    }
                }
            }
        }
    }
}
