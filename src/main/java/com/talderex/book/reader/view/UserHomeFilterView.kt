/*
 * A horizontal row of checkable filter chips built from `tagsData`, where each pair gives a chip
 * label and the tag it filters by. The chips live in `container`, and `checkedGroup` holds which
 * one is checked. A chip click sends its tag through a 300 ms debounce to
 * `onFilterChangedCallback` on the main dispatcher. `checkItem` selects a chip by tag, and
 * `updateCount` writes a number onto a tagged chip.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.talderex.book.reader.databinding.ViewUserHomeFilterBinding
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserHomeFilterView : FrameLayout, Debouncable {
    override var _lastDebounceJob: Job? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val binding = ViewUserHomeFilterBinding.inflate(inflator(), this, true)

    var tagsData = listOf<Pair<String, String?>>()
        set(value) {
            // Rebuilding runs only when the new list is unequal to the old one, so reassigning
            // equal data keeps the current chips, counts and checked state.
            val needUpdate = field != value
            field = value
            if (needUpdate) {
                initView()
            }
        }

    var onFilterChangedCallback = { _: String? -> }

    fun updateCount(tag: String, count: Int) {
        // When no view carries the tag, or it is not a `HighLightCheckableTextView`, the `as?`
        // yields null and no count is written.
        binding.container.findViewWithTag<View>(tag).let { it as? HighLightCheckableTextView }?.count = count
    }

    fun checkItem(tag: String?) {
        // A null tag matches `FILTER_ALL`, which is null, so the first chip is checked instead of
        // searching by tag.
        if (tag == null) {
            binding.container?.getChildAt(0)?.id?.let { id ->
                binding.checkedGroup?.check(id)
            }
            return
        }

        binding.container?.findViewWithTag<View>(tag)?.id?.let { id ->
            binding.checkedGroup?.check(id)
        }
    }

    private fun initView() {
        binding.container?.removeAllViews()

        tagsData.forEach { (name, data) ->
            binding.container.apply {
                HighLightCheckableTextView(this@UserHomeFilterView.context).apply {
                    this.name = name
                    // The null-tagged "all" chip shows no count; every other chip starts at 0
                    // until `updateCount` sets it.
                    count = if (data == FILTER_ALL) null else 0
                    // The tag is the key used by `updateCount`, `checkItem` and the click handler
                    // below.
                    tag = data

                    setOnClickListener view@{
                        // `this` is the chip, so its own tag is reported, and the null "all" tag
                        // stays null.
                        onFilterChanged(this.tag?.toString())
                    }
                }.also {
                    addView(it, LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                        LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = 5.dp
                    })
                }
            }
        }

        binding.checkedGroup.disableCheckOnPressedTwice = false
        // After every rebuild the first chip is checked by default, or none if `tagsData` is
        // empty.
        binding.container?.children?.firstOrNull()?.id?.let { id ->
            binding.checkedGroup?.check(id)
        }
    }

    private fun onFilterChanged(filter: String?) {
        // Each click passes the same 300 ms window to `debounce`, which tracks its job in
        // `_lastDebounceJob`.
        debounce(300, CoroutineScope(Dispatchers.Main)) {
            onFilterChangedCallback.invoke(filter)
        }
    }

    companion object {
        /**
         * Typed `Nothing?`, so `data == FILTER_ALL` is simply a null check.
         */
        val FILTER_ALL = null
    }
}
