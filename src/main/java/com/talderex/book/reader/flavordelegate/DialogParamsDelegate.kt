/*
 * Returns the width ratio unchanged and never reads the dialog argument.
 */
package com.talderex.book.reader.flavordelegate

import com.talderex.book.reader.fragment.BaseDialogFragment

object DialogParamsDelegate {
    /**
     * 纠正弹窗宽度比例
     * @return 默认返回 ratio 给出的值
     */
    fun correctDialogWidthRatio(ratio: Float, dialog: BaseDialogFragment): Float = ratio
}
