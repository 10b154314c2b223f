/*
 * Click callback that ignores the clicked view and calls the price panel's restore handler.
 */
package com.talderex.book.reader.view.panel

import android.view.View

internal class WorksFilterPricePanelClosure(private val panel: WorksFilterPricePanel) : Function1<View, Unit> {

    override fun invoke(view: View) {
        panel.onRestoreBtnClicked()
    }
}
