/*
 * Shows an update prompt whose look and exit paths depend on forceUpgrade. Callers set
 * contentString, onConfirm and forceUpgrade before the view is created, because onViewCreated
 * reads them once to build the rows and pick which buttons show. In force mode the cancel button
 * is hidden, the exit button is shown and back-key dismissal is blocked. The update and exit
 * buttons both clear the force-upgrade-showing flag in versionRepo; the cancel button does not
 * touch it.
 */
package com.talderex.book.reader.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.repo.versionRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

class UpdateDialogFragment: BaseDialogFragment() {
    /**
     * Text split on "-" into up to two bullet rows; null adds no rows.
     */
    var contentString: String? = null
    /**
     * Run by the update button before the flag is cleared; the dialog does not dismiss itself on
     * that path.
     */
    var onConfirm: () -> Unit = {}
    var forceUpgrade = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_update, container)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the inflated layout's own shape show, and outside
        // touches never dismiss the dialog, even when forceUpgrade is false.
        if (dialog != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setCanceledOnTouchOutside(false)
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let {
            // Width is fixed at 300dp and the window's current height is kept; this is re-applied
            // on every resume.
            it.setLayout(300.dp, it.attributes.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<LinearLayout>(R.id.content)
        val updateButton = view.findViewById<View>(R.id.button_update)
        val cancelButton = view.findViewById<View>(R.id.iv_cancel)
        val exitButton = view.findViewById<View>(R.id.exit)

        cancelButton.showIf(!forceUpgrade)
        exitButton.showIf(forceUpgrade)
        // Only the back key and similar cancels are affected here; outside touches were already
        // disabled in onCreateView.
        isCancelable = !forceUpgrade

        // Each non-empty "-"-separated part becomes a bulleted line; at most two are shown
        contentString?.split("-")?.filter { !TextUtils.isEmpty(it) }?.take(2)?.forEach { s ->
            LinearLayout(context).apply { 
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textColor = Res.getColor(R.color.gray_black50_777777)
                    textSize = 12F
                    verticalPadding = 2.dp
                    text = RichText().append('\u200B').appendIcon(IconFontSpan(Res.getDrawable(R.drawable.ic_dot)!!).useOriginalColor().setDrawOnCenter(true).paddingRight(Utils.dp2pixel(5F)))
                }.let {
                    addView(it)
                }

                TextView(context).apply {
                    // A width of 0 with weight 1 makes the text take the row's remaining width
                    // after the dot and wrap beside it.
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1F
                    }
                    textColor = Res.getColor(R.color.gray_black50_777777)
                    textSize = 12F
                    verticalPadding = 2.dp

                    // Trimming runs after the isEmpty filter, so whitespace-only parts survive it.
                    // For example, "a- -b" splits into "a", " " and "b", and shows "a" plus a
                    // blank second row.
                    text = RichText().append('\u200B').append(s.trimStart().trimEnd().toString())
                }.let {
                    addView(it)
                }
            }.let {
                content.addView(it)
            }
        }

        updateButton.setOnClickListener {
            onConfirm()
            versionRepo.setForceUpgradeDialogShowing(false)
        }

        cancelButton.setOnClickListener {
            // The state-loss variant lets the dismissal go through even if the fragment's state
            // has already been saved.
            this.dismissAllowingStateLoss()
        }

        exitButton.setOnClickListener {
            // All activities are finished through App, not just this dialog's host.
            App.get().finishAllActivities()
            versionRepo.setForceUpgradeDialogShowing(false)
        }
    }
}
