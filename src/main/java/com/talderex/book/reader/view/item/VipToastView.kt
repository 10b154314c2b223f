/*
 * Shows and hides a small membership banner whose text and icon come from event-bus events, so the
 * code that posts those events never touches the view. The two show events compute or supply the
 * text, then pass through init, which drops the event while a banner is already up and may load a
 * remote icon before calling show. The hide event clears isShow and collapses the view. isShow is
 * the shared state that keeps show and hide paired, and Tips turns reading rights, a limited-time
 * end date and a TYPE into one line of text.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.event.SimpleVipShowToastEvent
import com.talderex.book.reader.event.VipHideToastEvent
import com.talderex.book.reader.event.VipShowToastEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.libs._AnimationListener
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

import java.util.Date

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipToastView : FrameLayout {

    val root: View
    val tvToast: TextView

    /**
     * True from an accepted show event until the next accepted hide event; it is read by init, by
     * the async icon callback and by the hide handler.
     */
    var isShow = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        root = LayoutInflater.from(context).inflate(R.layout.view_vip_toast_view, this)
        tvToast = root.findViewById(R.id.tv_vip_toast)
        // Seeded from the inflated layout, so if the container and tvToast both start visible, the
        // first show event is dropped until a hide event arrives.
        isShow = isVisible()
        eventAwareHere()
        elevation = dipF(1)
    }

    /**
     * The icon is scaled to 0.8 and nudged up slightly, with right padding, so it sits inline
     * before the text in one TextView.
     */
    private fun show(withAnimation: Boolean, iconFontSpan: IconFontSpan, text: String?) {
        tvToast.text = RichText()
                .append('\u200B') // zero-width space ahead of the icon
                .appendIcon(iconFontSpan.useOriginalColor().paddingRightRatio(0.4F).verticalOffsetRatio(-0.1F).ratio(0.8F))
                .append(text)
        if (withAnimation) {
            showToastWithAnimation()
        } else {
            visible(this)
            visible(tvToast)
        }
    }

    private fun init(withAnimation: Boolean, text: String?, icon: String?) {
        // isShow guards against stacking: a second show event is dropped until a hide event clears
        // it. It is set before the async icon load, and the load shows the view only if no hide
        // has cleared it meanwhile.
        if (isShow) return
        isShow = true
        if (icon != null) {
            // The remote icon is loaded inside doAsync and applied inside uiThread. If a hide
            // event arrives first, the isShow check stops the banner from appearing late.
            doAsync {
                val imageSync = ImageLoaderUtils.getImageSync(icon)
                uiThread {
                    if (isShow) show(withAnimation, IconFontSpan(imageSync), text)
                }
            }
        } else {
            show(withAnimation, IconFontSpan(R.drawable.ic_crown), text)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipShowToastEvent) {
        // contentText can return null, for example for a BILL type with a non-member. The banner
        // is then shown with only the icon.
        val s = Tips(event.vipCanRead, event.limitedVipCanReadEndTime, event.type).contentText()
        init(event.withAnimation, s, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SimpleVipShowToastEvent) {
        init(event.withAnimation, event.text, event.icon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipHideToastEvent) {
        // Hides without a matching show are ignored, so repeated hide events do not restart the
        // out animation.
        if (!isShow) return
        isShow = false
        if (event.withAnimation) {
            hideToastWithAnimation()
        } else {
            gone(this)
            gone(tvToast)
        }
    }

    fun showToastWithAnimation() {
        val toastIn = Res.getAnimation(R.anim.vip_toast_enter)
        // The views are made visible before the enter animation starts so that its frames are
        // drawn.
        visible(tvToast)
        visible(this)
        tvToast.startAnimation(toastIn)
    }

    /**
     * The views are set to gone only in onAnimationEnd, so the text stays on screen while the out
     * animation plays.
     */
    fun hideToastWithAnimation() {
        val toastOut = Res.getAnimation(R.anim.vip_toast_out)
        toastOut.setAnimationListener(_AnimationListener().apply {
            onAnimationEnd {
                gone(this@VipToastView)
                gone(tvToast)
            }
        })
        tvToast.startAnimation(toastOut)
    }

    private fun isVisible(): Boolean {
        return visibility == VISIBLE && tvToast.visibility == VISIBLE
    }


    private fun isInvisible(): Boolean {
        return !isVisible()
    }

    data class Tips(val vipCanRead: Boolean = false,
                    val limitedVipCanReadEndTime: Date? = null,
                    val type: TYPE? = null
    ) {
        /**
         * Indices 0 and 1 hold the member texts and 2 and 3 the non-member texts. The end date is
         * formatted once, when the Tips object is built.
         */
        private val TYPE_PURCHASE: List<String> = listOf(
                "你是豆瓣阅读会员，可免费在线阅读全本",
                "会员限免，${DateUtils.formatDate(limitedVipCanReadEndTime)}之前在线免费阅读",
                "开通会员，可免费在线阅读本书，首月特惠",
                "开通会员，${DateUtils.formatDate(limitedVipCanReadEndTime)}之前可在线免费阅读")

        /**
         * Only index 0 has text, so any other lookup for BILL yields null.
         */
        private val TYPE_BILL: List<String?> = listOf(
                "部分会员书籍，在线阅读免费",
                null,
                null,
                null)

        enum class TYPE {
            PURCHASE, BILL
        }

        fun contentText(): String? {
            val isVip = userRepo.getUserInfo().isVip
            // entries for non-vip users start at index 2
            val purchase = if (isVip) 0 else 2;
            // vipCanRead takes precedence over the limited date. With neither set, position is -1
            // and no text is produced.
            var position = when {
                vipCanRead -> 0
                DateUtils.isBefore(limitedVipCanReadEndTime) -> 1
                else -> -1
            }
            return when (type) {
                TYPE.PURCHASE -> TYPE_PURCHASE
                TYPE.BILL -> TYPE_BILL
                else -> null
            }?.let {
                // Worked example: a non-member (offset 2) with a limited end date for which
                // isBefore is true (position 1) and type PURCHASE reads index 3. A member with
                // vipCanRead set and type BILL reads index 0.
                if (position == -1) null else it[position + purchase]
            }
        }
    }
}
