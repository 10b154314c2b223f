/*
 * A list row for a group of packages inside a MultiTypeAdapter list. Tapping the row expands or
 * collapses the group: it inserts the group's packages into the adapter's items right after this
 * row, or removes them, and rotates the arrow. The check box selects or clears every package at
 * once. When the group is expanded, it refreshes the visible package rows with a Boolean payload.
 * bindData takes that payload path, which updates only the check state, to avoid a full rebind.
 */
package com.talderex.book.reader.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewPurchasePackagesBinding
import com.talderex.book.reader.entity.PriceAudioTrackEntity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.MultiTypeAdapter

class PurchaseListPackagesItemView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    val binding = ViewPurchasePackagesBinding.inflate(inflator(), this, true)
    var data: PriceAudioTrackEntity? = null
    var onCheckedCallback: (isChecked: Boolean) -> Unit = {}
    /**
     * Set through addOnCheckCb and called after onCheckedCallback on every check-box tap.
     */
    var _onCheck: () -> Unit = {}
    /**
     * Called after each expand or collapse, once item.expanded has been flipped.
     */
    var _onClick: () -> Unit = {}

    init {
        params {
            widthMatchParent()
        }
    }

    fun bindData(item: PriceAudioTrackEntity, adapter: MultiTypeAdapter, payloads: List<Any>? = null) {
        data = item
        // The payload path expects the first payload to be the Boolean that notifyItemRangeChanged
        // below sends. Any other type fails the cast.
        if (!payloads.isNullOrEmpty()) {
            // 选中可提取的包的触发
            binding.checkIcon.isChecked = payloads[0] as Boolean
            return
        } else {
            binding.title.text = item.getTitleStr()

            binding.hint.gone()
            binding.checkIcon.apply {
                // Hidden when every package is owned. all() returns true for an empty list, so a
                // group with no packages also hides the box.
                goneIf(item.packages.all { it.has_owned })
                setButtonDrawable(Res.getThemeDrawable(context, R.drawable.check_mark_round_with_uncheck_center_empty))
                isChecked = item.checked
                isEnabled = !item.checkDisable
                setOnClickListener {
                    // CompoundButton toggles before it calls the click listener, so isChecked
                    // already holds the new state here.
                    item.checked = isChecked
                    item.packages.forEach {
                        it.checked = isChecked
                    }
                    // 展开后，点击’全选‘，更新按钮的选中状态
                    if (item.expanded) {
                        // Expanded packages sit directly after the group. For example, a group at
                        // index 3 with 4 packages refreshes positions 4 to 7.
                        adapter.notifyItemRangeChanged(adapter.items.indexOf(item) + 1, item.packages.size, isChecked)
                    }
                    onCheckedCallback(isChecked)
                    _onCheck()
                }

            }


            // Sets the resting rotation on rebind, so a recycled view shows the current state
            // without animating.
            if (item.expanded) {
                binding.arrow.rotation = 90f
            } else {
                binding.arrow.rotation = 0f
            }

            binding.arrow.text = getArrowStr(item.expanded)

            setOnClickListener {
                val bAni = binding.arrow.animation
                bAni?.cancel()
                // Looked up on each click, because rows above may have been inserted or removed
                // since binding.
                var position = adapter.items.indexOf(item)

                val animator = if (item.expanded) {
                    ObjectAnimator.ofFloat(binding.arrow, "rotation", 90f, 0f)
                } else {
                    ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, 90f)
                }
                animator.duration = 200
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {

                        // Runs after item.expanded has been flipped below, so the arrow colour
                        // matches the new state.
                        binding.arrow.text = getArrowStr(item.expanded)
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                    override fun onAnimationStart(p0: Animator?) {
                    }

                })
                animator.start()

                // The cast requires adapter.items to be a mutable list. removeAll matches packages
                // by equality.
                if (item.expanded) {
                    (adapter.items as MutableList<Any>).removeAll(item.packages)
                    adapter.notifyItemRangeRemoved(position + 1, item.packages.size)
                } else {
                    (adapter.items as MutableList<Any>).addAll(position + 1, item.packages)
                    adapter.notifyItemRangeInserted(position + 1, item.packages.size)
                }
                // Flipped only after the list change, because both branches above depend on the
                // old state.
                item.expanded = !item.expanded
                _onClick()
            }
        }
    }

    /**
     * Returns this so the setter can be chained onto construction.
     */
    fun addOnCheckCb(cb: () -> Unit): PurchaseListPackagesItemView2 {
        this._onCheck = cb
        return this
    }

    /**
     * A zero-width space comes before the icon. The arrow is grey when expanded and darker when
     * collapsed.
     */
    private fun getArrowStr(expanded: Boolean): RichText {
        return if (expanded) {
            RichText()
                .append('\u200B')
                .appendIcon(IconFontSpan(R.drawable.v_arrow_right)
                    .colorInt(getThemedColor(R.attr.gray_a6a6a6)))
        } else {
            RichText()
                .append('\u200B')
                .appendIcon(IconFontSpan(R.drawable.v_arrow_right)
                    .colorInt(getThemedColor(R.attr.blue_black_3e4347)))
        }
    }


}
