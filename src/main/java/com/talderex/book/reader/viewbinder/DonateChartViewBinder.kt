/*
 * Renders one row of a donation ranking, showing an avatar with rank-based rings, the rank number,
 * the donor's name and the amount. Ranks 1 to 3 get colored rings, and rank 1 also gets elevation
 * and a bordered background drawable. Bind first resets the elevation, the ring list and the
 * background color, then applies the rank styling, so a recycled row never keeps a higher rank's
 * look. The holder answers false to the divider query from Dividerable.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DonationInfo
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.UserAvatarView
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class DonateChartViewBinder : ItemViewBinder<DonationInfo, DonateChartViewBinder.ViewHolder>() {

    var onItemClick: () -> Unit = {}
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.view_donation_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DonationInfo) {
        holder.bind(item)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view), Dividerable {
        fun bind(data: DonationInfo, payloads: List<Any> = emptyList()) {
            val userRankView = view.findViewById<TextView>(R.id.user_rank)
            // The elevation is reset to zero before the rank check, because only rank 1 raises it;
            // without this reset, a view recycled from rank 1 would keep its shadow.
            view.applyElevation(0F)
            view.findViewById<UserAvatarView>(R.id.avatar).apply {
                this.borderColor = R.color.transparent
                this.borderWidth = 4
                // Clearing the list first stops rings from earlier binds from piling up on a
                // recycled avatar.
                bordersList.clear()
                when(data.index){
                    // Each pair is a color resource and a width; rank 1 stacks four of them, while
                    // ranks 2 and 3 use two.
                    1 -> {
                        bordersList.add(Pair(R.color.transparent,4))
                        bordersList.add(Pair(R.color.red_50,2))
                        bordersList.add(Pair(R.color.transparent,2))
                        bordersList.add(Pair(R.color.red_10,1))

                    }
                    2 -> {
                        bordersList.add(Pair(R.color.transparent,4))
                        bordersList.add(Pair(R.color.orange_50,2))
                    }
                    3 -> {
                        bordersList.add(Pair(R.color.transparent,4))
                        bordersList.add(Pair(R.color.yellow_50,2))
                    }
                    else -> {
                        this.borderColor = R.color.transparent


                    }

                }
                displayAvatar(data.donator.avatar)
            }
            // The plain background color is set for every rank; for rank 1 the branch below then
            // replaces it with a drawable, and the next bind restores the color.
            view.backgroundColor = view.getThemedColor(R.attr.blue5_f8f9f9)
            // This branch picks the rank text color and, for rank 1 only, also applies the
            // elevation and the background drawable; every index other than 1 or 2, including
            // those above 3, gets yellow.
            userRankView.textColor = when (data.index) {
                1 -> {
                    view.applyElevation(10.dpF)
                    view.backgroundDrawable = Res.getThemeDrawable(view.context,R.drawable.bg_border_red_10)
                    Res.getColor(R.color.red)
                }
                2 -> Res.getColor(R.color.orange)
                else -> Res.getColor(R.color.yellow)
            }
            userRankView.text = data.index.toString()
            view.findViewById<TextView>(R.id.user_name).text = data.donator.name
            // The amount is divided by 100 before it is shown with the unit suffix.
            view.findViewById<TextView>(R.id.donate_number).text = "${data.amount/100} 朵"
        }

        override fun shouldAddDivider() = false
    }
}
