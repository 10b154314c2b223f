/*
 * Offers retry, delete and close actions for a message in a bottom sheet. The caller assigns
 * onRetry and onCancel before showing it. Retry runs onRetry, delete runs onCancel and close runs
 * no callback, and each then dismisses the sheet.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment

class MessageRetryBottomFragment : BaseBottomSheetDialogFragment() {


    /**
     * Read from arguments on first access, this is null when no arguments are set.
     */
    private val worksId by lazy {
        arguments?.getInt(KEY_WORKS_ID)
    }

    private val message by lazy {
        arguments?.getString(KEY_MESSAGE)
    }


    private var retry: TextView? = null
    private var delete: TextView? = null
    private var close: TextView? = null


    /**
     * Defaults to a no-op, and a new sheet created on recreation holds only the defaults.
     */
    var onRetry: () -> Unit = {

    }

    var onCancel: () -> Unit = {

    }

    override fun onCreateDialogContentView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.frag_bottom_message_retry, null)
        retry = v.findViewById(R.id.retry)
        delete = v.findViewById(R.id.delete)
        close = v.findViewById(R.id.close)
        return v
    }


    override fun onViewCreated() {
        super.onViewCreated()

        retry?.setOnClickListener {
            onRetry()
            dismissAllowingStateLoss()
        }

        // Delete reports through onCancel, since there is no separate delete callback.
        delete?.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }

        close?.setOnClickListener {
            dismissAllowingStateLoss()
        }

    }


    companion object {

        val KEY_WORKS_ID = "works_id"
        val KEY_MESSAGE = "message"


    }
}
