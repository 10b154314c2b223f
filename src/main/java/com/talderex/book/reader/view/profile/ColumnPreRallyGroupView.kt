/*
 * Shows a pre-rally group card: setData makes the view visible and passes the PreRallyInfo to a
 * new ColumnPreRallyGroupViewModel, which the inflated layout binds to.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewColumnPreRallyGroupBinding
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.viewmodel.ColumnPreRallyGroupViewModel

class ColumnPreRallyGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewColumnContestBinding =
        ViewColumnPreRallyGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * With clipping turned off, child views can draw over this view's padding and outside its
     * bounds.
     */
    init {
        clipToPadding = false
        clipChildren = false
    }

    fun setData(rally: PreRallyInfo) {
        visible()
        viewColumnContestBinding.viewModel = ColumnPreRallyGroupViewModel(rally)
    }
}
