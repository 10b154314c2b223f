/*
 * Shows the author note layout in a dialog that is 90% of the screen wide on a transparent
 * full-screen window. Its action button closes the dialog.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.talderex.book.reader.R

class AuthorNoteHintDialogFragment : BaseDialogFragment() {
    override fun getDialogWidthRatio() = 0.9f

    override fun transparentFullScreenWindow(): Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_author_note, container)
    }

    lateinit var actionBtn: Button
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBtn = view.findViewById(R.id.action_button)
        // dismissAllowingStateLoss lets the tap close the dialog even after the host's state has
        // been saved, where dismiss() would throw.
        actionBtn.setOnClickListener { dismissAllowingStateLoss() }
    }
}
