/*
 * Shows up to two promotions from a list, one per row. Row one takes the first item; row two and
 * its divider appear only when the list has more than one item and then take the last item.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewAgentPromotionsBinding
import com.talderex.book.reader.entity.PromotionEvent
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf

class AgencyPromotionsView @JvmOverloads constructor(context: Context,
                                                     attr: AttributeSet? = null,
                                                     defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), ReaderPanel {

    private val binding = ViewAgentPromotionsBinding.inflate(inflator(), this, true)

    var data: List<PromotionEvent>? = null
        set(value) {
            // A null list is ignored and the current rows stay. An empty list sets row one's
            // promotion to null, which that row ignores.
            field = value ?: return

            binding.promotion1.promotion = value.firstOrNull()

            if (value.size > 1) {
                // With three items, rows show items 0 and 2; the middle item is not shown.
                binding.promotion2.promotion = value.lastOrNull()
                binding.promotionContainer2 showIf true
                binding.divider showIf true
            } else {
                // The second row is hidden until a later list has two or more items.
                binding.promotionContainer2 showIf false
                binding.divider showIf false
            }
        }
}
