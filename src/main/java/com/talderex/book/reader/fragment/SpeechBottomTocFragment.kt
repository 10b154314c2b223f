/*
 * Bottom-sheet table of contents for audio playback: it turns the supplied TocItem list into
 * adapter rows, marks the row matching tocItem as checked, and inserts a ChapterDivider wherever
 * the volume name changes. The sort button flips isReverse, which dataList reads to rebuild the
 * rows in reversed order. onDataChange then rebuilds list and smooth-scrolls so the checked row
 * lands at the top. Tapping a row hides the sheet and then passes its TocItem to callBack.
 */
package com.talderex.book.reader.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.entity.PageEmptyHintEntity
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.SpeechChapterDividerViewBinder
import com.talderex.book.reader.viewbinder.SpeechTocItemSampleViewBinder
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDivider
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.lines

/**
 * 听书目录弹框
 */
class SpeechBottomTocFragment(
    val title: String = "",
    val tocItem: TocItem? = null,
    val items: List<TocItem>? = null,
    val callBack: BottomListFragment.OnItemClickCallBack<TocItem>? = null
) : BottomListFragment<TocItem>() {
    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    init {
        isTransparent = true
    }

    /**
     * Latest rows built by dataList; replaced on each sort toggle and in onDataChange.
     */
    var list: List<Any> = mutableListOf()
    override val onItemClickCallBack: OnItemClickCallBack<TocItem>?
        get() = callBack

    override fun onCreateDialogContentView(): View {
        val view = super.onCreateDialogContentView()!!
        val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)
        val title = view.findViewById<TextView>(R.id.title)
        val tvSort = view.findViewById<TextView>(R.id.tv_sort)
        val listView = view.findViewById<RecyclerView>(R.id.list)

        llRoot.apply {
            setBackgroundResource(R.drawable.bg_blue5_round_top_corner_10dp)
            params {
                // The root is given the full screen height in pixels, and the width of the screen.
                widthMatchParent()
                height(screenHeightPx.toInt())
            }
        }

        title.apply {
            params {
                widthMatchParent()
                leftMargin(50.dp)
                rightMargin(50.dp)
            }

            lines = 1
            gravity = Gravity.CENTER_HORIZONTAL
            ellipsize = TextUtils.TruncateAt.END
            setTextColor(this@SpeechBottomTocFragment.getThemedColor(R.attr.gray_black_333333))
        }

        tvSort.apply {
            enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
            visible()
            setOnClickListener {
                // The flag must flip first because dataList reads it; the rows are then rebuilt
                // and pushed into the adapter, and onDataChange scrolls back to the checked row in
                // the new order.
                isReverse = !isReverse
                tvSort.text = if (isReverse) "倒序" else "正序"
                list = dataList
                adatper?.items = list
                adatper?.notifyDataSetChanged()
                onDataChange()
            }
        }

        if (context != null) {
            // Adds the action bar height as bottom padding to the list; skipped when no context is
            // attached.
            listView.bottomPadding = Dimen.getActionBarHeight(context)
        }
        listView.params {
            widthMatchParent()
            heightWrapContent()
        }
        return view
    }

    private var isReverse = false

    /**
     * Recomputed on every read, so each access returns a new list that reflects the current
     * isReverse and tocItem.
     */
    override val dataList: List<Any>
        get() {
            val list = mutableListOf<Any>()
            val checkList = mutableListOf<Any>()
            val items = if (isReverse) items?.reversed() else items
            items?.let {
                val tocItems = it.map {
                    // A row is checked only when both its position and its title equal those of
                    // tocItem.
                    SpeechTocItemWrapper(it, it.position == tocItem?.position && it.title == tocItem?.title)
                }
                list.addAll(tocItems)
                checkList.addAll(tocItems)
            }
            // Starts as null, so a leading item with a null volume name gets no divider, and later
            // null-named items count as the same group.
            var volumeName: String? = null
            checkList.forEachIndexed { index, item ->
                if (item is SpeechTocItemWrapper) {

                    if (item.tocItem.volumeName == volumeName) {
                        return@forEachIndexed
                    } else {
                        // Finds where to insert the divider. checkList holds only wrappers, so
                        // past index 0 this is the wrapper's current index in list, which already
                        // counts any dividers added before it. Example: volumes v1, v1, v2 for A,
                        // B, C give [D(v1), A, B, C] after A; C is then at 3, which yields [D(v1),
                        // A, B, D(v2), C].
                        val prevItem = if (index == 0) {
                            0
                        } else if (checkList[index - 1] !is String) {
                            list.indexOf(item)
                        } else {
                            -1
                        }
                        if (prevItem > -1) {
                            // An empty volume name still starts a new group but adds no divider
                            // row.
                            if (!item.tocItem.volumeName.isNullOrEmpty()) {
                                list.add(prevItem, ChapterDivider(item.tocItem.volumeName ?: ""))
                            }
                        }
                    }
                    volumeName = item.tocItem.volumeName
                }

            }
            return list
        }

    override fun onDataChange() {
        super.onDataChange()
        list = dataList
        val context = context
        if (list.isNotEmpty() && context != null) {
            // The index is taken in list, so it counts divider rows; with no checked row the
            // target falls back to 0.
            var currentPosition = list.indexOfFirst { it is SpeechTocItemWrapper && it.checked }
            val linearSmoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START puts the target row at the top of the visible list instead
                        // of stopping once it comes into view.
                        return SNAP_TO_START
                    }
                }
            linearSmoothScroller.targetPosition = if (currentPosition != -1) {
                currentPosition
            } else {
                0
            }
            // Posted so the scroll runs after the current call returns.
            listView?.post {
                (listView?.layoutManager as LinearLayoutManager).startSmoothScroll(linearSmoothScroller)
            }
        }

    }

    override fun onViewCreated() {
        super.onViewCreated()
        setTitle(title)
    }

    override fun onListViewCreated(recyclerView: RecyclerView) {
        super.onListViewCreated(recyclerView)
    }

    override fun registerAdapter(adatper: MultiTypeAdapter?) {
        adatper?.register(ChapterDivider::class.java, SpeechChapterDividerViewBinder())
        adatper?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
        adatper?.register(SpeechTocItemWrapper::class.java, SpeechTocItemSampleViewBinder(object :
            SpeechTocItemSampleViewBinder.TocItemCallback {

            override fun onTocItemClick(t: TocItem) {
                // Hides the sheet first, then hands the tapped TocItem to onItemClickCallBack,
                // which returns callBack.
                hide()
                onItemClickCallBack?.onItemClick(t)
            }
        }))
    }

    /**
     * Row model that pairs a TocItem with whether it is the current item; dataList's list.indexOf
     * relies on data-class equality.
     */
    data class SpeechTocItemWrapper(val tocItem: TocItem, val checked: Boolean)
}
