/*
 * Shows a paged list of users who donated to one work, built on the endless recycler list base.
 * The lister comes from the donation repo, keyed by the work id argument. Each UserInfo row is
 * drawn by the simple user item binder, and the title is built from the optional work title
 * argument.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.DonateRepo
import com.talderex.book.reader.viewbinder.SimpleUserItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 打赏历史列表
 */
class DonorListFragment : BaseEndlessRecyclerListFragment<UserInfo>() {

    val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) }
    val worksTitle by lazy { arguments?.getString(KEY_WORKS_TITLE) }

    /**
     * Without a work id argument no lister is created, so the base class receives null.
     */
    override fun onCreateLister(): Lister<UserInfo>? {
        return worksId?.let { DonateRepo.getDonorsForWorks(it) }
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(UserInfo::class.java, SimpleUserItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (worksTitle != null) {
            setTitle("《$worksTitle》" + str(R.string.title_donate_history))
        } else {
            setTitle(str(R.string.title_donate_history))
        }
    }

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
        val KEY_WORKS_TITLE = "key_works_title"
    }

}
