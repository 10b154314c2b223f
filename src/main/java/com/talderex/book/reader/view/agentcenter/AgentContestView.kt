/*
 * Shows a competition section: a title bar with a "more" link button above a horizontally
 * scrolling, snapping row of competition cards. The adapter reads `listData` directly, so
 * `setData` changes what is shown by clearing and refilling that list and then calling
 * `notifyDataSetChanged`. `init` builds the adapter and registers its binder before `initView`
 * attaches it to the list.
 */
package com.talderex.book.reader.view.agentcenter

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAgentContestBinding
import com.talderex.book.reader.entity.agentcenter.Competition
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.agentcenter.AgentCenterContestViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class AgentContestView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Passing true attaches the inflated layout to this view, so its children become children of
     * this ConstraintLayout.
     */
    private val binding = ViewAgentContestBinding.inflate(inflator(), this, true)
    private var worksAdapter: MultiTypeAdapter
    /**
     * The adapter holds this same list instance, so edits to it show up only after the adapter is
     * notified.
     */
    private val listData = mutableListOf<Any>()

    init {
        worksAdapter = MultiTypeAdapter(listData)
        registerAdapter()
        initView()
        // Lets child views draw past this view's bounds instead of being clipped.
        clipChildren = false
    }

    private fun registerAdapter() {
        //注册viewbinder
        worksAdapter.register(Competition.CompetitionItem::class.java, AgentCenterContestViewBinder())
    }

    private fun initView() {
        binding.list.apply {
            val snapHelper = ChartWidgetSnapHelper()
            addItemDecoration(SpacesItemDecoration(20.dp, 0))
            snapHelper.attachToRecyclerView(this)
            // Items can scroll into the list's padding area instead of being cut off at the
            // padding edge.
            clipToPadding = false
            adapter = worksAdapter
            // Horizontal and not reversed, so the first item sits at the start edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    fun setData(competition: Competition) {
        // Cleared before the null check, so a competition with no list shows no stale cards,
        // and the adapter is notified of the emptied list.
        listData.clear()
        worksAdapter.notifyDataSetChanged()
        binding.viewTitle.apply {
            setTitle(competition.title)
            setMoreBtn(
                RichText().append(competition.link?.text ?: "")
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).setDrawOnCenter(true))
            ) {
                // The link uri is read when the button is clicked and may be null when the
                // competition has no link.
                PageOpenHelper.from(this).open(competition.link?.uri)
            }
        }
        competition.list?.let { bannerList ->
            bannerList.forEach {
                // Every item gets the same flag. A list of 1 sets `singleItem` to true, while a
                // list of 3 sets it to false on all three.
                it.singleItem = bannerList.size == 1
            }
            listData.addAll(bannerList)
            // A second notify is needed here because the earlier one only reported the cleared
            // list.
            worksAdapter.notifyDataSetChanged()
        }
    }
}
