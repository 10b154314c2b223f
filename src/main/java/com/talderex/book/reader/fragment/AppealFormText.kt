/*
 * Shows one free-text appeal question and returns the typed text as its answer. bindData stores
 * the question, draws the numbered title with the required mark, and calls checkBtnState after
 * every edit.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAccountAppealFormTextBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.sdk25.listeners.textChangedListener

class AppealFormText(context: Context, attrs: AttributeSet?, defStyle: Int, checkBtnState: () -> Unit) : AppealView(context, attrs, defStyle, checkBtnState) {

    constructor(context: Context, attrs: AttributeSet?, checkBtnState: () -> Unit) : this(context, attrs, 0, checkBtnState)
    constructor(context: Context, checkBtnState: () -> Unit) : this(context, null, checkBtnState)

    val binding = ViewAccountAppealFormTextBinding.inflate(inflator(), this, true)

    fun bindData(question: ArkAccountManager.AppealForm.Question, mQuestionIndex: Int) {
        questionData = question
        val titleInfo = RichText().append("$mQuestionIndex. ").append(question.text).appendWithSpansIf(question.is_required, "（必选）", ForegroundColorSpan(getThemedColor(R.attr.text_text_event)))
        binding.titleInfo.text = titleInfo
        binding.tvRequired.visibleIf(question.is_required)
        binding.reasonEdit.textChangedListener {
            // Runs after each change, including deletions, so clearing the field also triggers
            // checkBtnState.
            afterTextChanged {
                checkBtnState()
            }
        }
    }

    override val dataKey: String
        get() = questionData?.id ?: ""


    override suspend fun getDataValue(): String {
        // Returns the text exactly as typed, without trimming.
        return binding.reasonEdit.text.toString()
    }

    override fun hasData(): Boolean {
        // Any non-empty text counts, so whitespace alone counts as an answer.
        return !binding.reasonEdit.text.isNullOrEmpty()
    }
}
