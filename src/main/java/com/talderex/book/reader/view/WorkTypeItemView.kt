/*
 * A rounded card that shows one Kind as an e-book cover, as a named tag with a circular icon, or
 * as an agency logo, and runs a click action that depends on which of these it shows. Assigning
 * entity picks the layout and the click action together. setMaxSize lets a caller grow the card to
 * a shared height so that cards in a row line up.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.app.App
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewItemWorksTypeBinding
import com.talderex.book.reader.entity.Kind
import com.talderex.book.reader.extension.backgroundWhiteBlue5EinkAdapted
import com.talderex.book.reader.extension.bindIntArgument
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisibleIf
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.helper.imageloader.ImageSize
import com.talderex.book.reader.util.ImageLoaderUtils

class WorkTypeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0) : RoundedFrameLayout(context, attrs, defStyle) {
    private val binding = ViewItemWorksTypeBinding.inflate(inflator(), this, true)

    var onTagClick: (entity: Kind) -> Unit = {}
    /**
     * Assigning null hides the card but keeps the previous value and its click listener.
     */
    var entity:Kind? = null
        set(entity) {
            this.invisibleIf(entity == null)
            entity ?: return
            field = entity

            backgroundWhiteBlue5EinkAdapted(radius = 4)
            // Rounded corners of 4dp apply unless App reports isEInkManufactur, in which case the
            // corners are square.
            cornerRadius = if (! App.get().isEInkManufactur) 4.dp else 0

            binding.run {
                title.text = entity.name
                container.showIf(entity.name.isNotBlank())

                // This default opens the entity's uri; it overwrites anything a caller put in
                // onTagClick, on every assignment.
                onTagClick = { PageOpenHelper.from(this@WorkTypeItemView).open(it.uri) }
                if (entity.is_ebook) {
                    worksTypeCover.url(entity.cover_url)
                    worksTypeCover.showIf(true)
                    agency.showIf(false)
                    icon.showIf(false)
                } else if (entity.name.isNotBlank()) {
                    agency.showIf(false)
                    worksTypeCover.showIf(false)
                    // Visibility is keyed to cover_url, while the image shown comes from
                    // themedCoverUrl.
                    icon.showIf(entity.cover_url.isNullOrBlank().not())
                    var themedIcon = entity.themedCoverUrl
                    ImageLoaderUtils.displayCircleImage(themedIcon, icon)
                } else {
                    onTagClick = {
                        WorksAgentFragment()
                            .bindIntArgument("key_agent_id", it.id)
                            .showAsActivity(this@WorkTypeItemView)
                    }
                    worksTypeCover.showIf(false)
                    icon.showIf(false)
                    container.showIf(false)
                    agency.showIf(true)
                    ImageLoaderUtils.displayImage(entity.cover_url, agency, imageSize = ImageSize.original)
                }

                // The icon frame follows the icon, so it is visible only for named, non-e-book
                // entities with a cover_url.
                iconCover.showIf(icon.visibility == View.VISIBLE)
                worksNumber.text = entity.info
            }
            // The listener reads onTagClick when the click happens, so it uses the value the
            // branch above chose.
            setOnClickListener {
                onTagClick(entity)
            }
        }

    /**
     * Set at construction, before any measure pass, so it starts at 0.
     */
    var maxItemHeight = measuredHeight

    fun setMaxSize(h: Int = maxItemHeight) {
        maxItemHeight = h
        // The height only grows: with h = 120 and a measured height of 100, the height becomes
        // 120; with h = 80 nothing changes, though 80 is still stored as the new default.
        if (maxItemHeight != 0 && maxItemHeight > measuredHeight) {
            params {
                height(maxItemHeight)
            }
            requestLayout()
        }
    }

    init {
        params {
            widthMatchParent()
            heightWrapContent()
            weight(1)
        }
        // Clipping is turned off so that child content can draw outside the card's own bounds.
        clipChildren = false
        clipToPadding = false
    }

}
