/*
 * Bottom-sheet dialog that offers to take a new photo or pick an existing one for the avatar. It
 * runs the matching constructor callback and then closes itself. show turns off force-dark before
 * delegating to the base class.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragBottomEditAvatarBinding
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

/**
 * Both callbacks default to no-ops, so the sheet can be shown without handlers; a tap then only
 * closes it.
 */
class EditAvatarBottomFragment(private val takePhotoCall: () -> Unit = {}, private val selectPhotoCall: () -> Unit = {}) :
    BaseBottomSheetDialogFragment() {

    init {
        isTransparent = true
    }

    private lateinit var binding: FragBottomEditAvatarBinding

    // binding is assigned before initView runs, because initView reads the lateinit property.
    override fun onCreateDialogContentView(): View {
        binding = FragBottomEditAvatarBinding.inflate(LayoutInflater.from(context), null, false)
        initView()
        return binding.root
    }

    override fun show(helper: PageOpenHelper) {
        helper.disableForceDark = true
        super.show(helper)
    }

    private fun initView() {
        // E-ink devices have no camera, so taking a photo is hidden there
        if (App.get().isEInkManufactur){
            binding.actionTakePhoto.gone()
        }else{
            binding.actionTakePhoto.visible()
        }
        binding.actionTakePhoto.setOnClickListener {
            // The callback runs before hide, while the dialog is still showing.
            takePhotoCall()
            hide()
        }
        binding.actionSelectPhoto.setOnClickListener {
            selectPhotoCall()
            hide()
        }
        binding.ivClose.setOnClickListener {
            hide()
        }
    }

}
