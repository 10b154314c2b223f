/*
 * Stateless singleton callback that gives a secondary price TextView medium right padding and then
 * calls the gone() extension on it.
 */
package com.talderex.book.reader.view.card

import android.widget.TextView
import com.talderex.book.reader.constant.horizontalPaddingMedium
import com.talderex.book.reader.extension.gone
import kotlin.jvm.internal.Lambda
import org.jetbrains.anko.rightPadding

internal object WorksPurchaseCardClosure1x3 : Lambda<Unit>(1), (TextView) -> Unit {
    override fun invoke(secondaryPriceTv: TextView) {
        secondaryPriceTv.rightPadding = horizontalPaddingMedium
        // The padding is applied first, so it is already set whenever the view's visibility
        // changes again.
        secondaryPriceTv.gone()
    }

}
