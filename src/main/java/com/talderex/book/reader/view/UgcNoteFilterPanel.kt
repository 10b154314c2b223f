/*
 * A panel that binds a UgcNoteFilterViewModel into its inflated layout and slides in or out with
 * top push animations. The show_ugc_filter_panel binding adapter passes a bound Boolean to
 * showPanel or hidePanel.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.PanelUgcNoteFilterBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.UgcNoteFilterViewModel

class UgcNoteFilterPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val binding: PanelUgcNoteFilterBinding = PanelUgcNoteFilterBinding.inflate(inflator(), this, true)
    /**
     * Holds whether the panel was last shown, so repeated show or hide calls with no state change
     * return early and never replay an animation.
     */
    private var isOpening = false

    fun setData(viewModel: UgcNoteFilterViewModel) {
        binding.viewModel = viewModel
    }

    fun showPanel() {
        if (isOpening) return
            ViewUtils.visibleWithAnim(R.anim.push_top_in, this)
            isOpening = true
    }

    fun hidePanel() {
        if (!isOpening) return
            ViewUtils.invisibleWithAnim(R.anim.push_top_out, this)
            isOpening = false
        }
}

/**
 * Lets layout XML drive visibility, so each change of the bound Boolean becomes one showPanel or
 * hidePanel call.
 */
@BindingAdapter(value = ["show_ugc_filter_panel"])
fun showUgcNoteFilterPanel(panel: UgcNoteFilterPanel, show:Boolean){
    if(show){
        panel.showPanel()
    }else{
        panel.hidePanel()
    }
}
