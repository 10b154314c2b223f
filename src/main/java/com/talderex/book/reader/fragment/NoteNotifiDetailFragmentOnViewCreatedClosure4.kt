/*
 * Asks the user to confirm before a note is deleted. Only the positive button calls the fragment's
 * deleteNote; the negative button is given a null listener.
 */
package com.talderex.book.reader.fragment

import android.content.DialogInterface
import com.talderex.book.reader.R

internal class NoteNotifiDetailFragmentOnViewCreatedClosure4(val fragment: NoteNotifiDetailFragment) : () -> Unit {
    override fun invoke() {
        AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_message_confirm_to_delete_note)
                .setPositiveButton(R.string.dialog_button_ok, DialogInterface.OnClickListener { _, _ -> fragment.deleteNote() })
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .create().show()
    }
}
