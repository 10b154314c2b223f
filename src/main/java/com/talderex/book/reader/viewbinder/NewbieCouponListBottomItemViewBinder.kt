/*
 * Renders the footer row of the newbie coupon list, whose one button opens the book store. The
 * holder finds the button lazily on first use. Each bind installs a click listener that asks
 * HomeActivity to show BookStoreFragment through a PageOpenHelper built from the row's view.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.HomeActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.NewbieCouponListBottomEntity
import com.talderex.book.reader.fragment.BookStoreFragment
import com.drakeet.multitype.ItemViewBinder

class NewbieCouponListBottomItemViewBinder : ItemViewBinder<NewbieCouponListBottomEntity, NewbieCouponListBottomItemViewBinder.NewbieCouponListBottomViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NewbieCouponListBottomViewHolder {
        val view = inflater.inflate(R.layout.view_newbie_coupon_list_bottom, parent, false)
        return NewbieCouponListBottomViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewbieCouponListBottomViewHolder, item: NewbieCouponListBottomEntity) {
        holder.bindBottomData(item)
    }

    inner class NewbieCouponListBottomViewHolder : RecyclerView.ViewHolder {
        /**
         * lazy runs findViewById once per holder and reuses the result on later binds.
         */
        private val useCouponBtn: Button by lazy {
            itemView.findViewById<Button>(R.id.btn_use_coupon)
        }

        fun bindBottomData(item: NewbieCouponListBottomEntity) {
            // setOnClickListener replaces the listener from an earlier bind, so handlers don't
            // stack on a reused holder.
            useCouponBtn.setOnClickListener {
                    // The PageOpenHelper is built from itemView when the click happens, not at
                    // bind time.
                    HomeActivity.showContent(PageOpenHelper.from(itemView), BookStoreFragment::class.java)
            }
        }

        constructor(itemView: View) : super(itemView)
    }
}
