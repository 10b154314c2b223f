/*
 * Shows a rounded panel of shortcut items in a grid, one FeatureItemView for each entry in
 * dataList. Construction calls init, which sets the themed background, fills dataList with eight
 * fixed entries and adds one item view for each. As a result, a list index and a grid child index
 * name the same feature, and both updateByIndex overloads rely on that shared index.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.view.get
import androidx.gridlayout.widget.GridLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewCommonFeaturesBinding
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.view.RoundedFrameLayout
import org.jetbrains.anko.backgroundColor

class CommonFeaturesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {
    private val binding = ViewCommonFeaturesBinding.inflate(inflator(), this, true)
    /**
     * The data for each grid cell, in grid order: NOTIFICATION, CART, READING_HISTORY, AUTHOR,
     * MY_COMMENTS, NOTE, FEEDBACK, BE_AUTHOR.
     */
    val dataList: MutableList<Any> = arrayListOf()

    init {
        eventAwareHere()
        init()
        cornerRadius = 16.dp
    }

    /**
     * initData appends rather than replacing, so a second call to init doubles both the entries
     * and the item views.
     */
    fun init() {
        backgroundColor = getThemedColor(R.attr.background_container)
        initData()
        initView()
    }

    fun initData() {
        dataList.add(
            MineWidgetUnreadItemDataEntity(
                MineWidgetUnreadItemDataEntity.Type.NOTIFICATION, 0, 0, "numberWithRedBackground"
            )
        )
        dataList.add(
            MineWidgetHeaderDataEntity(
                MineWidgetHeaderDataEntity.Type.CART, 0, true, "blackNumber"
            )
        )
        dataList.add(MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.READING_HISTORY, 0))
        dataList.add(MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.AUTHOR, 0))
        dataList.add(MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.MY_COMMENTS, 0))
        dataList.add(MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.NOTE, 0))
        dataList.add(
            MineWidgetUnreadItemDataEntity(
                MineWidgetUnreadItemDataEntity.Type.FEEDBACK, 0, 0, "redPoint"
            )
        )
        dataList.add(MineWidgetHeaderDataEntity(MineWidgetHeaderDataEntity.Type.BE_AUTHOR, 0))
    }

    /**
     * index must be valid in both dataList and the grid, and the child at that index must be a
     * FeatureItemView, or the access or the cast throws; for example, index 1 is the CART entry.
     */
    fun updateByIndex(index: Int, data: Any) {
        dataList[index] = data
        val view = binding.featureGrid[index] as FeatureItemView
        view.update(dataList[index])
    }

    /**
     * This changes only the item's icon, and dataList keeps its old entry.
     */
    fun updateByIndex(index: Int, ic_url: String) {
        val view = binding.featureGrid[index] as FeatureItemView
        view.setIc(ic_url)
    }

    fun initView() {
        dataList.forEachIndexed { index, any ->
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
            )
            // On tablets that are not automotive, eight columns put all eight items on one row;
            // otherwise the grid keeps the column count it was inflated with.
            if (DeviceHelper.isPad && !DeviceHelper.isAutomotive) {
                binding.featureGrid.columnCount = 8
            }
            val item = FeatureItemView(context, any)
            item.gravity = Gravity.CENTER
            binding.featureGrid.addView(item, index, layoutParams)
        }
    }
}
