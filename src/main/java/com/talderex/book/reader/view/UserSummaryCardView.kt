/*
 * A card that shows the user's avatar and name above three icon buttons for account balance,
 * coupons and gifts, each built with Anko layout builders. The init block creates the widgets and
 * stores them in lateinit fields. refreshUserInfo must then be called to fill them from a UserInfo
 * and to set the avatar-zone click. Button labels come from getStringSpan as two-coloured
 * RichText, and the coupon icon shows a red-dot badge when couponRepo reports a new coupon.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.drawable.BadgeDrawable
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.horizontalDivider
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setDrawableTopLargeDrawable
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.verticalDivider
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.fragment.AccountBalanceFragment
import com.talderex.book.reader.fragment.CouponListFragment
import com.talderex.book.reader.fragment.LoginFragment_
import com.talderex.book.reader.fragment.UserProfileFragment_
import com.talderex.book.reader.libs.formatPriceWithSymbol
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.couponRepo
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.RichText

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class UserSummaryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Set only by refreshUserInfo; reading it earlier throws UninitializedPropertyAccessException.
     * The click listener reads this field when tapped, so it uses the most recent data passed in.
     */
    private lateinit var userInfo: UserInfo

    /**
     * The view fields declared further down have no initializers, so the assignments made here
     * stay in place. Giving those fields an initializer would overwrite these views, because
     * Kotlin runs initializers and init blocks in textual order.
     */
    init {
        verticalLayout {
            lparams(matchParent, wrapContent)
            topPadding = verticalPaddingMedium
            gravity = centerHorizontal
            setBackgroundColorArray(R.array.page_highlight_bg_color)

            avatarZone = verticalLayout {
                lparams(wrapContent, wrapContent)
                gravity = centerHorizontal
                bottomPadding = verticalPaddingNormal

                // the avatar view is always built on the application context
                avatar = viewFactory({ AdvancedAvatarView(app) }) {
                    lparams(R.dimen.user_avatar_medium.intSize(), R.dimen.user_avatar_medium.intSize())
                }

                userName = text {
                    lparams(wrapContent, wrapContent)
                    verticalPadding = verticalPaddingSmall
                    setTextColorArray(R.array.blue)
                    typeface = Typeface.DEFAULT_BOLD
                }
            }

            linearLayout {
                lparams(matchParent, wrapContent) {
                    bottomPadding = verticalPaddingMedium
                }

                // Until refreshUserInfo runs, each button shows only its plain label. A tap opens
                // the matching fragment as an activity.
                balanceBtn = iconWithBottomText(R.string.btn_account, R.drawable.v_wallet, {
                    AccountBalanceFragment().showAsActivity(this)
                })

                verticalDivider()

                couponBtn = iconWithBottomText(R.string.type_record_redeem, R.drawable.v_coupon, {
                    CouponListFragment().showAsActivity(this)
                })

                verticalDivider()

                giftBtn = iconWithBottomText(R.string.btn_gift, R.drawable.v_gift, UserSummaryCardViewClosure1x3x4)
            }

            horizontalDivider()
        }
    }

    /**
     * Adds a TextView to the receiver through text, with its setup built from the label, the icon
     * and the caller's init. The init defaults to nop.
     */
    fun ViewManager.iconWithBottomText(
        @StringRes strRes: Int,
        @DrawableRes iconRes: Int,
        init: TextView.() -> Unit = nop
    ): TextView {
        return text(init = UserSummaryCardViewIconWithBottomTextTextViewClosure(strRes, iconRes, init))
    }

    /**
     * For example, the btn_account label followed by "3" gives the label in the secondary text
     * colour, a space, and then "3" in blue.
     */
    fun getStringSpan(@StringRes strRes: Int, number: CharSequence): RichText {
        return RichText()
            .appendWithSpans(strRes, ThemedForegroundColorSpan(R.array.secondary_text_color))
            .append(' ')
            .appendWithSpans(number, ThemedForegroundColorSpan(R.array.blue))
    }

    private lateinit var avatar: AdvancedAvatarView
    private lateinit var userName: TextView
    private lateinit var avatarZone: LinearLayout
    private lateinit var balanceBtn: TextView
    private lateinit var couponBtn: TextView
    private lateinit var giftBtn: TextView

    fun refreshUserInfo(data: UserInfo) {
        userInfo = data
        // The listener is replaced on each refresh. It picks login or profile from userInfo at
        // click time, not at refresh time.
        avatarZone.setOnClickListener {
            if (userInfo.isAnonymous()) {
                LoginFragment_.builder().build().showAsActivity(this)
            } else {
                UserProfileFragment_.builder().build().showAsActivity(this)
            }
        }


        // The anonymous colour is set before displayAvatar is called with the new user.
        avatar.avatar.setAnonymousAvatarColor(R.array.green)
        avatar.displayAvatar(userInfo)

        userName.run {
            // Anonymous users see a login-or-register prompt in green with regular weight. Named
            // users see their name in blue bold, matching the initial style from init.
            if (userInfo.isAnonymous()) {
                text = str(R.string.btn_login_or_register)
                setTextColorArray(R.array.green)
                typeface = Font.SANS_SERIF
            } else {
                text = userInfo.name
                setTextColorArray(R.array.blue)
                typeface = Font.SANS_SERIF_BOLD
            }
        }

        // The deposit balance is formatted with a currency symbol before being placed after the
        // label.
        balanceBtn.text = getStringSpan(R.string.btn_account, userInfo.balanceFromDeposit.formatPriceWithSymbol())
        couponBtn.text = getStringSpan(R.string.type_record_redeem, userInfo.availableCouponCount.toString())
        // A new BadgeDrawable replaces the coupon icon on every refresh. Its red dot sits at the
        // top-right, shifted by 0.3 horizontally and -0.1 vertically. It is shown only when a
        // coupon is new since the last check.
        couponBtn.setDrawableTopLargeDrawable(
            BadgeDrawable(R.drawable.v_coupon, R.array.blue)
                .setBadge(R.drawable.drawable_red_dot)
                .badgeHorizontalOffset(0.3f)
                .badgeVerticalOffset(-0.1f)
                .gravity(Gravity.TOP or Gravity.RIGHT)
                .showBadge(couponRepo.hasNewCouponSinceLastChecked())
        )

        // The count adds received gifts and gift packs, so 2 received gifts and 1 pack show as
        // "3".
        giftBtn.text = getStringSpan(R.string.btn_gift, (userInfo.receivedGiftCount + userInfo.giftPackCount).toString())
    }
}
