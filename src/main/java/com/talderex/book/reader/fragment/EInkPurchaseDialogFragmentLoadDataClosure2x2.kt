/*
 * Shows the captured, possibly null, bitmap through the captured fragment's displayQrCode; the
 * fragment argument of invoke is not read.
 */
package com.talderex.book.reader.fragment

import android.graphics.Bitmap

internal class EInkPurchaseDialogFragmentLoadDataClosure2x2(
    private val fragment: EInkPurchaseDialogFragment,
    private val image: Bitmap?,
) : (EInkPurchaseDialogFragment) -> Unit {
    override fun invoke(p1: EInkPurchaseDialogFragment) {
        fragment.displayQrCode(image)
    }
}
