/*
 * Renders a row of clickable plot or character tags from a BaseMixedKindItem and rebuilds the row
 * every time data is assigned. initView handles only PlotItem and CharacterItem. Each tag becomes
 * a rounded chip from createItem that opens the tag's uri through PageOpenHelper, and the row is
 * padded with hidden placeholders up to targetCount. Any other item type leaves the container
 * empty.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.SimpleColorFilter
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewItemWorksTagsBinding
import com.talderex.book.reader.entity.BaseMixedKindItem
import com.talderex.book.reader.entity.CharacterItem
import com.talderex.book.reader.entity.PlotItem
import com.talderex.book.reader.extension.backgroundWhiteBlue5EinkAdapted
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.transparentShadowColor
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.util.Res

class WorksTagsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The setter rebuilds immediately. Setting null keeps the old children, because initView
     * returns before clearing.
     */
    var data: BaseMixedKindItem? = null
        set(value) {
            field = value
            initView()
        }
    private val binding: ViewItemWorksTagsBinding = ViewItemWorksTagsBinding.inflate(inflator(), this)

    private fun initView() {
        val itemData = data ?: return
        binding.tagsContainer?.removeAllViews()
        if (itemData is PlotItem) {
            // Every chip and placeholder is added with weight 1, so each claims an equal share of
            // the container's weighted space.
            itemData.data?.forEachIndexed { index, tag ->
                binding.tagsContainer?.addView(createItem(tag.name, tag.is_hot).apply {
                    setOnClickListener {
                        PageOpenHelper.from(this).open(tag.uri)
                    }
                }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            // Pads the row to targetCount with hidden items. A targetCount of 4 with 3 tags adds
            // one placeholder, at i = 3; a null tag list adds all 4.
            val hasCharacterSize = itemData.data?.size ?: 0
            if (itemData.targetCount > hasCharacterSize) {
                for (i in hasCharacterSize until itemData.targetCount) {
                    binding.tagsContainer?.addView(createItem("", false).apply {
                        visibleIf(false)
                    }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            }
        } else if (itemData is CharacterItem) {
            // Same steps as the plot branch, reading the CharacterItem's own data and targetCount.
            itemData.data?.forEachIndexed { index, tag ->
                binding.tagsContainer?.addView(createItem(tag.name, tag.is_hot).apply {
                    setOnClickListener {
                        PageOpenHelper.from(this).open(tag.uri)
                    }
                }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }

            val hasCharacterSize = itemData.data?.size ?: 0
            if (itemData.targetCount > hasCharacterSize) {
                for (i in hasCharacterSize until itemData.targetCount) {
                    binding.tagsContainer?.addView(createItem("", false).apply {
                        visibleIf(false)
                    }, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                }
            }
        }
    }

    init {
        disableForceDark()
        params {
            widthMatchParent()
            heightWrapContent()
        }
        orientation = VERTICAL
        // With clipping off, children can draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }

    private fun createItem(word: CharSequence, hot: Boolean): View {
        // Inflated without a parent; the caller supplies the layout params when it adds the view.
        val view = View.inflate(context, R.layout.view_kind_hot_words_item, null) as ViewGroup
        val stringItem = view.findViewById<TextView>(R.id.string_item)
        val container = view.findViewById<RoundedFrameLayout>(R.id.container)
        val tag = view.findViewById<TextView>(R.id.tag)
        tag.showIf(hot)
        stringItem.backgroundWhiteBlue5EinkAdapted(radius = 4)
        // On e-ink devices, corners are square and hot chips get no tint. Elsewhere, corners are
        // 4dp and hot chips are tinted with the theme's yellow_10.
        container.cornerRadius = if (App.get().isEInkManufactur) 0 else 4.dp
        stringItem.text = word
        if (hot) {
            stringItem.background?.colorFilter =
                if (App.get().isEInkManufactur) null else SimpleColorFilter(
                    Res.getThemeColor(
                        context,
                        R.attr.yellow_10
                    )
                )
        } else {
            // Non-hot chips clear the filter explicitly, so their background carries no tint.
            stringItem.background?.colorFilter = null
        }
        // This params block applies to the enclosing WorksTagsItemView, not the inflated chip. It
        // sets match-parent width and wrap-content height on every call.
        params {
            heightWrapContent()
            widthMatchParent()
        }
        tag.transparentShadowColor()
        return view
    }
}
