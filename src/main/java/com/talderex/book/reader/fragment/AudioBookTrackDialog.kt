/*
 * Shows a bottom sheet that lists the audio tracks in `items` and lets the user flip their order
 * and pick one. `dataList` is rebuilt from `items` each time it is read, and it is reversed when
 * `isReverse` is set. The sort button flips that flag, pushes a fresh copy to the adapter and
 * calls `onDataChange`. `onDataChange` then smooth-scrolls so that the checked track sits at the
 * top. Tapping a track passes it to `callback` and closes the sheet.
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
import com.talderex.book.reader.entity.WorkAudioTrack
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.viewbinder.AudioTrackViewBinder
import com.talderex.book.reader.viewbinder.PageEmptyHintViewBinder
import com.talderex.book.reader.viewbinder.SpeechChapterDividerViewBinder
import com.talderex.book.reader.viewmodel.agentcenter.ChapterDivider
import com.talderex.book.reader.widget.TextView
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.bottomPadding

class AudioBookTrackDialog(
    val title: String = "",
    val items: List<WorkAudioTrack>? = null,
    val callback: AudioTrackViewBinder.Callback? = null,
) : BottomListFragment<TocItem>() {

    companion object {
        const val KEY_WORKS_ID = "key_works_id"
    }

    init {
        setTransparent(true)
    }

    /**
     * Last snapshot of `dataList` handed to the adapter by the sort button; it starts empty and is
     * replaced, not edited, on each toggle.
     */
    var list: List<Any> = mutableListOf<Any>()

    override fun onCreateDialogContentView(): View {
        // The base class must return a view here, since a null would throw at the `!!`.
        val view = super.onCreateDialogContentView()!!
        val llRoot = view.findViewById<LinearLayout>(R.id.ll_root)
        val tvTitle = view.findViewById<TextView>(R.id.title)
        val tvSort = view.findViewById<TextView>(R.id.tv_sort)
        val listView = view.findViewById<RecyclerView>(R.id.list)
        llRoot.setBackgroundResource(R.drawable.bg_blue5_round_top_corner_10dp)
        llRoot.params {
            // The sheet is given the full screen height instead of wrapping its rows, and the width of the screen.
            widthMatchParent()
            height(screenHeightPx.toInt())
        }
        tvTitle.params {
            widthMatchParent()
            leftMargin(50.dp)
            rightMargin(50.dp)
        }
        tvTitle.setLines(1)
        tvTitle.gravity = Gravity.CENTER_HORIZONTAL
        tvTitle.ellipsize = TextUtils.TruncateAt.END
        tvTitle.setTextColor(getThemedColor(R.attr.gray_black_333333))
        tvSort.enlargeTouchArea(10.dp, 10.dp, 10.dp, 10.dp)
        tvSort.visible()
        // The flag must flip before `dataList` is read, because the getter picks the order from
        // it; `onDataChange` then scrolls within the new order, so a checked track at index 1 of 5
        // rows is targeted at index 3 after reversal.
        tvSort.setOnClickListener {
            isReverse = !isReverse
            tvSort.text = if (!isReverse) "正序" else "倒序"
            list = dataList
            adatper?.items = list
            adatper?.notifyDataSetChanged()
            onDataChange()
        }
        // The list gets bottom padding equal to the action bar height; this step is skipped when
        // the fragment has no context.
        context?.let {
            listView.bottomPadding = Dimen.getActionBarHeight(it)
        }
        listView.params {
            widthMatchParent()
            heightWrapContent()
        }
        return view
    }

    /**
     * False keeps `items` in the order given; true shows them last-to-first.
     */
    private var isReverse = false

    /**
     * Each read builds a new mutable copy, so later changes to it never reach `items`; a null
     * `items` yields an empty list, and `onDataChange` then skips scrolling.
     */
    override val dataList: List<Any>
        get() = (if (isReverse) items?.reversed() else items)?.toMutableList() ?: mutableListOf()

    override fun onViewCreated() {
        super.onViewCreated()

        setTitle(title)
    }

    override fun onListViewCreated(recyclerView: RecyclerView) {
        super.onListViewCreated(recyclerView)
    }

    override fun onDataChange() {
        super.onDataChange()

        val data = dataList
        if (data.isNotEmpty()) {
            context?.apply {
                // The index counts every row, not just tracks, and only the first checked track is
                // used when several are checked.
                val currentIndex = data.indexOfFirst {
                    it is WorkAudioTrack && it.checked
                }

                val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(this) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START // 采用居顶的方法
                    }
                }
                // No checked track gives -1, which falls back to the first row; a checked track at
                // position 4 makes 4 the target.
                smoothScroller.targetPosition = if (currentIndex != -1) currentIndex else 0
                listView?.apply {
                    // Posting defers the scroll until queued layout work has run, so the adapter's
                    // new rows exist when scrolling starts; the cast throws if the list uses
                    // another layout manager.
                    post {
                        (listView?.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
                    }
                }
            }
        }
    }

    /**
     * Dividers, empty-page hints and tracks are the three row types this list can bind.
     */
    override fun registerAdapter(adatper: MultiTypeAdapter?) {
        adatper?.register(ChapterDivider::class.java, SpeechChapterDividerViewBinder())
        adatper?.register(PageEmptyHintEntity::class.java, PageEmptyHintViewBinder())
        adatper?.register(
            WorkAudioTrack::class.java,
            AudioTrackViewBinder(
                false,
                object : AudioTrackViewBinder.Callback {
                    // The outer `callback` may be null, in which case a tap only closes the sheet.
                    override fun onTocItemClick(t: WorkAudioTrack) {
                        callback?.onTocItemClick(t)
                        hide()
                    }
                },
            ),
        )
    }
}
