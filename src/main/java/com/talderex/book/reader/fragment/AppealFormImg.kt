/*
 * Collects up to three images for one appeal question and uploads them when the form reads its
 * answer. bindData must run first: it stores the question, draws the numbered title and puts one
 * empty slot in the container. Each slot's add and delete callbacks keep imgs in step with the
 * slots and then call checkBtnState. getDataValue uploads imgs on the IO dispatcher and returns
 * the ids it gets back.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.core.view.children
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAccountAppealFormImgBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.manager.ArkAccountManager
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.RichText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppealFormImg(context: Context, attrs: AttributeSet?, defStyle: Int, checkBtnState: () -> Unit) : AppealView(context, attrs, defStyle, checkBtnState) {

    constructor(context: Context, attrs: AttributeSet?, checkBtnState: () -> Unit) : this(context, attrs, 0, checkBtnState)
    constructor(context: Context, checkBtnState: () -> Unit) : this(context, null, checkBtnState)

    val binding = ViewAccountAppealFormImgBinding.inflate(inflator(), this, true)

    /**
     * Uris picked across all slots, in the order they were added; hasData and getDataValue read
     * only this list, not the slot views.
     */
    val imgs = mutableListOf<Uri>()

    fun bindData(question: ArkAccountManager.AppealForm.Question, mQuestionIndex: Int) {
        questionData = question
        val titleInfo = RichText().append("$mQuestionIndex. ").append(question.text).appendWithSpansIf(question.is_required, "（必选）", ForegroundColorSpan(getThemedColor(R.attr.text_text_event)))
        binding.title.text = titleInfo
        binding.container.addView(imgItem())
        binding.tvRequired.visibleIf(question.is_required)
        binding.tvFind.setOnClickListener {
            AccountAppealBottomTipFragment().show(this)
        }
    }

    private fun imgItem(): AppealImgView {
        val view = AppealImgView(context, checkBtnState = {})
        // Last Uri this slot put into imgs, so picking again in the same slot replaces that entry
        // instead of adding a second one.
        var addedImg: Uri? = null
        view.onDelete = {
            imgs.remove(view.img)
            binding.container.removeView(view)
            // 无图或者最后一张图顶上去，补充一个
            if (binding.container.childCount == 0 || shouldAdd()) {
                binding.container.addView(imgItem())
            }
            checkBtnState()
        }
        view.onAdd = {
            addedImg?.let { imgs.remove(it) }
            view.img?.let { imgs.add(it) }
            addedImg = view.img
            if (binding.container.childCount < 3 && shouldAdd()) {
                binding.container.addView(imgItem())
            }
            checkBtnState()
        }
        return view
    }

    /**
     * 编辑内容情况下，图片都已添加，则自动向下补充一位
     * */
    private fun shouldAdd(): Boolean {
        // True only when every child slot holds an image; an empty container also gives true.
        return binding.container.children.all { (it as? AppealImgView)?.img != null }
    }


    override val dataKey: String
        get() = questionData?.id ?: ""

    override suspend fun getDataValue(): List<String> {
        val attachIds = withContext((Dispatchers.IO)) {
            ArkAccountManager.appealFormSubmitAttach(formId.toString(), imgs)
        }
        // A null result from the upload becomes an empty list.
        return attachIds ?: arrayListOf()
    }

    override fun hasData(): Boolean {
        return imgs.isNotEmpty()
    }


}
