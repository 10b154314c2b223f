/*
 * Full-screen page that shows a title and a block of text. Both are read from its arguments under
 * the companion keys. The text goes through wrapLink before it is shown.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.wrapLink

class BlankTextFragment : BaseFragment() {
    /**
     * Read once, on first access, and the value is kept after that. It is empty when there are no
     * arguments or no value under the key.
     */
    val titleStr: String by lazy {
        arguments?.getString(KEY_TITLE) ?: ""
    }

    val contentStr: String by lazy {
        arguments?.getString(KEY_CONTENT) ?: ""
    }

    /**
     * The content lookup runs after the view exists, and nothing happens if the layout has no
     * content view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(titleStr)
        this.view?.findViewById<TextView>(R.id.content)?.wrapLink(contentStr)
    }

    /**
     * Sets the layout before the fragment creates its view.
     */
    init {
        setContentResId(R.layout.frag_blank_text)
    }

    /**
     * Argument keys that callers must use when they fill the Bundle.
     */
    companion object {
        val KEY_TITLE = "key_title"
        val KEY_CONTENT = "key_content"
    }
}
