/*
 * Shows a popup dialog with a bitmap background, a themed action button and a cancel button.
 * Callers chain bindData and bindBackground before the view is created. onViewCreated fills in the
 * image and action button only when both values are set. A click on the action button opens the
 * popup's button target, logs a click event and dismisses the dialog. On any dismissal, a shelf
 * refresh event is posted when the popup's uri contains "bookshelf".
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragPopupDialogBinding
import com.talderex.book.reader.entity.Popup
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.RefreshShelfEvent
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONException

class PopupDialogFragment : BaseDialogFragment() {
    private var binding: FragPopupDialogBinding? = null
    var popupData: Popup? = null
    var background: Bitmap? = null

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding1 = FragPopupDialogBinding.inflate(inflater, container, false).also { binding = it }
        return binding1.root
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists at this point, so its window is styled before the content is
        // inflated: a transparent background leaves only the layout's own image visible, and taps
        // outside do not cancel it.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCanceledOnTouchOutside(false)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If either popupData or background is null, the image and action button stay unbound, but
        // the cancel button below still gets its listener.
        popupData?.let { data ->
            background?.let { bg ->
                binding?.let {
                    it.dialogBackground?.setImageBitmap(bg)
                }
                binding?.let {
                    it.actionBtn?.apply {
                        text = data.btnStr
                        // Day or night colors are picked once, when the view is created, so a
                        // theme change while the dialog is open does not recolor it.
                        setBackgroundColor(
                            Res.parseColor(
                                if (ThemedUtils.isUsingDarkMode()) data.nightThemeColor else data.dayThemeColor
                            )
                        )
                        setTextColor(
                            Res.parseColor(
                                if (ThemedUtils.isUsingDarkMode()) data.button.night_mode_text
                                else data.button.day_mode_text
                            )
                        )
                        setOnClickListener {
                            // The page is opened from the host activity when one is held,
                            // otherwise from this fragment.
                            if (mActivity != null) {
                                PageOpenHelper.from(mActivity).open(popupData!!.button.target)
                            } else {
                                PageOpenHelper.from(this).open(popupData!!.button.target)
                            }
                            try {
                                val obj = JsonUtils.toJsonObj(
                                    mutableMapOf(
                                        "uri" to popupData!!.uri
                                    )
                                )
                                Analysis.sendEventWithExtra("popup", "click", obj)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Allowing state loss lets a click dismiss the dialog even after the
                            // host has saved its state.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        binding?.let {
            it.cancelBtn?.apply {
                setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val popupData = popupData
        // This runs for every dismissal path, including cancel, so a uri such as "app/bookshelf"
        // refreshes the shelf even when the action was not taken.
        if (popupData != null && popupData.uri != null
            && popupData.uri!!.contains("bookshelf")
        ) {
            EventBusUtils.post(RefreshShelfEvent(true))
        }
    }

    override fun getDialogWidthRatio(): Float {
        return 1.0f
    }

    /**
     * The "show" event is sent here at bind time, whether or not the dialog is ever shown, and a
     * JSON failure only skips the event.
     */
    fun bindData(data: Popup): PopupDialogFragment {
        popupData = data
        try {
            val obj = JsonUtils.toJsonObj(
                mutableMapOf(
                    "uri" to data.uri
                )
            )
            Analysis.sendEventWithExtra("popup", "show", obj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * A null bitmap is accepted but leaves the action button without text, colors or click
     * handling.
     */
    fun bindBackground(data: Bitmap?): PopupDialogFragment {
        background = data
        return this
    }
}
