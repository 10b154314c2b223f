/*
 * Binds each WorkAudioTrack to a selectable row that shows its title, a price or ownership line
 * and a check box. onCreateViewHolder inflates the row layout, and both onBindViewHolder overloads
 * pass the work to the holder's bindData. A bind with no payload sets up the whole row, while a
 * bind with a payload only updates the check mark. A tap on the check box or on the row first
 * writes the new state into item.checked and then reports it through onCheckedCallback, so the
 * track object keeps the check state across rebinds.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.drakeet.multitype.ItemViewBinder

class PurchaseListSingleAudioViewBinder(

) : ItemViewBinder<WorkAudioTrack, PurchaseListSingleAudioViewBinder.PurchaseListSinglePackageViewHolder>() {
    /**
     * Receives the new check state after each user tap. The default does nothing, so the owner
     * must assign it to react to selection.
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
        item: WorkAudioTrack
    ) {
        holder.bindData(item)
    }

    /**
     * Partial rebind path: a non-empty payload list reaches bindData and only the check mark is
     * updated.
     */
    override fun onBindViewHolder(
        holder: PurchaseListSinglePackageViewHolder,
        item: WorkAudioTrack,
        payloads: List<Any>
    ) {
        holder.bindData(item, payloads)
    }

    /**
     * This is an inner class so that its click listeners can call the binder's onCheckedCallback.
     */
    inner class PurchaseListSinglePackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up on first access and then cached for as long as this holder
         * exists.
         */
        private val title: TextView by lazy { itemView.findViewById(R.id.title) }
        private val hint: TextView by lazy { itemView.findViewById(R.id.hint) }
        private val checkIcon: CheckBox by lazy { itemView.findViewById(R.id.check_icon) }
        private val desc: TextView by lazy { itemView.findViewById(R.id.desc) }
        private val container: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.container) }

        fun bindData(item: WorkAudioTrack, payloads: List<Any>? = null) {
            // The first payload is cast to Boolean, so any other payload type throws
            // ClassCastException. Title, price and listeners keep their earlier binding.
            if (payloads?.isNotEmpty() == true) {
                val checked = payloads[0] as Boolean
                checkIcon.isChecked = checked
            } else {
                title.text = item.title
                title.setTextColor(title.getThemedColor(R.attr.gray_black_333333))
                desc.showIf(true)
                // Branches are tested top-down. A price of 0 shows the free text even if owned, a
                // non-zero owned price shows purchased, and otherwise the icon is followed by
                // Utils.formatPrice(item.price).
                desc.text = when {
                    item.price == 0 -> str(R.string.text_free)
                    item.price != 0 && item.has_owned -> str(R.string.purchased)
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
                // CheckBox has already toggled itself when this runs, so isChecked holds the state
                // after the tap.
                checkIcon.setOnClickListener {
                    item.checked = checkIcon.isChecked
                    onCheckedCallback(checkIcon.isChecked)
                }
                // Paid tracks that are owned show this hint and hide the check box, and every
                // other track shows an empty hidden hint with the check box visible.
                hint.text = if (item.price > 0 && item.has_owned) "已购买" else ""
                hint.visibleIf(item.price > 0 && item.has_owned)
                checkIcon.goneIf(item.price > 0 && item.has_owned)
                // Makes the whole row act like the check box by simulating a click on it, so the
                // same listener runs. Nothing happens when the check box is disabled.
                itemView.setOnClickListener {
                    if (!checkIcon.isEnabled) return@setOnClickListener
                    checkIcon.performClick()
                }
            }
        }
    }
}
