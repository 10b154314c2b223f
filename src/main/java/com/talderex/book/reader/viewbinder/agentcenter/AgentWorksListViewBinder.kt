/*
 * Binds one row of an agent's works list: a cover, a title that may carry an activity icon, a
 * status line, a price view and a "more" button. onCreateViewHolder inflates the row once, and
 * ViewHolder.bind fills it again each time the row is reused. The title icon is fetched off the
 * main thread. boundWorks records which work the row currently shows, so that a late icon load can
 * tell whether the row has been reused. Tapping the row opens an editor or a chapter screen. The
 * "more" button builds a bottom sheet whose buttons depend on whether the work is a novella, has
 * chapter counts and can be previewed.
 */
package com.talderex.book.reader.viewbinder.agentcenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ItemAgentWorksListBinding
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.entity.agentcenter.ChaptersCount
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.enlargeTouchArea
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.agentcenter.AgentWorksManageFragment
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.PaintUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.WorksCoverView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.textColor

/**
 * Used as a multitype ItemViewBinder, so each AgentsWorksContainer item in the adapter gets one of
 * these ViewHolders.
 */
class AgentWorksListViewBinder: ItemViewBinder<AgentsWorksContainer, AgentWorksListViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false, because the RecyclerView attaches the item
        // view itself.
        val binding = ItemAgentWorksListBinding.inflate(inflater, parent, false)
        binding.worksMore.apply {
            enlargeTouchArea(
                Utils.dp2pixel(5f),
                Utils.dp2pixel(5f),
                Utils.dp2pixel(5f),
                Utils.dp2pixel(5f)
            )
        }
        return ViewHolder(
            binding
        )
    }

    /**
     * Only forwards to ViewHolder.bind, where all per-item state and listeners are set up.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AgentsWorksContainer) {
        holder.bind(item)
    }

    class ViewHolder(val binding: ItemAgentWorksListBinding): RecyclerView.ViewHolder(binding.root) {
        private val worksCoverView: WorksCoverView = binding.cover
        val title = binding.title
        private val status = binding.status
        val priceView = binding.priceView
        private val more = binding.worksMore
        /**
         * This holds the work object the row shows now. The async icon callback compares it by
         * reference to learn whether the row was rebound while the icon was loading.
         */
        private var boundWorks: Any? = null
        /**
         * These read the TextViews' current text. Once the icon has been applied, titleText
         * returns the spanned, possibly truncated title.
         */
        val titleText get() = title.text
        val statusText get() = status.text

        /**
         * Every view and listener is overwritten on each call. A recycled row must not keep the
         * text, price state or click targets of the work it showed before.
         */
        fun bind(data: AgentsWorksContainer) {
            val works = data.works
            worksCoverView.url(works.cover_url)

            // The plain title is set at once; with an activity icon it is replaced once the icon
            // has loaded, if the row is still bound to the same work.
            boundWorks = works
            if(works.activity_icon.isNullOrEmpty()){
                binding.title.text = works.title
            } else {
                binding.title.text = works.title
                // The icon is loaded synchronously on a background thread, then the result is
                // handed to the UI thread. If the work has no title, the icon is dropped and the
                // plain title set above stays.
                doAsync {
                    val activityIcon = ImageLoaderUtils.getImageSync(works.activity_icon)
                    uiThread {
                        works.title?.let { title ->
                            this@ViewHolder.title.post {
                                // Recycling can rebind this holder to another work before the icon
                                // arrives. In that case the stale icon and title are discarded.
                                if (boundWorks !== works) return@post
                                // Truncate the title so the activity icon still fits on the line
                                val textMaxWidth = title.run {
                                    val maxWidth =
                                    this@ViewHolder.title.measuredWidth - binding.title.paint.measureText("...") - (activityIcon?.width ?: 0) - getDp(4)
                                    PaintUtils.breakText(binding.title.paint, this, maxWidth)
                                }
                                val text = RichText().append(
                                    title.subSequence(0, textMaxWidth)
                                ).appendIf(textMaxWidth < title.length, "...")
                                val icon = IconFontSpan(activityIcon).apply {
                                    paddingLeft(getDp(4))
                                    setDrawOnCenter(true)
                                    useOriginalColor()
                                }
                                this@ViewHolder.title.setText(text.appendIcon(icon))
                            }
                        }
                    }
                }

            }

            status.text = data.getStatusStringWithoutPrice()

            priceView.apply {
                // A price of zero shows a gray fixed label in place of a price. Each branch sets
                // priceTitle and tvPriceTitle, so a recycled view does not show the other branch's
                // label.
                if (works.price == 0) {
                    clear()
                    priceTitle = "未定价"
                    priceView.tvPriceTitle.text = "未定价"
                    priceView.tvPriceTitle.textColor = Res.getColor(R.color.gray_a6a6a6)
                    priceView.tvPriceTitle.setTextSize(12f)
                    priceView.tvPriceTitle.visible()
                } else {
                    // For priced works the label is blanked first. Then the original and current
                    // sales prices are given, along with colour resource IDs and text sizes,
                    // before apply() is called.
                    priceView.priceTitle = ""
                    priceView.tvPriceTitle.text= ""
                    priceOriginal = works.price
                    promotionPrice = works.current_sales_price

                    textPrimaryColors = R.color.gray_black
                    strikeTextColor = R.color.gray_50
                    strikeThroughColor = R.color.gray_a6a6a6
                    symbolColors = R.color.blue_black
                    strikeThroughTextSizeDp = 12f
                    textSizeDp = 12f
                    apply()
                }
            }

            // The listener captures this bind's data and works. Novellas go to the novella editor.
            // Other works open ChapterSubmitTabFragment with their id, column, title and
            // chapter-creation flag.
            itemView.setOnClickListener { v ->
                if (data.isNovella()){
                    EditorActivity().from(this).openNovellaEditor(data.works)
                } else {
                    ChapterSubmitTabFragment().withArguments(
                        "works_id" to works.id,
                        "column_id" to works.column_id,
                        "works_title" to works.title,
                        "can_create_chapter" to works.can_create_chapter
                    ).showAsActivity(v)
                }
            }

            more.apply {
                // This enlarges the touch area again on every bind, on top of the 5dp margins
                // already set in onCreateViewHolder.
                enlargeTouchArea(getDp(5), getDp(5), getDp(5), getDp(5))
                setOnClickListener {
                    // The sheet is built fresh on each tap from the current data. Each button
                    // action ends by dismissing it.
                    GeneralBottomInnerFragment().apply {
                        // The first button's label and action both depend on isNovella(), and its
                        // action repeats the row's own click behaviour.
                        addView(if (data.isNovella()) "编辑正文" else "添加/管理章节", GeneralBottomInnerFragment.ButtonType.Primary) {
                            if (data.isNovella()){
                                EditorActivity().from(this@ViewHolder).openNovellaEditor(data.works)
                            } else {
                                ChapterSubmitTabFragment().withArguments(
                                    "works_id" to works.id,
                                    "column_id" to works.column_id,
                                    "works_title" to works.title,
                                    "can_create_chapter" to works.can_create_chapter
                                ).showAsActivity(this)
                            }
                            this.dismissBottomSheetFragment()
                        }

                        addView("管理作品信息",GeneralBottomInnerFragment.ButtonType.Primary) {
                            AgentWorksManageFragment().withArguments(
                                "works_id" to works.id,
                                "works_title" to works.title,
                            ).showAsActivity(itemView)
                            this.dismissBottomSheetFragment()
                        }

                        // Statistics are offered only for non-novella works. When chapters_count
                        // is null or empty, the button is Secondary and opens a second sheet that
                        // says there is no data. Otherwise it opens the work's statistics web
                        // page, built from works.id.
                        if (!data.isNovella()){
                            val chaptersCount: ChaptersCount? = works.chapters_count
                            if (chaptersCount == null || chaptersCount.isEmpty) {
                                addView(
                                    R.string.agent_works_statistics,
                                    GeneralBottomInnerFragment.ButtonType.Secondary
                                ) {
                                    GeneralBottomInnerFragment().apply {
                                        setTitle(Res.getString(R.string.agent_works_no_data))
                                        desc = Res.getString(R.string.agent_works_no_chapters_for_data)
                                        addView(
                                            Res.getString(R.string.hint_i_know),
                                            GeneralBottomInnerFragment.ButtonType.Primary
                                        ) {
                                            dismissBottomSheetFragment()
                                        }
                                    }.let { GeneralBottomFragment().setPrimaryFragment(it).show(more) }
                                }
                            } else {
                                addView(
                                    R.string.agent_works_statistics,
                                    GeneralBottomInnerFragment.ButtonType.Primary
                                ) {
                                    PageOpenHelper.from(this@ViewHolder)
                                        .open("https://read.talderex.com/submit/origin/${works.id}/statistics")
                                    dismissBottomSheetFragment()
                                }
                            }
                        }

                        // When previewable() is false, the preview button is still shown. It is
                        // Secondary and gets false as a third argument, and tapping it opens a
                        // sheet explaining that preview is not supported. When preview is allowed,
                        // the button opens ProfileActivity for works.id.
                        if (works.previewable()){
                            addView(
                                "前台浏览",
                                GeneralBottomInnerFragment.ButtonType.Primary
                            ) {
                                ProfileActivity().from(itemView).open(works.id)
                                dismissBottomSheetFragment()
                            }
                        } else {
                            addView(
                                "前台浏览",
                                GeneralBottomInnerFragment.ButtonType.Secondary,
                                false
                            ) {
                                GeneralBottomInnerFragment().apply {
                                    setTitle(Res.getString(R.string.agent_works_not_support))
                                    desc = Res.getString(R.string.agent_works_not_support_preview_info)
                                    addView("知道了",GeneralBottomInnerFragment.ButtonType.Primary) {
                                        dismissBottomSheetFragment()
                                    }
                                }.let {
                                    GeneralBottomFragment().setPrimaryFragment(it).show(more)
                                }
                            }
                        }

                        // The cancel button only closes the sheet. The finished inner fragment is
                        // then wrapped in a GeneralBottomFragment and shown, anchored on the
                        // "more" view.
                        addView("取消",GeneralBottomInnerFragment.ButtonType.Secondary) {
                            dismissBottomSheetFragment()
                        }
                    }.let { GeneralBottomFragment().setPrimaryFragment(it).show(more) }
                }
            }


        }
    }
}
