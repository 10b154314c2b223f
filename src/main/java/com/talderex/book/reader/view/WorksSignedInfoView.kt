package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class WorksSignedInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    companion object {
        /**
         * These icons are used by createImage when a category has no name but its newly flag is
         * set.
         */
        @DrawableRes
        const val PUBLISHED_ICON_RES = R.drawable.copyright_publish

        @DrawableRes
        const val medium_dram = R.drawable.medium_drama

        @DrawableRes
        const val ADAPTED_ICON_RES = R.drawable.copyright_adapted

        @DrawableRes
        const val short_drama = R.drawable.short_drama
    }

    /**
     * Children flow left to right and wrap onto new rows. The middle-only divider puts a
     * transparent gap between neighbouring badges but none at the ends.
     */
    init {
        setShowDivider(SHOW_DIVIDER_MIDDLE)
        setDividerDrawable(Res.getDrawable(R.drawable.divider_transparent_5))
        flexWrap = FlexWrap.WRAP
        flexDirection = FlexDirection.ROW
        alignItems = AlignItems.FLEX_START
    }

    fun bindData(copyright: BaseWorks.Copyright?, highlightKeyword: String?) {
        // Wraps the single keyword in a list. A null keyword becomes an empty list, so no keyword
        // is passed on for highlighting.
        bindData(copyright, listOfNotNull(highlightKeyword))
    }

    fun bindData(copyright: BaseWorks.Copyright?, highlightKeyword: List<String> = emptyList()) {
        if (copyright == null || !copyright.hasData()) {
            gone()
            return
        }
        if (copyright.hasData()) {
            visible()
        }
        // Clears the badges from a previous bind, so reusing the view for another work does not
        // stack them.
        removeAllViews()

        when {
            // A non-blank name wins over the newly flag. With adapted_name set and newly_adapted
            // true, only the named badge is added.
            copyright.adapted_name?.isNotBlank() == true -> {
                addView(WorksSignedNameView(context).apply {
                    bindData(WorksSignedNameView.SignType.ADAPTED, copyright.adapted_name!!, highlightKeyword)
                })
            }
            copyright.newly_adapted -> addView(createImage(ADAPTED_ICON_RES))
            else -> {
            }
        }
        when {
            copyright.published_name?.isNotBlank() == true -> addView(WorksSignedNameView(context).apply {
                bindData(WorksSignedNameView.SignType.PUBLISHED, copyright.published_name!!, highlightKeyword)
            })
            copyright.newly_published -> addView(createImage(PUBLISHED_ICON_RES))
            else -> {
            }
        }
        when {
            copyright.short_drama_name?.isNotBlank() == true -> addView(WorksSignedNameView(context).apply {
                bindData(WorksSignedNameView.SignType.ShortDrama, copyright.short_drama_name!!, highlightKeyword)
            })
            copyright.newly_short_drama -> addView(createImage(short_drama))
            else -> {
            }
        }
        when {
            copyright.medium_drama_name?.isNotBlank() == true -> addView(WorksSignedNameView(context).apply {
                bindData(WorksSignedNameView.SignType.MediumDrama, copyright.medium_drama_name!!, highlightKeyword)
            })
            copyright.newly_medium_drama -> addView(createImage(medium_dram))
            else -> {
            }
        }


    }

    /**
     * The height is fixed at 18dp and adjustViewBounds lets the width follow the drawable's aspect
     * ratio, so an icon twice as wide as it is tall ends up about 36dp wide.
     */
    private fun createImage(@DrawableRes drawable: Int) = ImageView(context).apply {
        params {
            widthWrapContent()
            height(18.dp)
        }
        adjustViewBounds = true
        setImageResource(drawable)
    }


}
