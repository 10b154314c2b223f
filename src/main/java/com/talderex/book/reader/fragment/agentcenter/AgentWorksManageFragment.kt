/*
 * Builds the management screen for a single work. It asks the view model to load a works-detail
 * container on attach and on each refresh, then rebuilds a quick-entry tool row and a stack of
 * title cards every time that LiveData emits. Every card is drawn from the same AgentWorksDetail
 * and opens web pages or in-app routes through PageOpenHelper. Finalizing, undoing finalization,
 * withdrawing a contract, revoking an announcement and uploading a cover each run off the main
 * thread through doAsync or IO coroutines, behind bottom-sheet confirmations. EventBus handlers
 * matched on the works or column id trigger silent refreshes, so the cards follow edits made on
 * other pages.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.FragWorksManageBinding
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetailContainer
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.RefreshDataByWebEvent
import com.talderex.book.reader.event.WebCollapseEvent
import com.talderex.book.reader.event.WorksMessageEvent
import com.talderex.book.reader.event.WorksMessageLifeCycleEvent
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.safeLaunch
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.extension.wrapLink
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BaseRefreshFragment
import com.talderex.book.reader.fragment.CheckDialogFragment
import com.talderex.book.reader.fragment.CropImageFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.ImagePickerFragment
import com.talderex.book.reader.lib.view.RelativePopupWindow
import com.talderex.book.reader.libs.dipF
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.repo.WorksRepo
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.span.AppThemedForegroundColorSpan
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.span.LabelSpan
import com.talderex.book.reader.span.LinkTouchMovementMethod
import com.talderex.book.reader.span.ThemedColorStrikeThroughSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.FileUtils
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.GeneralTitleCardView
import com.talderex.book.reader.view.ToolsItemView
import com.talderex.book.reader.view.WorksCoverView
import com.talderex.book.reader.view.agentcenter.worksmanager.VoteStatisticView
import com.talderex.book.reader.view.item.GeneralInfoView
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.append

/**
 * Expects KEY_WORKS_ID and KEY_COLUMN_ID in its arguments. Both ids are used for loading, for page
 * tracking and for matching incoming events.
 */
class AgentWorksManageFragment : BaseRefreshFragment(), TrackablePage {
    companion object {
        /**
         * These argument keys are also passed to ChapterSubmitTabFragment through withArguments,
         * so both screens read the same names.
         */
        const val KEY_WORKS_ID = "works_id"
        const val KEY_COLUMN_ID = "column_id"
        const val KEY_WORKS_TITLE = "works_title"
        /**
         * Target of the agreement link in the cover-upload checkbox text built by
         * showSetWorksCoverDialog.
         */
        const val COVER_AGREEMENT =
            "https://works.example/submit/cover_agreement"

        /**
         * addWorksInfoCard uses this builder for serial works and passes the column id. Novellas
         * use GET_WORKS_EDIT_INFO with the works id instead.
         */
        fun GET_WORKS_MESSAGE_URL(id: Int) =
            "https://works.example/submit/column/$id/info"

        fun GET_WORKS_EDIT_INFO(id: Int) =
            "https://works.example/submit/origin/$id/info"

        /**
         * Opened from the character card's edit action with this fragment's worksId.
         */
        fun GET_CHARACTER_DESIGN_URL(worksId: Int) =
            "https://works.example/submit/origin/$worksId/character_design"
    }

    init {
        // Runs during construction, before any view exists, so force-dark is turned off for every
        // instance of this screen.
        disableForceDark()
    }

    /**
     * Scoped to this fragment, so the loaded container is kept across view re-creation and read
     * again by the finalize and cover flows.
     */
    val viewModel: AgentManageViewModel by viewModels()

    private lateinit var binding: FragWorksManageBinding
    /**
     * Read once on first access. Missing arguments fall back to 0, and that 0 is then passed to
     * loadData and compared against event ids.
     */
    internal val worksId by lazy { arguments?.getInt(KEY_WORKS_ID) ?: 0 }
    private val columnId by lazy { arguments?.getInt(KEY_COLUMN_ID) ?: 0 }
    /**
     * May be null. setTitle calls fall back to the server title in updateView and
     * addWorksInfoCard.
     */
    private val worksTitle by lazy { arguments?.getString(KEY_WORKS_TITLE) }
    /**
     * The tool items are re-created on each data emission. These fields hold the newest instances
     * so that initButtonsWithData and the badge update reach the views that are on screen.
     */
    private var previewItem: ToolsItemView? = null
    private var messageToolsItemView: ToolsItemView? = null
    private var worksDataItem: ToolsItemView? = null

    /**
     * Used by addPriceInfo: the pricing page for unpriced works, and the promotion page both for
     * starting and for ending a promotion.
     */
    fun GET_PRICING_URL(id: Int) =
        "https://works.example/submit/origin/$id/set_price"

    fun GET_PROMOTION_URL(id: Int) =
        "https://works.example/submit/origin/$id/set_promotion"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loading starts before the view exists. The observer registered in onViewCreated still
        // receives the latest value, so a response that arrives early is not lost.
        viewModel.loadData(worksId, columnId)
    }

    /**
     * Tracking identifies this page by worksId only. The column id is not included.
     */
    override fun getPageInfo(): PageInfo
        = Page.WorksManage(worksId)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragWorksManageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onRefresh() {
        super.onRefresh()
        // Pull-to-refresh reloads the same ids. The observer then rebuilds the tool row and all
        // cards.
        viewModel.loadData(worksId, columnId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(worksTitle)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every emission,
        // null included, first hides the page loading state.
        viewModel.data.observe(viewLifecycleOwner) { container ->
            dismissPageLoading()
            // A null container leaves the previously built views in place.
            container ?: return@observe

            val works = container.works
            binding.viewTools.apply {
                // Clears the earlier items so repeated emissions do not duplicate the quick
                // entries.
                cleanTool()
                // Novellas have one item fewer (no statistics entry), hence three columns against
                // four for serial works.
                columnCount = if (container.isNovella()) 3 else 4
                setTitle("快捷入口")
                // The first entry depends on the form. Serial works open chapter management, and
                // novellas open the novella editor with the works object.
                addItem(
                    if (!container.isNovella()) R.drawable.ic_add_chapter else R.drawable.icon_agent_edit,
                    if (!container.isNovella()) "添加/管理章节" else "编辑正文",
                    null
                ).setOnClickListener {
                    if (!container.isNovella()) {
                        ChapterSubmitTabFragment().withArguments(
                            KEY_WORKS_ID to works?.id,
                            KEY_COLUMN_ID to works?.column_id,
                            KEY_WORKS_TITLE to works?.title,
                            "can_create_chapter" to (works?.can_create_chapter != false)
                        ).showAsActivity(it)
                    } else {
                        EditorActivity().from(this).openNovellaEditor(container.works)
                    }
                }

                // Kept in a field so that updateView can put the unread-message count on this
                // entry.
                messageToolsItemView = addItem(
                    R.drawable.ic_im, "作品会话", ""
                ) {
                    // Counts as having no editor when chief_editor is null or has neither a screen
                    // name nor an email. In that case a dialog with the support contact is shown
                    // instead of the conversation page; addEditorMessage applies the same test.
                    if (works?.chief_editor == null ||
                        (TextUtils.isEmpty(works.chief_editor?.screen_name) &&
                                TextUtils.isEmpty(works.chief_editor?.email))
                    ) {
                        CheckDialogFragment().apply {
                            clickToClose = true
                            title = "联系编辑"
                            richText = RichText()
                                .append("现在本作品还没有责编。有问题请邮件联系 ")
                                .appendLink("help@support.example")
                            // The dialog is shown from the tool view because the receiver inside
                            // apply is that view.
                            show(this@AgentWorksManageFragment.binding.viewTools)
                        }

                        // Returns early so that the conversation route is not opened when no
                        // editor exists.
                        return@addItem
                    }
                    PageOpenHelper.from(this@apply).open(getEditorLink(works))
                }
                // The statistics entry exists only for serial works. For novellas the field
                // becomes null and initButtonsWithData skips it.
                worksDataItem = if (!container.isNovella()) addItem(
                    R.drawable.ic_v_data, Res.getString(R.string.agent_works_statistics), null
                ) else null
                previewItem = addItem(
                    R.drawable.ic_preview, "前台浏览", null
                ).also {
                    // Shifts the preview icon 1dp horizontally inside its item.
                    it.imageTranslationX(Utils.dp2pixel(1f))
                }
                setBackgroundColor(Color.TRANSPARENT)
            }

            // Called after the tool row is rebuilt, so previewItem, worksDataItem and
            // messageToolsItemView already refer to the new views.
            updateView(container)
        }
    }

    /**
     * Rebuilds every card from scratch. The order of the add calls is the order on screen.
     * Chapter, announcement and finalize-status cards are skipped for novellas, and several add
     * methods also return early for fanfiction.
     */
    fun updateView(data: AgentWorksDetailContainer) = with(data) {
        // Data field in data might be null.
        val works = data.works

        // Must run first. Otherwise each refresh would stack a new set of cards under the old
        // ones.
        clearCards()

        // The argument title wins over the server title. The server title is used only when no
        // title was passed in.
        setTitle(worksTitle ?: works?.title)
        binding.agentWorksStateManageView.data = works
        initInfoView(works)
        initButtonsWithData(works)
        // With no conversation data the badge is set to 0.
        messageToolsItemView?.badgeCount(works?.conversation?.unread_messages_count ?: 0)
        addWorksInfoCard(data)
        addWorksCharactersCard(data)
        if (!data.isNovella()) {
            addChapterCards(works)
        }
        addRallyStatistics(works)
        if (!data.isNovella()) {
            addAnnouncement(works)
        }
        addManageWorksCover(works)
        addEditorMessage(works)
        if (!data.isNovella()) {
            addFinalizedStatus(works)
        }
        addContractInfo(works)
        addPriceInfo(works)
        addDonateInfo(works)
    }

    /**
     * Switches the preview and statistics items between valid and invalid. Invalid items stay
     * clickable but open a bottom sheet that explains why the action is unavailable.
     */
    private fun initButtonsWithData(data: AgentWorksDetail?) {
        previewItem?.let {
            // The test is != true, so a null detail also counts as not previewable.
            if (data?.previewable() != true) {
                it.setValid(false)
                it.setOnClickListener {
                    val inner = GeneralBottomInnerFragment().apply {
                        title = Res.getString(R.string.agent_works_not_support)
                        desc = Res.getString(R.string.agent_works_not_support_preview_info)
                        addView("知道了", GeneralBottomInnerFragment.ButtonType.Primary) {
                            dismissBottomSheetFragment()
                        }
                    }
                    GeneralBottomFragment().setPrimaryFragment(inner).show(it)
                }
            } else {
                it.setValid(true)
                it.setOnClickListener {
                    // A previewable work opens its in-app profile route, built from worksId.
                    PageOpenHelper.from(it).open("ark://p/works_profile?id=$worksId")
                }
            }
        }
        // worksDataItem is null for novellas, so this block only runs for serial works.
        worksDataItem?.let {
            // Only an explicit empty chapter count disables statistics. When chapters_count is
            // null the valid branch runs.
            if (data?.chapters_count?.isEmpty == true) {
                it.setValid(false)
                it. setOnClickListener {
                    val inner = GeneralBottomInnerFragment().apply {
                        title = Res.getString(R.string.agent_works_no_data)
                        desc = Res.getString(R.string.agent_works_no_chapters_for_data)
                        addView(
                            Res.getString(R.string.hint_i_know),
                            GeneralBottomInnerFragment.ButtonType.Primary
                        ) {
                            dismissBottomSheetFragment()
                        }
                    }
                    GeneralBottomFragment().setPrimaryFragment(inner).show(it)
                }
            } else {
                it.setValid(true)
                it.setOnClickListener {
                    // Opens the web statistics page for this worksId.
                    PageOpenHelper.from(it).open(
                        "https://works.example/submit/origin/$worksId/statistics"
                    )
                }
            }
        }
    }

    /**
     * Creates a card, runs the caller's builder on it before attaching, then appends it full-width
     * with wrapped height at the bottom of contentContainer.
     */
    private fun addCard(
        init: GeneralTitleCardView.() -> Unit = {}
    ) {
        val card = GeneralTitleCardView(requireContext())
        card.init()
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        binding.contentContainer.addView(card, params)
    }

    private fun clearCards() {
        // This also removes the fanfiction cover view, which is added directly to the same
        // container.
        binding.contentContainer.removeAllViews()
    }

    /**
     * Shows the info area only when the detail has banner links or prize writings. Its children
     * are rebuilt on every call.
     */
    private fun initInfoView(data: AgentWorksDetail?) = with(data) {
        binding.infoViewContainer.showIf(
            data != null && (data.banner_links.isNullOrEmpty().not() ||
                    data.prized_writings.isNullOrEmpty().not())
        )

        // Without this, repeated updates would add duplicate banners.
        binding.infoViewContainer.removeAllViews()
        data?.banner_links?.forEach { bannerLink ->
            binding.infoViewContainer.addView(
                GeneralInfoView(binding.infoViewContainer.context).apply {
                    setTitle(bannerLink.title)
                    // The banner URL is also kept as the view tag.
                    tag = bannerLink.url
                    setContent(bannerLink.text)
                    // The server sends separate light and dark background colours, and both are
                    // passed to the parser.
                    setBgColor(Res.parseColor(bannerLink.bg_color, bannerLink.dark_bg_color))
                    bannerLink.anchor?.let {
                        setLinkText(it)
                    }
                    setLink(bannerLink.url)

                    // The right arrow appears only for non-fanfiction works whose banner has a
                    // URL. The == false check also fails when the detail is null.
                    rightArrowShowIf(data?.is_fanfiction() == false &&
                            !bannerLink.url.isNullOrEmpty())
                }, LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )
            )
        }

        // 参加活动信息区域
        data?.prized_writings?.takeIf { it.isNotEmpty() }?.let { prizes ->
            binding.infoViewContainer.addView(
                LinearLayout(context).apply {
                    // One horizontal row holds a fixed prefix label followed by one clickable
                    // title per prize writing.
                    params {
                        widthMatchParent()
                        heightWrapContent()
                    }
                    orientation = LinearLayout.HORIZONTAL

                    val prefixTextView = getPrizeTextView(RichText()
                        .append("正在参与：")
                        .append(' ')
                    )
                    addView(prefixTextView)
                    // Each title after the first gets a " | " separator. Titles A, B and C render
                    // as "A | B | C", each in its own text view.
                    prizes.forEachIndexed { i, writings ->
                        addView(
                            getPrizeTextView(RichText()
                                .appendIf(i > 0, " | ")
                                .appendWithSpans(
                                    writings.title,
                                    AppThemedForegroundColorSpan(this@AgentWorksManageFragment.context, R.attr.blue_n)
                                )
                            ).apply {
                                setOnClickListener {
                                    // Each title opens its own writing's uri. The prefix label has
                                    // no click handler.
                                    PageOpenHelper.from(this@AgentWorksManageFragment).open(writings.uri)
                                }
                            }, LinearLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            )
        }
    }

    private fun getPrizeTextView(content: CharSequence) = TextView(context).apply {
        textSize = 12f
        setTextColor(getThemedColor(R.attr.gray_black_333333))
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        text = content
    }

    /**
     * The card has an edit action, an optional 20dp activity icon in the title, and a multi-line
     * summary whose field labels are bold.
     */
    private fun addWorksInfoCard(container: AgentWorksDetailContainer) {
        val detail = container.works
        val size = Utils.dp2pixel(20f)
        addCard {
            setTitle(RichText().append("作品信息"), "编辑", {
                // The icon lambda sets an image only when the detail has an activity icon.
                detail?.activity_icon?.let { icon ->
                    it.setImage(icon, size.toInt())
                }
            }) {
                // A server-provided edit_info_error blocks editing. The message is shown as a
                // toast and no page opens.
                if (!detail!!.edit_info_error.isNullOrEmpty()) {
                    ToastUtils.showToast(detail.edit_info_error)
                    return@setTitle
                }
                // Novellas edit by works id. Serial works edit through the column page by column
                // id.
                val url = if (container.isNovella()) {
                    GET_WORKS_EDIT_INFO(detail.id)
                } else {
                    GET_WORKS_MESSAGE_URL(detail.column_id)
                }
                PageOpenHelper.from(this@AgentWorksManageFragment).open(url)
            }

            // The rally line appears only when isNotQuite holds, and the topic part only when the
            // topic is not blank. Group A with topic B renders "参赛组别及主题：A - B"; with a blank topic
            // it renders "参赛组别：A".
            val isRallyAvailable = detail?.rally?.isNotQuite() == true
            // Also true when there is no rally, but the rally line is then already hidden by
            // isRallyAvailable.
            val isMainRally = detail?.rally?.topic.isNullOrBlank()
            addTextView(RichText().also { text ->
                if (detail != null && detail.is_fanfiction()) {
                    text.appendWithSpans("原作词条：", StyleSpan(Typeface.BOLD))
                    detail.fandoms?.forEachIndexed { index, item ->
                        text.append(item)
                        // Compares index + 1 with the list size so that no comma follows the last
                        // entry.
                        if (index + 1 != detail.fandoms?.size) {
                            text.append("，")
                        }
                    }
                    text.append('\n')
                }
                // For competition works the type and tag labels get extra "组别/" and "主题/"
                // prefixes.
                text
                    .appendWithSpans("作品名称：", StyleSpan(Typeface.BOLD))
                    .append(detail?.title ?: worksTitle)
                    .append('\n')
                    .appendWithSpansIf(isRallyAvailable, "参赛组别", StyleSpan(Typeface.BOLD))
                    .appendWithSpansIf(!isMainRally && isRallyAvailable, "及主题", StyleSpan(Typeface.BOLD))
                    .appendWithSpansIf(isRallyAvailable, "：", StyleSpan(Typeface.BOLD))
                    .appendIf(isRallyAvailable, "${detail?.rally?.group}")
                    .appendIf(isRallyAvailable && !isMainRally, " - ${detail?.rally?.topic}")
                    .appendIf(isRallyAvailable, '\n')
                    .appendWithSpansIf(detail?.is_competition() == true, "组别/", StyleSpan(Typeface.BOLD))
                    .appendWithSpans("类型：", StyleSpan(Typeface.BOLD))
                    .append(detail?.kind_name)
                    .append('\n')
                    .appendWithSpansIf(detail?.is_competition() == true, "主题/", StyleSpan(Typeface.BOLD))
                    .appendWithSpans("标签：", StyleSpan(Typeface.BOLD))
                    .append(detail?.tag_names)
                    .append('\n')
                    .appendWithSpans("简介：", StyleSpan(Typeface.BOLD))
                    .append(detail?.intro)
                    .append('\n')
                    .appendWithSpans("一句话推荐：", StyleSpan(Typeface.BOLD))
                    .appendWithSpans(
                        if (detail?.author_highlight.isNullOrEmpty().not()) {
                            detail?.author_highlight ?: ""
                        } else {
                            RichText().appendWithSpans(
                                "未添加，添加后将随作品展示在推荐位及搜索、分类作品列表",
                                AppThemedForegroundColorSpan(
                                    this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6
                                ),
                            )
                        }
                    )
            }
            )
        }
    }

    /**
     * Fanfiction works get no character card at all.
     */
    private fun addWorksCharactersCard(container: AgentWorksDetailContainer) {
        // 不包含同人作品
        if (container.works?.is_fanfiction() == true) return

        val works = container.works

        addCard {
            setTitle(RichText().append("人物设定"), "编辑", null) {
                // Uses the same edit_info_error gate as the info card before opening the character
                // design page.
                if (works!!.edit_info_error.isNullOrEmpty().not()) {
                    ToastUtils.showToast(works.edit_info_error)
                    return@setTitle
                }
                PageOpenHelper.from(this@AgentWorksManageFragment)
                    .open(GET_CHARACTER_DESIGN_URL(worksId))
            }

            val characterDesigns = works?.characterDesigns

            if (!characterDesigns.isNullOrEmpty()) {
                addTextView(RichText().also {
                    // Each entry is a bold type label plus name, then a space and the description.
                    // A space goes between type and name only when the name starts with a Latin
                    // letter or digit, so type 主角 with name Tom gives "主角 Tom", while a Chinese
                    // name follows the label directly.
                    characterDesigns.forEachIndexed { index, item ->
                        it.appendWithSpans(
                            item.typeCn +
                                    if (Utils.isStartWithLatinOrNumber(item.name)) " ${item.name}"
                                    else item.name,
                            StyleSpan(Typeface.BOLD)
                        )
                            .append(' ')
                            .append(item.desc)
                        // 不是最后一个就换行
                        if (index < characterDesigns.size - 1) {
                            // Newlines separate entries, and none follows the last one.
                            it.append('\n')
                        }
                    }
                })
            } else {
                addTextView(
                    RichText().appendWithSpans(
                        "尚未添加人物设定信息，添加后将出现在作品主页显著位置",
                        AppThemedForegroundColorSpan(
                            this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6
                        ),
                    )
                )
            }
        }
    }

    /**
     * Shows published and draft chapter counts. Missing counts render as empty text, so counts 3
     * and 1 give "3 发布 | 1 草稿".
     */
    private fun addChapterCards(data: AgentWorksDetail?) {
        addCard {
            // The manage action passes ids and title from the detail itself, not from this
            // fragment's argument fields.
            setTitle("章节列表", "管理", null) {
                ChapterSubmitTabFragment().withArguments(
                    KEY_WORKS_ID to data?.id,
                    KEY_WORKS_TITLE to data?.title,
                    KEY_COLUMN_ID to data?.column_id
                ).showAsActivity(this)
            }

            val age = data?.chapters_count?.non_draft ?: ""
            val draft = data?.chapters_count?.draft ?: ""
            addTextView("$age 发布 | $draft 草稿")
        }
    }

    /**
     * The title is built before the null check. The gray "已弃赛" label, at 0.75 size, is appended
     * only when the rally belongs to the current season and was quit.
     */
    private fun addRallyStatistics(data: AgentWorksDetail?) {
        val editText : CharSequence? = "已弃赛"
        val isQuit = data?.rally?.isCurrentSeasonAndQuit() ?: false
        val text = RichText()
            .append("参赛数据统计").append(' ')
            .appendWithSpansIf(isQuit, editText,
                RelativeSizeSpan(0.75f),
                LabelSpan().also {
                    it.textColorInt(getThemedColor(R.attr.gray_a6a6a6))
                    it.backgroundColorInt(getThemedColor(R.attr.gray50_dddddd))
                })

        data ?: return
        data.rally?.let { rally ->
            if (rally.sales_meta.isNullOrEmpty() && rally.vote_meta.isNullOrEmpty()) {
                if (!rally.isPreRally()) return
            }

            addCard {
                setTitle(text, null)
                // VoteStatisticView receives the whole rally object and draws the statistics
                // itself.
                addCustomView(VoteStatisticView(requireContext()).also { it.setData(rally) })
            }
        }
    }

    /**
     * Builds a card that previews cover and banner images from the detail's URLs in an inflated
     * layout.
     */
    private fun addCoverView(data: AgentWorksDetail?) {
        addCard {
            setTitle("题图和封面", "编辑", null) {

            }
            val view = LayoutInflater.from(this@AgentWorksManageFragment.context).inflate(
                R.layout.view_works_cover_preview, this,
                false
            )
            val cover = view.findViewById<ImageView>(R.id.cover)
            val banner = view.findViewById<ImageView>(R.id.banner)
            addCustomView(view)

            ImageLoaderUtils.displayImage(
                data?.cover_url, cover
            )
            ImageLoaderUtils.displayImage(
                data?.banner_url, banner
            )
        }
    }

    /**
     * The card has two states. With no leave_statement it offers publishing through the
     * announcement editor; with one, it offers revoking it after a confirmation and shows the
     * statement under a short note.
     */
    private fun addAnnouncement(data: AgentWorksDetail?) {
        addCard {
            if (data?.leave_statement.isNullOrEmpty()) {
                setTitle("公告", "发布公告", null) {
                    AnnouncementEditFragment().withArguments(
                        AnnouncementEditFragment.KEY_WORKS_ID to worksId
                    ).showAsActivity(this@AgentWorksManageFragment)
                }
                addTextView(
                    RichText().appendWithSpans(
                        "暂无公告", AppThemedForegroundColorSpan(
                            this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6
                        ),
                    ),
                )
            } else {
                setTitle("公告", "撤销公告", null) {
                    val inner = GeneralBottomInnerFragment().apply {
                        title = "确定要撤销公告吗？"
                        addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                            // The loading dialog is shown before the background revoke. The
                            // request and its outcome are handled by the two closure objects,
                            // which receive this fragment and the bottom sheet.
                            this@AgentWorksManageFragment.showLoadingDialog()
                            this@AgentWorksManageFragment.doAsync(
                                AgentWorksManageFragmentAddAnnouncementInnerFragmentClosure1x2x1x1x1(
                                    this@AgentWorksManageFragment
                                ),
                                AgentWorksManageFragmentAddAnnouncementInnerFragmentClosure1x2x1x1x2(
                                    this@AgentWorksManageFragment, this@apply
                                )
                            )
                        }
                        addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                            dismissBottomSheetFragment()
                        }
                    }
                    GeneralBottomFragment().setPrimaryFragment(inner).show(this@AgentWorksManageFragment)
                }
                // The explanatory note is gray at 0.86 size, followed by a blank line and then the
                // statement text.
                addTextView(
                    RichText()
                        .appendWithSpans(
                            "连载及完结作品均可填写公告。如需修改公告，可撤销后重新填写。",
                            AppThemedForegroundColorSpan(
                                this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6
                            ),
                            RelativeSizeSpan(0.86f)
                        )
                        .append('\n').append('\n')
                        .append(data?.leave_statement ?: ""),
                )
            }
        }
    }

    /**
     * Builds the in-app conversation route from worksId and a title; the argument title wins over
     * the server title. With id 12 and title T the query carries works_id=12 and title=T.
     */
    private fun getEditorLink(data: AgentWorksDetail?): String {
        return "ark://p/works_message?works_id=$worksId" +
                "&title=${worksTitle ?: data?.title}"
    }

    /**
     * Uses the same no-editor test as the quick-entry item. The body shows the editor's screen
     * name, or the support-contact text in gray when no editor is set.
     */
    private fun addEditorMessage(data: AgentWorksDetail?) {
        addCard {
            setTitle(
                "责任编辑", Res.getString(R.string.contact_the_editor), null
            ) {
                if (data?.chief_editor == null ||
                    (TextUtils.isEmpty(data.chief_editor?.screen_name) &&
                            TextUtils.isEmpty(data.chief_editor?.email))
                ) {
                    CheckDialogFragment().apply {
                        clickToClose = true
                        title = "联系编辑"
                        richText = RichText()
                            .append("现在本作品还没有责编。有问题请邮件联系 ")
                            .appendLink("help@support.example")
                        show(this@AgentWorksManageFragment)
                    }

                    return@setTitle
                }
                PageOpenHelper.from(this@AgentWorksManageFragment).open(getEditorLink(data))
            }
            if (data?.chief_editor != null &&
                (TextUtils.isEmpty(data.chief_editor?.screen_name).not() ||
                        TextUtils.isEmpty(data.chief_editor?.email).not())
            ) {
                // Only the screen name is appended. An editor known only by email therefore yields
                // an empty text view.
                addTextView(RichText().appendIf(
                    data.chief_editor?.screen_name != null,
                    "${data.chief_editor?.screen_name}"
                ))
            } else {
                addTextView(
                    RichText()
                        .append("现在本作品还没有责编。有问题请邮件联系 ")
                        .appendLink("help@support.example"),
                    textColor = R.attr.gray_a6a6a6
                )
            }
        }
    }

    private fun cancelContract(id: Int) {
        // The cancel request runs in the second closure. On an exception, a UI-thread closure is
        // launched on the main dispatcher in lifecycleScope, which is available because a Fragment
        // is a LifecycleOwner.
        doAsync(exceptionHandler = {
            (this as? LifecycleOwner)?.lifecycleScope?.launch(
                Dispatchers.Main,
                block = AgentWorksManageFragmentCancelContractInvokeSuspendInlinedRunOnUiThreadClosure1x1()
            )
        }, AgentWorksManageFragmentCancelContractClosure2(id, this))
    }

    private fun addContractInfo(data: AgentWorksDetail?) {
        // Fanfiction has no contract card. For other works the card appears only when the contract
        // has status_info.
        if (data?.is_fanfiction() == true) return
        data?.works_contract?.status_info?.let { statusInfo ->
            addCard {
                // The action text is gray when the action has no URL, and in its normal colour
                // otherwise.
                setTitle("签约", statusInfo.action?.url.isNullOrEmpty().let {
                    if (it) RichText().appendWithSpans(
                        statusInfo.action?.text,
                        AppThemedForegroundColorSpan(this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6)
                    )
                    else statusInfo.action?.text
                }, null) {
                    PageOpenHelper.from(this@AgentWorksManageFragment).open(statusInfo.action?.url)
                }
                // Status 2 adds a "撤回签约申请" link. Its confirmation dialog calls cancelContract with
                // the works id.
                if (data.works_contract?.status == 2) {
                    setMore(more = "撤回签约申请", onClick = {
                        CheckDialogFragment().apply {
                            title = statusInfo.action?.text ?: ""
                            content = "确定要撤回申请？"

                            onPositiveClick = {
                                cancelContract(data.id)
                            }
                            show(this@AgentWorksManageFragment)
                        }
                    })
                }
                // The headline banner is added only when its text is non-empty. It takes its
                // background colour from the server, and a tap opens the headline's url.
                statusInfo.headline?.takeIf { it.text.isNullOrEmpty().not() }?.let {
                    val view = LayoutInflater.from(this@AgentWorksManageFragment.context).inflate(
                        R.layout.view_contract_ark_sign_invite, this,
                        false
                    )
                    val content = view.findViewById<TextView?>(R.id.content)
                    content?.text = it.text
                    content?.setBackgroundColor(Res.parseColor(it.bg_color))

                    view.setOnClickListener { _ ->
                        PageOpenHelper.from(this@AgentWorksManageFragment).open(it.url)
                    }
                    addCustomView(view)
                }
                // LinkTouchMovementMethod makes links inside the status content clickable.
                addTextView(data?.works_contract?.status_info?.content ?: "")
                    .movementMethod = LinkTouchMovementMethod
            }
        }
    }

    /**
     * The title has three states: undoing a full finalization when allowed, a gray inactive "完结连载"
     * when finalizing is disabled, or a popup offering main-text and full finalization.
     */
    private fun addFinalizedStatus(data: AgentWorksDetail?) {
        addCard {
            if (data?.unfinalize_info?.can_unfinalize == true) {
                setTitle("连载状态", "撤销完结", null) {
                    undoFinalized(data?.unfinalize_info?.text)
                }
            } else if (data?.disableFinalize() == true) {
                setTitle(
                    "连载状态", RichText().appendWithSpans(
                        "完结连载",
                        AppThemedForegroundColorSpan(this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6)
                    ), null
                ) {}
            } else {
                setTitle("连载状态", "完结连载", null) {
                    val detail = data!!
                    val context = this@AgentWorksManageFragment.context
                    // The popup is 140dp wide, and its items are built inside the click handler so
                    // they reflect the detail at the time of the tap.
                    val popupWindow = ListPopupWindow(requireContext()).apply {
                        width = dipF(140).toInt()
                        type = ListPopupWindow.Type.NORMAL
                    }

                    // The full-finalize item is gray once the work is finalized. Its click acts
                    // only when the work is not finalized, but it always closes the popup.
                    var editText: CharSequence = Res.getString(R.string.finalize_all_work)
                    if (detail.is_finalize()) {
                        editText = RichText().appendWithSpans(
                            Res.getString(R.string.finalize_all_work),
                            AppThemedForegroundColorSpan(
                                context, R.attr.gray_a6a6a6
                            )
                        )
                    }
                    val finalizeItem = ListPopupWindow.PopupItem(
                        null, null,
                        editText,
                        true, {
                            if (!detail.is_finalize()) {
                                finishWorkAll()
                            }
                            popupWindow.dismiss()
                        }
                    )

                    // The main-text item has three states: not yet finalized leads to
                    // finishWorkMain; finalized and undoable shows the undo text and leads to
                    // undoMainFinalized; finalized and not undoable is gray and does nothing.
                    editText = Res.getString(R.string.finalize_main_work)
                    if (detail.is_main_finalized()) {
                        if (detail.undo_main_finalize_info?.can_unfinalize == true) {
                            editText = Res.getString(R.string.undo_finalize_main_work)
                        } else {
                            editText = RichText().appendWithSpans(Res.getString(R.string.finalize_main_work),
                                AppThemedForegroundColorSpan(
                                    context, R.attr.gray_a6a6a6))
                        }
                    }

                    val action = {
                        if (!detail.is_main_finalized()) {
                            finishWorkMain()
                        } else {
                            if (detail.undo_main_finalize_info?.can_unfinalize == true) {
                                undoMainFinalized(detail.undo_main_finalize_info?.text)
                            }
                        }
                        popupWindow.dismiss()
                    }

                    val mainFinalizeItem = ListPopupWindow.PopupItem(
                        null, null,
                        editText,
                        true, {
                            action.invoke()
                        }
                    )
                    popupWindow.apply {
                        // The main-text item is listed above the full-finalize item.
                        setDataList(ArrayList<ListPopupWindow.PopupItem>().apply {
                            add(mainFinalizeItem)
                            add(finalizeItem)
                        })

                        // The popup overlaps its anchor and opens below the title's "more" view,
                        // aligned right and offset by 15dp.
                        PopupWindowCompat.setOverlapAnchor(this, true)
                        showOnAnchor(
                            this@addCard.titleView.binding.more,
                            RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, 0, dipF(15).toInt()
                        )
                    }
                }
            }

            // Destructures the status info into a list of title and content pairs plus an optional
            // link. Every content line ends with a newline, so the link starts on its own line.
            data?.finalize_status_info?.let { (list, link) ->
                addTextView(RichText().also { text ->
                    for ((title, content) in list) {
                        if (!title.isNullOrEmpty()) {
                            // TypefaceSpan with a Typeface argument exists only from API 28. Older
                            // versions get a bold StyleSpan instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                text.append(title, TypefaceSpan(Typeface.DEFAULT_BOLD))
                            } else {
                                text.append(title, StyleSpan(Typeface.BOLD))
                            }
                        }
                        text.append("$content\n")
                    }
                    if (link != null) {
                        text.appendLink(link.text, Uri.parse(link.url))
                    }
                }).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Loads every non-draft chapter off the main thread, reverses the list and builds a
     * confirmation sheet with a chapter picker. The show callback decides how the finished sheet
     * is displayed. A load failure only dismisses the loading dialog.
     */
    private fun showFinalConfirmDialog(show: (GeneralBottomInnerFragment) -> Unit) {
        val detail = viewModel.data.value?.works
        val inner = GeneralBottomInnerFragment()
        doAsync(exceptionHandler = {
            runOnUiThreadSafe {
                dismissLoadingDialog()
            }
        }) {
            val chapters =
                AgentCenterRepo.WorksRepo.getNonDraftLister(worksId).loadAll().reversed()
            uiThread {
                inner.apply {
                    title = Res.getString(R.string.finalize_main_work)
                    desc = "故事的主线情节完整收尾，核心故事闭环，方可点击「正文完结」。" +
                            "后续更新章节将归入番外卷，不属于主线正文。\n" +
                            "若确认正文完结，请指定正文最后一章，其后所有章节将归入番外卷。" +
                            "签约作品正文完结不可自行撤销。"

                    // The picker callback and the confirm closure share this holder. It starts at
                    // chapter 0's id, or "0" when there are no chapters, in which case no picker
                    // is added.
                    val chapterId = AtomicReference<String?>()
                    chapterId.set(if (chapters.isEmpty()) "0" else chapters[0].id)
                    if (chapters.isNotEmpty()) {
                        addChapterPicker(chapters) {
                            chapterId.set(chapters[it].id)
                        }
                    }

                    addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                        // Confirmation is sent on an IO coroutine. The closure receives the detail
                        // snapshot, the chosen id holder and the sheet so it can close it.
                        CoroutineScope(Dispatchers.IO).safeLaunch(
                            block = AgentWorksManageFragmentShowFinalConfirmDialogClosure2x1x1x2x1(
                                this@AgentWorksManageFragment, detail, chapterId,
                                this, inner
                            )
                        )
                    }
                    addView(
                        "取消",
                        GeneralBottomInnerFragment.ButtonType.Secondary
                    ) {
                        dismissBottomSheetFragment()
                    }
                }
                // Called only after the sheet content is built, on the UI thread.
                show.invoke(inner)
            }
        }
    }

    /**
     * When the server sends explanatory text, it is shown first. That sheet's finalize button
     * leads to showFinalConfirmDialog only if can_finalize is set, and otherwise the sheet offers
     * a single acknowledge button. Without text, the confirm dialog opens directly.
     */
    private fun finishWorkMain() {
        val detail = viewModel.data.value?.works
        val inner = GeneralBottomInnerFragment()
        inner.apply {
            title = Res.getString(R.string.finalize_main_work)
            desc = detail?.main_finalize_info?.text

            if (detail?.main_finalize_info?.can_finalize == true) {
                addView(
                    Res.getString(R.string.finalize_main_work),
                    GeneralBottomInnerFragment.ButtonType.Primary
                ) {
                    if (detail?.main_finalize_info?.can_finalize == true) {
                        showFinalConfirmDialog {
                            GeneralBottomFragment().setPrimaryFragment(it).show(this@AgentWorksManageFragment)
                        }
                    }
                    // The introductory sheet closes after the confirm dialog is requested, because
                    // that dialog is built asynchronously.
                    inner.dismissBottomSheetFragment()
                }
                addView(
                    "取消",
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    dismissBottomSheetFragment()
                }
            } else {
                addView(
                    "知道了",
                    GeneralBottomInnerFragment.ButtonType.Primary
                ) {
                    dismissBottomSheetFragment()
                }
            }
        }

        if (!detail?.main_finalize_info?.text.isNullOrEmpty()) {
            GeneralBottomFragment().setPrimaryFragment(inner).show(this)
        } else {
            showFinalConfirmDialog {
                GeneralBottomFragment().setPrimaryFragment(it).show(this@AgentWorksManageFragment)
            }
        }

    }

    /**
     * Prepares two sheets. The one shown explains finalization using finalize_info text. inner,
     * the final confirmation, is not displayed here; it is handed to the IO closure launched from
     * the shown sheet.
     */
    private fun finishWorkAll() {
        val detail = viewModel.data.value?.works

        val inner = GeneralBottomInnerFragment()
        inner.apply {
            title = Res.getString(R.string.finalize_all_work)
            desc = "完结后，该长篇作品不能再发新文章，读者将看到完结状态。"
            addView(
                "确定",
                GeneralBottomInnerFragment.ButtonType.Primary
            ) {
                // The loading dialog appears immediately, before the background finalize call that
                // the closures carry out with the detail snapshot.
                this@AgentWorksManageFragment.showLoadingDialogImmediately()
                this@AgentWorksManageFragment.doAsync(
                    AgentWorksManageFragmentFinishWorkAllConfirmDialog2Closure1x1x1(
                        this@AgentWorksManageFragment, this@apply
                    ),
                    AgentWorksManageFragmentFinishWorkAllConfirmDialog2Closure1x1x2(
                        detail, this@AgentWorksManageFragment, this@apply
                    )
                )
            }

            addView(
                "取消",
                GeneralBottomInnerFragment.ButtonType.Secondary
            ) {
                dismissBottomSheetFragment()
            }
        }


        GeneralBottomInnerFragment().apply {
            title = Res.getString(R.string.finalize_all_work)
            desc = detail?.finalize_info?.text

            val safeDetail = detail
            // Without can_finalize the shown sheet only offers an acknowledge button, so no
            // request can be sent.
            if (safeDetail?.finalize_info?.can_finalize == true) {
                addView(
                    "确定",
                    GeneralBottomInnerFragment.ButtonType.Primary
                ) {
                    CoroutineScope(Dispatchers.IO).safeLaunch(
                        block = AgentWorksManageFragmentFinishWorkAllConfirmDialog1Closure1x1x1(
                            this@AgentWorksManageFragment, safeDetail, this@apply, inner
                        )
                    )
                }
                addView(
                    "取消",
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    dismissBottomSheetFragment()
                }
            } else {
                addView(
                    "知道了",
                    GeneralBottomInnerFragment.ButtonType.Secondary
                ) {
                    dismissBottomSheetFragment()
                }
            }
        }.also { GeneralBottomFragment().setPrimaryFragment(it).show(this@AgentWorksManageFragment) }
    }

    /**
     * Shows one confirmation sheet with the server's undo text. Confirming shows a loading dialog
     * and runs the undo in closures that receive the works snapshot taken when this method was
     * called.
     */
    private fun undoMainFinalized(info: String?) {
        val works = viewModel.data.value?.works
        GeneralBottomInnerFragment().apply {
            title = Res.getString(R.string.undo_finalize_main_work)
            desc = info
            addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                this@AgentWorksManageFragment.showLoadingDialogImmediately()
                this@AgentWorksManageFragment.doAsync(
                    AgentWorksManageFragmentUndoMainFinalizedConfirmDialogClosure1x1x1(
                        this@AgentWorksManageFragment
                    ),
                    AgentWorksManageFragmentUndoMainFinalizedConfirmDialogClosure1x1x2(
                        works, this@AgentWorksManageFragment, this@apply
                    )
                )
            }

            addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
            GeneralBottomFragment().setPrimaryFragment(this).show(this@AgentWorksManageFragment)
        }
    }

    /**
     * Same flow as undoMainFinalized, for the whole work. The description falls back to a string
     * resource when the server sends no text.
     */
    private fun undoFinalized(info: String?) {
        val works = viewModel.data.value?.works
        GeneralBottomInnerFragment().apply {
            title = Res.getString(R.string.undo_finalize_all_work)
            desc = info ?: Res.getString(R.string.undo_finalize_all_work_des)

            addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                this@AgentWorksManageFragment.showLoadingDialogImmediately()
                this@AgentWorksManageFragment.doAsync(
                    AgentWorksManageFragmentUndoFinalizedConfirmDialog1Closure1x1x1(
                        this@AgentWorksManageFragment
                    ),
                    AgentWorksManageFragmentUndoFinalizedConfirmDialog1Closure1x1x2(
                        works, this@AgentWorksManageFragment, this@apply
                    )
                )
            }

            addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
            GeneralBottomFragment().setPrimaryFragment(this).show(this@AgentWorksManageFragment)
        }
    }

    /**
     * Fanfiction has no price card. The states are checked in order: no pricing data, a pending
     * application (status 0), an active promotion or limit, then a plain price. When none applies,
     * the card is added with no title or body from this method.
     */
    private fun addPriceInfo(data: AgentWorksDetail?) {
        if (data?.is_fanfiction() == true) return

        addCard {
            if (data?.noPricingData() == true) {
                setTitle("定价", RichText().append("定价"),) {
                    PageOpenHelper.from(this@AgentWorksManageFragment)
                        .open(GET_PRICING_URL(data.id))
                }
                // Unpriced works show "未定价", and the title action opens the pricing page.
                addTextView("未定价")
            } else if (data?.price_application?.status == 0) {
                setTitle("定价", RichText().appendWithSpans("定价",
                    AppThemedForegroundColorSpan(this@AgentWorksManageFragment.context, R.attr.gray_a6a6a6))) {}
                // A pending application gets an inert gray title action and a note about the
                // editor's reply time.
                addTextView("定价申请已提交，编辑将于 3 个工作日内回复。")
            } else if (data?.isPromotionOrLimit() == true) {
                setTitle("定价", "终止特价") {
                    PageOpenHelper.from(this@AgentWorksManageFragment)
                        .open(GET_PROMOTION_URL(data.id))
                }
                // Shows the original price struck through, then the promotion price in red bold.
                addTextView(
                    RichText().appendIcon(IconFontSpan(R.drawable.v_chinese_yuan))
                        .appendWithSpans(
                            Utils.formatPrice(
                                data.price ?: 0
                            ),
                            ThemedColorStrikeThroughSpan(
                                this@AgentWorksManageFragment.getThemedColor(R.attr.gray_a6a6a6),
                                this@AgentWorksManageFragment.getThemedColor(R.attr.gray50_dddddd),
                            )
                        )
                        .append(' ')
                        .appendWithSpans(
                            Utils.formatPrice(
                                data.getPromotionPrice()
                            ),
                            AppThemedForegroundColorSpan(this@AgentWorksManageFragment.context, R.attr.red_n),
                            StyleSpan(Typeface.BOLD)
                        )
                        .append(" | 截至日期：${DateUtils.formatDateTime(data.promotion?.endTime)}")
                )
            } else if (data?.priced() == true) {
                setTitle("定价", RichText().append("设置特价")) {
                    PageOpenHelper.from(this@AgentWorksManageFragment)
                        .open(GET_PROMOTION_URL(data.id))
                }
                // An already priced work offers starting a promotion. A null price is shown as 0.
                addTextView(Utils.formatPriceWithSymbol(data.price ?: 0))
            }
        }
    }

    /**
     * Adds a card with no title, holding 12sp gray text with a web address wrapped as a link.
     */
    private fun addBlankCard() {
        addCard {
            hideTitle()
            addTextView("").apply {
                textSize = 12f
                wrapLink(
                    "签约、定价等功能正在开发中，如有需要请在网页版作者中心" +
                            "（https://works.example/submit）进行相关操作。", R.attr.gray_a6a6a6
                )
            }
        }
    }

    /**
     * The title link appears only when the donation has a link. Both counts are divided by 100
     * before display, so stored values 300 and 1200 render as 3 and 12.
     */
    private fun addDonateInfo(data: AgentWorksDetail?) {
        addCard {
            if (data?.donation?.link != null) {
                setTitle("读者送花收入", RichText().append(data.donation?.link?.text),) {
                    PageOpenHelper.from(this@AgentWorksManageFragment)
                        .open(data.donation?.link?.url)
                }
            }

            data?.donation?.let { (monthly, total) ->
                val content = "本月收到读者送花 " +
                        "${monthly / 100} 朵 | 累计收到 ${total / 100} 朵"
                addTextView(content)
            }
        }
    }

    /**
     * 专门展示同人作品封面
     */
    private fun addManageWorksCover(data: AgentWorksDetail?) {
        // Only for fanfiction. The view is inflated without a parent and added straight to
        // contentContainer rather than inside a card, so clearCards removes it on the next update.
        data?.takeIf { detail -> detail.is_fanfiction() == true }?.let {
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.view_manage_work_cover, null)

            textView.findViewById<WorksCoverView>(R.id.works_cover).url(it.cover_url)

            textView.findViewById<View>(R.id.works_cover).setOnClickListener {
                // Tapping the cover starts the cover-change flow, which first requires accepting
                // the agreement.
                showSetWorksCoverDialog()
            }

            binding.contentContainer.addView(textView)
        }
    }

    /**
     * 处理修改作品封面
     */
    private fun showSetWorksCoverDialog() {
        val inner = GeneralBottomInnerFragment()
        // The checkbox state lives in this local variable, captured by both the check callback and
        // the confirm button.
        var agreeCoverAgreement = false
        inner.apply {
            title = "编辑封面"
            desc = this@AgentWorksManageFragment.getString(R.string.agent_works_manage_cover_tips)

            val spanString = RichText()
                .append("已阅读并同意")
                .appendLink("《封面上传协议》", Uri.parse(COVER_AGREEMENT))

            addCheckText(spanString) {
                agreeCoverAgreement = it
            }

            addView("确定", GeneralBottomInnerFragment.ButtonType.Primary) {
                // Confirming without agreement closes the sheet and shows a toast instead of
                // opening the picker.
                if (!agreeCoverAgreement) {
                    dismissBottomSheetFragment()
                    ToastUtils.showToast("你需要阅读并同意《封面上传协议》", false)
                    return@addView
                }
                ImagePickerFragment().apply {
                    setOnPick {
                        // The picker passes itself along so that onPick can finish it once
                        // cropping completes.
                        this@AgentWorksManageFragment.onPick(it, this)
                    }
                }.showAsActivity(this)
                dismissBottomSheetFragment()
            }
            addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
        }
        GeneralBottomFragment().setPrimaryFragment(inner).show(this)
    }

    /**
     * 上传作品封面
     */
    private fun onCrop(uri: Uri?) {
        // Uploads the cropped image for the loaded work's id. On success it shows a toast, clears
        // the cover cache directory and refreshes silently; errors go to
        // AgentWorksManageFragmentOnCropClosure.
        doAsync(
            AgentWorksManageFragmentOnCropClosure()
        ) {
            viewModel.data.value?.works?.id?.let { id ->
                WorksRepo.uploadCover(id, uri)
            }
            uiThread {
                ToastUtils.showToast("封面修改成功", true)
                FileUtils.clearDir(FilePath.worksCoverDir())
                this@AgentWorksManageFragment.refreshSilently()
            }
        }
    }

    private fun onPick(uri: Uri?, fragment: BaseFragment) {
        // Opens the cropper for the picked image. The cropped result goes to onCrop, and the
        // picker fragment is then finished.
        CropImageFragment(uri) {
            onCrop(it)
            fragment.finish()
        }.showAsActivity(this)
    }

    /**
     * Reloads the screen silently and, in the background, drops this work's entry from the
     * WorksV2Repo cache.
     */
    internal fun dataUpdated() {
        refreshSilently()
        doAsync {
            WorksV2Repo.deleteFromCache(worksId)
        }
    }

    /**
     * All handlers below run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksMessageLifeCycleEvent) {
        if (event.worksId == worksId) {
            // Refreshes only when the event for this work reports that the message page was
            // opened.
            if (event.pageOpened) refreshSilently()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksMessageEvent) {
        if (event.worksId == worksId) {
            refreshSilently()
        }
    }

    /**
     * Web-collapse and web-refresh events carry no id check, so any of them refreshes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WebCollapseEvent) {
        dataUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RefreshDataByWebEvent) {
        dataUpdated()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WorksUpdatedEvent) {
        // Either id can match, so events that carry a column id refresh this screen as well.
        if (event.worksId == worksId || event.worksId == columnId) {
            dataUpdated()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AgentWorksChangedEvent) {
        if (event.worksId == worksId || event.worksId == columnId) {
            dataUpdated()
        }
    }
}
