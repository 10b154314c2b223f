/*
 * Shows a hidden, clickable bottom panel that appears with an animated transition once it gets a
 * works object. It then fills itself with one full-size child, picked by the works' isOriginal
 * flag. The setter checks _contentView, so only the first non-null assignment has any effect.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res

@Deprecated("5.10.8开始统一使用ProfileBottomView")
class WorksProfileBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    // The content view is built once, from the first non-null works; later values are ignored
    var works: WorksV1? = null
        set(v) {
            // A null value leaves _contentView unset, so the panel stays hidden and a later works
            // can still build it.
            if (_contentView != null) return
            v?.let {
                field = v
                // Starting the transition before visible() and addView lets it animate both
                // changes together.
                TransitionManager.beginDelayedTransition(this)
                visible()

                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                val view =
                        if (it.isOriginal) {
                            WorksProfileOriginBottomView(context).also { it.works = v }
                        } else {
                            WorksProfileEbookBottomView(context).also { it.works = v }
                        }
                addView(view, params)

                _contentView = view
            }

        }
    private var _contentView: View? = null

    init {
        // A clickable view consumes touches, so taps do not pass through to views underneath.
        isClickable = true
        setBackgroundColor(Res.getColor(R.color.day_highlight_page_bg))
        gone()
    }
}
