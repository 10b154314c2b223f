/*
 * Describes one widget row by its type, total count and unread count, and maps the widget type
 * string to an icon resource and a title text each time they are read. The two derived properties
 * store nothing: their setters throw, and reading them for a type outside the Type constants
 * throws too.
 */
package com.talderex.book.reader.entity.mine

import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str

data class MineWidgetUnreadItemDataEntity(
    val widgetType: String,
    val totalCount: Int,
    var unreadCount: Int,
    var unreadShowType: String = ""
) {

    /**
     * Read-only in practice, and because it is declared in the class body it is left out of
     * equals, hashCode and toString.
     */
    var titleIcon: Int
        set(value) {
            throw UnsupportedOperationException("set method for titleIcon is not supported")
        }
        get() {
            return when (widgetType) {
                Type.SUBSCRIPTION -> R.drawable.v_subscribe_new
                Type.NOTIFICATION -> R.drawable.ic_k_remind
                Type.COUPON -> R.drawable.ic_a_coupon
                Type.FEEDBACK -> R.drawable.ic_k_help
                Type.REDEEM -> R.drawable.ic_a_exchange
                else -> throw UnsupportedOperationException("unknown widgetType")
            }
        }

    var titleStr: CharSequence
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }
        get() {
            return when (widgetType) {
                Type.SUBSCRIPTION -> str(R.string.title_widget_subscription)
                Type.NOTIFICATION -> str(R.string.title_my_notification)
                Type.COUPON -> str(R.string.title_widget_coupon)
                Type.FEEDBACK -> str(R.string.title_feedback_center)
                Type.REDEEM -> str(R.string.title_widget_redeem)
                else -> throw UnsupportedOperationException("unknown widgetType")
            }
        }


    /**
     * These are plain vals, not const, so when compares widgetType to them with equals at run
     * time.
     */
    object Type {
        val SUBSCRIPTION = "subscription"
        val NOTIFICATION = "notification"
        val COUPON = "coupon"
        val REDEEM = "redeem"
        val FEEDBACK = "feedback"
    }

}
