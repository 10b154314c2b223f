/*
 * A member gift entry that works out a display status from its expiry flag and its
 * claimed-versus-total counts. That status picks the text color attribute and the stamp badge for
 * a list row. The entry also supplies the count and deadline text, and opens its url on click.
 */
package com.talderex.book.reader.entity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import java.util.Date
import kotlin.annotation.AnnotationRetention

data class VipGift(
        val name: String,
        val given_count: Int,
        val quantity: Int,
        val expire_time: Date,
        val url: String?,
        val is_expired: Boolean
) : Identifiable {

    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            const val NORMAL = "normal"
            const val OCCUPIED = "occupied"
            const val EXPIRED = "expired"
        }
    }

    /**
     * Falls back when url is null, so every gift without a url gets the same id.
     */
    override val id: Any
        get() = url ?: ""

    fun desc() = "已领取个数：$given_count/$quantity"
    fun endTime() = "领取截止日期：" + DateUtils.formatDate(expire_time)

    /**
     * Expiry is checked before the counts, so it wins: given_count 5 of quantity 5 gives OCCUPIED,
     * but the same counts with is_expired true give EXPIRED.
     */
    private val status: String
        get() = when {
            is_expired -> Status.EXPIRED
            given_count >= quantity -> Status.OCCUPIED
            else -> Status.NORMAL
        }

    @ColorRes
    fun colorRes(): Int {
        return if (status == Status.NORMAL) {
            R.attr.gray_black_333333
        } else {
            R.attr.gray_a6a6a6
        }
    }

    fun badge(): Drawable? {
        @DrawableRes
        val drawableRes = when (status) {
            Status.OCCUPIED -> R.drawable.ic_occupied_stamp
            Status.EXPIRED -> R.drawable.ic_expired_stamp
            else -> 0
        }

        return Res.getDrawable(drawableRes)
    }

    fun enabled(): Boolean {
        return !url.isNullOrBlank()
    }

    fun onClick(view: View) {
        PageOpenHelper.from(view).open(url)
    }

}
