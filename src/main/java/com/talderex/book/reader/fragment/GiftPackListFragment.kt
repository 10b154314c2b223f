/*
 * Shows gift packs from the lister that GiftManager supplies in a two-column grid. The endless
 * list base class is assumed to do the loading and paging, while this class only supplies the
 * lister, the view binder registration, the grid layout and the tracking page info.
 */
package com.talderex.book.reader.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.GiftPack
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.GiftManager
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.viewbinder.GiftPackViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class GiftPackListFragment : BaseEndlessRecyclerListFragment<GiftPack>(), TrackablePage{

    companion object {
        private const val SPAN_COUNT = 2
    }

    /**
     * The title, the empty-state hint and the divider flag are set at construction, so they are in
     * place before any view exists.
     */
    init {
        setTitle(R.string.title_gift_pack_list)
        setPageEmptyHint(
            R.string.hint_empty_gift_pack_list, false,
            R.drawable.empty_gift
        )
        showDivider = false
    }

    override fun onCreateLister(): Lister<GiftPack> {
        return GiftManager.listerForSentGiftPacks()
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(GiftPack::class.java, GiftPackViewBinder())
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A GiftPack row fills one of the two columns. Any other row, or any position
                    // while items is null, spans both columns.
                    return if (items?.get(position) is GiftPack) {
                        1
                    } else {
                        SPAN_COUNT
                    }
                }
            }
        }
    }

    override fun getPageInfo(): PageInfo = Page.MyGifts()

}
