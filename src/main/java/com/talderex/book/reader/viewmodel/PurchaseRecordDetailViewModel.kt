/*
 * Summarises one or more purchase records for display. The title joins every record's target title
 * with newlines. The amount shows the total settled price, followed by the struck-through total
 * amount when the two differ. append adds records to the same list and recomputes both LiveData
 * values by setting value directly, so it must be called on the main thread.
 */
package com.talderex.book.reader.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PurchaseHistoryDetailEntity
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.span.ThemedColorStrikeThroughSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils

class PurchaseRecordDetailViewModel(
        private val context: Context,
        private val recordList: MutableList<PurchaseHistoryDetailEntity>
) : ViewModel(), Identifiable {

    val title: MutableLiveData<RichText> = MutableLiveData(initTitle())
    /**
     * This is taken from the first record at construction, is null for an empty list, and is not
     * refreshed by append.
     */
    val timeString = recordList.firstOrNull()?.timeString
    val amountString: MutableLiveData<RichText> = MutableLiveData<RichText>().apply { value = this@PurchaseRecordDetailViewModel.formatPrice() }

    fun append(dataList: List<PurchaseHistoryDetailEntity>) {
        // recordList is the list object passed to the constructor, so the caller's list receives
        // these records too.
        recordList.addAll(dataList)
        title.value = initTitle()
        amountString.value = formatPrice()
    }

    private fun initTitle(): RichText {
        return RichText().apply {
            // The newline goes only between titles: three records give three lines with no
            // trailing break, and an empty list gives empty text.
            recordList.indices.forEach { index ->
                append(recordList[index].target.title)

                if (index < recordList.size - 1) {
                    append("\n")
                }
            }
        }
    }

    /**
     * Both totals are summed over all records again on every call, and an empty list gives 0.
     */
    private fun getTotalAmount(): Int {
        var totalAmount = 0
        recordList.forEach { totalAmount += it.amount }
        return totalAmount
    }

    private fun getTotalSettleAmount(): Int {
        var totalAmount = 0
        recordList.forEach { totalAmount += it.settle_amount }
        return totalAmount
    }

    private fun formatPrice(): RichText {
        return RichText()
                .append("￥")
                .append(Utils.formatPrice(getTotalSettleAmount()))
                .appendIf(getTotalSettleAmount() != getTotalAmount(), ' ')
                .appendWithSpansIf(getTotalSettleAmount() != getTotalAmount(), Utils.formatPrice(getTotalAmount()),
                        ThemedColorStrikeThroughSpan(
                                Res.getThemeColor(context, R.attr.gray_a6a6a6),
                                Res.getThemeColor(context, R.attr.gray_a6a6a6)
                        ))
    }

    /**
     * This always returns 0, so every instance reports the same id through Identifiable.
     */
    override val id: Any get() {
        return 0
    }
}
