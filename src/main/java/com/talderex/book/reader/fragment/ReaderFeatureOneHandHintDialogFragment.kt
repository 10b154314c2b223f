/*
 * Full-screen translucent dialog that asks whether to turn pages with one hand. Each button saves
 * its answer through ReaderSettingManager and then dismisses the dialog, so the setting is written
 * whichever way the user chooses.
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
import com.talderex.book.reader.manager.ReaderSettingManager

class ReaderFeatureOneHandHintDialogFragment : BaseDialogFragment() {
    lateinit var actionBtn: Button
    lateinit var cancelBtn: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, for the translucent full-screen
        // theme to take effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_on_hand, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is present only when the fragment is shown as a dialog. Its window is made
        // transparent, and outside touches are ignored, so a button must be pressed.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCanceledOnTouchOutside(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit buttons are bound here, so touching them before onViewCreated throws.
        actionBtn = view.findViewById(R.id.action_button)
        cancelBtn = view.findViewById(R.id.cancel_button)
        actionBtn.setOnClickListener {
            ReaderSettingManager.enableTurningPageWithOneHand(true)
            // Dismissing with state loss allowed avoids an exception if the host has already saved
            // its state.
            dismissAllowingStateLoss()
        }
        cancelBtn.setOnClickListener {
            ReaderSettingManager.enableTurningPageWithOneHand(false)
            dismissAllowingStateLoss()
        }
    }
}
