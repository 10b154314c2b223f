/*
 * Action view whose content comes from a ViewDonateActionBinding bound to an Entity. Each new
 * Entity rebuilds the children. Layouts can set the entity through the circleActionViewEntity
 * binding adapter. Entity formats the count shown beside the icon.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.talderex.book.reader.databinding.ViewDonateActionBinding
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.toVisibility
import kotlin.jvm.JvmStatic

class CircleActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        clipChildren = false
        clipToPadding = false
        disableTouchTheft()
    }

    var entity: Entity? = null
        set(value) {
            // A null entity is ignored, so the previous content stays on screen.
            if (value == null) return
            field = value
            // The old binding's views are dropped and a fresh one is inflated each time.
            removeAllViews()
            ViewDonateActionBinding.inflate(inflator(), this, true).apply {
                entity = value
            }
        }

    data class Entity(
        val icon: Int,
        val desc: String,
        val count: Int?,
        val unit: String?,
        val onClickListener: OnClickListener,
    ) {
        val countText: String?
            get() = count?.let {
                // For example, a count of 1500 with unit pt gives "999+ pt", and 12 with no unit
                // gives "12". A null count yields null text.
                if (count > 999) {
                    "999+${unit?.let { " $it" }.orEmpty()}"

                } else {
                    "$count${unit?.let { " $it" }.orEmpty()}"
                }
            }

        val countTextVisibility: Int
            get() = (count?:0).let {
                it > 0
            }.toVisibility()
    }

    companion object {
        /**
         * A null entity from the binding goes through to the setter, which ignores it.
         */
        @BindingAdapter("circleActionViewEntity")
        @JvmStatic
        fun setCircleActionViewEntity(view: CircleActionView, entity: Entity?) {
            view.entity = entity
        }
    }
}
