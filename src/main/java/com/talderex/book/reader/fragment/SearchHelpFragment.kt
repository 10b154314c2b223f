/*
 * Shows a form for requesting a book by title and author, with the title prefilled from the "text"
 * argument. Any edit to either field re-runs validation, which enables submit only when both
 * trimmed fields have text. Submit posts the raw field values as JSON to "book_request_feedback"
 * on a background thread. It then shows a toast and closes the screen on the UI thread.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.FragSearchHelpBinding
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.ToastUtils

class SearchHelpFragment : BaseFragment(R.layout.frag_search_help) {

    /**
     * Read once from the "text" argument. Missing arguments or a missing key both give an empty
     * string.
     */
    val q: String by lazy {
        arguments?.getString("text", "") ?: ""
    }

    val binding by viewBindingFragment(FragSearchHelpBinding::bind)

    init {
        disableForceDark()
        transparentStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? BaseActivity)?.setSystemNavigationBarColor(getThemedColor(R.attr.background_container))


        // 设置输入监听器
        setupInputValidation()

        // This runs after setupInputValidation, so setting the prefilled title fires the watcher
        // and the submit button's state is computed at once. The author field is still empty at
        // that point, so the button starts disabled.
        binding.title.setText(q)
        binding.submit.setOnClickListener {
            submit(
                title = binding.title.text.toString(),
                author = binding.author.text.toString()
            )
        }
    }

    /**
     * Title and author are sent as typed, without trimming. The toast and finish run only after
     * post has returned.
     */
    private fun submit(title: String, author: String) {
        doAsync {
            object : BaseManager<DummyEntity>("book_request_feedback", DummyEntity::class.java) {}
                .post(RequestParam.json().append("title", title).append("author", author))
            uiThread {
                ToastUtils.showToast("提交成功", true)
                finish()
            }
        }
    }

    private fun setupInputValidation() {
        val textChangeListener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
            }
        }

        binding.title.addTextChangedListener(textChangeListener)
        binding.author.addTextChangedListener(textChangeListener)
    }

    /**
     * Both listeners share this check, so an edit in either field re-evaluates both fields
     * together.
     */
    private fun validateInputs() {
        val title = binding.title.text.toString().trim()
        val author = binding.author.text.toString().trim()
        
        // 只要有文字就启用按钮
        binding.submit.isEnabled = title.isNotEmpty() && author.isNotEmpty()
    }
}
