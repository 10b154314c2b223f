/*
 * Multiple-choice question view for an appeal form. bindData stores the question, builds the
 * title, and inflates one check item per option into formContainer. Each click recomputes hasData
 * and calls checkBtnState so the owner can update its button. getDataValue returns the ids of the
 * checked options by pairing each child's position with the option at that index. dataKey and
 * getDataValue both read questionData, so they need bindData to have run first.
 */
package com.talderex.book.reader.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAccountAppealFormCheckBinding
import com.talderex.book.reader.databinding.ViewAccountAppealItemCheckBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.CheckText12

@SuppressLint("ViewConstructor")
class AppealFormCheck @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, checkBtnState: () -> Unit) : AppealView(context, attrs, defStyle,checkBtnState) {

    /**
     * Inflated and attached to this view when the view is constructed.
     */
    val binding = ViewAccountAppealFormCheckBinding.inflate(inflator, this, true)

    fun bindData(question: ArkAccountManager.AppealForm.Question, mQuestionIndex: Int) {
        questionData = question
        val options = question.options

        // For index 3 the title begins "3. " and the question text follows; the required marker,
        // in the themed event color, is appended only when is_required is true.
        binding.titleInfo.text = RichText()
            .append("$mQuestionIndex. 【多选】")
            .append(question.text)
            .appendWithSpansIf(question.is_required, "（必选）", ForegroundColorSpan(getThemedColor(R.attr.text_text_event)))


        options?.forEach { option ->
            binding.formContainer.apply {
                // Each item is inflated without attaching and then added to formContainer, so
                // children keep the same order as options.
                addView(ViewAccountAppealItemCheckBinding.inflate(this@AppealFormCheck.inflator,this@AppealFormCheck, false).apply {
                    checkItem.text = option.text
                    checkItem.isChecked
                    checkItem.setOnClickListener {
                        // hasData stays true while any option is still checked.
                        hasData = this@AppealFormCheck.binding.formContainer.children.any { child ->
                            (child as? CheckText12)?.isChecked == true
                        }
                        // The callback runs after hasData is updated, so the owner sees the new
                        // state.
                        checkBtnState()
                    }
                }.root)
            }
        }
    }

    override suspend fun getDataValue(): Any {
        val result = mutableListOf<String>()
        // The child index is used as the option index, which holds because the items were added in
        // option order.
        binding.formContainer.children.forEachIndexed { index, view ->

            (view as? CheckText12)?.apply {
                if (isChecked) {
                    result += questionData?.options?.get(index)?.id.toString()
                }
            }
        }
        return result
    }

    override val dataKey: String
        get() = questionData?.id ?: ""

    override fun hasData(): Boolean {
        // Returns the flag kept by the click handler instead of scanning the children again.
        return hasData
    }
}
