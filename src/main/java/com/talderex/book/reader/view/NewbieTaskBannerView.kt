/*
 * Inflates a banner layout into this LinearLayout and lets callers fill it. initBanner loads an
 * image cropped to fill the view, and initMore makes the more view open a bottom sheet that lists
 * numbered messages under a title, with one primary button that dismisses the sheet.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.talderex.book.reader.databinding.NewUserTaskBannerBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment

class NewbieTaskBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding: NewUserTaskBannerBinding

    init {
        binding = NewUserTaskBannerBinding.inflate(inflator, this, true)
    }

    fun initBanner(imageUrl: String) {
        binding.banner.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.banner.setImage(imageUrl)
    }

    fun initMore(title: String, msg: List<String>) {
        binding.more.setOnClickListener {
            val tipFragment = GeneralBottomInnerFragment()
            tipFragment.setTitle(title)
            // Numbering starts at 1, so msg ["a","b"] gives entries 1 and 2. An empty list shows
            // only the title and the button.
            msg.forEachIndexed { index, s ->
                tipFragment.addIndexText(index + 1, s)
            }
            tipFragment.addView(
                "我知道了",
                GeneralBottomInnerFragment.ButtonType.Primary
            ) {
                tipFragment.dismissBottomSheetFragment()
            }
            // Each click builds a new sheet from the title and msg captured when initMore ran.
            GeneralBottomFragment().setPrimaryFragment(tipFragment).show(this)
        }
    }

}
