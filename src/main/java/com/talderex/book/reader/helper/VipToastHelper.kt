/*
 * Chooses the VIP toast event for a works and user. Both overloads show a purchase toast only for
 * a VIP user whose works is readable through VIP or limited VIP. The first also needs a non-empty
 * pricing list and otherwise returns a hide event; the second returns null instead.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.VipHideToastEvent
import com.talderex.book.reader.event.VipShowToastEvent
import com.talderex.book.reader.view.item.VipToastView

object VipToastHelper {
    fun getVipToastEvent(pricingItem: List<Any>, works: WorksV1?, userInfo: UserInfo): Any {
        return if (pricingItem.isEmpty() || works == null || !(works.isVipCanReadStateForMe() || works.isLimitedVipCanReadStateForMe()) || !userInfo.isVip) {
            VipHideToastEvent(true)
        } else {
            // The third argument separates plain VIP access from limited access, whose end time is
            // passed last.
            VipShowToastEvent(
                true,
                VipToastView.Tips.TYPE.PURCHASE,
                works.isVipCanReadStateForMe(),
                works.limitedVipCanReadEndTime()
            )
        }
    }

    fun getVipToastEvent(works: WorksV1?, userInfo: UserInfo): Any? {
        if (works == null || !(works.isVipCanReadStateForMe() || works.isLimitedVipCanReadStateForMe()) || !userInfo.isVip) {
            return null
        } else {
            return VipShowToastEvent(
                true,
                VipToastView.Tips.TYPE.PURCHASE,
                works.isVipCanReadStateForMe(),
                works.limitedVipCanReadEndTime()
            )
        }
    }
}
