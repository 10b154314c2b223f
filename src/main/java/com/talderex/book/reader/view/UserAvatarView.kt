package com.talderex.book.reader.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ArrayRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.event.ColorThemeChangedEvent
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A round user avatar with an optional border, the app's bird logo in its corner and an avatar
 * frame drawn around it. An anonymous user gets the default avatar in [setAnonymousAvatarColor].
 */
class UserAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /** A color resource or a theme attribute; 0 draws no border. */
    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Border width in pixels. */
    var borderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Rings drawn around the avatar, from the innermost out to the view's edge: (color resource or
     * theme attribute, width in pixels). Callers edit the list and the next draw shows it.
     */
    val bordersList = mutableListOf<Pair<Int, Int>>()

    @ArrayRes
    private var anonymousColorArray: Int = 0
    private var showBirdLogo = false
    private var anonymousClickable = true
    private var frame: Drawable? = null
    private var avatarUrl: String? = null
    private var anonymous = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** A works author's agent: a positive id makes a tap open that agent's page. */
    var agentId: Int = 0
        set(value) {
            field = value
            if (value > 0) setOnClickListener { UserInfoClickDelegate.onUserInfoClicked(this, value, 0) }
        }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun displayAvatar(url: String?): UserAvatarView {
        anonymous = false
        avatarUrl = url
        if (url.isNullOrEmpty()) {
            setImageResource(R.drawable.ic_v_default_avatar)
        } else {
            ImageLoaderUtils.displayCircleImage(url, this)
        }
        ThemedUtils.setAutoDimInNightMode(drawable)
        return this
    }

    fun displayAvatar(user: UserInfo): UserAvatarView = displayUserAvatar(user)

    /**
     * Shows the user's avatar; an anonymous user shows the default avatar in the anonymous
     * color, clickable as [isAnonymousAvatarClickable] says.
     */
    fun displayUserAvatar(user: UserInfo?): UserAvatarView {
        if (user == null || user.isAnonymous()) {
            anonymous = true
            avatarUrl = null
            setImageResource(R.drawable.ic_v_default_avatar)
            applyAnonymousColor()
            isClickable = anonymousClickable
        } else {
            displayAvatar(user.avatar)
            isClickable = true
        }
        setAvatarFrameUrl(user?.avatar_frame)
        return this
    }

    fun isAnonymousAvatarClickable(clickable: Boolean): UserAvatarView {
        anonymousClickable = clickable
        if (anonymous) {
            isClickable = clickable
        }
        return this
    }

    fun setAnonymousAvatarColor(@ArrayRes colorArray: Int): UserAvatarView {
        anonymousColorArray = colorArray
        applyAnonymousColor()
        return this
    }

    fun setShowBirdLogo(show: Boolean?): UserAvatarView {
        showBirdLogo = show == true
        invalidate()
        return this
    }

    /**
     * Draws the frame at [url] around the avatar; null or empty takes the frame away.
     */
    fun setAvatarFrameUrl(url: String?): UserAvatarView {
        frame = null
        invalidate()
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url).into(object : CustomViewTarget<UserAvatarView, Drawable>(this) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    frame = resource
                    invalidate()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    frame = null
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    frame = null
                }
            })
        }
        return this
    }

    private fun applyAnonymousColor() {
        if (anonymous && anonymousColorArray != 0) {
            drawable?.mutate()?.setTint(Res.getThemedArrayColor(anonymousColorArray))
        }
    }

    private fun resolveBorderColor(color: Int = borderColor): Int {
        val type = try {
            resources.getResourceTypeName(color)
        } catch (e: Exception) {
            return color
        }
        return if (type == "attr") {
            val value = TypedValue()
            context.theme.resolveAttribute(color, value, true)
            value.data
        } else {
            ContextCompat.getColor(context, color)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (borderWidth > 0 && borderColor != 0) {
            paint.color = resolveBorderColor()
            paint.strokeWidth = borderWidth.toFloat()
            canvas.drawCircle(width / 2f, height / 2f, (size - borderWidth) / 2f, paint)
        }
        var inner = size / 2 - bordersList.sumOf { it.second }
        for ((color, ringWidth) in bordersList) {
            paint.color = resolveBorderColor(color)
            paint.strokeWidth = ringWidth.toFloat()
            canvas.drawCircle(width / 2f, height / 2f, inner + ringWidth / 2f, paint)
            inner += ringWidth
        }
        frame?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        if (showBirdLogo) {
            ContextCompat.getDrawable(context, R.drawable.app_icon_bird)?.let {
                val logo = (size / 3).toInt()
                it.setBounds(width - logo, height - logo, width, height)
                it.draw(canvas)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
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
        ThemedUtils.setAutoDimInNightMode(drawable)
        applyAnonymousColor()
    }
}
