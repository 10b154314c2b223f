/*
 * Binds each PriceSinglePackageEntity to the same selectable row layout and renders withdrawn,
 * free, purchased, VIP-discounted, promotional or full-price states. The binder passes work to the
 * holder's bindData. A bind with no payload does the full setup, and a bind with a payload only
 * sets the check mark. Selection depends on item.checkDisable, which disables the check box, and
 * on item.canBeChecked(). When canBeChecked() is false, taps are ignored and the check box is
 * swapped for a hint. On an accepted tap, item.checked is updated before onCheckedCallback fires.
 */
package com.talderex.book.reader.viewbinder.profile

import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PriceSinglePackageEntity
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.ForegroundColorSpan
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

class PurchaseListSinglePackageViewBinder(
) : ItemViewBinder<PriceSinglePackageEntity, PurchaseListSinglePackageViewBinder.PurchaseListSinglePackageViewHolder>() {
    /**
     * Called with the new check state after each accepted tap. It does nothing until the owner
     * replaces it.
     */
    var onCheckedCallback: ((checked: Boolean) -> Unit) = {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = PurchaseListSinglePackageViewHolder(
        inflater.inflate(
            R.layout.view_purchase_single_package,
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: PurchaseListSinglePackageViewHolder,
        item: PriceSinglePackageEntity
    ) {
        holder.bindData(item)
    }

    override fun onBindViewHolder(
        holder: PurchaseListSinglePackageViewHolder,
        item: PriceSinglePackageEntity,
        payloads: List<Any>
    ) {
        holder.bindData(item, payloads)
    }

    inner class PurchaseListSinglePackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView by lazy { itemView.findViewById(R.id.title) }
        private val hint: TextView by lazy { itemView.findViewById(R.id.hint) }
        private val checkIcon: CheckBox by lazy { itemView.findViewById(R.id.check_icon) }
        private val desc: TextView by lazy { itemView.findViewById(R.id.desc) }
        private val container: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.container) }

        fun bindData(item: PriceSinglePackageEntity, payloads: List<Any>? = null) {
            // A partial rebind uses the first payload as the new check state. It must be a
            // Boolean, or the cast throws.
            if (payloads?.isNotEmpty() == true) {
                val checked = payloads[0] as Boolean
                checkIcon.isChecked = checked
            } else {
                // Only an item that is withdrawn and not purchased gets the withdrawn label and
                // the lighter gray title. A purchased withdrawn item keeps its own title.
                title.text = if (item.isWithdrawn && !item.purchased)
                    str(R.string.chapter_withdrawn)
                else
                    item.title
                title.setTextColor(
                    if (item.isWithdrawn && !item.purchased)
                        title.getThemedColor(R.attr.gray_a6a6a6)
                    else
                        title.getThemedColor(R.attr.gray_black_333333)
                )

                // The price line is hidden for every withdrawn item, purchased or not, but its
                // text is still set below.
                desc.showIf(!item.isWithdrawn)
                // The order matters. Free is tested before purchased, so a purchased item with
                // price 0 still reads as free. Purchased is tested before withdrawn, and withdrawn
                // is tested before any price rendering.
                desc.text = when {
                    item.price == 0 && !item.isWithdrawn -> str(R.string.text_free)
                    item.purchased -> str(R.string.purchased)
                    item.isWithdrawn -> ""
                    // The VIP price is used only for VIP users when it is at least as low as the
                    // promotion price. For example, with price 500, vip_price 300 and
                    // promotion_price 400, a VIP sees 500 struck through, then 300 in gold. With
                    // vip_price 450, the test 450 <= 400 fails and the promotion branch shows 400
                    // instead.
                    item.price != item.vip_price && getUserRepo().getUserInfo().isVip && item.vip_price <= item.promotion_price -> RichText()
                        .appendIcon(R.drawable.v_chinese_yuan)
                        .appendWithSpans(
                            Utils.formatPrice(item.price),
                            StrikethroughSpan(),
                            ForegroundColorSpan(desc.getThemedColor(R.attr.gray50_dddddd))
                        )
                        .append(' ')
                        .appendWithSpans(
                            Utils.formatPrice(item.vip_price),
                            ThemedForegroundColorSpan(R.color.gold)
                        )
                    // Reached by non-VIP users, or when the VIP price does not win. A differing
                    // promotion price is shown in red after the struck-through full price. An
                    // equal one falls through to the plain price.
                    item.price != item.promotion_price -> RichText()
                        .appendIcon(R.drawable.v_chinese_yuan)
                        .appendWithSpans(
                            Utils.formatPrice(item.price),
                            StrikethroughSpan(),
                            ForegroundColorSpan(desc.getThemedColor(R.attr.gray50_dddddd))
                        )
                        .append(' ')
                        .appendWithSpans(
                            Utils.formatPrice(item.promotion_price),
                            ThemedForegroundColorSpan(R.color.red_n)
                        )
                    else -> RichText()
                        .append('\u200B')
                        .appendIcon(R.drawable.v_chinese_yuan)
                        .append(Utils.formatPrice(item.price))
                }

                checkIcon.setButtonDrawable(
                    Res.getThemeDrawable(
                        ViewUtils.getAttachedActivity(checkIcon), R.drawable.check_mark_round_with_uncheck_center_empty
                    )
                )
                checkIcon.isChecked = item.checked
                // A disabled check box also blocks the row click below, because that listener
                // checks isEnabled.
                checkIcon.isEnabled = !item.checkDisable
                checkIcon.setOnClickListener {
                    // When canBeChecked() is false, the tap leaves item.checked unchanged and the
                    // callback is not notified.
                    if (!item.canBeChecked()) return@setOnClickListener
                    item.checked = checkIcon.isChecked
                    onCheckedCallback(checkIcon.isChecked)
                }

                // This text is only visible when canBeChecked() is false. Withdrawn, unpurchased
                // items get the short withdrawn label, and every other item gets the download
                // status string.
                hint.text = if (item.isWithdrawn && !item.purchased)
                    str(R.string.chapter_withdrawn_short)
                else
                    str(R.string.works_download_status_ready)
                hint.visibleIf(!item.canBeChecked())
                checkIcon.goneIf(!item.canBeChecked())
                // A row tap is forwarded to the check box through performClick, so the
                // canBeChecked guard and the callback run the same way as for a direct tap.
                itemView.setOnClickListener {
                    if (!checkIcon.isEnabled) return@setOnClickListener
                    checkIcon.performClick()
                }
            }
        }
    }
}
