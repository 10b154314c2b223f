/*
 * Builds a row of MAX_VOTE_COUNT buttons numbered 1 to 3, each bound to an ItemViewModel whose
 * observable fields drive the inflated layout. Setting votesLeft enables buttons numbered up to
 * that value and preselects the highest allowed one. currentSelect marks only the matching button
 * and reports the choice through onChange. Clicking a button assigns its number to currentSelect.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.databinding.LayoutVoteTicketItemBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding

/**
 * 只识别 1-3 的单个投票按钮组
 */
class VoteButtonsGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayoutCompat(context, attrs, defStyle) {
    /**
     * A value of 0 clears every selection. Each assignment invokes onChange, even when the value
     * has not changed.
     */
    var currentSelect: Int = 0
        set(value) {
            field = value
            dataList.forEach { item ->
                item.selected.set(item.number.get() == value)
            }
            onChange.invoke(value)
        }
    /**
     * Filled in init in ascending order, numbers 1 to 3.
     */
    private val dataList = ArrayList<ItemViewModel>()
    var onChange: (Int) -> Unit = {}
    /**
     * The initial value bypasses the setter, so all buttons start enabled and unselected until
     * this is assigned.
     */
    var votesLeft: Int = MAX_VOTE_COUNT
        set(value) {
            field = value
            dataList.forEach {
                when {
                    // Example with value 2: button 3 is disabled and deselected, button 2 becomes
                    // currentSelect, and button 1 stays enabled. A value of 5 selects button 3
                    // through minOf.
                    it.number.get()!! > value -> {
                        it.enabled.set(false)
                        it.selected.set(false)
                    }
                    else -> {
                        if (it.number.get()!! == minOf(MAX_VOTE_COUNT, value)) {
                            it.selected.set(true)
                            // The currentSelect setter also clears the selected flag on the other
                            // items, including items already visited.
                            currentSelect = it.number.get()!!
                        }
                        it.enabled.set(true)
                    }
                }
            }
            // With zero or negative votes every button is disabled, and the selection resets to 0,
            // which also fires onChange.
            if (value < 1) {
                currentSelect = 0
            }
        }

    init {
        horizontalPadding = 15.dp
        clipChildren = false
        clipToPadding = false
        orientation = LinearLayoutCompat.HORIZONTAL
        for(i in 1 until MAX_VOTE_COUNT+1) {
            val vm = ItemViewModel().also { dataList.add(it) }
            LayoutVoteTicketItemBinding.inflate(inflator(), this, true).apply {
                vm.number.set(i)
                vm.onClickListener = View.OnClickListener {
                    currentSelect = vm.number.get()!!
                }
                entity = vm

                // Zero width with weight 1 splits the row equally among the three buttons.
                root.layoutParams = LayoutParams(0, 55.dp).apply {
                    weight = 1f
                    horizontalMargin = 5.dp
                }
                requestLayout()
            }

        }
    }

    class ItemViewModel : ViewModel() {
        var onClickListener: View.OnClickListener? = null
        var number: ObservableField<Int> = ObservableField(0)
        var enabled: ObservableField<Boolean> = ObservableField(true)
        var selected: ObservableField<Boolean> = ObservableField(false)
    }

    companion object {
        const val MAX_VOTE_COUNT = 3
    }
}
