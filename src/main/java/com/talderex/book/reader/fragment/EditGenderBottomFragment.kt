/*
 * Shows three gender options in a bottom sheet and, on confirm, passes the chosen one to the
 * model. onCreateDialogContentView inflates the binding before initView runs, because initView
 * wires listeners on it. The gender field is seeded from the model's current user info, then
 * overwritten by whichever option becomes checked. Cancel leaves the model untouched.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBottomEditGenderBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

/**
 * 修改性别
 */
class EditGenderBottomFragment(val model: UserProfleModel? = null) : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragBottomEditGenderBinding
    /**
     * Chosen gender code: 0 for the hide option, 1 male, 2 female. It stays 0 when the model or
     * its user info is null.
     */
    private var gender = 0

    init {
        setTransparent(true)
    }

    override fun onCreateDialogContentView(): View {
        binding = FragBottomEditGenderBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        return binding.root

    }

    override fun show(helper: PageOpenHelper) {
        helper.setDisableForceDark(true)
        super.show(helper)
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener { hide() }
        binding.tvGo.setOnClickListener {
            model?.updateGender(gender)
            hide()
        }
        // The matching option is checked before the change listeners are attached, so gender is
        // copied directly here instead. A value outside 0..2 checks nothing but is still kept.
        model?.userInfo?.value?.let {
            when (it.gender) {
                0 -> binding.hide.setChecked(true)
                1 -> binding.male.setChecked(true)
                2 -> binding.female.setChecked(true)
            }
            gender = it.gender
        }
        binding.male.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                gender = 1
            }
        }
        binding.female.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                gender = 2
            }
        }
        binding.hide.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                gender = 0
            }
        }
    }


}
