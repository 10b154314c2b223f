package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.adapter.ViewBinder
import com.talderex.book.reader.databinding.ItemGiftBinding
import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.GiftPackDetailFragment
import com.talderex.book.reader.util.ViewUtils

/**
 * A gift pack the user sent, in the list of sent packs: the works, still wrapped, and its title;
 * a tap opens the pack.
 */
open class GiftPackItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), ViewBinder<GiftPack> {

    val binding = ItemGiftBinding.inflate(inflator(), this)

    init {
        orientation = VERTICAL
        binding.giftBox.isOpened(false)
    }

    override fun bindData(data: GiftPack) {
        binding.giftBox.coverUrl(data.works.coverUrl)
        ViewUtils.showText(binding.giver, data.works.title)
        setOnClickListener {
            GiftPackDetailFragment().bindArgument(GiftPackDetailFragment.KEY_PACK_ID, data.id).showAsActivity(this)
        }
    }
}
