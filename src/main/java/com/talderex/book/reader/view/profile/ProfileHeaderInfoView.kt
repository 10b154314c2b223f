package com.talderex.book.reader.view.profile

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewProfileHeaderInfoBinding
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.extension.appendRightArrow
import com.talderex.book.reader.extension.appendRightArrowIf
import com.talderex.book.reader.extension.bindIntArgument
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.span.AppThemedForegroundColorSpan
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.viewmodel.ProfileHeaderInfoViewModel
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColor

class ProfileHeaderInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout and attaches it to this FrameLayout, so every child view used below
     * exists as soon as the constructor returns.
     */
    val viewBinding = ViewProfileHeaderInfoBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * All rendering happens in this setter. Assigning null stores null but leaves the views as
     * they were. Some branches only ever show, hide or resize views, so values from a previous
     * works can stay in place: audio cover sizing, bottom padding and translator visibility.
     */
    var works: WorksV2? = null
        set(value) {
            field = value
            value?.let {
                if (it.isAudio == true) {
                    viewBinding.cover.params {
                        height(100.dp)
                        width(100.dp)
                    }
                    viewBinding.cover.apply {
                        mDrawableRatio = 1f
                        mBundleRatio = 1f
                        radius(10.dp)
                    }
                    viewBinding.title.setTextSize(16f)
                    viewBinding.title.customLineHeight = 24f
                }

                ProfileHeaderInfoViewModel(it).apply {
                    // The order of checks matters. A work that is both a column or serial and
                    // original takes this first branch, and the original layout is never used for
                    // it.
                    if (it.isColumnOrSerial) {
                        if (it.rally?.show_pre_profile == true) {
                            viewBinding.columnInfoContainer.gone()
                        } else {
                            viewBinding.columnInfoContainer.visible()
                        }
                        viewBinding.originInfoContainer.gone()
                        viewBinding.ebookInfoContainer.gone()
                    } else if (it.isOriginal) {
                        viewBinding.columnInfoContainer.gone()
                        viewBinding.originInfoContainer.visible()
                        viewBinding.ebookInfoContainer.gone()
                    } else if (it.isAudio == true) {
                        viewBinding.columnInfoContainer.gone()
                        viewBinding.originInfoContainer.gone()
                        viewBinding.ebookInfoContainer.gone()
                    } else if (!it.isOriginal) {
                        viewBinding.columnInfoContainer.gone()
                        viewBinding.originInfoContainer.gone()
                        viewBinding.ebookInfoContainer.visible()
                        // Publish info appears only when both parts are present. For example, a
                        // publisher "P" with a publish time gives "P / " followed by DateUtils'
                        // formatted date. A missing publisher or a null time hides the row.
                        if (StringUtils.isNotEmpty(it.publisher) && it.publishTime != null) {
                            ebookPublishInfo.set(
                                RichText()
                                    .append(it.publisher)
                                    .append(" / ")
                                    .append(
                                        DateUtils.formatDate(it.publishTime)
                                    )
                            )
                            viewBinding.ebookPublishInfo.visible()
                        } else {
                            ViewUtils.gone(viewBinding.ebookPublishInfo)
                        }

                        // The rating block shows only for works in this ebook branch. Its
                        // visibility is left unchanged for the other kinds.
                        viewBinding.clDoubanRating showIf it.shouldDisplayBookRating
                    }

                    // The info block is hidden for minimal works or when the rally asks for the
                    // pre-profile. A null rally counts as not asking, because of "!= true".
                    ViewUtils.showIf(
                        !it.minimalWorks && it.rally?.show_pre_profile != true,
                        viewBinding.infoContainer
                    )

                    // Audio works get a single line built from two segments. The author label, the
                    // names and the trailing space are appended only when audio_source_authors is
                    // non-empty. For example, authors ["A","B"] and narrators ["C"] give "作者：A B
                    // 主播：C". With no authors, the line starts directly at "主播：".
                    if (it.isAudio == true) {
                        viewBinding.title.textColor = Res.parseColor("#deFFFFFF")
                        author.set(
                            RichText()
                                .appendWithSpansIf(
                                    !it.audio_source_authors.isNullOrEmpty(),
                                    "作者：",
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                .appendWithSpansIf(
                                    !it.audio_source_authors.isNullOrEmpty(),
                                    it.audio_source_authors?.joinToString(" "),
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                .appendWithSpansIf(
                                    !it.audio_source_authors.isNullOrEmpty(),
                                    " ",
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                .appendWithSpans(
                                    "主播：",
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                .appendWithSpans(
                                    it.audio_narrators?.joinToString(" "),
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                        )
                        // The provider line is shown only when is_xmly_audio is true. Its size is
                        // set in raw pixels from 10.dpF, which overrides any size from the layout.
                        if (it.is_xmly_audio == true) {
                            translator.set(
                                RichText()
                                    .appendWithSpans(
                                        "内容由",
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.gray_a6a6a6
                                        )
                                    )
                                    .appendWithSpans(
                                        it.author?.name,
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.gray_a6a6a6
                                        )
                                    )
                                    .appendWithSpans(
                                        "提供",
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.gray_a6a6a6
                                        )
                                    )
                            )
                            viewBinding.translator.customLineHeight = 15f
                            viewBinding.translator.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10.dpF)
                            viewBinding.translator.visible()
                        }
                    } else if (it.isOriginal && TextUtils.isEmpty(it.translator)) {
                        author.set(
                            RichText()
                                .append(it.author?.name)
                                .appendRightArrowIf(
                                    !TextUtils.isEmpty(it.author?.name)
                                            && it.rally?.show_pre_profile != true,
                                    this@ProfileHeaderInfoView.getThemedColor(R.attr.white_ffffff)
                                )
                        )
                        viewBinding.author.setOnClickListener { _ ->
                            WorksAgentFragment()
                                .bindIntArgument("key_agent_id", it.agentId)
                                .showAsActivity(this@ProfileHeaderInfoView)
                        }
                    } else {
                        // The writer list takes precedence over the plain writer string.
                        if (!it.writers.isNullOrEmpty()) {
                            val author = RichText().appendWithSpans(
                                "作者 ",
                                AppThemedForegroundColorSpan(
                                    context,
                                    R.attr.gray_a6a6a6
                                )
                            )

                            // Writers with a non-blank url become LinkTextSpans tinted with the
                            // themed white. Writers without one get a plain themed color. The "、"
                            // separator goes between entries only, so writers A, B, C render as
                            // "A、B、C" with nothing after the last name.
                            it.writers.forEachIndexed { index, s ->
                                if (!s.url.isNullOrBlank()) {
                                    val colorInt = this@ProfileHeaderInfoView.getThemedColor(
                                        R.attr.white_ffffff
                                    )
                                    author.appendWithSpans(s.name,
                                        LinkTextSpan(Uri.parse(s.url)).apply {
                                            this.colorInt = colorInt
                                        })
                                } else {
                                    author.appendWithSpans(
                                        s.name,
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.white_ffffff
                                        )
                                    )
                                }

                                if (index < it.writers.size - 1) {
                                    author.appendWithSpans(
                                        "、",
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.white_ffffff
                                        )
                                    )
                                }
                            }

                            // "this." is needed here because the local val author shadows the view
                            // model's field of the same name.
                            this.author.set(author)
                            // LinkMovementMethod is what makes the LinkTextSpans respond to taps.
                            // Without it, the links render but cannot be clicked.
                            viewBinding.author.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            this.author.set(
                                RichText().appendWithSpans(
                                    "作者 ",
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                    .append(it.writer)
                            )
                            viewBinding.author.setOnClickListener { }
                        }

                    }

                    if (it.isAudio == false) {
                        // The translator list takes precedence over the single translator string.
                        // The view is made visible before the text is built.
                        if (!it.translators.isNullOrEmpty()) {
                            viewBinding.translator.visible()
                            val translator = RichText().appendWithSpans(
                                "译者 ",
                                AppThemedForegroundColorSpan(
                                    context,
                                    R.attr.gray_a6a6a6
                                )
                            )
                            it.translators?.forEachIndexed { index, contributor ->
                                translator.appendWithSpans(
                                    contributor.name,
                                    when {
                                        // A url that is null or empty falls through to a
                                        // non-clickable colored span. Unlike the writers loop,
                                        // this check uses isNullOrEmpty, so a whitespace-only url
                                        // still produces a link.
                                        !contributor.url.isNullOrEmpty() -> {
                                            val colorInt = this@ProfileHeaderInfoView.getThemedColor(
                                                R.attr.white_ffffff
                                            )
                                            LinkTextSpan(Uri.parse(contributor.url)).apply {
                                                this.colorInt = colorInt
                                            }
                                        }
                                        else -> {
                                            AppThemedForegroundColorSpan(
                                                context,
                                                R.attr.white_ffffff
                                            )
                                        }
                                    }
                                )
                                // The separator rule is the same as for writers: "、" between
                                // translators, none after the last one.
                                if (index < it.translators.size - 1) {
                                    translator.appendWithSpans(
                                        "、",
                                        AppThemedForegroundColorSpan(
                                            context,
                                            R.attr.white_ffffff
                                        )
                                    )
                                }
                            }
                            this.translator.set(translator)
                            viewBinding.translator.movementMethod = LinkMovementMethod.getInstance()
                        } else if (!TextUtils.isEmpty(it.translator)) {
                            translator.set(
                                RichText().appendWithSpans(
                                    "译者 ",
                                    AppThemedForegroundColorSpan(
                                        context,
                                        R.attr.gray_a6a6a6
                                    )
                                )
                                    .append(it.translator))
                            viewBinding.translator.visible()

                            if (it.isOriginal) {
                                translator.set(
                                    RichText()
                                        .append(translator.get())
                                        .appendRightArrow(
                                            this@ProfileHeaderInfoView.getThemedColor(
                                                R.attr.white_ffffff
                                            )
                                        )
                                )
                                viewBinding.translator.setOnClickListener { _ ->
                                    WorksAgentFragment()
                                        .bindIntArgument("key_agent_id", it.agentId)
                                        .showAsActivity(this@ProfileHeaderInfoView)
                                }
                            }
                        }
                    }

                    // The subtitle row is hidden when the subtitle is null or empty.
                    viewBinding.subTitle showIf !TextUtils.isEmpty(it.subtitle)

                    viewBinding.copyrightInfo.bindData(it.copyright_info)
                    if (it.isAudio == false) {
                        // Chart rank is looked up only for works known to be non-audio. When
                        // isAudio is null, the call is skipped as well.
                        viewBinding.chartRankInfo.setWorksId(it.id)
                    }

                    // Padding follows this priority: pre-included works whose rally allows the
                    // widget get 20dp, then newly adapted or newly published works get 15dp. If
                    // none of these match, the padding keeps whatever value it had before.
                    if (it.isPreIncludedWorks && it.rally?.can_show_widget == true) {
                        this@ProfileHeaderInfoView.bottomPadding = 20.dp
                    } else if (it.copyright_info?.newly_adapted == true) {
                        this@ProfileHeaderInfoView.bottomPadding = 15.dp
                    } else if (it.copyright_info?.newly_published == true) {
                        this@ProfileHeaderInfoView.bottomPadding = 15.dp
                    }

                    // The binding receives the view model last, so it reads fields that have
                    // already been filled by the steps above.
                    viewBinding.data = this
                }
            }
        }

    init {
        viewBinding.cover.apply {
            // The cover does not take on the pressed or other states of this parent view.
            isDuplicateParentStateEnabled = false
        }
        // With clipping off, child views may draw outside this view's bounds.
        clipChildren = false
    }

    /**
     * This is meant to be called as the containing view scrolls, so that open tips are closed. It
     * does nothing when no works has been bound yet or when the view model has no tips.
     */
    fun onScrolled() {
        viewBinding.data?.apply {
            tips?.close()
        }
    }
}
