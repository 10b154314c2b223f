/*
 * Binds BottomData items to an inflated button layout for a MultiType list, showing the item's
 * text and passing its tag to one shared callback on click. The callback is read when the click
 * happens, so it may be set before or after rows are bound.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.drakeet.multitype.ItemViewBinder

class ProfileCardBottomButtonViewBinder : ItemViewBinder<ProfileCardBottomButtonViewBinder.BottomData, ProfileCardBottomButtonViewBinder.ProfileCardBottomButtonViewHolder>() {

    data class BottomData(
        val context: String,
        val tag: Any
    )

    /**
     * While this is null, clicks do nothing.
     */
    private var clickCallback: OnClickCallback? = null

    interface OnClickCallback {
        fun onClick(tag: Any)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ProfileCardBottomButtonViewHolder {
        val view = inflater.inflate(R.layout.view_bottom_button, parent, false)
        return ProfileCardBottomButtonViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProfileCardBottomButtonViewHolder, item: BottomData) {
        holder.bindData(item)
    }

    /**
     * Returns the binder so registration can be chained; a later call replaces the earlier
     * callback.
     */
    fun setOnClickCallback(onClickCallback: OnClickCallback): ProfileCardBottomButtonViewBinder {
        clickCallback = onClickCallback
        return this
    }

    inner class ProfileCardBottomButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on first use, then reused each time the holder is rebound.
         */
        private val textView: TextView by lazy { itemView.findViewById<TextView>(R.id.bottom_button) }

        fun bindData(item: BottomData) {
            textView.text = item.context
            // Set again on each bind, so a recycled row reports the tag of the item it currently
            // shows.
            itemView.setOnClickListener {
                clickCallback?.onClick(item.tag)
            }
        }
    }
}
