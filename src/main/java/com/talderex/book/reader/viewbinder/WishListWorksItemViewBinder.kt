/*
 * Binds wish-list works entries into RecyclerView rows for the MultiType adapter.
 * onCreateViewHolder inflates the view binding, and onBindViewHolder hands each item to the
 * holder's bindWishListWorksData. That method reads the row's checked state from WishListRepo,
 * sets the card corners and padding, and then takes one of two paths. A salable item gets a
 * promotion tag, a price, a checkbox and click-to-open. An unsalable item gets a dimmed cover, a
 * label and a button to similar works. Toggling the checkbox updates WishListRepo before posting
 * events, and a long click on any row offers deletion through doAsync.
 */
package com.talderex.book.reader.viewbinder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ViewWishListWorksItemBinding
import com.talderex.book.reader.entity.WishListWorksItem
import com.talderex.book.reader.event.CartItemCheckedChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.RebateEventContentChangedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.failure
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.SimilarWorksListFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.exception.RestServerException
import com.talderex.book.reader.repo.WishListRepo
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.PriceDiscountVipView
import com.talderex.book.reader.view.RoundedConstraintLayout
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder

import java.text.DecimalFormat

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.topPadding

class WishListWorksItemViewBinder :
    ItemViewBinder<WishListWorksItem, WishListWorksItemViewBinder.WishListWorksItemViewHolder>() {

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WishListWorksItemViewHolder {
        val binding = ViewWishListWorksItemBinding.inflate(inflater, parent, false)
        return WishListWorksItemViewHolder(binding)
    }

    /**
     * Every binding is delegated to the holder, so one holder can be rebound to many items as rows
     * recycle.
     */
    override fun onBindViewHolder(holder: WishListWorksItemViewHolder, item: WishListWorksItem) {
        holder.bindWishListWorksData(item)
    }

    /**
     * The view lookups are lazy, so each binding property is read once on first use and then
     * reused for every later bind of this holder.
     */
    inner class WishListWorksItemViewHolder(val binding: ViewWishListWorksItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val checkedIconContainer: LinearLayout by lazy {
            binding.checkIconContainer
        }

        private val checkedIcon: CheckBox by lazy {
            binding.checkIcon
        }

        private val label: android.widget.TextView by lazy {
            binding.label
        }

        private val cover: WorksCoverView by lazy {
            binding.cover
        }

        private val worksTitle: android.widget.TextView by lazy {
            binding.worksTitle
        }

        private val author: android.widget.TextView by lazy {
            binding.author
        }

        private val price: PriceDiscountVipView by lazy {
            binding.price
        }

        private val root: RoundedConstraintLayout by lazy {
            binding.root
        }

        private val tagsContainerView: RoundedConstraintLayout by lazy {
            binding.tagsContainer
        }

        private val tags: TextView by lazy {
            binding.tag
        }

        fun bindWishListWorksData(item: WishListWorksItem) {
            // The checked state is read from WishListRepo on every bind rather than kept in the
            // row, so a recycled view shows the state of its current item.
            checkedIcon.isChecked = WishListRepo.isWorksChecked(item.id)
            checkedIcon.setButtonDrawable(Res.getDrawable(R.drawable.check_mark_round_gray))

            // The shape change is queued with post, so it runs on the UI thread after this bind
            // returns; until then a recycled row keeps the corners and padding of its previous
            // item.
            itemView.post {
                // 17: all corners rounded, 48: top corners, 80: bottom corners, otherwise none
                when (item.radiusType) {
                    17 -> {
                        root.leftTopRadius = 16.dpF
                        root.rightTopRadius = 16.dpF
                        root.leftBottomRadius = 16.dpF
                        root.rightBottomRadius = 16.dpF
                        root.topPadding = 8.dp
                        root.bottomPadding = 12.dp
                    }
                    48 -> {
                        root.leftTopRadius = 16.dpF
                        root.rightTopRadius = 16.dpF
                        root.leftBottomRadius = 0f
                        root.rightBottomRadius = 0f
                        root.topPadding = 12.dp
                        root.bottomPadding = 8.dp
                    }
                    80 -> {
                        root.leftTopRadius = 0f
                        root.rightTopRadius = 0f
                        root.leftBottomRadius = 16.dpF
                        root.rightBottomRadius = 16.dpF
                        root.topPadding = 8.dp
                        root.bottomPadding = 12.dp
                    }
                    else -> {
                        root.leftTopRadius = 0f
                        root.leftBottomRadius = 0f
                        root.rightBottomRadius = 0f
                        root.rightTopRadius = 0f
                        root.topPadding = 8.dp
                        root.bottomPadding = 8.dp
                    }
                }
            }

            // label
            label.text = RichText()
                .append("")
                .appendWithSpans(
                    R.string.works_is_not_salable,
                    LabelSpan()
                        .backgroundColor(R.array.reader_theme_secondary_text_color)
                        .horizontalPadding(0)
                )

            // To other similar works
            More@ run {
                // The listener is set for every item, but the button is only shown for unsalable
                // ones, so only those rows can reach the similar-works screen.
                binding.more.showIf(!item.isSalable)
                binding.more.setOnClickListener { v ->
                    SimilarWorksListFragment("cart")
                        .withArguments("works_id" to item.id)
                        .showAsActivity(v)
                }
            }

            // cover
            cover.url(item.coverUrl)
            // Unsalable works are drawn at half opacity, matching the lighter title colour set
            // below.
            cover.alpha = if (item.isSalable) 1f else 0.5f
            // title
            worksTitle.text = item.title
            worksTitle.setTextColor(itemView.getThemedColor(if (item.isSalable) R.attr.gray_black_333333 else R.attr.gray_a6a6a6))

            // author
            author.text = item.author

            // Each branch sets the visibility and listeners of the same views, because a recycled
            // row may still carry the other branch's state.
            if (item.isSalable) {
                binding.tagsContainer.visible()
                // The real_price type chooses the promotion tag. Type 0 hides the container that
                // was just made visible above.
                when (item.real_price.type) {
                    0 -> {
                        tagsContainerView.gone()
                    }
                    3 -> {
                        // For example, price 3000 and currentSalesPrice 2000 give a saveAmount of
                        // 1000, which is formatted by Utils.formatPrice.
                        val saveAmount = item.price - item.currentSalesPrice
                        binding.tag.text = RichText()
                            .append("立减 ")
                            .appendBoldText(Utils.formatPrice(saveAmount))
                        binding.tag.setTextColor(Res.getColor(R.color.red))
                        binding.tagsContainer.borderColor = Res.getColor(R.color.red_50)
                        // The border is half of one dp.
                        binding.tagsContainer.borderWidth = 1.dpF / 2
                        tagsContainerView.visible()
                    }
                    1 -> {
                        binding.tag.text = "特价"
                        binding.tag.setTextColor(Res.getColor(R.color.red))
                        binding.tagsContainer.borderColor = Res.getColor(R.color.red_50)
                        binding.tagsContainer.borderWidth = 1.dpF / 2
                        tagsContainerView.visible()
                    }
                    2 -> {
                        val discount = item.vip_price.toDouble() / item.price
                        binding.tag.text = RichText()
                            .append("会员 ")
                            .appendBoldText(DecimalFormat("0.#").format(discount * 10))
                            .append(" 折")

                        binding.tag.setTextColor(Res.getColor(R.color.orange))
                        binding.tagsContainer.borderColor = Res.parseColor("#F0AD00")
                        binding.tagsContainer.borderWidth = 1.dpF / 2

                        tagsContainerView.visible()
                    }
                }
                // The repo is toggled before the events are posted, so subscribers reading
                // WishListRepo see the new selection.
                checkedIcon.setOnClickListener {
                    WishListRepo.toggleSelectedStatus(item.id)
                    EventBusUtils.post(CartItemCheckedChangedEvent())
                    // A rebate event is posted only for items tied to a positive rebateEventId.
                    if (item.rebateEventId > 0) {
                        EventBusUtils.post(RebateEventContentChangedEvent(item.rebateEventId))
                    }
                }
                // Taps on the larger container are forwarded to the checkbox, so both paths run
                // the same toggle-and-post listener.
                checkedIconContainer.setOnClickListener {
                    checkedIcon.performClick()
                }
                itemView.setOnClickListener {
                    ProfileActivity().from(itemView).open(item.id)
                }
                // The last apply() here is the price view's own method, called after all price and
                // style properties are set.
                price?.apply {
                    vipTextColor = R.color.red_n
                    priceOriginal = item.price
                    promotionPrice = item.currentSalesPrice
                    vipPrice = item.vip_price
                    vipDiscount = null
                    realPrice = item.real_price

                    textPrimaryColors = R.color.gray_black
                    strikeTextColor = R.color.gray_50
                    strikeThroughColor = R.color.gray_a6a6a6
                    symbolColors = R.color.blue_black
                    strikeThroughTextSizeDp = 13f
                    inReader = false
                    textSizeDp = 13f
                    textStyle = Typeface.DEFAULT_BOLD
                    priceStrikeBold = false
                    apply()
                }
                price.visible()
                checkedIcon.visible()
                label.gone()
            } else {
                // The checkbox listeners are cleared, so a recycled row cannot toggle selection
                // for an unsalable item.
                binding.tagsContainer.gone()
                // A no-op listener, not null, is installed. setOnClickListener makes the view
                // clickable, so taps are consumed without opening anything.
                itemView.setOnClickListener {
                    nop
                }
                checkedIcon.setOnClickListener(null)
                checkedIconContainer.setOnClickListener(null)
                price.gone()
                checkedIcon.gone()
                label.visible()
            }

            // Deletion is offered for salable and unsalable items alike, through a single-item
            // dialog.
            itemView.setOnLongClickListener { v ->
                AlertDialogFragment.Builder()
                    .setItems(arrayOf(str(R.string.btn_delete))) { dialog, which ->
                        doAsync({ e ->
                            Logger.e(e)
                            // A 404 from the server for an unsalable item is logged but not shown
                            // to the user. Every other failure, whether from the server or not, is
                            // shown via failure.
                            if (e is RestServerException) {
                                if (!item.isSalable && e.responseCode == 404) {
                                    nop
                                } else {
                                    itemView.failure(e)
                                }
                            } else {
                                itemView.failure(e)
                            }
                        }) {
                            // The removal runs in doAsync's block, and any exception it throws
                            // reaches the error lambda above.
                            WishListRepo.remove(item.id)
                        }
                    }
                    .create()
                    .show()

                // Returning true consumes the long press, so no click is delivered after it.
                true
            }
        }

    }
}
