/*
 * Shows a floating, clickable image that stays hidden until a non-empty image URL is loaded into
 * it. init does nothing if the dismissal time stored under the given key falls on today. Otherwise
 * it hands the image view to fetchData, which is expected to call displayImage, and makes the
 * close icon store the current time so the view stays hidden for the rest of the day. displayImage
 * saves its arguments and, while the view is detached, defers the load until onAttachedToWindow.
 * Touches keep the parent from intercepting until ACTION_UP.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.utils.UtilsKt
import java.util.Date

class FloatingAdView : ConstraintLayout {
    private val view: View = LayoutInflater.from(context).inflate(R.layout.view_floating_ad , this, true)
    private val floatingImg = view.findViewById<AppCompatImageView>(R.id.floating_img)
    /**
     * Nullable, so init skips the close listener when the layout has no such icon.
     */
    private val closeIcon :AppCompatImageView? = view.findViewById(R.id.floating_close_icon)
    private var isAttached = false
    private var needRefresh = false
    private var mAdUrl = ""
    private var mTargetUrl = ""
    private var mScale = 3

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle){
        // Hidden from the start; only displayImage makes it visible.
        gone(this)
        clipChildren = false
    }

    public override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        // The parent is asked not to intercept on every event and is released on ACTION_UP; the
        // mask drops pointer-index bits from the action.
        parent.requestDisallowInterceptTouchEvent(true)
        if (action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(motionEvent)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        // An image requested while detached is shown here on attach, using the last URL and target
        // passed in. The last requested scale is kept as well.
        if (needRefresh) {
            this.displayImage(mAdUrl, mTargetUrl, mScale)
            needRefresh = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
    }


    /**
     * 初始化浮窗
     *
     * @param key
     * @param fetchData 手动加载，可以自定义结果处理，拿到结果之后手动调用displayImage
     */
    fun init(
            key: String,
            fetchData: (ImageView) -> Unit
    ) {
        // The default of 1, just after the epoch, is never today, so a key with no stored time
        // lets the image show.
        val date = Pref.ofApp().getLong(key, 1)
        if (DateUtils.isToday(date)) {
            gone(this)
            return
        }
        fetchData(floatingImg)
        closeIcon?.run {
            setOnClickListener {
                Pref.ofApp().set(key, Date().time)
                gone(this@FloatingAdView)
            }
        }
    }

    /**
     * @param scale 图片显示尺寸的倍数，默认为原图3倍,如果是上层图片需要适当调整避免重叠
     */
    fun displayImage(adUrl: String, targetUrl: String?, scale: Int = 3) {
        mAdUrl = adUrl
        mTargetUrl = targetUrl ?: ""
        mScale = scale
        if (!isAttached) {
            needRefresh = true
            return
        }
        // An invalid context returns without changing visibility.
        if (!UtilsKt.isValidContextForGlide(context)) {
            return
        }
        if (TextUtils.isEmpty(adUrl)) {
            gone(this)
            return
        }

        Glide.with(this)
                .load(adUrl)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .transform(ScaleTransformation(scale))
                .into(this.floatingImg)

        // The listener uses the targetUrl argument, which may be null, both to open the page and
        // in the logged event.
        floatingImg?.setOnClickListener { view ->
            PageOpenHelper.from(view).run {
                fromModule(FLOAT_ADS_REFERRER)
                open(targetUrl)
            }
            Analysis.sendEventWithExtra("click_popup_window",
                    null,
                    mapOf("url" to targetUrl))
        }
        visible(this)
    }

    companion object {
        /**
         * Passed to fromModule when the image is clicked.
         */
        const val FLOAT_ADS_REFERRER = "popup_floating_button"
    }
}
