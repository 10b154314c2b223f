/*
 * Data-binding adapters for the navGrid attribute of the store navs widget. The LinearLayout
 * version rebuilds one inflated item view per payload entry. It tags each item with tracking JSON
 * and sets a click that opens that entry's uri. The image version sizes the icon view and then
 * loads the icon URL into it.
 */
@file:JvmName("NavsStoreWidgetViewBinderKt")

package com.talderex.book.reader.viewbinder.store

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewStoreNavItemBinding
import com.talderex.book.reader.entity.store.NavsStoreWidgetEntity
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.extension.setTrackDataAndView
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import org.json.JSONObject

@BindingAdapter("navGrid")
fun bindNavigationGridItemsForWidget(parent: LinearLayout, item: NavsStoreWidgetEntity) {
    // Cleared first so that binding again replaces the items instead of adding to them.
    parent.removeAllViews()
    if (item.payload.items.isNotEmpty()) {
        for (i in item.payload.items) {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val itemBinding = ViewStoreNavItemBinding.inflate(inflater, parent, true)
            itemBinding.apply {
                this.item = i
                // Tracking data is built for each item and stores the uri encoded, while the click
                // below opens the uri unencoded.
                root.setTrackDataAndView(JSONObject().apply {
                    put("uri", i.uri.encodeUri())
                    put("widget_name", i.name)
                })
                root.setOnClickListener {
                    PageOpenHelper.from(it).open(i.uri)
                }
            }

        }
    }
}

@BindingAdapter("navGrid")
fun bindNavigationGridItemsForImage(view: ImageView, item: NavsStoreWidgetEntity.NavigationIcon) {
    // Both width and height come from size.width, so icons are square. For example, a width of 40
    // gives dp2pixel(40) on both sides, and a missing size gives 0.
    ViewUtils.of(view).width(Utils.dp2pixel(item.size?.width ?: 0))
    ViewUtils.of(view).height(Utils.dp2pixel(item.size?.width ?: 0))
    ImageLoaderUtils.displayImage(item.url, view)
}
