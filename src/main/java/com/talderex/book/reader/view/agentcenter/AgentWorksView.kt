/*
 * Shows a horizontally snapping carousel of the user's works, with a row of action buttons below
 * it for the work that is currently centred. setData fills two lists: worksItems holds the works
 * themselves, and listData is what the MultiTypeAdapter shows, which is either those works or one
 * EmptyItem. When the carousel settles on a new snap position, the scroll listener calls initBtns
 * with the matching work. initBtns rewrites the title, status, button labels and click handlers
 * for that work, so the buttons always act on the work last passed to it. onSizeChanged sets
 * padding and item spacing from the view width so that one card sits in the centre and its
 * neighbours show at the edges.
 */
package com.talderex.book.reader.view.agentcenter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAgentWorksBinding
import com.talderex.book.reader.entity.agentcenter.AgentsWorksContainer
import com.talderex.book.reader.entity.agentcenter.EmptyItem
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.invisible
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.agentcenter.AgentWorksListFragment
import com.talderex.book.reader.fragment.agentcenter.AgentWorksManageFragment
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.helper.SnapOnScrollListener
import com.talderex.book.reader.manager.layout.CenterZoomLayoutManager
import com.talderex.book.reader.span.AppThemedForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.ChartWidgetSnapHelper
import com.talderex.book.reader.view.decoration.SpacesItemDecoration
import com.talderex.book.reader.viewbinder.agentcenter.AgentCenterWorksEmptyViewBinder
import com.talderex.book.reader.viewbinder.agentcenter.AgentCenterWorksViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import kotlin.math.roundToInt

/**
 * Carousel-plus-actions view; setData must be called to show anything beyond the empty layout from
 * the binding.
 */
class AgentWorksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding = ViewAgentWorksBinding.inflate(inflator, this, true)

    /**
     * Width in pixels of the part of each neighbouring card left visible at the edges; used in the
     * onSizeChanged padding formula.
     */
    private val EXPOSE_WIDTH = Utils.dp2pixel(30f)
    /**
     * Backing list that the adapter reads directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private val listData: MutableList<Any> = mutableListOf()
    /**
     * Only real works, indexed by snap position; stays empty when listData holds the EmptyItem
     * placeholder.
     */
    private val worksItems: MutableList<AgentsWorksContainer> = mutableListOf()
    private var worksAdapter = MultiTypeAdapter(listData)
    private val snapHelper = ChartWidgetSnapHelper()
    /**
     * Lazy, but first used in initView during init, after snapHelper has been created above.
     */
    private val onScrollListener by lazy {
        SnapOnScrollListener(
            snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            object : SnapOnScrollListener.OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // The bounds check matters when the list shows only the EmptyItem: position 0
                    // then exists in the adapter but not in worksItems.
                    if (position < worksItems.size) {
                        val data = worksItems[position]
                        initBtns(data)
                    }
                }
            })
    }

    /**
     * Binders are registered before initView hands the adapter to the RecyclerView, so any later
     * bind finds a binder for both item types.
     */
    init {
        registerAdapter()
        initView()
        // Lets the carousel draw outside this layout's bounds, working with clipToPadding = false
        // on the list.
        clipChildren = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val screenWidth = w
        // Example: w = 1080, the 120dp term = 360px and EXPOSE_WIDTH = 90px give (720 / 2 − 90) /
        // 2 = 135. Each side is then padded by 90 + 135 = 225, and the items are spaced 135 apart.
        val contentsWidth = ((screenWidth - Utils.dp2pixel(120f)) / 2f - EXPOSE_WIDTH) / 2f
        binding.list.leftPadding = (EXPOSE_WIDTH + contentsWidth).roundToInt()
        binding.list.rightPadding = (EXPOSE_WIDTH + contentsWidth).roundToInt()
        binding.list.run {
            // Removes the decoration added on an earlier size change, so spacing does not build up
            // each time the size changes.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
        }
        binding.list.addItemDecoration(SpacesItemDecoration(contentsWidth.toInt(), 0, true))
    }

    private fun registerAdapter() {
        worksAdapter.run {
            register(AgentsWorksContainer::class.java, AgentCenterWorksViewBinder())
            register(EmptyItem::class.java, AgentCenterWorksEmptyViewBinder())
        }
    }

    private fun initView() {
        binding.list.apply {
            // The snap helper and the scroll listener share snapHelper, so the listener reports
            // the position the helper snapped to.
            snapHelper.attachToRecyclerView(this)
            // Without this, the side padding would clip the neighbouring cards instead of leaving
            // them visible.
            clipToPadding = false
            adapter = worksAdapter
            addOnScrollListener(onScrollListener)
            layoutManager = CenterZoomLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )
        }

        // Default labels; initBtns overwrites btnChapter again for each selected work.
        binding.viewTitle.setTitle("我的作品")
        binding.btnMsg.text = RichText().appendIcon(
            IconFontSpan(R.drawable.ic_v_manage).ratio(1.3f)
                .verticalOffsetRatio(-.4f)
        )
            .append('\n')
            .append("管理作品")

        binding.btnChapter.text = RichText().appendIcon(
            IconFontSpan(R.drawable.ic_add_chapter).ratio(1.3f)
                .verticalOffsetRatio(-.4f)
        )
            .append('\n')
            .append("添加/管理章节")
    }

    /**
     * Replaces the whole carousel. totalCount is shown only in the "more" button label and can
     * differ from works.size.
     */
    fun setData(works: List<AgentsWorksContainer>, totalCount: Int) {
        worksItems.clear()
        listData.clear()
        // Called before the new items are shown, so the listener starts over with the new list.
        onScrollListener.reset()
        if (works.isEmpty()) {
            listData.add(EmptyItem())
            worksAdapter.notifyDataSetChanged()
            // With no works, the action buttons and status are gone. The title is only made
            // invisible, so it still takes up its space in the layout.
            binding.btnContainer?.gone()
            binding.worksStatus?.gone()
            binding.worksTitle?.invisible()
            // In the empty case the "more" button is drawn grey and its click handler does
            // nothing.
            binding.viewTitle?.setMoreBtn(
                RichText().appendWithSpans(
                    "全部（${totalCount}）",
                    AppThemedForegroundColorSpan(context, R.attr.gray_a6a6a6)
                )
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).setDrawOnCenter(true).colorInt(getThemedColor(R.attr.gray_a6a6a6)))
            ) {
            }
        } else {
            worksItems.addAll(works)
            listData.addAll(worksItems)
            worksAdapter.notifyDataSetChanged()
            // The first work drives the buttons because the list is scrolled back to position 0
            // below. initBtns is called here directly because the listener reports only when a
            // scroll comes to rest.
            val data = worksItems[0]
            binding.btnContainer?.visible()
            binding.worksStatus?.visible()
            binding.worksTitle?.visible()
            initBtns(data)

            binding.viewTitle?.setMoreBtn(
                RichText().append("全部 ($totalCount)")
                    .appendIcon(IconFontSpan(R.drawable.v_arrow_right).setDrawOnCenter(true))
            ) {
                // Opens the full works list; set only when there is at least one work.
                AgentWorksListFragment().showAsActivity(this)
            }
        }

        binding.list?.scrollToPosition(0)
    }

    /**
     * Rebuilds every action button for one work. The click lambdas capture data and works, so each
     * call replaces the previous handlers and any later click acts on this work.
     */
    internal fun initBtns(data: AgentsWorksContainer) {
        val works = data.works
        binding.worksTitle.text = works.title
        binding.worksStatus.apply {
            text = data.getStatusString()
        }

        binding.btnChapter.apply {
            text = RichText().appendIcon(
                IconFontSpan(if (data.isNovella()) R.drawable.icon_agent_edit else R.drawable.ic_add_chapter).ratio(
                    1.3f
                )
                    .verticalOffsetRatio(-.4f)
            )
                .append('\n').append(if (data.isNovella()) "编辑正文" else "添加/管理章节")
            // Assumes btnChapter's parent is a LinearLayout; another parent type would make this
            // cast throw. Assigning layoutParams back makes the new weight take effect.
            val param = layoutParams as LinearLayout.LayoutParams
            // For a novella the data button is gone (see below), so the chapter button takes
            // weight 2 to fill that space.
            param.weight = if (data.isNovella()) 2f else 1f
            layoutParams = param
        }


        binding.btnMsg.apply {
            setOnClickListener {
                AgentWorksManageFragment().withArguments(
                    "works_id" to works.id,
                    "works_title" to works.title
                ).showAsActivity(this@AgentWorksView)
            }
        }

        binding.btnChapter.apply {
            setOnClickListener {
                // Non-novella works open chapter submission with the work's id, column, title and
                // create permission. Novellas go straight to the text editor.
                if (!data.isNovella()) {
                    ChapterSubmitTabFragment().withArguments(
                        "works_id" to works.id,
                        "column_id" to works.column_id,
                        "works_title" to works.title,
                        "can_create_chapter" to works.can_create_chapter
                    ).showAsActivity(it)
                } else {
                    EditorActivity().from(this@AgentWorksView).openNovellaEditor(data.works)
                }
            }
        }

        binding.btnPreview.apply {
            // Written as == true so that a null result counts as not previewable.
            if (works.previewable() == true) {
                text = RichText().appendIcon(
                    IconFontSpan(R.drawable.ic_agent_preview).ratio(1.3f).verticalOffsetRatio(-.4f)
                        .colorInt(getThemedColor(R.attr.blue_black_3e4347))
                ).append('\n')
                    .appendWithSpans(
                        "前台浏览",
                        AppThemedForegroundColorSpan(context, R.attr.gray_black_333333)
                    )
                setOnClickListener {
                    ProfileActivity().from(this@AgentWorksView).open(works.id)
                }
            } else {

                text = RichText()
                    .appendIcon(
                        IconFontSpan(R.drawable.ic_agent_preview).ratio(1.3f)
                            .verticalOffsetRatio(-.4f)
                            .colorInt(getThemedColor(R.attr.gray_a6a6a6))
                    )
                    .append('\n')
                    .appendWithSpans(
                        "前台浏览",
                        AppThemedForegroundColorSpan(context, R.attr.gray_a6a6a6)
                    )

                // Works that cannot be previewed stay clickable but show a bottom sheet explaining
                // why, instead of opening the profile.
                setOnClickListener {
                    val contentsView = GeneralBottomInnerFragment()
                    contentsView.setTitle(Res.getString(R.string.agent_works_not_support))
                    contentsView.desc = Res.getString(R.string.agent_works_not_support_preview_info)
                    contentsView.addView(
                        "知道了",
                        GeneralBottomInnerFragment.ButtonType.Primary
                    ) {
                        // The sheet's only button just closes the sheet.
                        contentsView.dismissBottomSheetFragment()
                    }
                    GeneralBottomFragment().setPrimaryFragment(contentsView).show(this@AgentWorksView)
                }
            }
        }


        binding.btnWorksData.apply {
            // The data button exists only for non-novella works. Its label and handler are still
            // set below either way.
            goneIf(data.isNovella())
            val chaptersCount = works.chapters_count
            // A null or empty chapter count greys the button out, and a click then explains that
            // there is no data yet.
            if (chaptersCount == null || chaptersCount.isEmpty) {
                text = RichText().appendIcon(
                    IconFontSpan(R.drawable.ic_v_data).ratio(1.3f).verticalOffsetRatio(-.4f)
                        .colorInt(getThemedColor(R.attr.gray_a6a6a6))
                )
                    .append('\n').appendWithSpans(
                        Res.getString(R.string.agent_works_statistics),
                        AppThemedForegroundColorSpan(context, R.attr.gray_a6a6a6)
                    )
                setOnClickListener {
                    val contentsView = GeneralBottomInnerFragment()
                    contentsView.setTitle(Res.getString(R.string.agent_works_no_data))
                    contentsView.desc = Res.getString(R.string.agent_works_no_chapters_for_data)
                    contentsView.addView(
                        Res.getString(R.string.hint_i_know),
                        GeneralBottomInnerFragment.ButtonType.Primary
                    ) {
                        contentsView.dismissBottomSheetFragment()
                    }
                    GeneralBottomFragment().setPrimaryFragment(contentsView).show(this@AgentWorksView)
                }
            } else {
                text = RichText().appendIcon(
                    IconFontSpan(R.drawable.ic_v_data).ratio(1.3f).verticalOffsetRatio(-.4f)
                        .colorInt(getThemedColor(R.attr.blue_black_3e4347))
                )
                    .append('\n').appendWithSpans(
                        Res.getString(R.string.agent_works_statistics),
                        AppThemedForegroundColorSpan(context, R.attr.gray_black_333333)
                    )
                // Works with chapters open the statistics page for this work's id through
                // PageOpenHelper.
                setOnClickListener {
                    PageOpenHelper.from(this@AgentWorksView)
                        .open("https://read.talderex.com/submit/origin/${works.id}/statistics")
                }
            }
        }
    }
}
