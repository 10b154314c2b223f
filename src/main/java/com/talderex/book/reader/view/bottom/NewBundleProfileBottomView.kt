/*
 * ProfileBottomView variant that hides the read button and centres the shelf and download
 * containers in its own updateLayout.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params

class NewBundleProfileBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ProfileBottomView(context, attrs, defStyle) {

    init {
        // Runs after the parent constructor, so btnRead already exists here.
        btnRead.gone()
    }

    /**
     * The works argument is unused and super is not called, so every call applies the same fixed
     * layout.
     */
    override fun updateLayout(works: BaseWorks) {
        binding.apply {
            shelfContainer.gravity = Gravity.CENTER
            downloadContainer.gravity = Gravity.CENTER
            btnRead.params {
                leftMargin(0.dp)
            }
        }
    }
}
