/*
 * Shows one single-choice appeal question as a radio group with one button per option, and returns
 * the chosen option's id as its answer. bindData builds the buttons in option order, and
 * getDataValue relies on that order to map a checked child back to its option.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAccountAppealFormRadioBinding
import com.talderex.book.reader.databinding.ViewAccountAppealItemRadioBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText

class AppealFormRadio(context: Context, attrs: AttributeSet?, defStyle: Int, checkBtnState: () -> Unit) : AppealView(context, attrs, defStyle, checkBtnState) {

    constructor(context: Context, attrs: AttributeSet?, checkBtnState: () -> Unit) : this(context, attrs, 0, checkBtnState)
    constructor(context: Context, checkBtnState: () -> Unit) : this(context, null, checkBtnState)

    // todo 优化实现
    val binding = ViewAccountAppealFormRadioBinding.inflate(inflator(), this, true)

    fun bindData(question: ArkAccountManager.AppealForm.Question, mQuestionIndex: Int) {
        questionData = question
        // Throws if the question has no options list.
        val options = question.options!!
        val titleInfo = RichText().append("$mQuestionIndex. ").append(question.text).appendWithSpansIf(question.is_required, "（必选）", ForegroundColorSpan(getThemedColor(R.attr.text_text_event)))
        binding.titleInfo.text = titleInfo
        options.forEach {
            // Each item is inflated without being attached, then added to the radio group.
            binding.radio.addView(ViewAccountAppealItemRadioBinding.inflate(inflator(), this, false).apply {
                root.text = it.text
            }.root)
        }

        // Any check sets hasData and calls checkBtnState; nothing here sets the flag back to
        // false.
        binding.radio.setOnCheckedChangeListener { group, checkedId ->
            hasData = true
            checkBtnState()
        }
    }

    override val dataKey: String
        get() = questionData?.id ?: ""

    override suspend fun getDataValue(): String {
        var value = ""
        // A child's position equals its option's position because the buttons were added in
        // options order, e.g. checking the second button returns options[1].id; with none checked
        // the result stays empty.
        binding.radio.children.forEachIndexed { index, view ->
            if ((view as? RadioButton)?.isChecked == true) {
                value = questionData?.options?.get(index)?.id.toString()
            }
        }
        return value
    }
    override fun hasData(): Boolean {
        return hasData
    }
}
