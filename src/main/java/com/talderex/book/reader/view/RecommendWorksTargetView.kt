/*
 * Shows a pickable recommend target: with no data it shows an add icon and a tap anywhere on the
 * view opens the picker, while with data it shows the cover and title and only the edit button
 * opens the picker. The picker is WorksRecommendTargetListFragment opened as an activity. Its
 * result carries the choice as JSON in the "selected_target" extra, which Gson parses into a
 * RecommendTarget. That target is assigned to data, which redraws the view, and is then passed to
 * onSelected.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewRecommendWorksSelectTargetBinding
import com.talderex.book.reader.entity.RecommendTarget
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.WorksRecommendTargetListFragment
import com.talderex.book.reader.util.ViewUtils
import com.google.gson.Gson

class RecommendWorksTargetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewRecommendWorksSelectTargetBinding.inflate(inflator(), this)

    /**
     * Each assignment redraws the view, with null giving the empty state and anything else the
     * filled state; onSelected is not called from here, only after a pick.
     */
    var data: RecommendTarget? = null
        set(value) {
            field = value

            if (value == null) {
                initEmptyView()
            } else {
                initWithData(value)
            }
        }
    var onSelected: (RecommendTarget) -> Unit = { }

    /**
     * Only affects the edit button; initWithData re-applies it, so the flag also holds for later
     * data, but the empty state hides the button whatever its value.
     */
    var enableEdit = true
        set(value) {
            field = value
            binding.editBtn?.showIf(enableEdit)
        }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
    }

    private fun initEmptyView() {
        binding.cover?.showAddIcon(true)
        binding.editBtn?.gone()

        setOnClickListener {
            selectTarget()
        }
    }

    private fun initWithData(target: RecommendTarget) {
        binding.cover?.showAddIcon(false)
        // Drops the whole-view click handler from the empty state so that, once filled, only the
        // edit button reopens the picker.
        setOnClickListener(null)
        binding.cover?.url(target.cover_url)
        binding.title.setText(target.title)
        ViewUtils.visible(binding.title, binding.editBtn)
        // Overrides the visibility just set, so a false enableEdit hides the edit button again.
        binding.editBtn?.showIf(enableEdit)
        binding.editBtn.setOnClickListener {
            selectTarget()
        }
    }

    private fun selectTarget() {
        WorksRecommendTargetListFragment().showAsActivity(PageOpenHelper.from(this).onResult {
            val selectedTarget = Gson().fromJson(it.getStringExtra("selected_target"), RecommendTarget::class.java)
            // The setter runs first, so the view already shows the new target when onSelected is
            // called.
            data = selectedTarget
            onSelected(selectedTarget!!)
        })
    }
}
