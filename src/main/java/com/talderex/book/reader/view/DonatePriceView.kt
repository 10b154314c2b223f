/*
 * Draws a selectable price tile. Setting checked swaps the background drawable, the text color of
 * both labels and the elevation between a red highlighted style and a plain one. Setting price
 * stores the value in priceEntity and shows it divided by 100 next to a fixed unit label. Setting
 * customPrice replaces that unit label and hides the price text when no nonzero price is set. Init
 * inflates the layout, looks up both labels and then assigns checked so the tile starts in the
 * plain style.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatDrawableManager
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.widget.TextView
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class DonatePriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
                                                ) : FrameLayout(context, attrs, defStyle) {
    var priceText: TextView? = null
    var customText: TextView? = null

    var checked: Boolean = false
        set(checked) {
            field = checked
            if (checked) {
                backgroundDrawable = AppCompatDrawableManager.get().getDrawable(context, R.drawable.bg_checked_price_border_red)
                priceText?.textColor = getThemedColor(R.attr.red_n)
                customText?.textColor = getThemedColor(R.attr.red_n)
                applyElevation(2.dpF)
            } else {
                backgroundDrawable = AppCompatDrawableManager.get().getDrawable(context, R.drawable.bg_unchecked_price)
                priceText?.textColor = getThemedColor(R.attr.gray_black_333333)
                customText?.textColor = getThemedColor(R.attr.gray_black_333333)
                applyElevation(0f)
            }
        }

    var price: Int? = 0
        get() = priceEntity
        set(price) {
            field = price
            priceEntity = price
            priceText?.showIf(true)

            // Integer division drops the remainder, so a price of 250 is shown as 2.
            priceText?.text = (this.price?.div(100)).toString()
            customText?.text = "朵"

        }

    var customPrice = ""
        set(customPrice) {
            field = customPrice
            // Since price reads priceEntity, a tile whose price was never set counts as null here
            // and its price text is hidden.
            if (price == null || price == 0) {
                priceText?.gone()
            }
            customText?.text = customPrice
        }

    init {

        View.inflate(context, R.layout.view_donate_price, this)
        priceText = findViewById(R.id.price)
        customText = findViewById(R.id.custom_price)
        // Assigning runs the setter, so the unchecked style is applied; it comes after the lookups
        // so both label colors are set.
        checked = false
    }


    /**
     * Property initializers run in declaration order, so this runs after init and would reset any
     * price assigned there to null.
     */
    private var priceEntity: Int? = null

}
