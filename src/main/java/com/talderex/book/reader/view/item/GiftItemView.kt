/*
 * Shows one gift as a vertical list row: the gift box shows the cover of the gifted work, and
 * tapping it opens the gift's detail screen as an activity, keyed by its uuid.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ItemGiftBinding
import com.talderex.book.reader.entity.Gift
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.GiftDetailFragment
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ViewUtils

open class GiftItemView : LinearLayout, ViewBinder<Gift> {
    /**
     * Runs after the super constructor and before every constructor body, so giftBox exists when
     * each constructor opens it; passing this attaches the inflated views to this layout.
     */
    val binding = ItemGiftBinding.inflate(inflator(), this)

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        binding.giftBox.isOpened(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        binding.giftBox.isOpened(true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        binding.giftBox.isOpened(true)
    }

    override fun bindData(data: Gift) {
        binding.giftBox.coverUrl(data.works.coverUrl)

        // Each bind replaces the listener, so a reused row opens only the latest bound gift.
        binding.giftBox.setOnClickListener {
            GiftDetailFragment().withArguments(
                "uuid" to data.uuid
            ).showAsActivity(this)
        }

        // The giver's name fills the formatted giver text resource.
        ViewUtils.showText(binding.giver, Res.getString(R.string.text_giver_name, data.giver.name))
    }
}
