/*
 * A centered dialog whose title, content, confirm and cancel texts are set through chained setters
 * before it is shown. bindView copies each non-empty text onto its view, keeping the layout's text
 * otherwise, and wires both buttons to dialogListener, which by default just dismisses.
 * Single-choice mode hides the cancel button and its gap.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R

class CommonDialog : DialogFragmentBase() {
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancel: TextView? = null
    private var vGap: View? = null
    /**
     * Read only in bindView, so setters must run before the view is bound for their values to
     * show.
     */
    private var title: String? = null
    private var content: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null
    private var singleChoice = false

    override fun getLayoutRes(): Int {
        return R.layout.dialog_common
    }

    override fun isCancel(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocal(Local.CENTER)
    }

    /**
     * When v is null the views stay unset and the ?. calls below do nothing.
     */
    override fun bindView(v: View?) {
        if (v != null) {
            tvTitle = v.findViewById(R.id.tv_title)
            tvContent = v.findViewById(R.id.tv_content)
            tvConfirm = v.findViewById(R.id.tv_confirm)
            tvCancel = v.findViewById(R.id.tv_cancel)
            vGap = v.findViewById(R.id.v_gap)
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle?.text = title
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent?.text = content
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm?.text = confirmText
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel?.text = cancelText
        }
        // The listener is read at click time, so it can be replaced after binding.
        tvConfirm?.setOnClickListener {
            dialogListener?.onConfirm()
        }
        tvCancel?.setOnClickListener {
            dialogListener?.onCancel()
        }

        // Both views must have been found for single-choice to hide anything.
        if (singleChoice && vGap != null && tvCancel != null) {
            vGap!!.visibility = View.GONE
            tvCancel!!.visibility = View.GONE
        }
    }

    /**
     * The default dismisses on either button; a replacement must dismiss the dialog itself if it
     * should close.
     */
    var dialogListener: DialogListener? = object : DialogListener {
        override fun onConfirm() {
            dismissDialog()
        }

        override fun onCancel() {
            dismissDialog()
        }
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        return this
    }

    fun setConfirmText(confirmText: String): CommonDialog {
        this.confirmText = confirmText
        return this
    }

    fun setCancelText(cancelText: String): CommonDialog {
        this.cancelText = cancelText
        return this
    }

    fun setSingleChoice(single: Boolean): CommonDialog {
        singleChoice = single
        return this
    }

    /**
     * Dropping the listener makes any later click do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (dialogListener != null) {
            dialogListener = null
        }
    }

    interface DialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
