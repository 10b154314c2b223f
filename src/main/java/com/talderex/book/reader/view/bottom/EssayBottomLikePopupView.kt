/*
 * Full-width, wrap-height popup whose content comes from a data-bound layout. showFavStatus pushes
 * the favourite flag into the binding and returns the view so the call can be chained.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewEssayBottomLikePopupBinding
import com.talderex.book.reader.extension.params

class EssayBottomLikePopupView : ConstraintLayout {
    private var binding: ViewEssayBottomLikePopupBinding? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        // attachToRoot is true, so the inflated layout is added as a child of this view at once.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_essay_bottom_like_popup,
                this,
                true
        )
    }

    fun showFavStatus(hasFav: Boolean): EssayBottomLikePopupView {
        // The binding is set in the constructor, so the flag normally reaches the layout; the safe
        // call only skips it if the binding is null.
        binding?.hasFav = hasFav


        return this
    }
}
