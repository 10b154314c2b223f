/*
 * Wraps an inflated layout that holds a scrollable item container and an empty hint. Adding,
 * removing and index lookups go to the inner container, not to the FrameLayout itself. The hint
 * and the scroll view are shown or hidden by whether that container has children.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.talderex.book.reader.databinding.ViewHorizontalListBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.ViewUtils

open class HorizontalListView : FrameLayout {
    private val binding = ViewHorizontalListBinding.inflate(inflator(this), this)

    /**
     * A null context fails here with a NullPointerException from the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun addView(child: View) {
        binding.itemList.addView(child)
        // The count is at least one after the add, so any added child hides the hint and shows the
        // scroll view.
        if (binding.itemList.childCount > 0) {
            ViewUtils.gone(binding.emptyHint)
            binding.scrollView.visibility = View.VISIBLE
        }

    }

    override fun removeView(child: View?) {
        if (child == null) {
            return
        }
        binding.itemList.removeView(child)
        // The hint comes back once the last child is removed.
        ViewUtils.showIf(binding.itemList.childCount <= 0, binding.emptyHint)
    }

    fun setEmptyHint(@StringRes resId: Int) {
        binding.emptyHint.setText(resId)
    }

    fun getIndexOfChild(child: View): Int {
        return binding.itemList.indexOfChild(child)
    }

    protected fun removeAllView() {
        binding.itemList.removeAllViews()
    }

}
