/*
 * Shows the member status card. init reads userRepo.userInfo and sets the crown icon and width,
 * the title, the button text, the arrow and the background, based on VIP status and whether an end
 * time exists. init runs from the constructor and again on each VipStatusChange delivered on the
 * main thread, so the card follows membership changes. adaptMinePage only changes the inner card's
 * size, margins, padding and corners.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVipInfoViewBinding
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.trackClick
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.fragment.VipStatusChange
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.RoundedFrameLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.bottomPadding

class VipInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {

    private val binding: ViewVipInfoViewBinding = ViewVipInfoViewBinding.inflate(inflator(), this, true)

    init {
        eventAwareHere()
        init()
        cornerRadius = 4.dp
    }

    /**
     * Each call overwrites everything it sets, including the click listener, so repeated calls
     * still leave one listener. That listener opens the member center and records the click.
     */
    fun init() {
        val userInfo = userRepo.userInfo
        setOnClickListener {
            MemberCenterFragment().showAsActivity(it)
            trackClick("vip_view")
        }
        val layoutParams = binding.vipIconCrown.layoutParams
        if (userInfo.isVip) {
            layoutParams.width = Utils.dp2pixel(32f)
            binding.vipIconCrown.setImageResource(R.drawable.ic_vip_added)
        } else {
            layoutParams.width = Utils.dp2pixel(20f)
            binding.vipIconCrown.setImageResource(R.drawable.ic_v_vip)
        }
        // A VIP with auto-renew sees the end date with a monthly note. Otherwise, a getDaysSince
        // value above 14 shows the end date, and 14 or less shows that value plus one as days
        // left, e.g. 3 gives "4 天后到期". Non-VIPs with an end time see an expired text, and the rest
        // see an invitation.
        val titleText = if (userInfo.isVip) {
            if (userInfo.vipAutoRenew()) {
                "会员 " + DateUtils.formatDate(userInfo.vip_end_time) + " 到期（连续包月）"
            } else if (DateUtils.getDaysSince(userRepo.userInfo.vip_end_time) > 14) {
                "会员 " + DateUtils.formatDate(userInfo.vip_end_time) + " 到期"
            } else {
                "会员 " + (DateUtils.getDaysSince(userInfo.vip_end_time) + 1) + " 天后到期"
            }
        } else if (userInfo.vip_end_time != null) {
            "会员已过期"
        } else {
            "开通会员，免费在线阅读，享专属福利"
        }
        binding.vipInfoTitle.setText(titleText)


        // Anyone with an end time, current or past, sees the renew text; only users who never had
        // one see the open text.
        val buttonText = if (userInfo.isVip || userInfo.vip_end_time != null) {
            "去续费"
        } else {
            "去开通"
        }
        binding.vipInfoBtn.setText(RichText().append(buttonText))

        // The zero-width space gives the arrow text a character before the icon span, with no
        // visible width.
        val iconRight = '\u200b'
        binding.vipArrowRight.setText(
            RichText().append(iconRight).appendIcon(
                IconFontSpan(R.drawable.v_arrow_tiny_right).color(R.color.blue_black).ratio(0.7f).setDrawOnCenter(true)
            )
        )

        if (!userRepo.userInfo.isVip) {
            binding.vipInfo.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_inactive)
        } else {
            binding.vipInfo.backgroundDrawable = getThemedDrawable(R.drawable.bg_vip_active)
        }
    }

    fun adaptMinePage() {
        binding.vipInfo.params {
            height(56.dp)
            leftMargin(8.dp)
            rightMargin(8.dp)
        }
        binding.vipInfo.bottomPadding = (25.dp)
        binding.vipInfo.cornerRadius = 16.dp
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: VipStatusChange) {
        init()
    }

}
