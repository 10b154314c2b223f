/*
 * Shows a title row whose title and button text can come from XML attributes or from code. The
 * button click only forwards to a caller-supplied callback.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewColumnTitleBinding
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res

open class ViewColumnTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = ViewColumnTitleBinding.inflate(inflator(), this, true)

    init {
        if (null != attrs) {
            // Read only when inflated from XML; views created in code keep the layout's default
            // texts.
            val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.ViewColumnTitle, defStyleAttr, 0
            )

            // Styleable index 0 holds the title resource and index 1 the button resource. Either
            // one falls back to R.string.empty when absent.
            binding.title.text = Res.getString(
                attributes.getResourceId(
                    0, R.string.empty
                )
            )
            binding.button.text = Res.getString(
                attributes.getResourceId(
                    1, R.string.empty
                )
            )
            // The typed array must be recycled once both values have been read.
            attributes.recycle()
        }
    }

    /**
     * Returns this so it can be chained with setButton.
     */
    fun setTitle(titleStr: String): ViewColumnTitle {
        binding.title.text = titleStr
        return this
    }

    fun setButton(
        buttonStr: String,
        onButtonClickCallback: OnButtonClickCallback? = null
    ) {
        binding.button.text = buttonStr
        // Each call replaces the previous listener; with a null callback, a click does nothing.
        binding.button.setOnClickListener {
            onButtonClickCallback?.onClick()
        }
        // Setting button text from XML does not make the button visible; only this method does.
        binding.button.visible()
    }

    interface OnButtonClickCallback {
        fun onClick()
    }
}
