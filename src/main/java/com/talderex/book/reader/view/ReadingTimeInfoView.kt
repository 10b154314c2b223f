/*
 * A collapsible row whose content comes from a `ReadingInfoViewModel` through data binding.
 * `updateInfo` pushes the model and then sets `expandable`. Setting `expandable` resets the row's
 * height and arrow, and a tap toggles between the collapsed and expanded heights with a 300 ms
 * animation.
 */
package com.talderex.book.reader.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReadingTimeInfoBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel

class ReadingTimeInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        private val DRAWABLE_COLLAPSED = R.drawable.ic_expand_down_arrow
        private val DRAWABLE_EXPANDED = R.drawable.ic_expand_up_arrow
        private val HEIGHT_EXPANDED = 80.dp
        private val HEIGHT_COLLAPSED = 50.dp
    }

    /**
     * The binding is attached to this frame on creation, so `ivArrow` and the bound fields exist
     * before any setter runs.
     */
    private val binding: ViewReadingTimeInfoBinding = ViewReadingTimeInfoBinding.inflate(inflator(), this, true)

    /**
     * The initializer does not run the setter, so arrow visibility and clickability come from the
     * layout until `updateInfo` is first called.
     */
    private var expandable: Boolean = true
        set(value) {
            field = value
            binding.ivArrow.showIf(value)
            isClickable = value
            // An expandable row resets to collapsed, and a non-expandable row stays at the
            // expanded height with no arrow and no tap handling.
            setExpanded(!value, false)
        }

    private var expanded: Boolean = false

    /**
     * The flag and the arrow icon change at once, and only the height follows the animation.
     */
    private fun setExpanded(expand: Boolean, withAnim: Boolean = false) {
        expanded = expand
        binding.ivArrow.setImageDrawable(Res.getDrawable(
                if (expand) {
                    DRAWABLE_EXPANDED
                } else {
                    DRAWABLE_COLLAPSED
                }
        ))

        if (withAnim) {
            // Each animation frame writes the interpolated pixel height into the layout params and
            // requests a layout.
            val animator = if (expand) ValueAnimator.ofInt(HEIGHT_COLLAPSED, HEIGHT_EXPANDED) else ValueAnimator.ofInt(HEIGHT_EXPANDED, HEIGHT_COLLAPSED)
            animator.addUpdateListener { valueAnimator ->
                layoutParams.height = valueAnimator.animatedValue as Int
                requestLayout()
            }
            animator.duration = 300
            animator.start()
        } else {
            layoutParams.height = if (expand) HEIGHT_EXPANDED else HEIGHT_COLLAPSED
            requestLayout()
        }
    }


    init {
        params { height(HEIGHT_COLLAPSED) }
        // The listener fires only while the view is clickable, which the `expandable` setter
        // controls.
        setOnClickListener {
            setExpanded(!expanded, true)
        }
    }

    fun updateInfo(viewModel: ReadingTimeInfoViewModel.ReadingInfoViewModel) {
        // The model is assigned before `expandable` changes, so the height reset happens with the
        // new content already bound.
        binding.viewModel = viewModel
        expandable = viewModel.expandable
    }
}
