/*
 * Shows the weekly reading-time card. The icon and title are fixed. A formatted duration is shown
 * only when the ReadingTime item reports a positive duration. Clicking the card opens the
 * reading-time display screen.
 */
package com.talderex.book.reader.viewbinder.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ReadingTime
import com.talderex.book.reader.fragment.ReadingTimeDisplayFragment
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.drakeet.multitype.ItemViewBinder

class MineWidgetCardReadingTimeViewBinder : ItemViewBinder<ReadingTime, MineWidgetCardReadingTimeViewBinder.MineWidgetCardReadingTimeViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineWidgetCardReadingTimeViewHolder {
        // Inflates the layout by resource id, and the holder looks up its views lazily with
        // findViewById.
        val view = inflater.inflate(R.layout.card_mine_widget_header, parent, false)
        return MineWidgetCardReadingTimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: MineWidgetCardReadingTimeViewHolder, item: ReadingTime) {
        holder.bindReadingTime(item)
    }

    inner class MineWidgetCardReadingTimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val cardIcon: ImageView by lazy { itemView.findViewById(R.id.card_icon) }
        private val cardTitle: TextView by lazy { itemView.findViewById(R.id.card_title) }
        private val cardSubtitle: TextView by lazy { itemView.findViewById(R.id.card_subtitle) }

        fun bindReadingTime(t: ReadingTime) {
            cardIcon.setImageResource(R.drawable.ic_a_reading_log)
            cardTitle.text = Res.getString(R.string.title_widget_reading_time)
            // When duration is zero or negative, this bind leaves the subtitle's text and color
            // unchanged.
            if (t.duration > 0) {
                // DateUtils.hourMinute formats the duration, and the result fills the placeholder
                // in the weekly subtitle string.
                cardSubtitle.text = Res.getString(R.string.text_weekly_reading_time_widget_subtitle, DateUtils.hourMinute(t.duration))
                // The color depends on the current user's VIP flag, read at bind time: gold for
                // VIP users, blue_n otherwise.
                cardSubtitle.setTextColor(Res.getColor(if (getUserRepo().userInfo.isVip) R.color.gold else R.color.blue_n))
            }

            itemView.setOnClickListener {
                // Passes the holder itself, not the clicked view, as the source for
                // showAsActivity.
                ReadingTimeDisplayFragment().showAsActivity(this)
            }
        }
    }
}
