/*
 * Shows promotion entries in a multi-type list. Each view holder wraps a
 * ProfileHeaderPromotionItemView that is built in code from the parent's context instead of being
 * inflated. Binding hands the whole PromotionEntity to that view and sets a click listener that
 * opens the entity's url through PageOpenHelper.
 */
package com.talderex.book.reader.viewbinder.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.view.profile.ProfileHeaderPromotionItemView
import com.drakeet.multitype.ItemViewBinder

class ProfilePromotionItemViewBinder : ItemViewBinder<ProfilePromotionItemViewBinder.PromotionEntity, ProfilePromotionItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ProfileHeaderPromotionItemView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PromotionEntity) {
        holder.bind(item)
    }

    /**
     * singleItem is the only var field, so it can be changed after the entity is created.
     */
    data class PromotionEntity(val title: String, val content: String, val url: String, val rebateType: Int, var singleItem: Boolean)

    class ViewHolder(private val view: ProfileHeaderPromotionItemView) : RecyclerView.ViewHolder(view) {

        fun bind(promotion: PromotionEntity) {
            view.promotion = promotion

            // The listener is set again on each bind, so a tap opens the url of the promotion
            // bound most recently.
            view.setOnClickListener {
                PageOpenHelper.from(view).open(promotion.url)
            }
        }
    }
}
