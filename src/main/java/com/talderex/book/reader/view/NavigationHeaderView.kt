/*
 * A vertical header view on a blue background, with a top row holding a notification bell and a
 * cart icon aligned to the right, and a lower row holding the user's avatar and name.
 * onEventMainThread sends user-info, notification-time and cart events to the matching refresh
 * method, and onAttachedToWindow refreshes the user info and the cart. Refreshing the user info
 * also starts the notification refresh. Each icon is text: a RichText holding an IconFontSpan at
 * ratio 1.5, so changing an icon means replacing its TextView's text.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.constant._right
import com.talderex.book.reader.constant.horizontalPaddingNormal
import com.talderex.book.reader.constant.verticalPaddingMedium
import com.talderex.book.reader.constant.verticalPaddingNormal
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.CartItemAddedEvent
import com.talderex.book.reader.event.CartItemDeleteEvent
import com.talderex.book.reader.event.NotificationLastCheckedTimeUpdatedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.load
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.setTextColorArray
import com.talderex.book.reader.extension.text
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.fragment.NotificationListFragment
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText

import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding

class NavigationHeaderView : LinearLayout {
    lateinit var userAvatar: AdvancedAvatarView
    lateinit var userName: TextView
    lateinit var notificationIcon: TextView
    lateinit var cartIcon: TextView
    /**
     * Snapshot of userRepo.userInfo, taken again on each refreshUserInfo call.
     */
    var userInfo: UserInfo? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        orientation = VERTICAL
        setBackgroundColorArray(R.array.blue)

        eventAwareHere()

        // Right-aligned notification and cart icons
        linearLayout {
            lparams {
                width = matchParent
                // Weight 1 gives the icon row whatever vertical space the avatar row leaves over.
                weight = 1f
            }

            this.gravity = _right
            topPadding = verticalPaddingNormal

            // Starts as a plain bell until updateNotificationIcon replaces the text.
            notificationIcon = text(getSingleIcon(R.drawable.v_bell_n)) {
                setTextColorArray(R.array.invert_text_color)
                horizontalPadding = horizontalPaddingNormal
                verticalPadding = verticalPaddingNormal

                onClick {
                    NotificationListFragment().showAsActivity(this)
                }
            }

            cartIcon = text(init = NavigationHeaderViewClosure1x3(this))
        }

        // Avatar and user name
        linearLayout {
            horizontalPadding = horizontalPaddingNormal
            verticalPadding = verticalPaddingMedium

            onClick(NavigationHeaderViewClosure2x1(this))

            userAvatar = viewFactory(NavigationHeaderViewClosure2x2, NavigationHeaderViewClosure2x3(this))
            userName = text(init = NavigationHeaderViewClosure2x4(this))
        }
    }

    /**
     * Runs on every attach, so changes made while the view was detached show up when it comes
     * back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        refreshUserInfo()
        refreshCartStatus()
    }

    /**
     * Events of any other type match no branch and are ignored.
     */
    fun onEventMainThread(event: Any) {
        when (event) {
            is UserInfoUpdatedEvent -> refreshUserInfo()
            is NotificationLastCheckedTimeUpdatedEvent -> refreshNotificationStatus()
            is CartItemAddedEvent, is CartItemDeleteEvent -> refreshCartStatus()
        }
    }

    /**
     * The name text depends on type: 0 shows the login-or-register prompt and 1 shows the user's
     * name. Any other type leaves the previous text in place. The notification status is refreshed
     * only in the non-null branch.
     */
    fun refreshUserInfo() {
        userInfo = userRepo.userInfo
        userAvatar.displayAvatar(userInfo!!)
        userAvatar.avatar.setAnonymousAvatarColor(R.array.invert_text_color)

        if (userInfo == null) {
            userName.text = str(R.string.btn_login_or_register)
        } else {
            when (userInfo?.type) {
                0 ->
                    userName.text = str(R.string.btn_login_or_register)

                1 ->
                    userName.text = userInfo?.name
            }

            refreshNotificationStatus()
        }
    }

    /**
     * load hands a Boolean result to the callback, which redraws the bell with or without its
     * marker.
     */
    fun refreshNotificationStatus() {
        load(NavigationHeaderViewRefreshNotificationStatusClosure) {
            updateNotificationIcon(it)
        }
    }

    /**
     * The badge number comes from wishlistCount. A count of 3 puts a "3" badge, 9 dp in size and
     * offset by (5, 4) dp, on the cart icon. A count of 0 or less leaves the icon without a badge.
     */
    fun refreshCartStatus() {
        val count = userRepo.userInfo.wishlistCount

        val cartIconSpan = IconFontSpan(R.drawable.v_cart_n).ratio(1.5f)
        if (count > 0) {
            cartIconSpan.showNotificationContent(count.toString()).notificationContentSize(dipF(9))
                    .setNotificationOffset(dipF(5), dipF(4))
        }

        cartIcon.text = getSingleIcon(cartIconSpan)
    }

    /**
     * When true, the marker is offset by (-6, 6) dp. When false, the bell is drawn plain, which
     * clears any earlier marker.
     */
    fun updateNotificationIcon(showNotification: Boolean) {
        val iconSpan = IconFontSpan(R.drawable.v_bell_n).ratio(1.5f)

        if (showNotification) {
            iconSpan.showNotification(true).setNotificationOffset(dipF(-6), dipF(6))
        }

        notificationIcon.text = getSingleIcon(iconSpan)
    }

    /**
     * Builds the span from a drawable resource at the same 1.5 ratio the refresh methods use, so
     * the first icons match later redraws.
     */
    fun getSingleIcon(@DrawableRes drawableRes: Int): RichText {
        return RichText().appendIcon(IconFontSpan(drawableRes).ratio(1.5f)).append(' ')
    }

    /**
     * Adds a trailing space after the icon, as the drawable overload does.
     */
    fun getSingleIcon(icon: IconFontSpan): RichText {
        return RichText().appendIcon(icon).append(' ')
    }
}
