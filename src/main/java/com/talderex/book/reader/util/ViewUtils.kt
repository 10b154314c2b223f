/*
 * Helpers that change view visibility, text, animations, padding and layout params, mostly with
 * null views skipped. The visibility helpers all end in the same loop that sets one visibility on
 * each view. The animated forms go through startAnim, which chooses when the visibility changes.
 * Margin, size and weight changes go through the Builder: of(view) wraps the view's layout params,
 * the chained calls edit them, and commit writes them back to the view. setEventAware ties
 * EventBus registration to window attachment through a listener.
 */
package com.talderex.book.reader.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.attachedActivity

/**
 * Visibility, size, padding and margins of views.
 */
object ViewUtils {

    /**
     * Null entries in the vararg are skipped; the same holds for gone and invisible.
     */
    @JvmStatic
    fun visible(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

    @JvmStatic
    fun gone(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

    @JvmStatic
    fun invisible(vararg views: View?) = views.forEach { it?.visibility = View.INVISIBLE }

    /**
     * Shows the views when [condition] holds, hides (gone) them otherwise.
     */
    @JvmStatic
    fun showIf(condition: Boolean, vararg views: View?) = if (condition) visible(*views) else gone(*views)

    @JvmStatic
    fun goneIf(condition: Boolean, vararg views: View?) = showIf(!condition, *views)

    /**
     * Unlike goneIf, a hidden view here still takes up layout space.
     */
    @JvmStatic
    fun invisibleIf(condition: Boolean, vararg views: View?) = views.forEach {
        it?.visibility = if (condition) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    fun enableIf(condition: Boolean, vararg views: View?) = views.forEach { it?.isEnabled = condition }

    @JvmStatic
    fun showText(view: TextView?, text: CharSequence?) {
        view ?: return
        view.text = text
        view.visibility = View.VISIBLE
    }

    /**
     * Sets the text and shows the view when [condition] holds; hides it otherwise.
     */
    @JvmStatic
    fun showTextIf(condition: Boolean, view: TextView?, text: CharSequence?) {
        // When hidden, the view keeps its old text; only its visibility changes.
        if (condition) showText(view, text) else gone(view)
    }

    @JvmStatic
    fun showTextIfNotEmpty(view: TextView?, text: CharSequence?) = showTextIf(!text.isNullOrEmpty(), view, text)

    /**
     * The result matches showTextIfNotEmpty, for callers that set visibility themselves.
     */
    @JvmStatic
    fun getVisibilityByText(text: CharSequence?): Int = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    private fun startAnim(@AnimRes animRes: Int, view: View?, endVisibility: Int) {
        view ?: return
        val animation = AnimationUtils.loadAnimation(view.context, animRes)
        // When the animation hides the view, the view stays as it is while the animation plays and
        // takes endVisibility only in onAnimationEnd; hiding it first would make the animation
        // invisible.
        if (endVisibility != View.VISIBLE) {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = endVisibility
                }
            })
        } else {
            // When the animation shows the view, the view is made visible before it starts so the
            // animation can be seen.
            view.visibility = View.VISIBLE
        }
        view.startAnimation(animation)
    }

    @JvmStatic
    fun visibleWithAnim(@AnimRes animRes: Int, view: View?) = startAnim(animRes, view, View.VISIBLE)

    @JvmStatic
    fun goneWithAnim(@AnimRes animRes: Int, view: View?) = startAnim(animRes, view, View.GONE)

    @JvmStatic
    fun invisibleWithAnim(@AnimRes animRes: Int, view: View?) = startAnim(animRes, view, View.INVISIBLE)

    @JvmStatic
    fun getAttachedActivity(view: View?): Activity? = view?.attachedActivity

    private const val READER_ACTIVITY = "com.talderex.book.reader.activity.ReaderActivity"

    /**
     * Whether the view is shown in the reader (ReaderActivity), whose colours follow the reader
     * theme.
     */
    @JvmStatic
    fun inReader(view: View?): Boolean {
        // The class is matched by name up the superclass chain, so a subclass of ReaderActivity
        // also counts. A view with no attached activity starts with null and gives false.
        var cls: Class<*>? = view?.attachedActivity?.javaClass
        while (cls != null) {
            if (cls.name == READER_ACTIVITY) return true
            cls = cls.superclass
        }
        return false
    }

    /**
     * Registers the view for events while it is attached to a window.
     */
    @JvmStatic
    fun setEventAware(view: View) {
        // The listener only fires on later attach and detach events, so a view that is already
        // attached is registered here first.
        if (view.isAttachedToWindow) EventBusUtils.register(view)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // Each attach registers the view and each detach unregisters it, so the view gets
            // events only while it is in a window.
            override fun onViewAttachedToWindow(v: View) = EventBusUtils.register(v)
            override fun onViewDetachedFromWindow(v: View) = EventBusUtils.unregister(v)
        })
    }

    @JvmStatic
    fun setSoftLayerType(view: View) = view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }

    @JvmStatic
    fun setTextAppearance(context: Context?, view: TextView, styleRes: Int) = TextViewCompat.setTextAppearance(view, styleRes)

    /**
     * The left, top and bottom compound drawables are cleared, because null is passed for them.
     */
    @JvmStatic
    fun setDrawableRight(view: TextView, @DrawableRes drawableRes: Int) =
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, Res.getDrawable(drawableRes), null)

    @JvmStatic
    fun vectorDrawableStartAnim(drawable: Drawable?) {
        (drawable as? Animatable)?.start()
    }

    /**
     * A horizontal divider line the width of its parent.
     */
    @JvmStatic
    @JvmOverloads
    fun createDivider(context: Context? = null): View {
        // Without a context, the application context is used.
        val divider = View(context ?: App.get())
        divider.background = Res.getThemedArrayDrawable(R.array.bg_divider_horizontal)
        // Plain LayoutParams are used, so margins set later go through the Builder, which turns
        // them into MarginLayoutParams.
        divider.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Res.getDimensionPixelSize(R.dimen.height_horizontal_divider))
        return divider
    }

    /**
     * A view built by its class's static build(Context), as generated view classes have, or by
     * its Context constructor.
     */
    @JvmStatic
    fun createView(cls: Class<out View>, context: Context): View = try {
        // The receiver is null, so build must be static. An exception other than
        // NoSuchMethodException thrown by invoke is not caught and reaches the caller.
        cls.getMethod("build", Context::class.java).invoke(null, context) as View
    } catch (e: NoSuchMethodException) {
        // When the class has neither a build method nor a Context constructor, getConstructor
        // throws NoSuchMethodException to the caller.
        cls.getConstructor(Context::class.java).newInstance(context)
    }

    /**
     * The horizontal padding is kept; the same holds for the other one-axis and one-side padding
     * setters below.
     */
    @JvmStatic
    fun setVerticalPadding(view: View, padding: Int) = view.setPadding(view.paddingLeft, padding, view.paddingRight, padding)

    @JvmStatic
    fun setHorizontalPadding(view: View, padding: Int) = view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)

    @JvmStatic
    fun setVerticalPaddingResId(view: View, @DimenRes id: Int) = setVerticalPadding(view, Res.getDimensionPixelSize(id))

    @JvmStatic
    fun setHorizontalPaddingResId(view: View, @DimenRes id: Int) = setHorizontalPadding(view, Res.getDimensionPixelSize(id))

    @JvmStatic
    fun setTopPaddingResId(view: View, @DimenRes id: Int) =
        view.setPadding(view.paddingLeft, Res.getDimensionPixelSize(id), view.paddingRight, view.paddingBottom)

    @JvmStatic
    fun setBottomPaddingResId(view: View, @DimenRes id: Int) = setBottomPadding(view, Res.getDimensionPixelSize(id))

    @JvmStatic
    fun setBottomPadding(view: View?, padding: Int) {
        view?.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }

    @JvmStatic
    fun setLeftMargin(view: View?, margin: Int) {
        // Going through the Builder changes only the left margin and keeps the other params.
        view?.let { of(it).leftMargin(margin).commit() }
    }

    @JvmStatic
    fun setTopMargin(view: View?, margin: Int) {
        view?.let { of(it).topMargin(margin).commit() }
    }

    @JvmStatic
    fun of(view: View): Builder = Builder(view)

    /**
     * Collects size, margin, weight and padding changes and applies them on commit.
     */
    class Builder(private val view: View) {
        // Existing MarginLayoutParams are edited in place. Other params are copied into
        // MarginLayoutParams, which keeps only width and height.
        private val params: ViewGroup.MarginLayoutParams = when (val lp = view.layoutParams) {
            is ViewGroup.MarginLayoutParams -> lp
            // A view with no params gets LinearLayout params with wrap_content for both sizes, so
            // weight can also apply.
            null -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            else -> ViewGroup.MarginLayoutParams(lp)
        }

        fun width(width: Int) = apply { params.width = width }
        fun height(height: Int) = apply { params.height = height }
        fun widthMatchParent() = width(ViewGroup.LayoutParams.MATCH_PARENT)
        fun heightMatchParent() = height(ViewGroup.LayoutParams.MATCH_PARENT)
        fun widthWrapContent() = width(ViewGroup.LayoutParams.WRAP_CONTENT)
        fun heightWrapContent() = height(ViewGroup.LayoutParams.WRAP_CONTENT)
        fun leftMargin(margin: Int) = apply { params.leftMargin = margin }
        fun rightMargin(margin: Int) = apply { params.rightMargin = margin }
        fun topMargin(margin: Int) = apply { params.topMargin = margin }
        fun bottomMargin(margin: Int) = apply { params.bottomMargin = margin }
        fun verticalMargin(margin: Int) = topMargin(margin).bottomMargin(margin)
        fun horizontalMargin(margin: Int) = leftMargin(margin).rightMargin(margin)
        fun leftMarginResId(@DimenRes id: Int) = leftMargin(Res.getDimensionPixelSize(id))
        fun rightMarginResId(@DimenRes id: Int) = rightMargin(Res.getDimensionPixelSize(id))
        // Padding is set on the view at once, not at commit, because padding is not part of the
        // layout params.
        fun verticalPaddingResId(@DimenRes id: Int) = apply { setVerticalPaddingResId(view, id) }
        fun horizontalPaddingResId(@DimenRes id: Int) = apply { setHorizontalPaddingResId(view, id) }

        /**
         * Only LinearLayout children take a weight.
         */
        fun weight(weight: Float) = apply { (params as? LinearLayout.LayoutParams)?.weight = weight }
        fun weight(weight: Int) = weight(weight.toFloat())

        // Size, margin and weight changes take effect only when commit sets the params back on the
        // view.
        fun commit() {
            view.layoutParams = params
        }
    }
}
