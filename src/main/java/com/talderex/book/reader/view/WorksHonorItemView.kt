package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewWorksHonorItemBinding

/**
 * One honor of the works honor wall; what it shows follows the bound honor.
 */
class WorksHonorItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    val binding: ViewWorksHonorItemBinding = ViewWorksHonorItemBinding.inflate(LayoutInflater.from(context), this, true)
}
