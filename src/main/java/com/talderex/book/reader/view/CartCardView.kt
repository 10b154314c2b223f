/*
 * A cart card whose title comes from a string resource and whose subtitle shows a count, set to
 * zero by every constructor; refreshCartNumber later replaces that count.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.libs.str

class CartCardView : BaseCardItemView<DummyEntity> {
    constructor(context: Context) : super(context) {
        title = str(R.string.btn_cart)
        subtitle = "共 0 部"
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        title = str(R.string.btn_cart)
        subtitle = "共 0 部"
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle) {
        title = str(R.string.btn_cart)
        subtitle = "共 0 部"
    }

    /**
     * The count goes in unchecked, so 3 gives "共 3 部" and a negative value is shown as is.
     */
    fun refreshCartNumber(cartNumber: Int) {
        subtitle = "共 $cartNumber 部"
    }
}
