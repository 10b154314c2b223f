package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewWorksHonorIconBinding

/**
 * The icon of a works honor; what it shows follows the bound honor.
 */
class WorksHonorItemIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: ViewWorksHonorIconBinding = ViewWorksHonorIconBinding.inflate(LayoutInflater.from(context), this, true)
}
