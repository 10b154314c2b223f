/*
 * Shows the reader tips layout as a full-screen, translucent dialog with no title bar. Touches
 * outside it are ignored, so it closes only through its action button.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.talderex.book.reader.R

class ReaderFeatureTipsDialogFragment : BaseDialogFragment() {

    lateinit var actionBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it takes effect before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_reader_tips, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background leaves only the inflated layout drawing anything.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBtn = view.findViewById(R.id.action_button)
        actionBtn.setOnClickListener {
            // Allowing state loss lets the button close the dialog even after the host has saved
            // its state.
            this@ReaderFeatureTipsDialogFragment.dismissAllowingStateLoss()
        }
    }
}
