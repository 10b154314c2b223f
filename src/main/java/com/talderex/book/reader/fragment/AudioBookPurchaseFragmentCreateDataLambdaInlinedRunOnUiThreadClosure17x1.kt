/*
 * Sets the purchase fragment's tips text to a themed, dot-prefixed notice that only the audiobook
 * is being bought. When the work forbids coupons, it adds a second line saying so. Runs as a
 * suspend block on a coroutine scope, and logs success or any thrown error instead of rethrowing.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.appendWithDot
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.RichText
import kotlinx.coroutines.CoroutineScope

class AudioBookPurchaseFragmentCreateDataLambdaInlinedRunOnUiThreadClosure17x1(
    private val v: WorksV2?,
    private val fragment: AudioBookPurchaseFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null work takes the single-line branch, so the coupon line appears only for a
            // known work whose can_use_coupon is false.
            if (v != null && !v.can_use_coupon) {
                fragment.binding.tips.text = RichText()
                    .appendWithDot("你正在购买的是有声书，不包含电子书内容。\n", fragment.getThemedColor(R.attr.text_text))
                    .appendWithDot("作品暂不可用礼券购买。", fragment.getThemedColor(R.attr.text_text))
            } else {
                fragment.binding.tips.text = RichText().appendWithDot("你正在购买的是有声书，不包含电子书内容。", fragment.getThemedColor(R.attr.text_text))
            }
            Logger.d("run_on_ui_with_lifecycle")
        } catch (e: Throwable) {
            Logger.e("run_on_ui_error:$e")
        }
    }
}
