/*
 * A bottom sheet table of contents for picking a chapter. dataList wraps an "all" entry plus each
 * TocItem, marking the ones whose packageId equals chapterId. The registered binder passes a
 * tapped item to callBack and then closes the sheet. When the list view is created, it finds the
 * checked row and smooth-scrolls it to the top once the RecyclerView has laid out items.
 */
package com.talderex.book.reader.fragment

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.viewbinder.TocItemSampleViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class BottomTocFragment(val chapterId:Int = 0, val item: List<TocItem>? = null,
                        val callBack: OnItemClickCallBack<TocItem>? = null) : BottomListFragment<TocItem>() {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    override val onItemClickCallBack: OnItemClickCallBack<TocItem>? = callBack

    /**
     * Pairs a TocItem with whether it is the current chapter; onListViewCreated scrolls to the
     * first checked one.
     */
    data class TocItemWraper(val tocItem: TocItem, val checked: Boolean)

    override fun onViewCreated() {
        super.onViewCreated()
        setTitle("筛选章节")
    }

    override val dataList: List<Any>?
        get() {
            val list = ArrayList<Any>()
            // The leading entry is a blank TocItem titled "全部", and it is checked only when
            // chapterId is 0.
            val all = TocItem()
            all.title = "全部"
            list.add(TocItemWraper(all, chapterId == 0))
            // For example, with chapterId 5 and the third item having packageId 5, that item is
            // checked at list position 3, one past its index because of the leading entry.
            item?.let { items -> list.addAll(items.map { TocItemWraper(it, it.packageId == chapterId) }) }
            return list
        }

    override fun registerAdapter(adatper: MultiTypeAdapter?) {
        adatper?.register(TocItemWraper::class.java, TocItemSampleViewBinder(object :TocItemSampleViewBinder.TocItemCallback{
            override fun onTocItemClick(t: TocItem) {
                onItemClickCallBack?.onItemClick(t)
                dismissAllowingStateLoss()
            }
        }))
    }

    /**
     * Called before loadData, so the adapter may still be empty; the scroll starts after the first
     * layout that has items.
     */
    override fun onListViewCreated(recyclerView: RecyclerView) {
        super.onListViewCreated(recyclerView)

        val list = dataList

        if(list == null || list.isEmpty()) {
            return
        }

        val context = context ?: return

        // With chapterId 0 the first checked row is the leading entry, at position 0.
        val scrollToPosition = list.indexOfFirst {
            if(it is TocItemWraper) {
                it.checked
            }else {
                false
            }
        }

        val scroller = object: LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        // When no row is checked, such as a chapterId that no item matches, the scroll targets
        // position 0.
        scroller.targetPosition = if(scrollToPosition != -1) scrollToPosition else 0
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The listener keeps returning until items are bound and children exist, then
                // removes itself so the scroll runs only once.
                if (layoutManager.itemCount == 0 || recyclerView.childCount == 0) {
                    return
                }
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutManager.startSmoothScroll(scroller)
            }
        })

    }
}
