/*
 * Shows a dialog with a background image, a content area, an action button and an optional cancel
 * button. Callers set the public properties before the view is created, since onViewCreated reads
 * them once to pick the background image, the button style and the margins. Each button dismisses
 * the dialog with state loss allowed and then runs its own callback. The onDismiss callback runs
 * on any dismissal of the dialog.
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.isNarrowScreen
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip

open class DrawableDialogFragment : BaseDialogFragment() {

    var dialogTrackingType: String? = null
    /**
     * The dark resource is used only when isInReader and isSupportDark are both true and the
     * reader is in night mode.
     */
    var backgroundDrawableRes = 0
    var backgroundDarkDrawableRes = 0
    var actionBtnText: String = ""
    /**
     * Expected to be one of the companion BUTTON_COLOR constants; any other value gets the blue
     * style.
     */
    var actionBtnColor: Int = BUTTON_COLOR_BLUE

    /**
     * These views are bound in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bgImage: ImageView
    lateinit var cancelBtn: Button
    lateinit var actionBtn: Button
    lateinit var contentText: TextView
    lateinit var contentImage: ImageView

    var onActionClick: () -> Unit = {}
    var onCancelClick: () -> Unit = {}
    var onDismiss: () -> Unit = {}
    var hideCancelButton: Boolean = false
    /**
     * Margins are pixel values written straight into the layout params; null keeps the margin from
     * the layout.
     */
    var cancelTopMargin: Int? = null
    var buttonBottomMargin: Int? = null
    /**
     * Chooses between the reader drawables and the app theme drawable for the background.
     */
    var isInReader: Boolean = true
    var isSupportDark: Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_drawable, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the drawable's own shape show, and taps outside
        // the dialog do not close it.
        if (dialog != null) {
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCanceledOnTouchOutside(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getDialogWidthRatio(): Float {
        // On tablets the dialog takes one third of the width ratio the base class would otherwise
        // use.
        return if (DeviceHelper.isPad) {
            1f / 3
        } else super.getDialogWidthRatio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bgImage = view.findViewById(R.id.bg_image)
        actionBtn = view.findViewById(R.id.action_button)
        cancelBtn = view.findViewById(R.id.cancel_button)
        contentText = view.findViewById(R.id.content)
        contentImage = view.findViewById(R.id.content_img)

        if (hideCancelButton) {
            cancelBtn.gone()
        }
        ImageLoaderUtils.displayImage(if (isInReader) {
            if (isSupportDark && Theme.isReaderNight()) {
                Res.getReaderDrawable(backgroundDarkDrawableRes)
            } else {
                Res.getReaderDrawable(backgroundDrawableRes)
            }
        } else {
            Res.getThemeDrawable(context, backgroundDrawableRes)
        }, bgImage)


        actionBtn.text = actionBtnText
        val layoutParams = actionBtn.layoutParams
        // Narrow screens get a 20dp bottom margin, converted to pixels; at density 2 that is 40px.
        if (isNarrowScreen) {
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = requireActivity().dip(20)
        }
        // This runs after the narrow-screen rule, so an explicit buttonBottomMargin always wins.
        buttonBottomMargin?.let {
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = it
        }
        val cancelLayoutParams = cancelBtn.layoutParams
        cancelTopMargin?.let {
            (cancelLayoutParams as ConstraintLayout.LayoutParams).topMargin = it
        }

        // Unknown colors fall back to the blue button
        actionBtn.backgroundDrawable =
                when (actionBtnColor) {
                    BUTTON_COLOR_BLUE -> Res.getDrawable(R.drawable.selector_blue_btn_round_90)
                    BUTTON_COLOR_RED -> Res.getDrawable(R.drawable.selector_red_btn)
                    BUTTON_COLOR_GREEN -> Res.getDrawable(R.drawable.selector_green_btn)
                    BUTTON_COLOR_FANFICTION -> Res.getDrawable(R.drawable.selector_theme_fanfiction_btn_bg_with_disable)
                    BUTTON_COLOR_VOTE -> Res.getDrawable(R.drawable.selector_vote_btn)

                    else -> Res.getDrawable(R.drawable.selector_blue_btn_round_90)
                }

        // The dialog is dismissed before the callback runs, so the callback can open another
        // dialog without the two overlapping.
        actionBtn.setOnClickListener {
            dismissAllowingStateLoss()
            onActionClick()
        }

        cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
            onCancelClick()
        }
    }

    /**
     * The base dismissal handling runs before the caller's callback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    override fun getTrackingType(): String? {
        return dialogTrackingType
    }

    /**
     * These are plain vals, not compile-time constants, but the when in onViewCreated still
     * compares them by value.
     */
    companion object {
        val BUTTON_COLOR_BLUE = 0
        val BUTTON_COLOR_RED = 1
        val BUTTON_COLOR_GREEN = 2
        val BUTTON_COLOR_FANFICTION = 3
        val BUTTON_COLOR_VOTE = 4
    }

}
