/*
 * A paged list screen of deposit records. It gives the endless-list base fragment a Lister from
 * purchaseRepo as its data source and registers a view binder for DepositRecord rows. The title
 * and empty-page hint are set at construction time.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DepositRecord
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.purchaseRepo
import com.talderex.book.reader.viewbinder.DepositRecordItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class DepositRecordFragment : BaseEndlessRecyclerListFragment<DepositRecord>() {
    init {
        disableForceDark()
        setTitle(R.string.title_deposit_record)
        setPageEmptyHint(R.string.hint_empty_record_deposit)
    }

    override fun onCreateLister(): Lister<DepositRecord> {
        // The base list fragment gets its data source from this method.
        return purchaseRepo.listForDeposit()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        // Only DepositRecord items have a binder in this adapter.
        adapter.register(DepositRecord::class.java, DepositRecordItemViewBinder())
    }
}
