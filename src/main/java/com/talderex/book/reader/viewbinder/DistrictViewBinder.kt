/*
 * Shows one district row whose number and title come from fixed positions in a list of strings,
 * and highlights the row whose number equals the current selection. The binder holds the selection
 * and the callback and passes both to the holder's bind on every bind. Bind sets the colors, the
 * text and a click listener. A click fires the callback only when the row is not already the
 * selected one.
 */
package com.talderex.book.reader.viewbinder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.setTextColorArray
import com.drakeet.multitype.ItemViewBinder

/**
 * Both values are vals, so showing a different selection needs a new binder instance.
 */
class DistrictViewBinder(
    val selectDistrict: String,
    val onItemSelect: (String) -> Unit
) : ItemViewBinder<List<String>, DistrictViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_district_phone, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: List<String>) {
        holder.bind(item, selectDistrict, onItemSelect)
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lazy lookup means findViewById runs once per holder, on its first bind, and later binds
         * reuse the result.
         */
        val title: TextView by lazy { view.findViewById<TextView>(R.id.title) }
        val districtNumber: TextView by lazy { view.findViewById<TextView>(R.id.district_number) }
        fun bind(
            list: List<String>,
            selectDistrict: String?,
            onItemSelect: (String) -> Unit
        ) {
            // Index 2 holds the district number, index 3 its title.
            val number = list[2]
            val name = list[3]
            // TextUtils.equals compares contents and counts two nulls as equal; for example,
            // number "3" with selectDistrict "3" takes the blue color array, and any other number
            // takes the gray-black one.
            if (TextUtils.equals(number, selectDistrict)) {
                title.setTextColorArray(R.array.blue_n_arr)
                districtNumber.setTextColorArray(R.array.blue_n_arr)
            } else {
                title.setTextColorArray(R.array.content_text_color_themed_gray_black)
                districtNumber.setTextColorArray(R.array.content_text_color_themed_gray_black)
            }
            this.title.text = name
            this.districtNumber.text = number
            // The listener is replaced on every bind, so a recycled holder compares against its
            // current item's number and not the one it held before.
            itemView.setOnClickListener {
                if (!TextUtils.equals(selectDistrict, number)) {
                    onItemSelect(number.orEmpty())
                }
            }
        }
    }
}
