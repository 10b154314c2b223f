/*
 * Pull-down header that replaces the classic header's text and timestamp with a centered loading
 * drawable on a transparent background. onMove turns the offset into arrow rotation.
 * onStateChanged swaps the arrow's visibility and keeps readyToMove current. readyToMove is true
 * while idle and after onFinish, and false from release until the refresh ends.
 */
package com.talderex.book.reader.view.loading

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.util.Res
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.header.classics.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class GeneralHeader(context: Context, attributeSet: AttributeSet) : ClassicsHeader(context, attributeSet), Movable {
    /**
     * Cleared on RefreshReleased and Refreshing and set again on None and in onFinish; Loading
     * leaves it unchanged.
     */
    var readyToMove = true

    init {
        setEnableLastTime(false)

        // Hiding the center block removes the title and time text, leaving only the arrow and
        // progress views, each centered in the header.
        findViewById<View>(R.id.srl_classics_center)?.gone()
        if (mArrowView != null) {
            val params: RelativeLayout.LayoutParams = mArrowView.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            mArrowView.requestLayout()
        }
        if (mProgressView != null) {
            val params: RelativeLayout.LayoutParams = mProgressView.getLayoutParams() as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            mProgressView.requestLayout()
        }

        setArrowDrawable(Res.getDrawable(com.talderex.book.reader.R.drawable.loading))
        setProgressDrawable(Res.getDrawable(com.talderex.book.reader.R.drawable.loading))
        setPrimaryColor(Color.TRANSPARENT)
    }

    override fun onMove(offset: Float) {
        mArrowView.setRotation(offset)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        val result = super.onFinish(layout, success)
        // Set only after the library's own finish handling has run; the delay it returned is
        // passed back unchanged.
        readyToMove = true
        return result
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val arrowView: ImageView = mArrowView
        when (newState) {
            RefreshState.None -> {
                arrowView.setVisibility(VISIBLE)
                readyToMove = true
            }
            RefreshState.RefreshReleased,
            RefreshState.Refreshing -> {
                arrowView.setVisibility(GONE)
                readyToMove = false
            }
            RefreshState.Loading -> arrowView.setVisibility(GONE)
            else -> {}
        }
    }
}
