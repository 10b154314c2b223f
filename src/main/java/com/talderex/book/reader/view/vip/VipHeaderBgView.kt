/*
 * Hosts one image, inflated through view binding at construction, and loads whatever banner string
 * it is given through ImageLoaderUtils on each setBanner call.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewVipHeaderBgBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.ImageLoaderUtils

class VipHeaderBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewVipHeaderBgBinding.inflate(inflator, this, true)

    fun setBanner(banner: String){
        ImageLoaderUtils.displayImage(banner, binding.image)
    }
}
