/*
 * Shows the member header with avatar, name, status text, a renew link and a savings line, and its
 * content and crown icon depend on whether the profile is a member. The constructor inflates the
 * layout and fills avatar and name from userRepo. bind later overwrites these with VipProfile
 * values and wires the click handlers. Members can tap the status area to open the savings dialog,
 * and auto-renewing members with a subscription get a plan-management dialog from the renew text.
 * Non-members see a help icon that toggles a tooltip held in tips.
 */
package com.talderex.book.reader.view.vip

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.databinding.ViewVipHeaderInfoBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getThemeColorOverridingAlpha
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.VipPlanManageBottomDialog
import com.talderex.book.reader.fragment.VipSaveMoneyBottomDialog
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.AlainVerticalOffsetSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ThemedUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ViewTooltip
import com.talderex.book.reader.viewmodel.VipProfile
import org.jetbrains.anko.textColor

class VipHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    val binding: ViewVipHeaderInfoBinding =
        ViewVipHeaderInfoBinding.inflate(inflator, this, true)
    /**
     * Holds the tooltip the help icon has open, or null. A non-null value is what makes the next
     * tap on the icon close the tooltip instead of opening a second one.
     */
    private var tips: ViewTooltip? = null

    init {
        clipChildren = false
        clipToPadding = false

        // The status area's background fades from left to right, starting at the theme white with
        // 0.7 alpha and ending fully transparent.
        binding.vipStatusView.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                getThemeColorOverridingAlpha(R.attr.white_ffffff, 0.7f),
                getThemeColorOverridingAlpha(R.attr.white_ffffff, 0f)
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        binding.userAvatar.borderWidth = 2.dp
        // The border colour is chosen once, from the dark-mode check at construction time, and
        // bind does not recompute it.
        binding.userAvatar.borderColor = if (ThemedUtils.isUsingDarkMode()) R.color.gray_a6a6a6 else R.color.white
        binding.userAvatar.displayAvatar(userRepo.userAvatarUrl)
        binding.userName.text = userRepo.displayUserName
    }

    fun bind(data: VipProfile) {
        // Each bind replaces this listener, so it always uses the latest profile. A tap does
        // nothing for non-members or when vip_saving is null.
        binding.vipStatusView.setOnClickListener { view ->
            if (view != null && data.is_vip) {
                data.vip_saving?.let {
                    VipSaveMoneyBottomDialog().bind(it).show(view)
                }
            }
        }

        binding.userAvatar.displayAvatar(data.avatar)
        binding.userName.text = data.name
        binding.vipEndTime.text = data.statusText
        binding.vipEndTime.textColor =
            if (data.is_vip)
                this.getThemedColor(R.attr.gray_black_333333)
            else this.getThemedColor(R.attr.gray_a6a6a6)
        binding.vipRenew.text = data.renewText
        // This listener is set only when a subscription exists, and is cleared otherwise, so a later
        // bind with a non-VIP profile does not keep the earlier listener.
        if (data.is_vip && data.is_auto_renewable && data.vip_subscription != null) {
            binding.vipRenew.setOnClickListener {
                if (it != null) {
                    VipPlanManageBottomDialog()
                        .bind(data.vip_subscription)
                        .show(it)
                }
            }
        } else {
            binding.vipRenew.setOnClickListener(null)
        }
        // The renew text is visible for every auto-renewable profile, but it is clickable only
        // when the branch above found a member with a subscription.
        binding.vipRenew.showIf(data.is_auto_renewable)

        binding.vipRenew.movementMethod = LinkTouchMovementMethod

        // Adds 5dp on each side so the small help icon is easier to hit.
        binding.help.enlargeTouchArea(5.dp, 5.dp, 5.dp, 5.dp)

        // Members get a 26dp crown and non-members a 20dp one. The width is written into this
        // existing params object in the branches below.
        val layoutParams = binding.vipIconCrown.layoutParams
        binding.help.showIf(!data.is_vip)

        if (data.is_vip) {
            layoutParams.width = Utils.dp2pixel(26.0f)
            binding.vipIconCrown.setImageResource(R.drawable.ic_vip_added)
            // For members the line is a label, a yuan icon with 2dp left padding, the bold
            // formatted totalSaving, and an arrow icon scaled by 1.5 with negative right padding.
            binding.vipText.text = RichText()
                .append("累计节省")
                .appendIcon(
                    IconFontSpan(R.drawable.v_chinese_yuan).apply {
                        paddingLeft(2.dp)
                        setDrawOnCenter(true)
                    }
                )
                .appendBoldText(data.vip_saving?.let { Utils.formatPrice(it.totalSaving) })
                .appendIcon(
                    IconFontSpan(R.drawable.v_arrow_right)
                        .ratio(1.5f)
                        .setDrawOnCenter(true)
                        .paddingRightRatio(-0.5f)
                )
        } else {
            layoutParams.width = Utils.dp2pixel(20.0f)
            binding.vipIconCrown.setImageResource(R.drawable.ic_v_vip)
            // For non-members the average monthly saving is bold at 18dp. It is shifted by 1.5dp
            // (1dp plus half of 1dp) so it lines up with the smaller text around it.
            binding.vipText.text = RichText()
                .append("开通会员，平均可省")
                .appendIcon(
                    IconFontSpan(R.drawable.v_chinese_yuan)
                        .setDrawOnCenter(true)
                        .apply { paddingLeft(2.dp) }
                )
                .appendWithSpans(
                    Utils.formatPrice2(data.vip_saving_average),
                    StyleSpan(Typeface.BOLD),
                    AbsoluteSizeSpan(18.dp),
                    AlainVerticalOffsetSpan().setVerticalOffset(1.dpF + 1.dpF / 2),
                )
                .append("/月")
        }

        binding.help.let {
            it.setOnClickListener {
                if (it == null) {
                    return@setOnClickListener
                }
                // A tap while a tooltip is open closes it, clears tips and returns without opening
                // a new one.
                if (tips != null) {
                    tips!!.close()
                    tips = null
                    return@setOnClickListener
                }

                // The tooltip sits above the icon and is shifted 30dp sideways. The arrow margins
                // of −30dp compensate for this shift, and the text wraps at 200dp.
                tips = ViewTooltip.on(it.context, it, false)
                    .position(ViewTooltip.Position.TOP)
                    .text("根据会员用户每月消费情况计算得出")
                    .horizontalOffset(30.dp)
                    .arrowTargetMargin((-30).dp)
                    .arrowSourceMargin((-30).dp)
                    .textSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    .textMaxWidth(Utils.dp2pixel(200.0f))
                    .corner(Utils.dp2pixel(4.0f))
                    .autoHide(false, 1000)
                    .color(getThemedColor(R.attr.white_ffffff))
                    .textColor(it.getThemedColor(R.attr.gray_black_333333))
                // Tapping the tooltip itself also closes it and clears tips, so the next tap on
                // the help icon builds a fresh tooltip.
                tips?.toolTipView?.setOnClickListener {
                    if (tips != null) {
                        tips!!.close()
                    }
                    tips = null
                }
                // A touch anywhere in the activity toggles the tooltip closed again
                (binding.help.getAttachedActivity() as? BaseActivity)?.setOnTouchCallBack {
                    // performClick runs the help listener again, and because tips is set at that
                    // point it takes the closing branch.
                    binding.help.performClick()
                }

                tips?.show()
            }
        }

    }
}
