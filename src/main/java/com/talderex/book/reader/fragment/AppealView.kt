/*
 * Base class for one question view in an appeal form. The parent passes in a checkBtnState
 * callback, and subclasses report whether they hold an answer, the key it is stored under, and a
 * value fetched from a coroutine.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.manager.ArkAccountManager

abstract class AppealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val checkBtnState: () -> Unit
) : FrameLayout(context, attrs, defStyle) {
    var formId: String? = null
    var hasData: Boolean = false
    var questionData: ArkAccountManager.AppealForm.Question? = null
    /**
     * False when questionData is null or is_required is not true.
     */
    fun isRequired() = questionData?.is_required == true
    abstract fun hasData(): Boolean
    abstract val dataKey: String
    abstract suspend fun getDataValue(): Any
}
