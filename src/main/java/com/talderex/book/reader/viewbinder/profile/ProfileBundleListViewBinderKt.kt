/*
 * Data-binding adapter for the dataList attribute that lays out bundle cards. On a pad they form a
 * vertical two-column grid; on a phone they form one horizontal row that snaps with
 * ChartWidgetSnapHelper. It then sets a MultiType adapter, whose ProfileBundleViewBinder gets the
 * card width chosen here.
 */
@file:JvmName("ProfileBundleListViewBinderKt")

package com.talderex.book.reader.viewbinder.profile

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.viewmodel.profile.BundleCardViewModel
import com.drakeet.multitype.MultiTypeAdapter

@BindingAdapter("dataList")
fun bindDataList(list: RecyclerView, dataList: List<BundleCardViewModel>) {

    if (DeviceHelper.isPad) {
        list.layoutManager = GridLayoutManager(list.context, 2, GridLayoutManager.VERTICAL, false)
    } else {
        list.layoutManager = GridLayoutManager(list.context, 1, GridLayoutManager.HORIZONTAL, false)
        val snapHelper = ChartWidgetSnapHelper()
        // Attaching a snap helper sets the list's fling listener, and a RecyclerView that already
        // has one refuses a second, so a rebind skips this step.
        if (list.onFlingListener == null) {
            snapHelper.attachToRecyclerView(list)
        }
        // Lets cards be drawn into the list's padding while scrolling.
        list.clipToPadding = false
    }

    // Phones with several cards use a fixed card width; otherwise -1 keeps the layout width
    val horizontalItemWidth = if (!DeviceHelper.isPad && dataList.size != 1) {
        // With screenWidth at 360, each card is dp2pixel(300) wide.
        Utils.dp2pixel(screenWidth - 60)
    } else {
        -1
    }
    list.adapter = MultiTypeAdapter(dataList).apply {
        register(BundleCardViewModel::class.java, ProfileBundleViewBinder(horizontalItemWidth))
    }
}
