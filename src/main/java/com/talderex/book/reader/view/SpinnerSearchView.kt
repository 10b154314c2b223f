package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import com.talderex.book.reader.R
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils

/**
 * The search box that unfolds from a toolbar's search item: it reports its queries to an
 * [OnQueryTextListener] and its unfolding and folding to a [SpinnerSearchViewCallback].
 */
class SpinnerSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = androidx.appcompat.R.attr.searchViewStyle) :
    SearchView(context, attrs, defStyle) {

    interface OnQueryTextListener {
        fun onQueryTextChanged(query: String?): Boolean
        fun onQueryTextSubmit(query: String?): Boolean
    }

    interface SpinnerSearchViewCallback {
        fun onSpinnerViewExpanded()
        fun onSpinnerViewCollapsed()
    }

    private var spinnerCallback: SpinnerSearchViewCallback? = null

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        setOnQueryTextListener(listener?.let {
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean = it.onQueryTextSubmit(query)
                override fun onQueryTextChange(newText: String?): Boolean = it.onQueryTextChanged(newText)
            }
        })
    }

    fun setSpinnerSearchViewCallback(callback: SpinnerSearchViewCallback?) {
        spinnerCallback = callback
    }

    /** In the reader the box takes the reader's colours instead of the app theme's. */
    fun setFollowReaderTheme(follow: Boolean) {
        if (!follow) return
        findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.apply {
            setTextColor(Res.getReaderColor(R.array.theme_gray_black_333333))
            setHintTextColor(Res.getReaderColor(R.array.theme_gray_a6a6a6))
        }
    }

    fun hideKeyBoard() = Utils.hideKeyBoard(this)

    override fun onActionViewExpanded() {
        super.onActionViewExpanded()
        spinnerCallback?.onSpinnerViewExpanded()
    }

    override fun onActionViewCollapsed() {
        super.onActionViewCollapsed()
        spinnerCallback?.onSpinnerViewCollapsed()
    }
}
