/*
 * Shows a row of works similar to the current book inside the reader, and reports exposure and
 * click events for the row and for each item. Setting a new worksId, or pressing the switch
 * button, calls loadData. loadData fetches similar works off the main thread, trims them to
 * maxWorksCount and rebuilds the item views on the UI thread. loadGeneration ties each result to
 * the latest request, so a response from an earlier request is dropped. isInit turns true after
 * the first applied load, and only after that does reattaching to a window resend exposure events
 * for the current items.
 */
package com.talderex.book.reader.view.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ReaderActivity
import com.talderex.book.reader.app.App
import com.talderex.book.reader.databinding.ViewReaderSimilarWorksBinding
import com.talderex.book.reader.databinding.ViewReaderSimilarWorksItemBinding
import com.talderex.book.reader.databinding.WorksClickedHandler
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.ReaderPanel
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.disableTouchTheft
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.toVisibility
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visibleIf
import com.talderex.book.reader.helper.MqttHelper
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.ReaderRoundedLinearLayout
import org.json.JSONObject

class ReaderSimilarWorksView : ReaderRoundedLinearLayout, ReaderPanel {
    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attr: AttributeSet?, defStyle: Int = 0) : super(context, attr, defStyle)

    /**
     * Inflating with attachToParent true adds the layout's children directly to this view during
     * construction.
     */
    private val binding = ViewReaderSimilarWorksBinding.inflate(inflator(), this, true)
    var isInit = false
    /**
     * Only read when a load result is applied, so changing it alone neither shows nor hides the
     * row until the next load.
     */
    var similarVisibility: Boolean = false
        @Synchronized set(value) {
            if (field == value) {
                return
            }
            field = value
        }
    var worksId = 0
        @Synchronized set(id) {
            if (field == id) {
                return
            }
            // Assigning the same id returns early above, so only a real change reloads the list
            // and reports a widget exposure.
            field = id
            loadData()
            sendAnalysis()
        }
    var worksListData: List<WorksV1>? = null
    @Volatile
    private var loadGeneration = 0

    val pageWidth: Int = App.get().resources.displayMetrics.widthPixels
    // Number of 80dp-wide items that fit across the page
    val maxWorksCount: Int = (if (ReaderActivity.showPadModeLayout) pageWidth / 2 else pageWidth) / 80.dp

    fun sendAnalysis() {
        Analysis.sendEventWithExtra("widget_exposure", "exposure", getTrackingData())
        MqttHelper.publishEvent("widget_exposure", "exposure", getTrackingData())
    }

    /**
     * Payload carries the work id and its index in the displayed row.
     */
    fun sendItemAnalysis(id: Any, pos: Int) {
        JSONObject().apply {
            put("widget_name", "reader-work-guess")
            put("widget_type", "reader-work-guess")
            put("channel", "reader")
            put("tab", "")
            put("per", 1)
            put("works_id", id)
            put("pos", pos)
        }.let {
            Analysis.sendEventWithExtra("widget_works_exposure", "exposure", it)
            MqttHelper.publishEvent("widget_works_exposure", "exposure", it)
        }
    }

    fun sendItemClickAnalysis(id: Any, pos: Int) {
        JSONObject().apply {
            put("widget_name", "reader-work-guess")
            put("widget_type", "reader-work-guess")
            put("channel", "reader")
            put("tab", "")
            put("per", 1)
            put("works_id", id)
            put("pos", pos)
        }.let {
            Analysis.sendEventWithExtra("widget_works_click", "click", it)
            MqttHelper.publishEvent("widget_works_click", "click", it)
        }
    }

    init {
        binding.buttonSwitch?.text = RichText()
            .append("换一换")
            .appendIcon(IconFontSpan(R.drawable.ic_v_refresh).setDrawOnCenter(true).paddingLeft(8.dp))
        // Reloads for the unchanged worksId and reports a fresh widget exposure.
        binding.buttonSwitch.setOnClickListener {
            loadData()
            sendAnalysis()
        }
        binding.buttonSwitch?.disableTouchTheft()
        // The row starts hidden, and loadData shows it only when items exist and similarVisibility
        // is true.
        invisible()
        cornerRadius = 10.dp
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before the first applied load there are no items, so no exposure is sent.
        if (!isInit) return

        sendAnalysis()

        worksListData?.forEachIndexed{ index, item ->
            sendItemAnalysis(item.id, index)
        }
    }

    private fun getTrackingData(): JSONObject {
        return JSONObject().apply {
            put("idx", 1)
            put("name","reader-work-guess")
            put("type", "reader-work-guess")
            put("per", 1)
        }
    }

    private fun loadData() {
        // If two calls get generations 1 and 2 and the result for 1 arrives last, the check on the
        // UI thread discards it.
        val generation = ++loadGeneration
        doAsync {
            val updateSimilarWorks = worksRepo.getSimilarWorksV2(worksId,
                "last_page"
            )
            // A null works_list leaves the row untouched and isInit unchanged, while an empty list
            // still runs and hides the row.
            updateSimilarWorks.works_list?.take(maxWorksCount)?.let {

                val loaded = it

                // Read in the background and compared with each item's author to set the
                // same-author tag.
                val currentAuthor = worksRepo.getFromCacheSafe(worksId)?.author

                uiThread {
                    if (generation != loadGeneration) return@uiThread
                    worksListData = loaded
                    // Clears the item views from the previous load before the new ones are
                    // inflated.
                    binding.worksList?.removeAllViews()

                    this@ReaderSimilarWorksView.visibleIf(worksListData?.isNotEmpty() == true && similarVisibility)

                    worksListData?.forEachIndexed { position, item ->
                        ViewReaderSimilarWorksItemBinding.inflate(
                            inflator(),
                            binding.worksList,
                            true
                        ).apply {
                            // Only an exact 0.5 discount counts as a promotion, and the
                            // same-author tag is hidden for those items.
                            val isPromotion = item.promotion_discount == 0.5f
                            works = SimilarWorksViewModel(
                                cover = item.validCover,
                                title = item.title,
                                author = item.author,
                                sameAuthorTagVisibility = (item.author == currentAuthor && !isPromotion).toVisibility(),
                                work = item
                            )

                            authorTag.text =
                                RichText()
                                    .append('\u200b')
                                    .appendWithSpans("同作者", LabelSpan().apply {
                                        backgroundColor(R.color.yellow)
                                        roundLabel(0, 2.dp, 2.dp, 2.dp)
                                        verticalPadding(0)
                                        horizontalPadding(0)
                                        rightMargin(1.dp)
                                        leftMargin(1.dp)
                                        textSize(10.dp)
                                        height(15.dp)
                                    })

                            if (isPromotion) {
                                promotionText.text =
                                    RichText()
                                        .append('\u200b')
                                        .appendWithSpans("限时半价", LabelSpan().apply {
                                            backgroundColor(R.color.transparent)
                                            setGradientColors("#FA595F", "#FA8059",
                                                "#FA595F", "#FA8059", false)
                                            textColor(R.color.white)
                                            roundLabel(0, 2.dp, 2.dp, 2.dp)
                                            verticalPadding(0)
                                            horizontalPadding(0)
                                            rightMargin(1.dp)
                                            leftMargin(1.dp)
                                            textSize(10.dp)
                                            height(15.dp)
                                        })

                                // Inside this branch the condition is always true, so non-promoted
                                // items keep the layout's default visibility for promotionText.
                                promotionText.showIf(isPromotion)
                            }

                            (root.layoutParams as LinearLayout.LayoutParams).weight = 1f
                            root.requestLayout()

                            root.setOnClickListener {
                                sendItemClickAnalysis(item.id, position)
                                WorksClickedHandler.performClick(
                                    item.identities,
                                    item.id,
                                    root
                                )
                            }

                            // Each item's exposure is reported as it is built, with position equal
                            // to its index in the trimmed list.
                            sendItemAnalysis(item.id, position)
                        }
                    }

                    // Set only after a result has been applied, which is what enables re-reporting
                    // in onAttachedToWindow.
                    isInit = true
                }
            }
        }
    }

    /**
     * Item values bound to the item layout's works variable.
     */
    data class SimilarWorksViewModel(
        val cover: String?,
        val title: String?,
        val author: String?,
        val sameAuthorTagVisibility: Int,
        val work: WorksV1
    )

}
