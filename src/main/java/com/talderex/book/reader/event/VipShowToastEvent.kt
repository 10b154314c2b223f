/*
 * Bundles a tip type, a VIP-can-read flag, a nullable end time and an animation flag.
 */
package com.talderex.book.reader.event

import com.talderex.book.reader.view.item.VipToastView
import java.util.Date

data class VipShowToastEvent(
    val withAnimation: Boolean = false,
    val type: VipToastView.Tips.TYPE,
    val vipCanRead: Boolean,
    val limitedVipCanReadEndTime: Date?
)
