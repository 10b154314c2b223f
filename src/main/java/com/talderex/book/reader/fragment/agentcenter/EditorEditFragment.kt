/*
 * Edits a piece of text in a fragment and returns it to the host activity as a result, not over
 * the network. The arguments bundle supplies the starting text, the title and whether empty input
 * is allowed. shouldSubmit rejects empty text with a toast only when emptiness is forbidden.
 * postToServer stores the text in an Intent extra under KEY_RESULT_CONTENT with RESULT_OK.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.util.ToastUtils

class EditorEditFragment : BaseEditFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContent(arguments?.getString(KEY_DEFAULT_TEXT));
        setTitle(arguments?.getString(KEY_TITLE));

    }

    /**
     * Only the result is set; the activity is not finished here.
     */
    override fun postToServer(content: String) {
        val result = Intent()
        result.putExtra(KEY_RESULT_CONTENT, content)
        activity?.setResult(Activity.RESULT_OK, result)
    }

    override fun shouldSubmit(): Boolean {
        // A missing key and a missing bundle both yield true, so empty text is rejected only when
        // a caller explicitly passes false.
        val allowEmpty = arguments?.getBoolean(KEY_ALLOW_EMPTY, true) ?: true
        if (!allowEmpty && isEditorEmpty) {
            ToastUtils.showToast(R.string.toast_input_empty)
            return false
        }
        return true
    }

    /**
     * Each key's value equals its name. These keys are shared by the arguments bundle and the
     * result Intent.
     */
    companion object {
        val KEY_RESULT_CONTENT = "KEY_RESULT_CONTENT"
        val KEY_DEFAULT_TEXT = "KEY_DEFAULT_TEXT"
        val KEY_TITLE = "KEY_TITLE"
        val KEY_ALLOW_EMPTY = "KEY_ALLOW_EMPTY"
    }
}
