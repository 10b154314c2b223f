package com.talderex.book.reader.fragment

import android.support.v7.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.view.PurchaseListPackagesItemView

internal class PurchaseListFragmentPopulateDataInlinedForEachLambda1(private val item: PricePackagesEntity, private val fragment: PurchaseListFragment) : Runnable {

    override fun run() {
        // The item's list index is used as its adapter position, which holds wherever the
        // RecyclerView is scrolled; a row that is not laid out yields null.
        val childAt = fragment.view!!.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(fragment.listData.indexOf(item))?.itemView
        if (childAt != null) {
            (childAt as PurchaseListPackagesItemView).performClick()
        }
    }

}
