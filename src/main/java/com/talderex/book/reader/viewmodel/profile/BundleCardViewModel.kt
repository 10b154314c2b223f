/*
 * Exposes one bundle's title, its price with a currency symbol, its real price info and its cover
 * for data binding. It runs the supplied lambda when the card is clicked.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View

import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.view.SerialCoverViewModel

data class BundleCardViewModel(val works: BaseWorks, val onClick: () -> Unit) : ViewModel() {

    private val seriesLabel = Res.getString(R.string.title_bundle_profile)

    val title = works.title

    val price = works.formatPriceWithSymbol()

    val discountText = works.bundleRealPriceInfo()

    val cover = SerialCoverViewModel(
        seriesLabel,
        works
    )

    fun onClick(view: View) {
        // Inside this method, onClick() resolves to the lambda property, because no zero-argument
        // method with that name exists.
        onClick()

    }


    override fun onCleared() {
        super.onCleared()
    }
}
