/*
 * Lists received gifts in a two-column grid. The base list fragment is given giftRepo's lister for
 * received gifts, a view binder for Gift rows and a grid layout manager. The title, the empty hint
 * with its icon, and the divider setting are all fixed in init.
 */
package com.talderex.book.reader.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Gift
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.giftRepo
import com.talderex.book.reader.viewbinder.GiftViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * 礼物列表
 *
 */
class GiftListFragment : BaseEndlessRecyclerListFragment<Gift>() {

  init {
    setTitle(R.string.title_gift_list)
    setPageEmptyHint(R.string.hint_empty_gift_list, iconRes = R.drawable.empty_gift)
    showDivider = false
  }

  override fun onCreateLister(): Lister<Gift> {
    return giftRepo.listerForReceivedGifts()
  }

  override fun onItemsRegister(adapter: MultiTypeAdapter) {
    adapter.register(Gift::class.java, GiftViewBinder())
  }

  override fun onCreateLayoutManager(): RecyclerView.LayoutManager =
    GridLayoutManager(context, SPAN_COUNT).apply {
          spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
              // With SPAN_COUNT 2, a Gift row takes one column, so two gifts share a row. An empty
              // item list or any row that is not a Gift spans both columns and fills the whole
              // row.
              return when (items.isNullOrEmpty() || (items?.get(position) !is Gift)) {
                true -> SPAN_COUNT
                else -> 1
              }
            }
          }
        }

  companion object {
    private const val SPAN_COUNT = 2
  }
}
