/*
 * Wraps a data-bound item layout for one fanfiction original-works entry. Assigning entity sets
 * this view's width from singleItem, hands the entity to the binding and binds at once. The
 * binding is inflated lazily on first access and attached as a child whose width fills this view.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewItemProfileFanfictionOriginalWorksBinding
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder

class ProfileHeaderFanfictionOriginalWorksItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var entity: ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity? = null
        set(value) {
            field = value
            // A null entity leaves the previous binding data and size in place.
            if (value == null) return

            // A single item fills the row width, otherwise it sizes to its content; height always
            // fills the parent.
            params {
                if (value.singleItem) {
                    widthMatchParent()
                } else {
                    widthWrapContent()
                }
                heightMatchParent()
            }

            viewBinding.data = value
            // Applies the new data now instead of on the next frame, so the layout already holds
            // it before measuring.
            viewBinding.executePendingBindings()
        }

    val viewBinding by lazy {
        val viewBinding = ViewItemProfileFanfictionOriginalWorksBinding.inflate(
            LayoutInflater.from(context),
            this@ProfileHeaderFanfictionOriginalWorksItemView,
            true
        )
        viewBinding.root.params {
            widthMatchParent()
        }
        viewBinding
    }


}
