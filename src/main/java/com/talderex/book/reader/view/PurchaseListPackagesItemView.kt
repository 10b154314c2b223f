/*
 * Draws one price-package group row in a MultiTypeAdapter list. Its check box selects all of the
 * group's checkable packages. Tapping the row expands or collapses the group, inserting the
 * packages as sibling items right after the row or removing them. The expanded and checked state
 * lives on the PricePackagesEntity, so it survives rebinding. After each change the owner is
 * notified through onCheckedCallback, _onCheck (set by addOnCheckCb) and _onClick.
 */
package com.talderex.book.reader.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPurchasePackagesBinding
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.MultiTypeAdapter

class PurchaseListPackagesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    val binding = ViewPurchasePackagesBinding.inflate(inflator, this, true)
    /**
     * Holds the entity from the latest bind, including binds that only carry a payload.
     */
    var data: PricePackagesEntity? = null
    var onCheckedCallback: (Boolean) -> Unit = {}
    var _onCheck: () -> Unit = {}
    var _onClick: () -> Unit = {}

    init {
        params {
            widthMatchParent()
        }
    }

    fun bindData(item: PricePackagesEntity, adapter: MultiTypeAdapter, payloads: List<Any>? = null) {
        data = item
        // A non-empty payload is read as a new check state. Its first element must be a Boolean,
        // like the one notifyItemRangeChanged sends below, and the rest of the binding is skipped.
        if (payloads != null && payloads.isNotEmpty()) {
            binding.checkIcon.isChecked = payloads[0] as Boolean
            return
        }
        binding.title.text = item.getTitleStr()
        // Checking is disabled when no package is both not downloaded and checkable. Examples are
        // a group whose packages are all downloaded, or an empty group. The hint then shows and
        // the check box is gone.
        val isDisableCheck = !item.packages.any { !it.downloaded && it.canBeChecked() }

        binding.hint.visibleIf(isDisableCheck)
        binding.checkIcon.goneIf(isDisableCheck)

        binding.checkIcon.setButtonDrawable(Res.getThemeDrawable(binding.checkIcon.context, R.drawable.check_mark_round_with_uncheck_center_empty))
        binding.checkIcon.isChecked = item.checked
        binding.checkIcon.isEnabled = !item.checkDisable
        binding.checkIcon.setOnClickListener {
            // The check box has already toggled when its click listener runs, so isChecked holds
            // the new state.
            item.checked = binding.checkIcon.isChecked
            item.packages.forEach {
                //只同步可被选中的资源
                if (it.canBeChecked()) {
                    it.checked = binding.checkIcon.isChecked
                }
            }
            if (item.expanded) {
                // Package rows exist in the adapter only while the group is expanded. The range
                // starts just after this row, spans packages.size rows, and passes the new state
                // as the payload.
                adapter.notifyItemRangeChanged(adapter.items?.indexOf(item)!! + 1, item.packages.size, binding.checkIcon.isChecked)
            }
            onCheckedCallback(binding.checkIcon.isChecked)
            _onCheck()
        }
        if (item.expanded) {
            // The rotation matches the animation's end values: 90 degrees when expanded, 0 when
            // collapsed.
            binding.arrow.rotation = 90f
        } else {
            binding.arrow.rotation = 0f
        }
        binding.arrow.text = getArrowStr(item.expanded)
        setOnClickListener {
            binding.arrow.animation?.cancel()
            // The position is captured before the list changes. With the group at position 3 and
            // two packages, the rows affected are 4 and 5.
            val position = adapter.items?.indexOf(item)!!
            val anim = if (item.expanded) {
                ObjectAnimator.ofFloat(binding.arrow, "rotation", 90f, 0f)
            } else {
                ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, 90f)
            }
            anim.duration = 200
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // item.expanded has already flipped when the 200 ms animation ends, so the
                    // arrow is redrawn with the colour for the new state.
                    binding.arrow.text = getArrowStr(item.expanded)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            anim.start()
            if (item.expanded) {
                (adapter.items as MutableList<Any>).removeAll(item.packages)
                adapter.notifyItemRangeRemoved(position + 1, item.packages.size)
            } else {
                (adapter.items as MutableList<Any>).addAll(position + 1, item.packages)
                adapter.notifyItemRangeInserted(position + 1, item.packages.size)
            }
            // The flag is flipped only after the list is changed, so the branches above act on the
            // old state.
            item.expanded = !item.expanded
            _onClick()

        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun addOnCheckCb(cb: () -> Unit): PurchaseListPackagesItemView {
        _onCheck = cb
        return this
    }

    private fun getArrowStr(expanded: Boolean): RichText {
        // An expanded group gets a gray arrow, a collapsed one a darker arrow. A zero-width space
        // comes before the icon in both cases.
        return if (expanded) {
            RichText()
                    .append('\u200B')
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).colorInt(getThemedColor(R.attr.gray_a6a6a6)))
        } else {
            RichText()
                    .append('\u200B')
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).colorInt(getThemedColor(R.attr.blue_black_3e4347)))
        }
    }
}
