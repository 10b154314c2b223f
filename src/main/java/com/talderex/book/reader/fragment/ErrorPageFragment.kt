/*
 * Keeps an error and a retry callback set through showError, and shows the load-error page for
 * that error once the view exists. showError must be called before onViewCreated, since only that
 * method reads the stored error.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.nop

class ErrorPageFragment : BaseFragment() {
    private var errorToShow: Throwable? = null
    private var refreshAction: (Any) -> Unit = nop


    init {
        setTitle("作品详情")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_error_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        errorToShow?.let {
            showLoadErrorPage(it) {
                // The retry callback receives this fragment as its argument.
                refreshAction(this)
            }
        }
    }

    fun showError(e: Throwable, action: (Any) -> Unit): ErrorPageFragment {
        this.errorToShow = e
        this.refreshAction = action

        return this
    }
}
