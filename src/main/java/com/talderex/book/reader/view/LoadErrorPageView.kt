/*
 * Builds an error page from a layout and lets callers set it up by chained calls: refreshListener,
 * goShelfListener, message or error, then attachTo and show. A refresh tap removes the page before
 * calling the listener. While attached, the page listens on the EventBus. A theme change re-dims
 * the bird image, and a completed login replays the refresh tap, but only when error showed the
 * login button.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.event.ColorThemeChangedEvent
import com.talderex.book.reader.network.exception.AccessTokenExpiredException
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ThemedUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The page shown in place of content that failed to load: a message, a retry button, a login
 * button when the failure asks for a login, and a way to the shelf when a listener is given.
 */
class LoadErrorPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * These are single-method interfaces, so Kotlin callers can pass lambdas.
     */
    fun interface RefreshListener {
        fun onRefresh()
    }

    fun interface GoShelfListener {
        fun onNavigate()
    }

    private val hintText: TextView
    private val btnRefresh: Button
    private val btnLogin: Button
    private val btnGoShelf: Button
    private val image: ImageView

    private var refreshListener: RefreshListener? = null
    private var goShelfListener: GoShelfListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        View.inflate(context, R.layout.view_load_error_page, this)
        hintText = findViewById(R.id.hint_text)
        btnRefresh = findViewById(R.id.btn_refresh)
        btnLogin = findViewById(R.id.btn_login)
        // The shelf button is the layout's btn_unlock view.
        btnGoShelf = findViewById(R.id.btn_unlock)
        image = findViewById(R.id.img_bie)
        // The bird stands above the message.
        removeView(image)
        addView(image, 0)
        image.setImageResource(R.drawable.app_icon_bird)
        hintText.gravity = Gravity.CENTER
        hintText.setText(R.string.general_load_failed)
        btnRefresh.setText(R.string.load_error_page_refresh)
        btnLogin.setText(R.string.dialog_button_login)
        btnGoShelf.setText(R.string.load_error_page_go_shelf)
        // The login and shelf buttons stay hidden until error or goShelfListener shows them.
        // Refresh is visible from the start but does nothing until a listener is set.
        btnLogin.visibility = View.GONE
        btnGoShelf.visibility = View.GONE
        btnRefresh.setOnClickListener {
            refreshListener?.let {
                // Removing the page first also detaches it, which unregisters it from the EventBus
                // before the reload begins.
                dismiss()
                it.onRefresh()
            }
        }
        btnLogin.setOnClickListener { LoginDelegate().performLogin(this) }
        btnGoShelf.setOnClickListener { goShelfListener?.onNavigate() }
    }

    fun refreshListener(listener: RefreshListener?): LoadErrorPageView {
        refreshListener = listener
        btnRefresh.visibility = if (listener != null) View.VISIBLE else View.GONE
        return this
    }

    fun goShelfListener(listener: GoShelfListener?): LoadErrorPageView {
        goShelfListener = listener
        btnGoShelf.visibility = if (listener != null) View.VISIBLE else View.GONE
        return this
    }

    fun message(message: CharSequence?): LoadErrorPageView {
        // A null or empty message falls back to the general load-failed text.
        hintText.text = if (message.isNullOrEmpty()) context.getString(R.string.general_load_failed) else message
        return this
    }

    /**
     * Shows the readable message of [e]; a failure of the session offers the login button.
     */
    fun error(e: Throwable?): LoadErrorPageView {
        message(ExceptionUtils.getHumanReadableMessage(e, R.string.general_load_failed))
        // The button shows only when ExceptionUtils.isCausedBy finds AccessTokenExpiredException
        // for e. Any other error hides it again, so the button follows the latest error.
        btnLogin.visibility =
            if (ExceptionUtils.isCausedBy(e, AccessTokenExpiredException::class.java)) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Puts the page over [parent]'s content, filling it.
     */
    fun attachTo(parent: ViewGroup): LoadErrorPageView {
        (this.parent as? ViewGroup)?.removeView(this)
        // The page leaves any old parent first, because a view that still has a parent cannot be
        // added to another.
        parent.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return this
    }

    fun show(): LoadErrorPageView {
        visibility = View.VISIBLE
        // bringToFront moves the page to the top of its parent's drawing order, over the content
        // it covers.
        bringToFront()
        return this
    }

    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The call is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ColorThemeChangedEvent) {
        ThemedUtils.setAutoDimInNightMode(image.drawable)
    }

    /**
     * A completed login retries the load that asked for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        // The visibility check limits the retry to pages whose error was an expired token. With no
        // refresh listener set, the click does nothing.
        if (event == ArkEvent.LOGIN_COMPLETED && btnLogin.visibility == View.VISIBLE) {
            btnRefresh.performClick()
        }
    }
}
