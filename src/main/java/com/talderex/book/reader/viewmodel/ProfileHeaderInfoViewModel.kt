/*
 * Supplies a work's profile header to data binding. Title and cover are copied from the WorksV2 at
 * construction, and the rating and cover visibility flags are also computed once there, from the
 * work's rally and type flags. Author, translator and publish info are mutable observable fields
 * that start empty, or null for publish info. Two click handlers respond to view events: the
 * rating tap builds a tooltip on first use and caches it in tips, and the cover tap hands off to
 * ReadButtonDelegate.
 */
package com.talderex.book.reader.viewmodel

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ViewTooltip

class ProfileHeaderInfoViewModel(val works: WorksV2) : ViewModel() {
    val title = works.title
    private val cover = works.cover
    var author = ObservableField<CharSequence>("")
    var translator = ObservableField<CharSequence>("")
    // The typed null picks the value constructor; a bare null went to the one of dependencies.
    var ebookPublishInfo = ObservableField<CharSequence>(null as CharSequence?)
    /**
     * This is computed once, so later changes to works do not update it, and the first matching
     * branch wins; for example, a minimal work is GONE whatever its rally state. The rally branch
     * needs both is_normal and vote_stage_is_active to be true, and a null rally falls through to
     * the next branch.
     */
    val ratingVisibility = when {
        works.isMinimalWorks -> View.GONE
        works.rally?.is_normal == true && works.rally?.vote_stage_is_active == true -> View.GONE
        works.rally?.show_pre_profile == true || works.isPreIncludedWorks || works.is_fanfiction == true
                || works.isOriginal || works.isColumnOrSerial -> View.GONE
        else -> View.VISIBLE
    }

    /**
     * The pre-profile or pre-included condition that hides the rating also hides the cover.
     */
    val isHideCover = works.rally?.show_pre_profile == true || works.isPreIncludedWorks

    var tips: ViewTooltip? = null


    fun getCover(): String? {
        return cover
    }

    fun onRatingTipsClicked(view: View) {
        // When rating data is ready there is no missing-rating reason to show, so the tap does
        // nothing.
        if (works.ratingDataReady) {
            return
        }

        // The tooltip is built only on the first tap and then reused, so its text is
        // no_rating_reason as read at that first build.
        if (tips == null) {
            // The tooltip is created with the view's context wrapped in the header theme.
            ViewTooltip.on(ContextThemeWrapper(view.context, R.style.ProfileTheme_HeaderView), view)
                    .position(ViewTooltip.Position.BOTTOM)
                    .horizontalOffset(35.getDp())
                    .clickToHide(true)
                    .autoHide(false, 1000)
                    .text(works.no_rating_reason)
                    .textSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                    .textMaxWidth(Utils.dp2pixel(200f))
                    .corner(Utils.dp2pixel(4f))
                    .color(view.getThemedColor(R.attr.white_ffffff))
                    .textColor(view.getThemedColor(R.attr.gray_black_333333)).also {
                        tips = it
                    }
        }
        tips?.show()
    }

    fun onCoverClicked(view: View) {
        // Bundles, works with id 0 and audio works do not open from the cover; isAudio is
        // nullable, so only an explicit true blocks.
        if (works.isBundle || works.id == 0 || works.isAudio == true) {
            return
        }

        ReadButtonDelegate.onClick(works.id, works.identities, view)
    }
}
