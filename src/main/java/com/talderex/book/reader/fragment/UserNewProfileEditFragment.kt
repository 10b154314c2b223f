/*
 * Lets the user change their nickname. When the view is created, it sets the title and opens the
 * keyboard on the name field. Tapping the save action view runs validation: first a weighted
 * length check on the text after replaceWhiteSpace, then a check that rejects any whitespace in
 * the raw text. Only when both pass does setNickname send the raw text to the optional model, and
 * the fragment closes once the model's callback runs. The class is open, so subclasses can
 * override setNickname.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragUserNewProfileEditBinding
import com.talderex.book.reader.extension.FragmentViewBindingProperty
import com.talderex.book.reader.extension.replaceWhiteSpace
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.util.Utils

/**
 * When model is null, setNickname does nothing and the fragment stays open.
 */
open class UserNewProfileEditFragment(val model: UserProfleModel? = null) : BaseFragment(
    R.layout.frag_user_new_profile_edit
), TrackablePage {
    /**
     * The binding is made from requireView, so it can only be used after the view exists.
     */
    val binding: FragUserNewProfileEditBinding by FragmentViewBindingProperty {
        FragUserNewProfileEditBinding.bind(
            it.requireView()
        )
    }

    val mEtName: EditText by lazy {
        binding.etName
    }

    fun init() {
        setTitle("修改昵称")
        Utils.showKeyBoard(mEtName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val item = menu.findItem(R.id.action_save)

        (item?.actionView as TextView?)?.setOnClickListener {
            onBtnConfirmClicked()
        }
    }

    fun onBtnConfirmClicked() {
        // The length check runs before the whitespace check, so a name that is too long and has
        // spaces shows only the length message.
        if (!isStringLengthValid(mEtName.text.toString().replaceWhiteSpace())) {
            com.talderex.book.reader.util.ToastUtils.showToast("昵称不能超过14个字符")
            return
        }

        if ("\\s".toRegex().containsMatchIn(mEtName.text.toString())) {
            com.talderex.book.reader.util.ToastUtils.showToast("昵称里不能有空格")
            return
        }

        setNickname()
    }

    private fun isChinese(c: Char): Boolean {
        // The range covers the CJK ideographs from U+4E00 to U+9FA5.
        return c in '一'..'龥'
    }

    // Chinese characters count as two, all others as one
    fun isStringLengthValid(str: String): Boolean {
        // For example, "读书abc" counts as 2+2+1+1+1 = 7 and passes; seven Chinese characters make
        // 14 and pass, while eight make 16 and fail.
        var length = 0
        for (char in str) {
            if (isChinese(char)) {
                length += 2
            } else {
                length += 1
            }
        }
        return length <= 14
    }


    open fun setNickname() {
        // finish is called only from inside the update callback, so the page stays open until the
        // model reports back.
        model?.updateName(mEtName.text.toString()) {
            finish()
        }

    }

    override fun getPageInfo(): PageInfo {
        return Page.MineProfileUpdateNickName()
    }
}
