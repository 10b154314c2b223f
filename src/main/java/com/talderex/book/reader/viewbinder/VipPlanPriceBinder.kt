/*
 * Supplies a MultiType row for a MemberCenterViewModel that draws a VipPlanPriceView built in code
 * rather than inflated. On every bind, the holder passes the view's purchase button to the bindBtn
 * callback given to the constructor, so the caller decides what that button does.
 */
package com.talderex.book.reader.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.view.vip.VipPlanPriceView
import com.talderex.book.reader.viewmodel.MemberCenterViewModel
import com.talderex.book.reader.widget.ButtonRed
import com.drakeet.multitype.ItemViewBinder

/**
 * Called on every bind, so the same button can reach it many times as rows are recycled.
 */
class VipPlanPriceBinder(
    val bindBtn: (ButtonRed) -> Unit
)
    : ItemViewBinder<MemberCenterViewModel, VipPlanPriceBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(VipPlanPriceView(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: MemberCenterViewModel) {
        holder.bindData(data)
    }

    inner class ViewHolder(
        val view: VipPlanPriceView
    ) : RecyclerView.ViewHolder(view) {
        fun bindData(data: MemberCenterViewModel) {
            bindBtn(view.binding.purchaseBtn)
        }

    }
}
