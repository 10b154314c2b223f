package com.talderex.book.reader.fragment

import android.support.v7.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.PricePackagesEntity
import com.talderex.book.reader.view.PurchaseListPackagesItemView

internal class PurchaseListFragmentPopulateDataInlinedForEachLambda1(private val item: PricePackagesEntity, private val fragment: PurchaseListFragment) : Runnable {

    override fun run() {
        // The item's list index is used as a child position, which matches only while the
        // RecyclerView shows the list from its first row; an index off screen yields null.
        val childAt = fragment.view!!.findViewById<RecyclerView>(R.id.list).getChildAt(fragment.listData.indexOf(item))
        if (childAt != null) {
            (childAt as PurchaseListPackagesItemView).performClick()
        }
    }

}
