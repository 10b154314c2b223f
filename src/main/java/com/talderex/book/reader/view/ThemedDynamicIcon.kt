/*
 * Shows an icon image whose picture and size follow the view's pressed or selected state, using
 * one DynamicIcon for the normal look and an optional one for the active look. init stores both
 * states, pre-caches their image URLs, then applies the current state. After that, every drawable
 * state change re-runs onStateChanged. That method resizes this view, widens the container two
 * levels up to match, and loads the chosen image.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.talderex.book.reader.entity.DynamicIcon
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.flavordelegate.WidgetRegisterDelegate
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ViewStateUtils

/**
 * 可以动态变更图标的控件
 * 可以支持图标及大小变换
 */
class ThemedDynamicIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Both states stay null until init runs, so state changes before then do nothing.
     */
    private var mNormalState: DynamicIcon? = null
    private var mPressedState: DynamicIcon? = null

    fun init(normalStatus: DynamicIcon, pressedStatus: DynamicIcon?) {
        mNormalState = normalStatus
        mPressedState = pressedStatus

        normalStatus.url?.let {
            ImageLoaderUtils.cacheImage(it)
        }

        mPressedState?.url?.let {
            ImageLoaderUtils.cacheImage(it)
        }

        // This writes to layoutParams, so init must run after the view has layout params.
        onStateChanged()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        onStateChanged()
    }

    private fun onStateChanged() {
        val isActive = ViewStateUtils.isSelectedOrPressed(drawableState)
        // When the view is active but no pressed state was given, status is null and the current
        // icon and size are kept.
        val status = if (isActive) mPressedState else mNormalState

        status?.let {
            layoutParams.height = it.height.dp * WidgetRegisterDelegate.sizeRadio()
            layoutParams.width = it.width.dp * WidgetRegisterDelegate.sizeRadio()
            // 同步调整外层容器宽度，包含本控件的左右边距
            (parent?.parent as? ViewGroup)?.let { parent ->
                parent.layoutParams?.let { layoutParams ->
                    layoutParams.width =
                        it.width.dp * WidgetRegisterDelegate.sizeRadio() + (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin)
                                ?: 0) + (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin)
                                ?: 0)
                }
            }
            ImageLoaderUtils.displayImage(it.url, this)
        }
    }

}
