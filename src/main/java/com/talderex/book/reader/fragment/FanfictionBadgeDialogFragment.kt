/*
 * Shows a popup announcing a fanfiction badge: its image on top and a text naming the badge, with
 * a count line for all types except Firefly. The init block configures the inherited dialog
 * fields, with a single red action button that dismisses. init(badge, kudoCount) must be called
 * before the view is created, because onViewCreated returns early and fills nothing when badge is
 * null. initImage and initText then fill the base dialog's contentImage and contentText.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.FanfictionBadge
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.bottomPadding

class FanfictionBadgeDialogFragment : DrawableDialogFragment() {

    private var badge: FanfictionBadge? = null
    /**
     * Read only by initText for the second line.
     */
    private var kudoCount: Int = 0

    init {
        backgroundDrawableRes = R.drawable.bg_badge_popup
        actionBtnText = "我收下啦"
        hideCancelButton = true
        isInReader = false
        actionBtnColor = BUTTON_COLOR_RED
        onActionClick = { dismissAllowingStateLoss() }
    }

    fun init(badge: FanfictionBadge, kudoCount: Int) {
        this.badge = badge
        this.kudoCount = kudoCount
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val badge = badge ?: return
        initImage(badge)
        initText(badge)
    }

    private fun initImage(badge: FanfictionBadge) {
        contentImage.apply {
            // A fixed 106dp height with wrap-content width and adjustViewBounds lets the image
            // width follow its aspect ratio. The layoutParams cast requires the parent to be a
            // ConstraintLayout.
            params {
                widthWrapContent()
                height(106.dp)
            }
            adjustViewBounds = true
            (layoutParams as ConstraintLayout.LayoutParams).topMargin = 68.dp
            requestLayout()
        }
        // The image is loaded only after its size and margin are set.
        ImageLoaderUtils.displayImage(badge.getBadgeUrl(), contentImage)
    }

    private fun initText(badge: FanfictionBadge) {
        contentText.visible()
        val text = RichText()
            .append("恭喜你的作品获得")
            .appendWithSpans(getBadgeName(badge), ForegroundColorSpan(Res.getColor(R.color.tmp_fanfiction_red)))

        // Firefly shows only the badge name, with more bottom padding. Other types add a second
        // line with the count, e.g. kudoCount 3 gives "已有 3 个人为你献上膝盖".
        if (badge.type == FanfictionBadge.BadgeType.Firefly) {
            contentText.bottomPadding = 25.dp
        } else {
            contentText.bottomPadding = 15.dp
            text.append('\n').append("已有 $kudoCount 个人为你献上膝盖")
        }

        contentText.text = text
    }

    /**
     * Any type other than Firefly, Torch and Latern, including 0, falls back to the last name.
     */
    private fun getBadgeName(badge: FanfictionBadge): String {
        return when (badge.type) {
            FanfictionBadge.BadgeType.Firefly -> "「荧火徽章」"
            FanfictionBadge.BadgeType.Torch -> "「火把徽章」"
            FanfictionBadge.BadgeType.Latern -> "「灯笼徽章」"
            else -> "「烟花徽章」"
        }
    }
}
