/*
 * Lists reading-time sessions for one works. onLoadData returns nothing, so the list starts empty.
 * Once the view exists, sessions are read from ReadingTimeRecordDelegate inside doAsync and then
 * added to the list on the UI thread, and the cart menu is attached.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.ReadingTimeRecordDelegate
import com.talderex.book.reader.entity.ReadingSession
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.optionsMenu
import com.talderex.book.reader.extension.supportFragmentUiThread
import com.talderex.book.reader.fragment.base.BaseRecyclerListFragment
import com.talderex.book.reader.viewbinder.ReadingTimeRecordItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ReadingRecordListFragment : BaseRecyclerListFragment<ReadingSession?>() {

    private val worksId by lazy {
        // This is 0 when the fragment has no arguments or the key is absent.
        arguments?.getInt(KEY_WORKD_ID) ?: 0
    }

    public override fun onLoadData(): List<Any> = emptyList()


    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(ReadingSession::class.java, ReadingTimeRecordItemViewBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 读取阅读时长记录
        doAsync {
            val records = ReadingTimeRecordDelegate(worksId).list()
            // A null or empty result skips the UI update, so the list stays empty.
            if (!records.isNullOrEmpty()) {
                // Items and adapter are changed only here, on the UI thread, after the load has
                // finished.
                supportFragmentUiThread {
                    items?.addAll(records)
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // 设置 menu
        optionsMenu(R.menu.cart) {
        }
    }

    companion object {
        const val KEY_WORKD_ID = "key_works_id"
    }

}
