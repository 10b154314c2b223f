/*
 * Shows one clickable works cover per pager page, building each page on request from dataList and
 * reporting taps back through the onItemClick callback.
 */
package com.talderex.book.reader.view.viewpager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.view.WorksCoverView

data class AgentWorksPagerAdapter(
    val context: Context,
    val dataList: List<WorksV1>
) : BasePagerAdapter() {

    var onItemClick: (position: Int) -> Unit = {}

    override fun getPageCount(): Int {
        return dataList.size
    }

    override fun getPageView(page: Int): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_agent_center_works, null)
        val cover: WorksCoverView = itemView.findViewById(R.id.cover)
        val works = dataList[page]

        cover.works(works)

        // The lambda reads onItemClick when the tap happens, so a handler assigned after the page
        // was built still receives the captured page index.
        cover.setOnClickListener { onItemClick(page) }

        return itemView
    }

    override fun getItemPosition(`object`: Any): Int {
        // With no data, POSITION_NONE tells the pager that any existing page is gone, so those
        // pages are dropped when the data set is refreshed.
        if (dataList.isEmpty()) return POSITION_NONE
        return super.getItemPosition(`object`)
    }

}
