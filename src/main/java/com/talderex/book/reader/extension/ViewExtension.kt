package com.talderex.book.reader.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.talderex.book.reader.drawable.SpacingDrawable
import com.talderex.book.reader.R
import com.talderex.book.reader.view.Cancelable
import java.util.WeakHashMap
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Does nothing; the default for optional init blocks and the body of ignored callbacks.
 */
val nop: (Any?) -> Unit = {}

fun <T : View> T.gone(): T = apply { visibility = View.GONE }

fun <T : View> T.visible(): T = apply { visibility = View.VISIBLE }

fun <T : View> T.invisible(): T = apply { visibility = View.INVISIBLE }

fun gone(vararg views: View?) = views.forEach { it?.gone() }

fun visible(vararg views: View?) = views.forEach { it?.visible() }

/**
 * Visible when the condition holds, gone otherwise.
 */
infix fun <T : View> T.showIf(condition: Boolean): T = if (condition) visible() else gone()

fun <T : View> T.visibleIf(condition: Boolean): T = showIf(condition)

fun <T : View> T.goneIf(condition: Boolean): T = showIf(!condition)

@JvmName("goneIfView")
fun goneIf(view: View?, condition: Boolean) {
    view?.goneIf(condition)
}

/**
 * Invisible (still taking its space) when the condition holds, visible otherwise.
 */
fun <T : View> T.invisibleIf(condition: Boolean): T = if (condition) invisible() else visible()

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

val View.inflator: LayoutInflater
    get() = LayoutInflater.from(context)

@JvmName("inflatorOf")
fun View.inflator(): LayoutInflater = LayoutInflater.from(context)

@JvmName("inflatorOfView")
fun inflator(view: View): LayoutInflater = view.inflator

@JvmName("getInflatorOfView")
fun getInflator(view: View): LayoutInflater = view.inflator

/**
 * Sets this view's layout params through a small builder. Views without params yet get
 * MarginLayoutParams (wrap content both ways), which a parent converts, margins included, when
 * the view is added. Returns the view.
 */
inline fun <V : View> V.params(block: ViewParams<ViewGroup.LayoutParams>.() -> Unit): V {
    val lp = layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    ViewParams(lp).block()
    layoutParams = lp
    return this
}

/** The same, with the view passed in first. */
@JvmName("paramsFor")
inline fun params(view: View, block: ViewParams<ViewGroup.LayoutParams>.() -> Unit) = view.params(block)

/**
 * As params, for params of the given type: the present ones when they have that type, otherwise
 * new ones of it that keep the present width and height.
 */
@JvmName("paramsOf")
inline fun <reified T : ViewGroup.LayoutParams> View.params(block: ViewParams<T>.() -> Unit) {
    val old = layoutParams
    val lp = old as? T ?: T::class.java.getConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        .newInstance(old?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, old?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    ViewParams(lp).block()
    layoutParams = lp
}

class ViewParams<T : ViewGroup.LayoutParams>(val params: T) {
    fun width(width: Number) {
        params.width = width.toInt()
    }

    fun height(height: Number) {
        params.height = height.toInt()
    }

    fun widthMatchParent() = width(ViewGroup.LayoutParams.MATCH_PARENT)
    fun widthWrapContent() = width(ViewGroup.LayoutParams.WRAP_CONTENT)
    fun heightMatchParent() = height(ViewGroup.LayoutParams.MATCH_PARENT)
    fun heightWrapContent() = height(ViewGroup.LayoutParams.WRAP_CONTENT)

    /** Margins apply only to params that hold them. */
    fun margin(margin: Number) {
        (params as? ViewGroup.MarginLayoutParams)?.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
    }

    fun leftMargin(margin: Number) {
        (params as? ViewGroup.MarginLayoutParams)?.leftMargin = margin.toInt()
    }

    fun topMargin(margin: Number) {
        (params as? ViewGroup.MarginLayoutParams)?.topMargin = margin.toInt()
    }

    fun rightMargin(margin: Number) {
        (params as? ViewGroup.MarginLayoutParams)?.rightMargin = margin.toInt()
    }

    fun bottomMargin(margin: Number) {
        (params as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin.toInt()
    }

    fun horizontalMargin(margin: Number) {
        leftMargin(margin)
        rightMargin(margin)
    }

    fun verticalMargin(margin: Number) {
        topMargin(margin)
        bottomMargin(margin)
    }

    /** Only the params of a LinearLayout's child take a weight. */
    fun weight(weight: Number) {
        (params as? LinearLayout.LayoutParams)?.weight = weight.toFloat()
    }
}

/**
 * The activity this view's context wraps (views are shown in FragmentActivities, which own their
 * view models and lifecycle), or null when it wraps none.
 */
val View.attachedActivity: FragmentActivity?
    get() {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c as? FragmentActivity
            c = c.baseContext
        }
        return null
    }

@JvmName("attachedActivityOf")
fun View.getAttachedActivity(): FragmentActivity? = attachedActivity

@JvmName("attachedActivityOfView")
fun getAttachedActivity(view: View?): FragmentActivity? = view?.attachedActivity

/**
 * The fragment whose view holds this view, or null when it is not inside a fragment.
 */
val View.attachedFragment: Fragment?
    get() = try {
        FragmentManager.findFragment<Fragment>(this)
    } catch (e: IllegalStateException) {
        null
    }

@JvmName("attachedFragmentOf")
fun View.getAttachedFragment(): Fragment? = attachedFragment

fun View.isAttachedFragmentVisible(): Boolean = attachedFragment?.isVisible == true

/**
 * False when the view's activity is finishing or destroyed, so nothing should be loaded into it.
 */
val View.isValidContext: Boolean
    get() = attachedActivity.let { it == null || !(it.isFinishing || it.isDestroyed) }

@JvmName("isValidContextOf")
fun View.isValidContext(): Boolean = isValidContext

fun View.onClick(block: (View) -> Unit) = setOnClickListener(block)

/**
 * Runs block once, at the next global layout, then stops listening.
 */
fun <T : View> T.onGlobalLayout(block: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * Keeps a gesture that starts on this view away from its parents (a pager or a scrolling list),
 * so a nested list scrolls itself.
 */
fun View.disableTouchTheft() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        false
    }
}

/**
 * Lets the parent pass touches within the given distances around this view to it.
 */
fun View.enlargeTouchArea(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val parentView = parent as? View ?: return
    parentView.post {
        val bounds = Rect()
        getHitRect(bounds)
        bounds.left -= left
        bounds.top -= top
        bounds.right += right
        bounds.bottom += bottom
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}

fun View.applyElevation(elevation: Number) {
    this.elevation = elevation.toFloat()
}

/**
 * A shadow cast by a rounded outline: blur is the elevation, the outline moves by offX/offY and
 * grows by spread. An inner shadow is not cast outside, so it only sets the outline.
 */
fun View.applyShadow(
    cornerRadius: Int = 0,
    blur: Int = cornerRadius,
    offX: Int = 0,
    offY: Int = 0,
    spread: Int = 0,
    inner: Boolean = false,
    clipToOutline: Boolean = true,
) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(offX - spread, offY - spread, view.width + offX + spread, view.height + offY + spread, cornerRadius.toFloat())
        }
    }
    this.clipToOutline = clipToOutline
    elevation = if (inner) 0f else blur.toFloat()
}

fun View.exportToImage(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * Measures the view at its wanted size, so measuredWidth/measuredHeight are known before layout.
 */
fun View.measureBeforeRender() {
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
}

fun View.getHorizontalGravity(gravity: Int): Int =
    Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

fun View.parentNotClipChildren() {
    (parent as? ViewGroup)?.apply {
        clipChildren = false
        clipToPadding = false
    }
}

fun View.grandParentNotClipChildren() {
    parentNotClipChildren()
    (parent as? View)?.parentNotClipChildren()
}

@JvmName("grandParentNotClipChildrenOf")
fun grandParentNotClipChildren(view: View) = view.grandParentNotClipChildren()

/**
 * Reports the soft keyboard's height (0 when it is hidden) each time it changes while this view
 * is shown, so the caller can keep its content above the keyboard. It listens to the window only
 * while the view is attached to it, so a view taken off (a fragment's view destroyed) is not kept
 * and not called; attached again, it reports again.
 */
fun View.aboveKeyBoard(onHeightChanged: (keyboardHeight: Int) -> Unit) {
    var lastHeight = -1
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = (rootView.height - visible.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            onHeightChanged(height)
        }
    }
    if (isAttachedToWindow) viewTreeObserver.addOnGlobalLayoutListener(listener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnGlobalLayoutListener(listener)
        override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    })
}

/**
 * Flashes a highlight over the view that fades out, then runs afterAnim.
 */
fun View.showSelectAnim(afterAnim: () -> Unit = {}) {
    cancelSelectAnim()
    val highlight = ColorDrawable(ContextCompat.getColor(context, R.color.day_highlight_page_bg))
    foreground = highlight
    selectAnims[this] = ObjectAnimator.ofInt(highlight, "alpha", 255, 0).apply {
        duration = SELECT_ANIM_DURATION
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                selectAnims.remove(this@showSelectAnim)
                foreground = null
                afterAnim()
            }
        })
        start()
    }
}

/**
 * Stops a running showSelectAnim; its afterAnim still runs.
 */
fun View.cancelSelectAnim() {
    selectAnims[this]?.end()
}

private const val SELECT_ANIM_DURATION = 1500L
private val selectAnims = WeakHashMap<View, Animator>()

/**
 * Floats the view over the whole page this view is shown in; a Cancelable one closes by removing
 * itself from there.
 */
fun View.addFloatView(floatView: View) {
    val content = attachedActivity?.findViewById<ViewGroup>(android.R.id.content) ?: rootView as? ViewGroup ?: return
    content.addView(floatView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    (floatView as? Cancelable)?.close = { content.removeView(floatView) }
}

fun Guideline.movePercent(percent: Float) = setGuidelinePercent(percent)

/**
 * Animates layout changes of this group (children added, removed, shown or hidden), or stops.
 */
fun ViewGroup.animateLayoutChanges(enable: Boolean) {
    layoutTransition = if (enable) LayoutTransition() else null
}

/**
 * The space between the children of this LinearLayout, drawn as an empty divider.
 */
var LinearLayout.childSpacing: Int
    get() = (dividerDrawable as? SpacingDrawable)?.intrinsicHeight ?: 0
    set(value) {
        dividerDrawable = SpacingDrawable(value)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

fun bakeLinearLayoutParams(width: Int, height: Int, leftMargin: Int = 0): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(width, height).apply { this.leftMargin = leftMargin }

private const val FADE_DURATION = 300L

fun View.fadeIn(duration: Long = FADE_DURATION, onStart: () -> Unit = {}, onEnd: () -> Unit = {}) {
    alpha = 0f
    animate().alpha(1f).setDuration(duration).withStartAction(onStart).withEndAction(onEnd).start()
}

fun View.fadeOut(duration: Long = FADE_DURATION, onEnd: () -> Unit = {}) {
    animate().alpha(0f).setDuration(duration).withEndAction(onEnd).start()
}

/**
 * Runs the action on the main thread, while the view's page is still open.
 */
fun View.runOnUiThreadSafe(action: () -> Unit) {
    post {
        if (isValidContext) action()
    }
}

/**
 * Keeps the system's forced dark mode off this view and its children (Android 10 and later); the
 * app draws its own night colours.
 */
fun View.disableForceDark() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        isForceDarkAllowed = false
    }
}
