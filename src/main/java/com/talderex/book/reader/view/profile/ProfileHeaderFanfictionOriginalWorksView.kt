/*
 * Shows the fandoms of a WorksV2's fanfiction as a horizontally scrolling, snapping list in a
 * profile header, and hides itself when there are none. Setting works turns each fandom into a
 * FanfictionEntity and hands the list to a MultiTypeAdapter. The adapter and its RecyclerView are
 * set up once, at construction.
 */
package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.databinding.ViewProfileFanfictionOriginalWorksBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.SnapOnScrollListener
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder
import com.talderex.book.reader.viewbinder.profile.ProfileHeaderFanfictionOriginalWorksItemViewBinder.FanfictionEntity
import com.drakeet.multitype.MultiTypeAdapter

class ProfileHeaderFanfictionOriginalWorksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private val listData = mutableListOf<FanfictionEntity>()
    private var adapter = MultiTypeAdapter(listData)
    private val binding = ViewProfileFanfictionOriginalWorksBinding.inflate(inflator, this, true)

    var works: WorksV2? = null
        set(value) {
            field = value
            // A null value returns early, so the previous items and visibility stay as they were.
            if (value == null) return
            val fandomList = value.fanfiction?.fandoms
            if (!fandomList.isNullOrEmpty()) {
                visible()
                val list = fandomList.map {
                    // A missing title or url becomes an empty string. The flag is true only for a
                    // single fandom: one fandom gives one entity flagged true, three give three
                    // flagged false.
                    FanfictionEntity(it.title.orEmpty(), it.url.orEmpty(), fandomList.size == 1)
                }
                adapter.items = list
                // The whole item list is replaced, so the entire data set is refreshed.
                adapter.notifyDataSetChanged()
            } else {
                gone()
            }
        }

    init {
        // The binder is registered here, before any items are set, so the adapter can bind
        // FanfictionEntity rows.
        registerAdapter()
        initView()
        // Together with clipToPadding on the list, this lets items draw outside this view's
        // bounds.
        clipChildren = false
    }

    private fun registerAdapter() {
        adapter.register(FanfictionEntity::class.java, ProfileHeaderFanfictionOriginalWorksItemViewBinder())
    }

    private fun initView() {
        binding.fanfictionOriginalWorksList.apply {
            val snapHelper = ChartWidgetSnapHelper()
            snapHelper.attachToRecyclerView(this)
            clipToPadding = false
            adapter = this@ProfileHeaderFanfictionOriginalWorksView.adapter
            // The listener reports only when scrolling settles, and it is given no callback.
            addOnScrollListener(SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE, null))
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacesItemDecoration(10.dp, 0, false)
            )
        }
    }
}
