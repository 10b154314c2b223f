package com.talderex.book.reader.extension

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talderex.book.reader.entity.BaseWorks

/**
 * Before buying [works]: when the membership already lets the user read it, asks first whether to
 * buy it all the same, and [purchase] runs only on yes; otherwise [purchase] runs at once.
 */
fun View.vipPurchaseCheckDialog(works: BaseWorks, purchase: () -> Unit) {
    if (!works.isVipCanRead) {
        purchase()
        return
    }
    AlertDialog.Builder(context)
        .setMessage("会员可免费阅读本作品，仍要购买吗？")
        .setPositiveButton("购买") { _, _ -> purchase() }
        .setNegativeButton("取消", null)
        .show()
}
