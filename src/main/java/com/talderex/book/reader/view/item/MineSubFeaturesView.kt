/*
 * Shows mine-page entries of mixed types as rows inside a rounded card with a themed background.
 * The lazy binding is first touched in init, so the layout is inflated during construction. The
 * container then gets a MultiTypeAdapter that picks a view binder by each item's class, and
 * callers push whole lists through bind.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewMineSubFeaturesBinding
import com.talderex.book.reader.entity.ReadingPreference
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetIconItemDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.RoundedFrameLayout
import com.talderex.book.reader.viewbinder.mine.MineWidgetCardHeaderViewBinder
import com.talderex.book.reader.viewbinder.mine.MineWidgetCardIconViewBinder
import com.talderex.book.reader.viewbinder.mine.MineWidgetCardReadingPreferenceViewBinder
import com.talderex.book.reader.viewbinder.mine.MineWidgetUnreadItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.backgroundColor

class MineSubFeaturesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this view and attached to it.
     */
    private val binding by lazy {
        ViewMineSubFeaturesBinding.inflate(inflator(), this, true)
    }
    /**
     * Each item must match one of the four registered classes, because the binder is chosen by
     * item class; a ReadingPreference item, for example, is drawn by
     * MineWidgetCardReadingPreferenceViewBinder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                MineWidgetUnreadItemDataEntity::class.java, MineWidgetUnreadItemViewBinder()
            )
            register(MineWidgetHeaderDataEntity::class.java, MineWidgetCardHeaderViewBinder())
            register(MineWidgetIconItemDataEntity::class.java, MineWidgetCardIconViewBinder())
            register(
                ReadingPreference::class.java, MineWidgetCardReadingPreferenceViewBinder()
            )
        }
    }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
            // Only side margins are set, so the card spans the parent's width minus one page
            // padding on each side, and its height fits its rows.
            horizontalMargin(Res.getDimension(R.dimen.page_horizontal_normal_padding).toInt())
        }

        eventAwareHere()

        binding.mineSubFeatureContainer.adapter = adapter
        // A LinearLayoutManager built with only a context stacks rows vertically.
        binding.mineSubFeatureContainer.layoutManager = LinearLayoutManager(context)

        backgroundColor = getThemedColor(R.attr.background_container)
        cornerRadius = getDp(16)
    }

    /**
     * The caller's list is stored by reference, so later changes to it reach the adapter without
     * any notify. Every bind redraws all rows, with no diffing.
     */
    fun bind(list: List<Any>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }
}
