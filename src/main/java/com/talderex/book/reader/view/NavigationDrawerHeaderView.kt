/*
 * Header view for a navigation drawer. It inflates its layout, shows the current user's avatar and
 * name, and opens a login or profile screen when either is tapped. onEventMainThread reacts to
 * three event types. A user-info update rebinds the views, while drawer open and close events show
 * or hide the dadan image during hour 23 or when a debug switch is on. isDadanShowing records the
 * image's state so each handler acts only on a real change. Views are looked up lazily, and
 * binding happens on each attach to a window.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.pageHorizontalPadding
import com.talderex.book.reader.event.NavigationDrawerClosedEvent
import com.talderex.book.reader.event.NavigationDrawerOpenedEvent
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.LoginFragment_
import com.talderex.book.reader.fragment.UserProfileFragment_
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.DebugSwitch
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.find
import org.jetbrains.anko.horizontalPadding
import java.util.Calendar
import java.util.Date

class NavigationDrawerHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {
    companion object {
        /**
         * Compared with Calendar.HOUR_OF_DAY, which runs 0–23, so this means 23:00 to 23:59 local
         * time.
         */
        const val SHOW_DADAN_TIME = 23
    }

    /**
     * Mirrors whether dadan is visible, so the open and close handlers act only on a change.
     */
    private var isDadanShowing = false
    private val dadan by lazy { find<ImageView>(R.id.eastern_egg_cat) }
    /**
     * The click listener is attached on first access, which bindUserInfo triggers when the view is
     * attached.
     */
    private val userAvatar by lazy {
        findViewById<AdvancedAvatarView>(R.id.user_avatar).apply {
            setOnClickListener { profileClickedEvent() }
        }
    }
    private val userName by lazy {
        findViewById<TextView>(R.id.user_name).apply {
            setOnClickListener { profileClickedEvent() }
        }
    }

    init {
        eventAwareHere()

        // Must run before any lazy lookup below, because the lookups search this inflated
        // hierarchy.
        View.inflate(context, R.layout.view_navigation_header, this)

        params {
            widthMatchParent()
            height(context.dimen(R.dimen.navigation_drawer_header_height))
        }

        horizontalPadding = pageHorizontalPadding

        backgroundColor = getColor(R.color.blue_n)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindUserInfo()
    }

    fun onEventMainThread(event: Any) {
        when (event) {
            is UserInfoUpdatedEvent -> {
                bindUserInfo()
            }
            is NavigationDrawerOpenedEvent -> {
                // For example, opening the drawer at 23:15 fades the image in, while opening it at
                // 22:59 does nothing.
                if (!isDadanShowing && shouldShowDadan()) {
                    TransitionManager.beginDelayedTransition(this)
                    dadan.visible()
                    isDadanShowing = true
                }
            }
            is NavigationDrawerClosedEvent -> {
                // Closing the drawer during hour 23 leaves the image visible. Hiding has no
                // transition.
                if (isDadanShowing && !shouldShowDadan()) {
                    dadan.gone()
                    isDadanShowing = false
                }
            }
        }
    }

    private fun bindUserInfo() {
        val userInfo = userRepo.userInfo
        // The anonymous colour is set before each display call, so an anonymous avatar is drawn
        // with it.
        userAvatar.anonymousAvatarColor(R.array.invert_text_color)
        userAvatar.displayAvatar(userInfo)

        // Anonymous users see a login-or-register prompt in place of a name.
        if (userInfo.isAnonymous()) {
            userName.text = str(R.string.btn_login_or_register)
        } else {
            userName.text = userInfo.name
        }
    }

    internal fun profileClickedEvent() {
        // Reads the repository at click time rather than the last bound userInfo.
        if (userRepo.isAnonymousUser) {
            LoginFragment_.builder().build().showAsActivity(this)
        } else {
            UserProfileFragment_.builder().build().showAsActivity(this)
        }
    }

    private fun shouldShowDadan(): Boolean {
        val tempDate = Date()
        // Uses the default time zone, so the hour check follows the device's local clock.
        val cal = Calendar.getInstance()
        cal.time = tempDate

        return cal.get(Calendar.HOUR_OF_DAY) == SHOW_DADAN_TIME || DebugSwitch.on("app_debug_may_the_cat_with_you")
    }
}
