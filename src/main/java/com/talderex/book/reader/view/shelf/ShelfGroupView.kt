/*
 * A shelf row showing the group heading with a count and an arrow. initData stores the folder, the
 * count and a click callback, then rebuilds the content. Each rebuild removes the old children and
 * inflates a new binding, so calling initData again on the same view does not stack layouts.
 */
package com.talderex.book.reader.view.shelf

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ShelfListItemGroupBinding
import com.talderex.book.reader.entity.shelf.ShelfFolder
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.setBottomPadding

class ShelfGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var group: ShelfFolder? = null
    private var totalCount: Int = 0
    private var onCountClicked: () -> Unit = { }

    private var binding: ShelfListItemGroupBinding? = null

    fun initData(group: ShelfFolder, totalCount: Int = 0, onCountClicked: () -> Unit = {}) {
        this.group = group
        this.totalCount = totalCount
        this.onCountClicked = onCountClicked

        initView()
        // layoutParams must be non-null here, so the view needs a parent or assigned params first;
        // the height becomes wrap content with 13dp of bottom padding, and requestLayout applies
        // both before the view is shown.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBottomPadding(13.dp)
        requestLayout()
        visible()
    }

    private fun initView() {
        removeAllViews()
        binding = ShelfListItemGroupBinding.inflate(inflator, this, true).apply {
            // With the default totalCount of 0, the title ends in "(0)".
            this.shelfBookGroupTitle.text = "我的分组 ($totalCount)"
            this.shelfBookGroupCount.text = RichText().append('\u200B').appendRightArrow()
        }

        // The listener is set on this view itself and runs whichever callback the latest initData
        // stored.
        setOnClickListener {
            onCountClicked()
        }
    }
}
