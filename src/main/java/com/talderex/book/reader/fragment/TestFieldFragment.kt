package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.databinding.FragTestFieldBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.helper.QrCodeHelper
import com.talderex.book.reader.util.ToastUtils

/**
 * Debug page (opened from the drawer or the mine page when "app_debug_show_test_field" is on)
 * that shows the app's own widgets side by side: the two button styles, a paragraph, a text and
 * a QR code of the web site's address.
 */
class TestFieldFragment : BaseFragment() {

    private var binding: FragTestFieldBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragTestFieldBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Test field")
        val b = binding ?: return
        b.btnPrimary.text = "Primary"
        b.btnSecondary.text = "Secondary"
        b.btnUpdate.text = "Update"
        b.btnPrimary.setOnClickListener { ToastUtils.showToast("Primary") }
        b.btnSecondary.setOnClickListener { ToastUtils.showToast("Secondary") }
        b.btnUpdate.setOnClickListener { update() }
        update()
    }

    private fun update() {
        val b = binding ?: return
        val url = AppUri.withWebPath().toString()
        b.text.text = url
        b.para.setParagraphText("The quick brown fox jumps over the lazy dog. " + System.currentTimeMillis())
        doAsync {
            val bitmap = QrCodeHelper.encodeAsBitmap(url, 240)
            runOnUiThreadSafe { binding?.qrcode?.setImageBitmap(bitmap) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
