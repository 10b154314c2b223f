/*
 * Restyles the parent index item so each Android constructor path applies the same resource-array
 * text colors to the name, alternate name and secondary info, and the same background to the
 * container. The body of each constructor runs only after the superclass constructor has returned.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setBackgroundDrawableArray
import com.talderex.book.reader.extension.setTextColorArray

class WorksKindSelectableIndexItem : WorksKindIndexItemView {

    /**
     * The styling calls are repeated in all three constructors, so a change to colors or
     * background must be made in each one.
     */
    constructor(context: Context) : super(context) {
        worksKindIndexName.setTextColorArray(R.array.invert_checkable_text_color)
        worksKindIndexAltName.setTextColorArray(R.array.invert_checkable_text_color)
        secondaryInfo.setTextColorArray(R.array.invert_checkable_secondary_text_color)
        container.setBackgroundDrawableArray(R.array.bg_list_item_blue_with_normal_bg)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
        worksKindIndexName.setTextColorArray(R.array.invert_checkable_text_color)
        worksKindIndexAltName.setTextColorArray(R.array.invert_checkable_text_color)
        secondaryInfo.setTextColorArray(R.array.invert_checkable_secondary_text_color)
        container.setBackgroundDrawableArray(R.array.bg_list_item_blue_with_normal_bg)
    }

    /**
     * Takes the style defaults from defStyle before the color and background arrays are applied
     * over them.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        worksKindIndexName.setTextColorArray(R.array.invert_checkable_text_color)
        worksKindIndexAltName.setTextColorArray(R.array.invert_checkable_text_color)
        secondaryInfo.setTextColorArray(R.array.invert_checkable_secondary_text_color)
        container.setBackgroundDrawableArray(R.array.bg_list_item_blue_with_normal_bg)
    }

}
