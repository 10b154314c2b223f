/*
 * Stacks the profile header's activity cards vertically with 15 dp between children and list
 * padding at both sides. Setting works hands the same WorksV2 to the award, competition, VIP,
 * promotion, contest, fan-fiction and audio views, but only when the rally does not request the
 * pre-profile. preRallyInfo fills the pre-rally group and sets a 20 dp bottom margin.
 * onSizeChanged later resets that margin from the works flags, so the last size change decides it.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileHeaderActivityBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.entity.profile.PreRallyInfo
import com.talderex.book.reader.extension.childSpacing
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.item.VipView
import com.talderex.book.reader.viewmodel.profile.ColumnWritingPrizedCardViewModel

import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class ProfileHeaderActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewProfileHeaderActivityBinding = ViewProfileHeaderActivityBinding.inflate(inflator(), this)

    init {
        childSpacing = 15.dp
        clipChildren = false
        clipToPadding = false
        orientation = VERTICAL
        leftPadding = Res.getDimensionPixelSize(R.dimen.list_item_padding)
        rightPadding = Res.getDimensionPixelSize(R.dimen.list_item_padding)
    }

    var works: WorksV2? = null
        set(value) {
            field = value
            value?.let {
                if (it.rally?.show_pre_profile != true) {
                    (it.prizedWritingAward ?: it.prized_writing)?.let { award ->
                        binding.columnWritingAwardView.root.visible()
                        binding.columnWritingAwardView.setViewModel(ColumnWritingPrizedCardViewModel(award))
                    }

                    binding.competitionView?.works = value
                    binding.columnVipTips?.fromProfile = true
                    binding.columnVipTips?.style = VipView.Style.STYLE_PROFILE
                    binding.columnVipTips?.works = value
                    // Marks the VIP view as shown for non-original or bundle works that have any
                    // VIP read or discount state. The flag is set before promotionView.works is
                    // assigned and is never reset to false here.
                    if ((value.isOriginal().not() || value.isBundle) &&
                            (value.isVipCanReadState() || value.isVipDiscountedForWork() || value.isLimitedVipCanReadState())) {
                        binding.promotionView.vipViewHasShow = true
                    }
                    binding.promotionView?.works = value
                    // Pre-included works leave the contest card with whatever works it had before.
                    if (!it.isPreIncludedWorks) {
                        binding.columnContestCardView?.works = value
                    }
                    binding.fanfictionOriginalWorksView?.works = value
                    binding.fanfictionInfoView?.works = value
                    // Audio works hide the VIP tips, and nothing in this setter shows them again
                    // for later non-audio works.
                    if (value.isAudio == true) {
                        binding.columnVipTips.gone()
                    }
                    binding.audioInfo.showIf(value.isAudio == true)
                    binding.audioInfo.bindData(value)

                }
            }
        }

    var preRallyInfo: PreRallyInfo? = null
        set(value) {
            field = value
            value?.let {
                binding.preRallyGroup?.setData(it)
                // Casts to LinearLayout.LayoutParams, so the view must already be attached with
                // margin-capable params of that type.
                layoutParams.let {
                    (it as LayoutParams).bottomMargin = 20.dp
                }
            }
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only once the view has a real height. Pre-included or abnormal empty rally works
        // get a 10 dp bottom margin and all others get 20 dp, overriding the margin preRallyInfo
        // set.
        if (h > 0) {
            (layoutParams as LayoutParams).bottomMargin = if (works?.isPreIncludedWorks == true || works?.isAbnormalEmptyRallyWorks == true) {
                10.dp
            } else {
                20.dp
            }
        }
    }
}
