package com.talderex.book.reader.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragBaseEditBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

/**
 * A page that edits one text and posts it. What the editor starts with is loaded off the main
 * thread in [initData] and shown in [onDataReady]; the toolbar's finish action submits: it asks
 * [shouldSubmit], then [doSubmit] posts through [postToServer] and ends in [onPostSucceed] or
 * [onPostFailure]. Subclasses add their own views above and below the editor.
 */
abstract class BaseEditFragment : BaseFragment() {

    /** Keeps the text being edited while the page is recreated. */
    class EditViewModel : ViewModel() {
        var draft: String? = null
    }

    protected val viewModel: EditViewModel by viewModels()

    private var binding: FragBaseEditBinding? = null
    private var submitItem: MenuItem? = null
    private var submitEnabled = true
    private var showTextLimit = true
    private var textLimit = 0
    private var emptyPostAllowed = false
    private var dataLoaded = false

    /** Shown when the post succeeds; null shows nothing. */
    open val succeedToastMessage: CharSequence?
        get() = Res.getString(R.string.toast_general_op_success)

    val content: String
        get() = binding?.edit?.text?.toString().orEmpty()

    val isEditorEmpty: Boolean
        get() = content.isBlank()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragBaseEditBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.edit?.doAfterTextChanged { updateCharCount() }
        val draft = viewModel.draft
        if (draft != null) {
            setContent(draft)
            dataLoaded = true
        } else {
            doAsync({ e -> runOnUiThreadSafe { dataLoaded = true; ToastUtils.showToast(e) } }) {
                initData()
                runOnUiThreadSafe { dataLoaded = true; onDataReady() }
            }
        }
        updateCharCount()
    }

    override fun onDestroyView() {
        if (dataLoaded) viewModel.draft = content
        binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.finish, menu)
        submitItem = menu.findItem(R.id.action_finish)?.apply { isEnabled = submitEnabled }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_finish) {
            return super.onOptionsItemSelected(item)
        }
        submit()
        return true
    }

    private fun submit() {
        if (!submitEnabled || !shouldSubmit()) {
            return
        }
        disableSubmit()
        showLoadingDialog()
        doSubmit(content)
    }

    /** Loads what the editor starts with; runs off the main thread before [onDataReady]. */
    @Throws(DataLoadException::class)
    open fun initData() {
    }

    /** On the main thread, once [initData] has returned. */
    open fun onDataReady() {
    }

    /** Posts [content]; runs off the main thread. */
    @Throws(Exception::class)
    abstract fun postToServer(content: String)

    /** Checks the text before it is posted: not empty unless allowed, not over the limit. */
    open fun shouldSubmit(): Boolean {
        if (!emptyPostAllowed && isEditorEmpty) {
            ToastUtils.showToast(R.string.toast_input_empty)
            return false
        }
        if (textLimit > 0 && content.length > textLimit) {
            ToastUtils.showToast(Res.getString(R.string.toast_input_too_long, textLimit))
            return false
        }
        return true
    }

    open fun doSubmit(content: String) {
        doAsync({ e ->
            runOnUiThreadSafe {
                if (shouldBeConsideredAsSucceed(e)) onPostSucceed() else onPostFailure(e)
            }
        }) {
            postToServer(content)
            runOnUiThreadSafe { onPostSucceed() }
        }
    }

    /** A failure of the post that still means the text arrived. */
    open fun shouldBeConsideredAsSucceed(e: Throwable): Boolean = false

    open fun onPostSucceed() {
        dismissLoadingDialog()
        succeedToastMessage?.let { ToastUtils.showToast(it) }
        viewModel.draft = null
        finish()
    }

    open fun onPostFailure(e: Throwable) {
        dismissLoadingDialog()
        enableSubmit()
        ToastUtils.showToast(e)
    }

    fun enableSubmit() {
        submitEnabled = true
        submitItem?.isEnabled = true
    }

    fun disableSubmit() {
        submitEnabled = false
        submitItem?.isEnabled = false
    }

    fun setContent(text: String?) {
        binding?.edit?.apply {
            setText(text)
            setSelection(length())
        }
    }

    fun addTopView(view: View) {
        binding?.topView?.addView(view)
    }

    fun addBottomView(view: View) {
        binding?.bottomView?.addView(view)
    }

    /** Limits the text to [limit] characters and shows the count against it. */
    fun customTextLimit(limit: Int) {
        textLimit = limit
        updateCharCount()
    }

    fun hasTextLimit(show: Boolean) {
        showTextLimit = show
        updateCharCount()
    }

    fun emptyPostAllowed(allowed: Boolean) {
        emptyPostAllowed = allowed
    }

    private fun updateCharCount() {
        val charCount = binding?.charCount ?: return
        charCount.visibility = if (showTextLimit) View.VISIBLE else View.GONE
        val length = content.length
        charCount.text = if (textLimit > 0) "$length/$textLimit" else length.toString()
        charCount.setTextColor(if (textLimit > 0 && length > textLimit) Color.RED else Color.GRAY)
    }
}
