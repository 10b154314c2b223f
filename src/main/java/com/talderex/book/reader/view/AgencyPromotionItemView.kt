/*
 * Shows one promotion as a full-width row and opens the promotion's works list when tapped.
 * Assigning promotion sets the layout params and click listener, then binds the data and an
 * end-date line through the data binding. A click builds a WorksFilter of type PROMOTION with the
 * promotion id and opens a WorksListFragmentDispatcher as an activity with it.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talderex.book.reader.constant.WorksListType
import com.talderex.book.reader.databinding.ViewAgencyPromotionBinding
import com.talderex.book.reader.entity.PromotionEvent
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.fragment.workslist.WorksListFragmentDispatcher
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.util.DateUtils

class AgencyPromotionItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val viewBinding: ViewAgencyPromotionBinding

    var promotion: PromotionEvent? = null
        set(promotion) {
            field = promotion

            // A null promotion clears the field but keeps the previous contents and click
            // listener.
            promotion?.run {
                params {
                    widthMatchParent()
                    heightWrapContent()
                }

                setOnClickListener {
                    // Reads the property when the click happens, so a later assignment changes the
                    // target without a new listener.
                    this@AgencyPromotionItemView.promotion?.run {
                        WorksListFragmentDispatcher()
                            .also { dispatcher ->
                                val filter = WorksFilter.builder()
                                    .type(WorksListType.PROMOTION)
                                    .id(id)

                                dispatcher.arguments = Bundle().also {
                                    it.putParcelable(WorksListFragmentDispatcher.KEY_WORKS_FILTER, filter.build())
                                }
                            }.showAsActivity(this@AgencyPromotionItemView)
                    }
                }

                viewBinding.data = promotion
                val date = DateUtils.formatDate(promotion.end_time)
                // The formatted end_time follows a fixed label prefix.
                viewBinding.content.text = "截止至 $date"
                // Applies the binding now rather than on the next frame, so the row is filled
                // before it is measured.
                viewBinding.executePendingBindings()
            }
        }

    init {
        viewBinding = ViewAgencyPromotionBinding.inflate(LayoutInflater.from(context),
                this,
                true)

        // A LinearLayout skips its own onDraw by default; this turns drawing back on.
        setWillNotDraw(false)
        clipChildren = true
        clipToPadding = true
    }
}
