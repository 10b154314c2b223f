/*
 * Shows the user's reading-time screen as a single RecyclerView whose rows come from a
 * MultiTypeAdapter. onViewCreated first maps each row class to a binder, then fills the adapter
 * with placeholder rows, then starts a load. The load flushes ReadingTimeRepo, queries today's,
 * last-7-days, history and total durations, and writes the results into a copy of the item list.
 * Rows are found by type, so registration and initial items must come before any load. A refresh
 * reruns the load. The coroutine is cancelled when the view is destroyed.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.DividerEntity
import com.talderex.book.reader.entity.ReadingTimeHistory
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.entity.store.IndexWidgetDividerEntity
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.safeAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.ReadingTimeRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.ThemedForegroundColorSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.viewbinder.DividerViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusLinkPair
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListEntity
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusListItemEntity
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusTitle
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeBonusViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderAvatarViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeHeaderTimeListViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatBottomInfoViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatChartViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatEmptyViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.ReadingTimeStatTitleViewBinder
import com.talderex.book.reader.viewbinder.mine.readingtime.VotesHintBannerForRallyViewBinder
import com.talderex.book.reader.viewbinder.store.IndexWidgetDividerViewBinder
import com.talderex.book.reader.viewmodel.ReadingTimeInfoViewModel
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class ReadingTimeDisplayFragment : BaseRefreshFragment(), TrackablePage {
    companion object {
        val URI = "/reading_time"
    }

    /**
     * Lazy, so it is built on first use from onCreateContentView. By then context is attached and
     * the adapter field is initialised.
     */
    private val list: RecyclerView by lazy {
        RecyclerView(context!!).apply {
            adapter = this@ReadingTimeDisplayFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Shared by initData and performDataLoad. Its item list is replaced as a whole, never edited
     * in place, and each replacement is followed by a full notify.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Holds the coroutine from the most recent performDataLoad, so the view teardown can cancel
     * it.
     */
    private var loadJob: Job? = null

    /**
     * The load runs in a standalone Main-dispatcher scope that is not bound to the fragment's
     * lifecycle. Without this cancel it would keep touching the adapter and dialog after the view
     * is gone.
     */
    override fun onDestroyView() {
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    /**
     * Runs at construction, before any view exists, so only fragment-level settings are made here.
     */
    init {
        disableForceDark()
        setTitle(str(R.string.title_reading_time_display))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDataType()
        initData()
        performDataLoad()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return list
    }

    /**
     * Each row class maps to one binder. String maps to ReadingTimeBonusTitle, so every String
     * item, including the trailing empty ones, is drawn by that binder.
     */
    private fun registerDataType() {
        adapter.register(VotesHintBannerForRallyViewBinder.Entity::class.java, VotesHintBannerForRallyViewBinder())
        adapter.register(UserInfo::class.java, ReadingTimeHeaderAvatarViewBinder())
        adapter.register(IndexWidgetDividerEntity::class.java, IndexWidgetDividerViewBinder())
        adapter.register(ReadingTimeInfoViewModel::class.java, ReadingTimeHeaderTimeListViewBinder())
        adapter.register(ReadingTimeStatTitleViewBinder.ReadingTimeStatTitle::class.java, ReadingTimeStatTitleViewBinder())
        adapter.register(ReadingTimeStatEmptyViewBinder.ReadingTimeStatEmptyEntity::class.java, ReadingTimeStatEmptyViewBinder())
        adapter.register(ReadingTimeStatBottomInfoViewBinder.ReadingTimeStatInfo::class.java, ReadingTimeStatBottomInfoViewBinder())
        adapter.register(ReadingTimeStatChartViewBinder.ReadingTimeHistoryData::class.java, ReadingTimeStatChartViewBinder())
        adapter.register(String::class.java, ReadingTimeBonusTitle())
        adapter.register(ReadingTimeBonusListEntity::class.java, ReadingTimeBonusViewBinder())
        adapter.register(DividerEntity::class.java, DividerViewBinder())
    }

    /**
     * Builds the initial rows with empty or default payloads, so the page renders before any query
     * returns. performDataLoad later swaps the stat title and chart rows by type.
     */
    private fun initData() {
        val data = mutableListOf<Any>()
        // The banner row is present only when the user-info flag is set. Positions are looked up
        // by type rather than by index, so this optional row does not break the load.
        if (userRepo.getUserInfo().show_rally_judge_read_time_banner) {
            data.add(VotesHintBannerForRallyViewBinder.Entity)
        }

        data.add(userRepo.getUserInfo())
        // This instance is later found with filterIsInstance, and its today, 7-day and total
        // fields are updated in place.
        data.add(ReadingTimeInfoViewModel())
        data.add(ReadingTimeStatTitleViewBinder.ReadingTimeStatTitle(listOf()))
        // Placeholder with no history. The load replaces this slot with either chart data or the
        // empty-state entity.
        data.add(ReadingTimeStatChartViewBinder.ReadingTimeHistoryData(listOf()))
        data.add(ReadingTimeStatBottomInfoViewBinder.ReadingTimeStatInfo())
        data.add(Res.getString(R.string.reading_time_bonus_title))
        // First bonus card. The three type-0 items get descriptions with a styled suffix from
        // generateBoundListItem, and the three type-1 items use plain strings. Ticket counts run
        // 1, 3, 5 in each group.
        data.add(
            ReadingTimeBonusListEntity(
                img = R.drawable.reading_time_bonus_recommend,
                title = "推荐票",
                listData = arrayListOf(
                    ReadingTimeBonusListItemEntity(ticketNum = 1, desc = generateBoundListItem(R.string.reading_time_bonus_desc1_1), type = 0),
                    ReadingTimeBonusListItemEntity(3, generateBoundListItem(R.string.reading_time_bonus_desc2_1), 0),
                    ReadingTimeBonusListItemEntity(5, generateBoundListItem(R.string.reading_time_bonus_desc3_1), 0),
                    ReadingTimeBonusListItemEntity(1, Res.getString(R.string.reading_time_bonus_desc1_2), 1),
                    ReadingTimeBonusListItemEntity(3, Res.getString(R.string.reading_time_bonus_desc2_2), 1),
                    ReadingTimeBonusListItemEntity(5, Res.getString(R.string.reading_time_bonus_desc3_2), 1)
                ),
                links = arrayListOf(
                    ReadingTimeBonusLinkPair("更多推荐票细则", "https://books.example/faq?type=rec_vote"),
                    ReadingTimeBonusLinkPair("我的推荐票", "ark://p/vote_mine")
                ),
                currentReadingProgress = -1
            )
        )
        // Second card with no list rows or links. It is built only from image and title.
        data.add(
            ReadingTimeBonusListEntity(
                img = R.drawable.reading_time_bonus_lookforward,
                title = "更多福利，敬请期待",
                listData = null,
                links = null
            )
        )
        // Two empty strings, each rendered as an extra ReadingTimeBonusTitle row at the end of the
        // list.
        data.add("")
        data.add("")
        // Items are set before notifying, so the adapter binds against the new list.
        adapter.items = data
        adapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        super.onRefresh()
        performDataLoad()
    }

    /**
     * Shows the loading dialog, then fills the rows in steps. The dialog is dismissed only after
     * the final total query.
     */
    private fun performDataLoad() {
        showLoadingDialogImmediately()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // A copy taken before any awaits. Replacement positions are found by type, and since
            // the copy has the same order, an index in adapter.items is valid in newData.
            val newData = adapter.items.toMutableList()
            // The flush runs off the main thread and is awaited, so the queries below run after
            // it ends. A failure is only logged and never stops the load.
            withContext(Dispatchers.IO) {
                try {
                    ReadingTimeRepo.flush()
                } catch (t: Throwable) {
                    Logger.e(t)
                }
            }
            // If no view-model row is present, vm is null and all three time updates are skipped.
            val vm = adapter.items.filterIsInstance<ReadingTimeInfoViewModel>().firstOrNull()
            val todayTime = safeAsync(ReadingTimeDisplayFragmentPerformDataLoadTodayDurationClosure1x1())
            val lastWeekTotal = safeAsync(ReadingTimeDisplayFragmentPerformDataLoadLast7daysClosure1x1())

            vm?.todayInfo?.updateInfo("今日", highlight = true, totalTime = todayTime)
            vm?.lastWeekInfo?.updateInfo("7 日", "（不含今日）", totalTime = lastWeekTotal)
            // A failed or null history result becomes an empty list, so today's entry below is
            // still added.
            val historyList =
                safeAsync { ReadingTimeRepo.getReadingRecordHistory() }?.toMutableList() ?: mutableListOf()

            // Today is appended as the last point. Example: if history holds six days and
            // todayTime is null, the list gets a seventh entry with every duration at 0.
            historyList.add(
                ReadingTimeHistory(
                    date = DateUtils.formatDate(Date()),
                    duration = todayTime?.duration ?: 0,
                    readingDuration = todayTime?.normal_duration ?: 0,
                    ttsDuration = todayTime?.text_to_speech_duration ?: 0
                )
            )
            val currentRecordPosition = adapter.items.indexOfFirst { it is ReadingTimeStatTitleViewBinder.ReadingTimeStatTitle }
            if (currentRecordPosition > -1) {
                newData[currentRecordPosition] = ReadingTimeStatTitleViewBinder.ReadingTimeStatTitle(historyList)
            }

            // Matches either row type, so a later refresh finds the slot whatever the previous
            // load chose.
            val emptyPosition = newData.indexOfFirst { it is ReadingTimeStatEmptyViewBinder.ReadingTimeStatEmptyEntity || it is ReadingTimeStatChartViewBinder.ReadingTimeHistoryData }
            if (emptyPosition > -1) {
                // If any entry has a positive duration, the chart is shown. Example: all entries
                // at 0 gives the empty state. A refresh where today returns 120 switches the row
                // back to the chart.
                newData[emptyPosition] = if (historyList.any { it.duration > 0 }) {
                    ReadingTimeStatChartViewBinder.ReadingTimeHistoryData(historyList)
                } else {
                    ReadingTimeStatEmptyViewBinder.ReadingTimeStatEmptyEntity()
                }
            }

            adapter.items = newData

            // The notify is posted to run later, not inside this coroutine step.
            post {
                adapter.notifyDataSetChanged()
            }

            // The total is queried after the list is updated, so the rows show first while the
            // dialog stays up until the total arrives.
            val totalDuration = safeAsync(ReadingTimeDisplayFragmentPerformDataLoadTotalDurationClosure1x1())

            vm?.totalInfo?.updateInfo("累计", totalTime = totalDuration)

            dismissLoadingDialog()
        }
    }

    /**
     * Builds a description from the given string, a space, and a suffix drawn in the gray theme
     * color at 0.83 of the normal text size.
     */
    private fun generateBoundListItem(@StringRes strId: Int): CharSequence {
        return RichText()
            .append(Res.getString(strId))
            .append(' ')
            .appendWithSpans(
                Res.getString(R.string.reading_time_bonus_desc_today_not_included),
                ThemedForegroundColorSpan(R.color.gray_a6a6a6),
                RelativeSizeSpan(0.83f)
            )
    }

    /**
     * Reports this screen as the reading-time page for tracking.
     */
    override fun getPageInfo(): PageInfo = Page.ReadingTime()
}
