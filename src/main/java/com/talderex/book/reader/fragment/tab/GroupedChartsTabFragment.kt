/*
 * Builds a page of chart tabs, one GroupedChartItemPageFragment for each ChartChannelsEntity in
 * the ChartChannel given to the constructor. onCreateView inflates the layout and hands its pager
 * and tab strip to TabFragment. onViewCreated then makes the tab strip scrollable and calls
 * attachTabFragments. That method sets up each page from its entity and from four strings read
 * lazily from the arguments Bundle, then picks which page opens first.
 */
package com.talderex.book.reader.fragment.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.ChartChannel
import com.talderex.book.reader.entity.ChartChannelsEntity
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.GroupedChartItemPageFragment
import com.talderex.book.reader.fragment.TabFragment
import com.talderex.book.reader.view.DefaultTabTitleItemView
import com.google.android.material.tabs.TabLayout

class GroupedChartsTabFragment(val data: ChartChannel? = null) : TabFragment() {

    init {
        // Set at construction, before any view exists.
        shouldBeConsideredAsAPage = false
        forceDarkAllowed = false
        setActionBarVisible(false)
    }

    /**
     * Each argument is read once, on first access. A missing Bundle or key gives an empty string,
     * so the comparisons below never deal with null.
     */
    private val locateChannel by lazy {
        arguments?.getString(KEY_CHANNEL, "") ?: ""
    }

    private val type by lazy {
        arguments?.getString(KEY_TYPE, "") ?: ""
    }

    private val period by lazy {
        arguments?.getString(KEY_PERIOD, "") ?: ""
    }

    private val channelType by lazy {
        arguments?.getString(KEY_CHANNEL_TYPE, "") ?: ""
    }

    private var tabContainer: TabLayout? = null
    private var currentChannels: List<ChartChannelsEntity>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_grouped_chart_tab, container, false)

        tabContainer = view?.findViewById(R.id.view_pager_tab)

        setViewPager(view?.findViewById(R.id.view_pager))
        setTabLayout(tabContainer)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabContainer = this.view?.findViewById<View>(R.id.view_pager_tab) as? TabLayout

        tabContainer?.tabMode = TabLayout.MODE_SCROLLABLE
        tabContainer?.tabGravity = TabLayout.GRAVITY_FILL
        attachTabFragments()
    }

    /**
     * A null ChartChannel or a null items list gives an empty list, and then no tabs are added.
     */
    private fun loadData(): List<ChartChannelsEntity> = data?.items ?: emptyList()

    override fun customTabItemView(position: Int): View {
        val view = DefaultTabTitleItemView(requireContext(), null, 0, DefaultTabTitleItemView.Gravity.INDEX)
        view.hasSelectIndicatorColor = true
        return view
    }

    private fun attachTabFragments() {
        currentChannels = loadData()
        currentChannels?.let {
            if (it.isNotEmpty()) {
                tabContainer?.showIf(it.size > 1)
                for (item in it) {
                    val fragment = GroupedChartItemPageFragment()
                    fragment.setTitle(item.name)
                    fragment.channel = item.channel
                    fragment.channelName = item.name
                    fragment.rawTypes = item.types
                    // Only the page for the requested channel gets the requested type; other pages
                    // get no defaultType here.
                    if (item.channel == locateChannel) {
                        fragment.defaultType = type
                    }
                    fragment.period = period
                    fragment.channelType = channelType
                    appendTab(fragment)
                }
                // Tab positions match list indices because tabs were appended in list order. The
                // loop has no break, so with duplicate channels the last match wins: channels [a,
                // b, a] with locateChannel a give defaultPage 2. With no match, defaultPage is not
                // touched.
                it.forEachIndexed { index, chartChannelsEntity ->
                    if (chartChannelsEntity.channel == locateChannel) {
                        defaultPage = index
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_CHANNEL = "key_channel"
        const val KEY_TYPE = "key_type"
        const val KEY_PERIOD = "key_period"
        const val KEY_CHANNEL_TYPE = "key_channel_type"
    }
}
