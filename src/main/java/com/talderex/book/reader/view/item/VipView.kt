/*
 * Shows a VIP entry strip whose background, crown icon, arrow and tip text depend on a Style and
 * on whether the current user is VIP, and hides itself when no tip applies. Data comes in through
 * the works setter or a direct bindData call. bindData stores the flags, initValue resets the
 * padding and the divider, and initView styles the views and asks VipTips for the text. The
 * VipStatusChange handler re-runs initView with the stored flags, so the strip restyles after a
 * status change without being rebound. When fromProfile is true, initView also posts the strip's
 * final visibility as a VipViewShowEvent for some works.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.VipViewShowEvent
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.fragment.VipStatusChange
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.RoundedFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import java.util.Date

class VipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    enum class BookType {
        EBOOK,
        COLUMN,
    }

    enum class Style {
        STYLE_PROFILE,
        STYLE_READER,
        STYLE_BUY,
        STYLE_STORAGE,
        STYLE_VIP_TOC,
        STYLE_UNKNOWN,
    }

    /**
     * Inflating with this as the parent attaches the layout, and inflate then returns this, so
     * root is the view itself.
     */
    val root: View = LayoutInflater.from(context).inflate(R.layout.view_vip_describe_entry_view, this)
    val container = root.findViewById<RoundedFrameLayout>(R.id.vip_view_container)
    val crownImage: ImageView = container.findViewById(R.id.vip_icon_crown)
    val content = root.findViewById<ConstraintLayout>(R.id.vip_view_content)
    val tvTips = container.findViewById<TextView>(R.id.vip_text)
    val line = container.findViewById<View>(R.id.vip_bottom_line)
    val tvImagArrow = container.findViewById<TextView>(R.id.vip_arrow)

    /**
     * Set only by bindData; a VipStatusChange arriving before the first bind is ignored.
     */
    private lateinit var bookType: BookType

    /**
     * Setting works with none of the three VIP flags hides the strip. Otherwise it rebinds with
     * the current style, so style must be set before works. A null value is stored but leaves
     * visibility unchanged.
     */
    var works: BaseWorks? = null
        set(value) {
            field = value
            value?.let {
                if (!it.isVipCanReadState && !it.isVipDiscountedForWork && !it.isLimitedVipCanReadState) {
                    gone()
                } else {
                    visible()
                    // This is assigned before bindData because initView formats vipDiscount into
                    // the tip text.
                    vipDiscount = it.vipDiscount
                    // The limited-VIP state reaches bindData only as its end time, and the book
                    // type is always COLUMN on this path.
                    bindData(
                        style,
                        false,
                        BookType.COLUMN,
                        it.isVipCanReadState,
                        it.isVipDiscountedForWork,
                        it.limitedVip?.endTime,
                    )
                    // Stores the works' toString() under tag_analysis_data, the same tag
                    // bindAnalysisData writes.
                    bindAnalysisData(it.toString())
                }
            }
        }

    /**
     * Stays -1 until a works is bound, and initView passes it to Utils.formatDiscount either way.
     */
    var vipDiscount: Float = -1f
    var hasMargin = true

    init {
        // initView later overwrites this with transparent, so white shows only before the first
        // bind.
        backgroundColor = Res.getColor(R.color.white)
        disableTouchTheft()

        eventAwareHere()

    }

    var style = Style.STYLE_UNKNOWN

    private var isVipFree = false
    private var isVipDiscount = false
    var fromProfile = false
    private var limitedVipCanReadEndTime: Date? = null
    var isAudio: Boolean = false

    /**
     * Stores every flag before initView reads them, and returns this so calls can be chained. A
     * null bookType falls back to COLUMN, and the first call also sets the lateinit bookType that
     * the event handler checks.
     */
    fun bindData(
        style: Style = Style.STYLE_PROFILE,
        isNightMode: Boolean = false,
        bookType: BookType? = BookType.COLUMN,
        isVipFree: Boolean,
        isVipDiscount: Boolean,
        limitedVipCanReadEndTime: Date?,
    ): VipView {
        this.style = style
        this.bookType = bookType ?: BookType.COLUMN
        this.isVipFree = isVipFree
        this.isVipDiscount = isVipDiscount
        this.limitedVipCanReadEndTime = limitedVipCanReadEndTime

        initValue()
        initView()

        return this
    }

    fun bindAnalysisData(worksId: String) {
        setTag(R.id.tag_analysis_data, worksId)
    }

    /**
     * Empty text hides both the tip and the whole strip. Non-empty text un-hides only the tip and
     * does not restore the strip's own visibility.
     */
    fun setText(text: CharSequence): VipView {
        tvTips.text = text
        tvTips.goneIf(TextUtils.isEmpty(text))

        if (TextUtils.isEmpty(text)) {
            gone()
        }

        return this
    }

    private fun initValue() {
        line.gone()

        leftPadding = 0
        rightPadding = 0
        // On devices this flag matches, the tip is drawn at 10sp.
        if (App.get().isDuoQinManufacturer) {
            tvTips.setTextSize(10f)
        }
    }

    /**
     * Runs on every bind and on every VipStatusChange. Each branch therefore sets the VIP and
     * non-VIP look explicitly instead of relying on earlier state.
     */
    private fun initView() {
        when (style) {
            Style.STYLE_PROFILE -> {
                tvTips.textColor = Res.getColor(R.color.text_text_vip2)
                tvTips.setTypeface(null, Typeface.BOLD)
                background = null

                if (userRepo.getUserInfo().isVip) {
                    container.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_profile_active)
                } else {
                    container.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_profile_inactive)
                }

                // The profile style forces a 34dp height on both the view and the container. This
                // needs layoutParams to exist already.
                layoutParams.height = 34.dp
                container.layoutParams.height = 34.dp
                container.cornerRadius = 8.dp
                val params = crownImage.layoutParams as? ConstraintLayout.LayoutParams
                params?.leftMargin = (17.dp)
                tvTips.params {
                    leftMargin((9.dp))
                }

                requestLayout()
            }
            Style.STYLE_READER -> {
                background = null
                if (userRepo.getUserInfo().isVip) {
                    container.backgroundColor = Res.getColor(R.color.gold_20)
                } else {
                    container.backgroundColor = Res.getColor(R.color.gold_10)
                }
                container.cornerRadius = 4.dp
                container.applyElevation(2.dpF)
            }
            Style.STYLE_STORAGE,Style.STYLE_VIP_TOC,Style.STYLE_BUY -> {
                background = null
                if (userRepo.getUserInfo().isVip) {
                    container.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_active)
                } else {
                    container.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_inactive)
                }
            }
            else ->{

            }
        }

        // Backgrounds are carried by the container, so the outer view is made transparent after
        // any style branch.
        backgroundColor = Res.getColor(R.color.transparent)

        // Unlike the safe cast in the profile branch, this cast throws if crownImage is not a
        // direct child of a ConstraintLayout.
        val layoutParams = crownImage.layoutParams as ConstraintLayout.LayoutParams

        // A VIP user sees a 30dp crown and no arrow. A non-VIP user sees a 20dp crown followed by
        // an arrow.
        if (userRepo.getUserInfo().isVip) {
            tvImagArrow.gone()
            layoutParams.width = Utils.dp2pixel(30f)
            crownImage.setImageResource(R.drawable.ic_vip_added)
        } else {
            if (style == Style.STYLE_PROFILE) {
                tvImagArrow.text =
                    RichText().append('\u200B')
                        .appendIcon(IconFontSpan(R.drawable.ic_k_goto).ratio(1.5f).verticalOffsetRatio(-0.08f).apply {
                            // This check is always true inside the profile branch, so the profile
                            // arrow is tinted black_alpha_600.
                            if (style == Style.STYLE_PROFILE) {
                                color(R.color.black_alpha_600)
                            }
                        })
            } else {
                tvImagArrow.text =
                    RichText().append('\u200B')
                        .appendIcon(IconFontSpan(R.drawable.v_arrow_right).ratio(1.5f).verticalOffsetRatio(-0.04f).apply {
                            if (style == Style.STYLE_PROFILE) {
                                color(R.color.white)
                            }
                        })
            }
            tvImagArrow.visible()
            layoutParams.width = Utils.dp2pixel(20f)
            crownImage.setImageResource(R.drawable.ic_v_vip)
        }
        crownImage.layoutParams = layoutParams

        // The listener is set again on each initView. A click opens the member center only when
        // the user is not VIP, and a VIP click does nothing.
        setOnClickListener {
            if (!userRepo.getUserInfo().isVip) {
                MemberCenterFragment().showAsActivity(it)
                trackClick("vip_view")
            }
        }

        // getTips may return null. For audio works, the word for reading is replaced with the word
        // for listening.
        val vipTips = VipTips(
            style,
            userRepo.getUserInfo().isVip,
            bookType,
            isVipFree,
            isVipDiscount,
            Utils.formatDiscount(vipDiscount),
            limitedVipCanReadEndTime
        ).getTips()?.let {
            if (isAudio) {
                it.replace("阅读", "收听")
            } else {
                it
            }
        }

        // Null tips or empty text both leave the strip gone, and the check below reads that
        // result.
        vipTips?.let { setText(it) } ?: gone()
        if (!fromProfile) {
            return
        }
        // Only non-original works or bundles report whether the entry is shown
        if (works?.isOriginal == false || works?.isBundle == true) {
            // Posts true only if the strip is still visible after the tip was resolved.
            EventBusUtils.post(VipViewShowEvent(visibility == View.VISIBLE))
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so views can be touched directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipStatusChange) {
        // initView reads the lateinit bookType, so without this guard an event arriving before the
        // first bind would throw UninitializedPropertyAccessException.
        if (!::bookType.isInitialized) return
        initView()
    }
}
