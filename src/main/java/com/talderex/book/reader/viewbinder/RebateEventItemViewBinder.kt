/*
 * Binds a RebateEvent to a card row in a multitype RecyclerView list. The holder sets the corner
 * rounding from radiusType, a label, and a click that opens item.url. It then picks a description
 * and action text from couponGroup, where each entry is read as a threshold first() and a rebate
 * last(). Non-repeatable events compare checkedTotalPrice against several entries, while
 * repeatable events use only the last entry.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.RebateEvent
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.RoundedLinearLayout
import com.talderex.book.reader.view.store.card.WidgetLabelView
import com.drakeet.multitype.ItemViewBinder

class RebateEventItemViewBinder : ItemViewBinder<RebateEvent, RebateEventItemViewBinder.RebateEventItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RebateEventItemViewHolder {
        return RebateEventItemViewHolder(inflater.inflate(R.layout.view_rebate_event, parent, false))
    }

    override fun onBindViewHolder(holder: RebateEventItemViewHolder, item: RebateEvent) {
        holder.bindCouponEventData(item)
    }

    /**
     * Shared by every holder of this binder; formats an Int price through Utils with trailing
     * zeros dropped.
     */
    private fun format(price: Int) = Utils.formatPriceIgnoreTrailingZeros(price)

    /**
     * Declared inner so that binding can call the binder's format helper.
     */
    inner class RebateEventItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Each view is looked up on first access and then cached for the life of the holder, so
        // rebinding a recycled row does not repeat findViewById.
        private val couponLabel: WidgetLabelView by lazy {
            itemView.findViewById(R.id.event_label)
        }
        private val couponEventDescription: TextView by lazy {
            itemView.findViewById(R.id.event_description)
        }

        private val couponEventActionBtn: TextView by lazy {
            itemView.findViewById(R.id.action_btn)
        }

        private val rightArrow: TextView by lazy {
            itemView.findViewById(R.id.right_icon)
        }

        private val root: RoundedLinearLayout by lazy {
            itemView.findViewById(R.id.root)
        }

        fun bindCouponEventData(item: RebateEvent) {
            // 48 rounds only the top corners by 16dp, and 80 rounds only the bottom corners; any
            // other value falls back to the same top-only rounding as 48.
            when (item.radiusType) {
                48 -> {
                    root.leftTopRadius = 16.dpF
                    root.rightTopRadius = 16.dpF
                    root.leftBottomRadius = 0f
                    root.rightBottomRadius = 0f
                }
                80 -> {
                    root.leftTopRadius = 0f
                    root.rightTopRadius = 0f
                    root.leftBottomRadius = 16.dpF
                    root.rightBottomRadius = 16.dpF
                }
                else -> {
                    root.leftTopRadius = 16.dpF
                    root.rightTopRadius = 16.dpF
                    root.leftBottomRadius = 0f
                    root.rightBottomRadius = 0f
                }
            }
            rightArrow.setText(RichText()
                    .append('\u200B')
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).verticalOffsetRatio(-0.1f)))

            // Set on every bind so that a recycled row opens the URL of the item it now shows.
            itemView.setOnClickListener {
                PageOpenHelper.from(this).open(item.url)
            }

            couponLabel.bgColor(R.color.red_n).showFor("满减")
            
            // Sets the default action text from totalPrice, not checkedTotalPrice, against the
            // last entry's threshold, and needs more than one entry. The branches below may
            // overwrite it, but a repeatable event keeps it as is.
            val highestRebateGroup = item.couponGroup.lastOrNull()
            if (highestRebateGroup != null && item.totalPrice >= highestRebateGroup.first() && item.couponGroup.size > 1) {
                couponEventActionBtn.setText("活动详情")
            } else {
                couponEventActionBtn.setText("去凑单")
            }

            if (item.couponGroup.isNotEmpty()) {

                val firstRebateGroup = item.couponGroup.first()
                val highestRebateGroup = item.couponGroup.last()
                
                // These checks expect couponGroup ordered from the highest threshold to the
                // lowest, e.g. [[300,50],[200,30],[100,10]]. At or above 300, the top tier is
                // reported as reached; below 100, the amount missing for the lowest tier is shown.
                if (!item.is_coupon_repeatable) {
                    if (item.checkedTotalPrice >= firstRebateGroup.first()) {
                        couponEventDescription.setText(Res.getString(R.string.text_already_satisfy_highest_rebate_class, format(firstRebateGroup.first()), format(firstRebateGroup.last())))
                        couponEventActionBtn.setText("活动详情")
                    }

                    if (item.checkedTotalPrice < highestRebateGroup.first()) {
                        couponEventDescription.setText(Res.getString(R.string.text_to_satisfy_first_rebate_class, format(highestRebateGroup.first()), format(highestRebateGroup.last()), format(highestRebateGroup.first() - item.checkedTotalPrice)))
                        couponEventActionBtn.setText("去凑单")
                    }

                    // Between tiers with checked 150, the met tier is the first entry with a
                    // threshold of at most 150, [100,10]. The next tier is the last entry above
                    // 150, [200,30], so the text shows 50 more needed for a rebate of 30.
                    if (item.checkedTotalPrice >= highestRebateGroup.first() && item.checkedTotalPrice < firstRebateGroup.first()) {
                        val thresholdRebateGroup = item.couponGroup.firstOrNull { it.first() <= item.checkedTotalPrice }
                        val highestRebateGroup = item.couponGroup.lastOrNull { it.first() > item.checkedTotalPrice }
                        couponEventDescription.setText(Res.getString(R.string.text_to_satisfy_another_rebate_class, format(thresholdRebateGroup!!.first()), format(thresholdRebateGroup.last()), format(highestRebateGroup!!.first() - item.checkedTotalPrice), format(highestRebateGroup.last())))
                        couponEventActionBtn.setText("去凑单")
                    }
                } else {
                    // A repeatable event rebates once per full multiple of the last entry's
                    // threshold.
                    if (item.checkedTotalPrice < highestRebateGroup.first()) {
                        couponEventDescription.setText("每满 " + format(highestRebateGroup.first()) + " 减 " + format(highestRebateGroup.last()))
                    } else {
                        // With checked 250 and entry [100,10], max is 2 and the rebate is 20. The
                        // next multiple is 300, so buying 50 more gives 30 off.
                        val max = item.checkedTotalPrice / highestRebateGroup.first()
                        val rebate = max * highestRebateGroup.last()
                        val totalPriceNeed = (max + 1) * highestRebateGroup.first()
                        val priceDiff = totalPriceNeed - item.checkedTotalPrice
                        couponEventDescription.setText("已减 " + format(rebate) + " ，再购 " + format(priceDiff) + " 可减 " + format(rebate + highestRebateGroup.last()))
                    }
                }
            } else {
                // With no entries, a fixed empty text is shown along with the same action text
                // used when the top tier is met.
                couponEventDescription.setText(str(R.string.text_rebate_coupon_empty))
                couponEventActionBtn.setText("活动详情")
            }
        }
    }
}
