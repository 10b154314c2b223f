/*
 * A membership purchase record that builds the labelled strings a history row shows: price,
 * validity range, opening method and creation time, with the dates formatted through DateUtils.
 */
package com.talderex.book.reader.entity

import android.content.Context
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import java.util.Date

data class VipHistory(
        override val id: String,
        val name: String,
        val amount: Int,
        val method: String,
        val start_time: Date,
        val end_time: Date,
        val create_time: Date
) : Identifiable {
    var context: Context? = null

    fun getPriceStr(): CharSequence {
        // An amount of zero or below gives an empty string, so no price is shown for such records.
        return if (amount > 0) amount.formatPriceWithSymbol() else ""
    }

    fun getValidDateStr(): CharSequence {
        // One label covers both dates, which are joined by a fixed separator into a single range.
        return RichText().append("有效期：")
                .append(DateUtils.formatDate(start_time) + " 至 " + DateUtils.formatDate(end_time))
    }

    fun getMethodStr(): CharSequence {
        return RichText().append("开通方式：")
                .append(method)
    }

    fun getCreateTimeStr(): CharSequence {
        return RichText().append("开通时间：")
                .append(DateUtils.formatDateTime(create_time))
    }
}
