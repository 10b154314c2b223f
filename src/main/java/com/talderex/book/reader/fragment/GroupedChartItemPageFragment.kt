/*
 * Hosts a ViewPager2 with one chart page per chart type and a row of type tabs that stays in sync
 * with it. Callers set channel, period, defaultType and rawTypes before the fragment resumes. The
 * rawTypes setter splits the types into tab entries (typesList) and period variants grouped by
 * type key (periodTypes). onResume builds the adapter and the tabs once per created view. A tab
 * click moves the pager, and onPageSelected then updates the checked tab, currentType and the
 * title.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragGroupedChartItemPageBinding
import com.talderex.book.reader.entity.ChartChannelsEntity
import com.talderex.book.reader.extension.findCurrentFragment
import com.talderex.book.reader.extension.viewBindingFragment
import com.talderex.book.reader.view.IndicatedTextView
import com.talderex.book.reader.view.item.ChartTypeItemView

class GroupedChartItemPageFragment :
    BaseFragment(R.layout.frag_grouped_chart_item_page) {

    var channel: String = ""
    var channelName: String = ""
    var period: String = ""
    var channelType: String = ""
    var defaultType: String? = null
    /**
     * A null value is ignored and the earlier lists are kept. A non-null value appends to
     * typesList and periodTypes without clearing them.
     */
    var rawTypes: List<ChartChannelsEntity.Type>? = null
        set(value) {
            if (value == null) {
                return
            }

            field = value
            value.forEach {
                if (it.meta.period.isNullOrBlank()) {
                    typesList.add(it)
                } else {
                    // A type with period "m" is both a tab and a member of its period group. For
                    // example, A (no period), B(m) and B(w) give typesList [A, B(m)] and
                    // periodTypes["B"] = [B(m), B(w)].
                    if (it.meta.period == "m") {
                        typesList.add(it)
                    }
                    if (!periodTypes.containsKey(it.type)) {
                        periodTypes[it.type] = mutableListOf()
                    }
                    periodTypes[it.type]?.add(it)
                }
            }
        }
    val typesList = mutableListOf<ChartChannelsEntity.Type>()
    val periodTypes = mutableMapOf<String, MutableList<ChartChannelsEntity.Type>>()

    /**
     * Receives every new title, in the form channelName·typeName, when a page is selected.
     */
    var onTitleChange: (String) -> Unit = {}

    private val binding by viewBindingFragment(FragGroupedChartItemPageBinding::bind)

    /**
     * True once the adapter and tabs have been built for the current view.
     */
    private var inited = false

    private var currentType: ChartChannelsEntity.Type? = null

    init {
        // The override further down ignores all calls, so super is called directly here to force
        // the flag to false.
        super.setShouldBeConsideredAsAPage(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_grouped_chart_item_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view starts unbuilt, so the next onResume rebuilds the adapter and tabs.
        inited = false

        // Swiping is disabled, so pages change only through the tabs.
        binding?.dataPager?.isUserInputEnabled = false
        binding?.dataPager?.offscreenPageLimit = 5
        binding?.dataPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Tab children are added in typesList order, so the child at the page position is
                // that page's tab.
                val child = binding.chartTypesContainer.getChildAt(position)
                ((child as? IndicatedTextView)?.id)?.let {
                    binding.chartTypesGroup.check(it)
                }
                currentType = typesList[position]

                val rawTitle = channelName + "·" + currentType?.name
                setTitle(rawTitle)
                onTitleChange(rawTitle)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        initTypes()
        activity?.invalidateOptionsMenu()
    }

    override fun setShouldBeConsideredAsAPage(shouldBeConsideredAsAPage: Boolean) {
        // ignore
    }

    fun getShareUri(): String {
        // Returns an empty string when the current page is not a GroupedChartItemPageItemFragment.
        return ((binding.dataPager.findCurrentFragment(childFragmentManager) as? GroupedChartItemPageItemFragment)?.getShareUri().orEmpty())
    }

    fun getShareImg(): String {
        return currentType?.meta?.share_img.orEmpty()
    }

    private fun initTypes() {
        if (inited) {
            return
        }

        binding.dataPager.adapter = object : FragmentStateAdapter(this@GroupedChartItemPageFragment) {
            override fun getItemCount(): Int {
                return typesList.size
            }

            override fun createFragment(position: Int): Fragment {
                GroupedChartItemPageItemFragment().also { f ->
                    f.channel = channel
                    val type = typesList[position]
                    // The page gets every period variant for its type key, or a one-item list
                    // holding the type itself when there is no group.
                    f.periodTypes = periodTypes[type.type] ?: listOf(type)
                    f.period = period
                    f.channelType = channelType
                    addCurrentArgsToFrag(f)
                    return f
                }
            }
        }

        // Old tabs are removed so that a rebuild does not duplicate them.
        binding.chartTypesContainer?.removeAllViews()
        var checkId: Int = 0

        // set default type
        // each chart channel have a default chart type
        var defaultType: ChartChannelsEntity.Type = (typesList.firstOrNull() ?: return)
        // The default starts as the first type and is replaced by the first type whose key equals
        // the defaultType property. If typesList is empty, the method returns before inited is
        // set, so it runs again on the next resume.
        typesList.find {
            it.type == this.defaultType
        }?.let {
            defaultType = it
        }
        // add type views
        typesList.forEach {
            val typeTV = createTypeItemView(it) { type ->
                if (currentType == it) return@createTypeItemView
                // Tapping the already-current type does nothing. Otherwise the pager jumps without
                // animation.
                binding.dataPager?.setCurrentItem(typesList.indexOf(type), false)
            }
            binding.chartTypesContainer?.addView(typeTV)
            if (it == defaultType) {
                // Clicking the default tab runs its onSelected, which moves the pager to that
                // type's page.
                checkId = typeTV.id
                ((typeTV as? View))?.performClick()
            }
        }
        binding.chartTypesGroup?.check(checkId)
        inited = true
    }

    private fun createTypeItemView(type: ChartChannelsEntity.Type, onSelected: (ChartChannelsEntity.Type) -> Unit): View {
        return ChartTypeItemView(requireContext()).apply {
            setText("${type.name}榜")
            setOnClickListener {
                (it as? ChartTypeItemView)?.setChecked(true)
                onSelected(type)
            }
        }
    }

}
