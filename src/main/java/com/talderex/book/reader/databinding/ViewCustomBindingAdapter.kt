/*
 * Defines data-binding adapters that layouts reach through custom XML attributes to set avatars,
 * dates, images, tints, visibility, sizes, margins, text styling and theme colors on views. The
 * binding runtime calls each top-level function when its bound values change. Most forward
 * straight to view methods or extensions, while a few also choose visibility or skip writes that
 * would change nothing. Glide loads run only after UtilsKt.isValidContextForGlide accepts the
 * view's context, and theme-dependent colors and drawables are resolved through Res, ThemedUtils
 * or the view's themed color lookup each time an adapter runs.
 */
package com.talderex.book.reader.databinding

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.*
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.span.CustomLineHeightSpan
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.SpanUtils
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.utils.UtilsKt
import com.talderex.book.reader.view.AdvancedAvatarView
import com.talderex.book.reader.view.BaseReadingTimeChartView
import com.talderex.book.reader.view.CommentItemInfoView
import com.talderex.book.reader.view.IconTextRoundCornerLabelView
import com.talderex.book.reader.view.ParagraphView
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.WorksRoundTagView
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

import java.util.Date

/**
 * With requireAll = false, a layout may set any subset of these attributes, and any it leaves out
 * arrive as the binding runtime's default for that type.
 */
@BindingAdapter(value = ["avatar", "showBird", "frame", "avatar_has_border"], requireAll = false)
fun bindAvatar(
    view: UserAvatarView,
    avatar: String?,
    showBird: Boolean? = false,
    frame: String?,
    hasBorder: Boolean?
) {
    // A border is set only when hasBorder is true; null or false leaves the view's current border
    // as it is.
    if (hasBorder == true) {
        view.borderColor = R.attr.white_ffffff
        view.borderWidth = 1.dp
    }
    view.setShowBirdLogo(showBird)
    view.setAvatarFrameUrl(frame)
    view.displayAvatar(avatar)
}

@BindingAdapter("borderColor")
fun bindAvatarBorderColor(view: UserAvatarView, color: Int?) {
    // A null color leaves the border untouched, and an equal color is not assigned again.
    color ?: return

    if (view.borderColor != color) {
        view.borderColor = color
    }
}

@BindingAdapter("borderWidth")
fun bindAvatarBorderWidth(view: UserAvatarView, w: Int?) {
    // Uses the same null and equality guards as the border color adapter above.
    w ?: return

    if (view.borderWidth != w) {
        view.borderWidth = w
    }
}

@BindingAdapter("userAvatar")
fun bindAvatar(view: UserAvatarView, user: UserInfo) {
    view.displayUserAvatar(user)
}

@BindingAdapter("author_avatar")
fun bindAuthorAvatar(view: AdvancedAvatarView, avatar: String?) {
    view.displayAvatar(avatar)
    // The agent logo is requested on every bind, whatever the avatar value.
    view.showAgentLogoIf(true)
}

@BindingAdapter("date")
fun bindDate(view: TextView, date: Date) {
    view.text = DateUtils.formatDate(date)
}

@BindingAdapter("prettyDate")
fun bindPrettyDate(view: TextView, date: Date?) {
    if (date != null) {
        view.visible()
        val millisElapsed = DateUtils.millisElapsed(date)
        // Elapsed milliseconds choose the format: 45 minutes (2,700,000) gives minutes ago,
        // exactly one hour (3,600,000) falls to the hours branch, 10 days (864,000,000) gives a
        // month-day date, and anything past 30 days (2,592,000,000) hides the view.
        when {
            // within an hour
            millisElapsed < 3600000L -> {
                view.text = (DateUtils.getMinutesSince(date).toString() + " 分钟前")
            }
            // within a day
            millisElapsed <= 86400000L -> {
                view.text = (DateUtils.getHoursSince(date).toString() + " 小时前")
            }
            // within 30 days
            millisElapsed <= 2592000000L -> {
                view.text = (DateUtils.formatMonthDay(date))
            }
            else -> {
                view.gone()
            }
        }
    }
    // Only hides the view for a null date; visibility for non-null dates is set above.
    if (date == null) view.gone()
}

@BindingAdapter("notificationDate")
fun bindNotificationDate(view: TextView, date: Date?) {
    // A null date returns early, so the view keeps whatever text it already had.
    date ?: return
    view.text = when {
        // Under one minute (60,000 ms) shows a fixed label instead of a formatted time.
        DateUtils.millisElapsed(date) < 60000L -> "刚刚"
        else -> DateUtils.formatPrettyDateTime(date)
    }
}

@BindingAdapter("announcementDate")
fun bindAnnouncementDate(view: TextView, date: Date?) {
    date ?: return
    view.text = (DateUtils.formatAnnouncementDate(date))
}

/**
 * errorResId is 0 when the attribute is absent, and only a positive id installs an error drawable.
 */
@BindingAdapter(value = ["imageUrl", "errorResId"], requireAll = false)
fun bindImageUrl(view: ImageView, imageUrl: String?, @DrawableRes errorResId: Int = 0) {
    // When the context is rejected, the view keeps its current image and no load starts.
    if (!UtilsKt.isValidContextForGlide(view.context)) {
        return
    }

    val builder: RequestBuilder<Drawable> = Glide.with(view).load(imageUrl)
    if (errorResId > 0) {
        builder.error(errorResId)
    }
    builder.into(view)
}

/**
 * Unlike imageUrl, a null or empty URL hides the view, and any other URL shows it before loading.
 */
@BindingAdapter(value = ["imageUrl2", "errorResId"], requireAll = false)
fun bindImageUrl2(view: ImageView, imageUrl: String?, @DrawableRes errorResId: Int = 0) {
    if (!UtilsKt.isValidContextForGlide(view.context)) {
        return
    }

    if (imageUrl.isNullOrEmpty().not()) {
        view.visible()

        val builder = Glide.with(view).load(imageUrl)
        if (errorResId > 0) {
            builder.error(errorResId)
        }
        builder.into(view)
    } else {
        view.gone()
    }
}

@BindingAdapter(value = ["image_url_light", "image_url_dark"], requireAll = false)
fun bindImageUrl(view: ImageView, imageUrlLight: String?, imageUrlDark: String?) {
    if (!UtilsKt.isValidContextForGlide(view.context)) {
        return
    }
    // The dark-mode check happens only when the adapter runs, so a later theme switch changes the
    // image only after the view is bound again.
    Glide.with(view).load(if (ThemedUtils.isUsingDarkMode()) imageUrlDark else imageUrlLight)
        .into(view)
}

/**
 * Resolves both ids through Res.getReaderColor into a two-state list in which pressed uses
 * pressedResId and every other state uses resId.
 */
@BindingAdapter(value = ["tintColorArrayBind", "tintColorArrayPressedBind"], requireAll = false)
fun bindTintColorArray(view: AppCompatImageView, resId: Int, pressedResId: Int) {
    // A zero id clears the tint and skips building the state list.
    if (resId == 0) {
        view.imageTintList = null
        return
    }
    // ColorStateList picks the first matching state set, and the empty set matches anything, so
    // the pressed entry must come first or the pressed color would never show.
    view.imageTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        ),
        intArrayOf(
            Res.getReaderColor(pressedResId),
            Res.getReaderColor(resId)
        )
    )

}

/**
 * Expects an already resolved color value, while tintColorRes below expects a color resource id.
 */
@BindingAdapter("tint")
fun bindTint(view: AppCompatImageView, color: Int = 0) {
    view.imageTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("tintColorRes")
fun bindTintColo(view: AppCompatImageView, @ColorRes color: Int) {
    view.imageTintList = ColorStateList.valueOf(view.getThemedColor(color))
}

@BindingAdapter("clipToOutline")
fun bindClipToOutline(view: View, clipToOutline: Boolean) {
    view.setClipToOutline(clipToOutline)
}


@BindingAdapter("coverUrl")
fun bindCoverUrl(view: WorksCoverView, imageUrl: String?) {
    view.url(imageUrl)
}

@BindingAdapter("coverUrl2")
fun bindCoverUrl2(view: WorksCoverView, imageUrl: String?) {
    // A null or empty URL hides the cover, and a non-empty one shows it before loading.
    if (imageUrl.isNullOrEmpty().not()) {
        view.visible()
        view.url(imageUrl)
    } else {
        view.gone()
    }
}

@BindingAdapter("works")
fun bindWorks(view: WorksCoverView, works: BaseWorks?) {
    view.works(works)
}

@BindingAdapter("is_hide_cover")
fun bindHideCover(view: WorksCoverView, is_hide_cover: Boolean?) {
    view.isHideCover(is_hide_cover)
}

@BindingAdapter("vipLabel")
fun bindVipLabel(view: WorksCoverView, showVipLabel: Boolean) {
    view.vipLabel(showVipLabel)
}

@BindingAdapter("coverLabel")
fun bindCoverLabel(view: WorksCoverView, coverLabel: String?) {
    view.coverLabel(coverLabel)
}

@BindingAdapter("copyRightLabel")
fun bindCopyRightLabel(view: WorksCoverView, label: WorksCoverView.CopyRightLabel?) {
    view.copyRightLabel(label)
}

@BindingAdapter("layout_height")
fun bindLayoutHeight(view: View, height: Int) {
    // Reassigning layoutParams makes the view request a new layout. The value is used as pixels,
    // so the layout constants for matching or wrapping the parent also work.
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}


@BindingAdapter("paragraphText")
fun bindParagraphText(view: ParagraphView, content: String) {
    view.setParagraphText(content)
}

@BindingAdapter("rating")
fun bindRating(view: IconTextRoundCornerLabelView, value: String?) {
    view.bindRating(value)
}

@BindingAdapter("tag")
fun bindTag(
    view: WorksRoundTagView,
    content: String?
) {
    view.bindKind(
        content
    )
}

@BindingAdapter("history")
fun bindReadingHistory(v: BaseReadingTimeChartView, t: ReadingTimeStatChartViewBinder.ReadingTimeHistoryData) {
    v.showReadingTimeHistory(t)
}

@BindingAdapter(value = ["user", "date", "authText"], requireAll = false)
fun bindCommentInfoView(
    view: CommentItemInfoView,
    user: UserInfo,
    date: String?,
    authText: Boolean?
) {
    // user must be non-null. A null date becomes an empty string and a null authText becomes
    // false.
    view.authName(user.name).avatar(user.avatar)
        .date(date ?: "")
        .isAuthorOfWork(authText ?: false)
        .agentId(user.agentId)
        .userId(user.id)
}


@BindingAdapter("visibility")
fun bindVisibility(view: View, visibility: Boolean) {
    // true means VISIBLE and false means GONE. isGone inverts this, and invisible uses INVISIBLE,
    // which keeps the view's space.
    view.setVisibility(if (visibility) View.VISIBLE else View.GONE)
}

@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.setVisibility(if (isGone) View.GONE else View.VISIBLE)
}

@BindingAdapter("invisible")
fun bindInVisible(view: View, inVisible: Boolean) {
    view.setVisibility(if (inVisible) View.INVISIBLE else View.VISIBLE)
}

@BindingAdapter("backgroundColorArray")
fun bindBackgroundColorArray(view: View, resId: Int) {
    // Zero or negative ids leave the background unchanged, while textColorArray below passes every
    // id through.
    if (resId > 0) {
        view.setBackgroundColorArray(resId)
    }
}

@BindingAdapter("textColorArray")
fun bindTextColorArray(view: TextView, resId: Int) {
    view.setTextColorArray(resId)
}

@BindingAdapter("textColorArrayInReaderBind")
fun bindTextColorArrayInReader(view: TextView, resId: Int = 0) {
    view.setTextColorArrayInReader(resId)
}

@BindingAdapter("srcArray")
fun bindSrcArray(view: ImageView, resId: Int) {
    view.setSrcArrayInReader(resId)
}

@BindingAdapter("extendTouchArea")
fun bindExtendTouchArea(view: View, size: Int) {
    // size is in dp, converted through dipF and truncated to an Int, then applied equally to all
    // four sides.
    val area = dipF(size).toInt()
    view.enlargeTouchArea(area, area, area, area)
}

/**
 * Both attributes are required here. The text is wrapped with a CustomLineHeightSpan of lineHeight
 * dp before it is set.
 */
@BindingAdapter(value = ["text", "customLineHeight"])
fun bindCustomLineHeight(view: TextView, text: CharSequence?, lineHeight: Int) {
    // Skips the write when the same instance is already shown, or when null would replace text
    // that is already empty.
    if (text === view.text || text == null && view.text.length == 0) {
        return
    }

    if (text is Spanned) {
        if (text == view.text) {
            // No change in the spans, so don't set anything.
            return
        }
    }

    view.setText(SpanUtils.applySpan(text, CustomLineHeightSpan(dipF(lineHeight))))
}

@BindingAdapter("worksCover")
fun bindWorksCoverUrl(view: WorksCoverView, url: String?) {
    view.url(url)
}

@BindingAdapter("hasLinkMovementMethod")
fun bindHasLinkMovementMethod(view: TextView, hasLinkMovementMethod: Boolean) {
    // A link movement method is installed only when requested and DeviceHelper.isLenovoPaper is
    // false. Otherwise the movement method is cleared.
    view.movementMethod =
        if (hasLinkMovementMethod && !DeviceHelper.isLenovoPaper) LinkTouchMovementMethod else null
}

@BindingAdapter("isBold")
fun setBold(view: TextView, isBold: Boolean) {
    if (isBold) {
        // A null typeface makes TextView use the default family in the given style, so any custom
        // font is replaced.
        view.setTypeface(null, Typeface.BOLD);
    } else {
        view.setTypeface(null, Typeface.NORMAL);
    }
}

/**
 * Returns true when exactly one value is null and false when both are, and otherwise compares
 * lengths and then each character. For "ab" and "ac", the lengths match and index 1 differs, so
 * the result is true. Spans are ignored.
 */
private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
    if ((str1 == null) != (str2 == null)) {
        return true
    } else if (str1 == null) {
        return false
    }
    val length = str1.length
    // The non-null assertion holds here because the earlier branches have already returned for
    // every case where either value is null.
    if (length != str2!!.length) {
        return true
    }
    for (i in 0 until length) {
        if (str1[i] != str2[i]) {
            return true
        }
    }
    return false
}

@BindingAdapter("src")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("disableTouchTheft")
fun setDisableTouchTheft(view: View, disableTouchTheft: Boolean) {
    // false does nothing, so it does not undo an earlier disable.
    if (disableTouchTheft) view.disableTouchTheft()
}

@BindingAdapter("layout_marginTop")
fun setLayoutMarginTop(view: View, topMargin: Int) {
    // Views whose params are not MarginLayoutParams are left unchanged. Only the top margin is
    // replaced, converted from dp, and the other margins are kept.
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            topMargin.dp,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.requestLayout()
    }
}

@BindingAdapter("selected")
fun setSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("enableShadow")
fun setEnableShadow(view: View, enableShadow: Boolean) {
    if (enableShadow) {
        // Elevation is either 2 dp or zero, with no other levels.
        view.applyElevation(2.dpF)
    } else {
        view.applyElevation(0f)
    }
}

@BindingAdapter("layoutWidth")
fun setLayoutWidth(layout: View, width: Int) {
    // The params are changed in place, so requestLayout is what makes the new width take effect.
    // The value is in pixels.
    layout.layoutParams.width = width
    layout.requestLayout()
}

@BindingAdapter("backgroundDrawable")
fun setBackgroundDrawable(view: View, drawable: Int?) {
    // A null id clears the background. Otherwise the id is resolved as a themed drawable for the
    // view's context.
    view.backgroundDrawable = drawable?.let { Res.getThemeDrawable(view.context, it) }

}

@BindingAdapter("backgroundColor")
fun setBackgroundColor(view: View, colorRes: Int) {
    // colorRes is a resource id, resolved against the view's current theme each time the adapter
    // runs.
    view.backgroundColor = Res.getThemeColor(view.context, colorRes)

}

@BindingAdapter("textColorRes")
fun setTextColorRes(view: TextView, color: Int) {
    // color is a resource id resolved through the theme, not a ready color value.
    view.textColor = Res.getThemeColor(view.context, color)
}
