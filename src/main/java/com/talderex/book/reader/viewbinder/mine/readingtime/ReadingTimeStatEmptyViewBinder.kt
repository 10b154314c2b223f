/*
 * Shows the empty state of the reading-time statistics, with two buttons that switch HomeActivity
 * to another tab fragment. All setup happens once, in the holder's init block. Each button label
 * combines an icon drawable with a string, and each click listener passes the target fragment
 * class to HomeActivity.showContent. Because nothing depends on the bound item, onBindViewHolder
 * does nothing.
 */
package com.talderex.book.reader.viewbinder.mine.readingtime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.util.RichText
import com.drakeet.multitype.ItemViewBinder

class ReadingTimeStatEmptyViewBinder :
    ItemViewBinder<ReadingTimeStatEmptyViewBinder.ReadingTimeStatEmptyEntity, ReadingTimeStatEmptyViewBinder.ReadingTimeStatEmptyViewHolder>() {

    /**
     * Empty marker type: adding an instance to the list is what makes this row appear.
     */
    class ReadingTimeStatEmptyEntity

    inner class ReadingTimeStatEmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val openOriginalBtn: Button by lazy {
            view.findViewById(R.id.btn_to_original)
        }

        private val openMineBtn: Button by lazy {
            view.findViewById(R.id.btn_to_mine)
        }

        /**
         * Runs at construction, so touching the lazy buttons here resolves them right away. The
         * labels and listeners then survive recycling without any per-bind work.
         */
        init {
            openOriginalBtn.text =
                RichText.textWithIcon(R.drawable.v_original, R.string.btn_see_original_works)
            openMineBtn.text =
                RichText.textWithIcon(R.drawable.v_mine, R.string.btn_read_own_works)

            // Opens OriginalIndexTabFragment; the other button below does the same with
            // MineFragment.
            openOriginalBtn.setOnClickListener {
                HomeActivity.showContent(
                    PageOpenHelper.from(this),
                    OriginalIndexTabFragment::class.java
                )
            }

            openMineBtn.setOnClickListener {
                HomeActivity.showContent(
                    PageOpenHelper.from(this),
                    MineFragment::class.java
                )
            }
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReadingTimeStatEmptyViewHolder {
        val view = inflater.inflate(R.layout.view_reading_time_stat_empty, parent, false)
        return ReadingTimeStatEmptyViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ReadingTimeStatEmptyViewHolder,
        item: ReadingTimeStatEmptyEntity,
    ) {
    }
}
