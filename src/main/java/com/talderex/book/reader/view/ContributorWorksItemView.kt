package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.databinding.ItemAgentWorksBinding
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.extension.appendSmallPipeIf
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class ContributorWorksItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val highlightColor = Res.getColor(R.color.search_keyword_highlight)

    private val binding = ItemAgentWorksBinding.inflate(inflator(), this, true)

    private var works: BaseWorks? = null
    /**
     * Invoked after the works page is opened, and only once a full bind has installed the click
     * handler.
     */
    var onClick: (BaseWorks) -> Unit = {}

    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }
        clipToPadding = false
        clipChildren = false
    }

    fun bindData(works: WorksListEntity?, payload: List<Any>?) {
        // A null entry leaves the view as it was, and a non-null entry must be a BaseWorks for the
        // cast to pass.
        works ?: return
        works as BaseWorks
        this.works = works

        val highLightKeyword = works.highLightKeyword

        initPricingInfoView(works)
        binding.priceContainer.showIf(!works.isOriginal)

        // A non-empty payload marks a partial update, so the cover, title, author, abstract, info
        // line and click handler keep what the last full bind set.
        if (payload.isNullOrEmpty()) {
            binding.cover.works(works)
            binding.title?.text = RichText()
                .appendIf(DebugSwitch.on("app_debug_show_book_ids"), works.id.toString(), ' ')
                .append(
                    works.title.highLight(highLightKeyword, highlightColor)
                )

            // A non-empty writer is used first, otherwise _author, and if that is null or empty,
            // author. With writer "" and _author "X", the name is X.
            val authorName = if (works.writer.isNullOrEmpty()) {
                works._author
            } else {
                works.writer
            }.takeUnless { it.isNullOrEmpty() } ?: works.author

            val translatorName = works.translator
            binding.author.text = RichText().append(authorName)
                .appendSmallPipeIf(!translatorName.isNullOrEmpty())
                .appendIf(!translatorName.isNullOrEmpty(), "$translatorName 译")

            binding.abstractText.text = works.abstractText
                .removeBlank()
                .highLight(highLightKeyword, highlightColor)

            // After layout, the height is set to 21 dp per laid-out line, so 3 lines give 63 dp.
            binding.abstractText.onGlobalLayout {
                binding.abstractText.layoutParams?.let { params ->
                    Logger.d("[${works.abstractText?.take(5)}] = ${binding.abstractText.lineCount}")
                    params.height =
                        21.dp * binding.abstractText.lineCount
                    binding.abstractText.layoutParams = params
                }
            }

            initInfoView(works)

            setOnClickListener {
                ProfileActivity().from(this).open(works)
                onClick(works)
            }
        }

        // Fandom titles come after a zero-width character and a 20 dp icon span, and the row is
        // hidden when there are no fandoms.
        works.fanfiction?.fandoms.let { fandoms ->
            if (!fandoms.isNullOrEmpty()) {
                binding.fanfictionFandom.visible()
                binding.fanfictionFandom.text = RichText()
                    .append('\u200b')
                    .appendIcon(IconFontSpan(R.drawable.ic_ff_original_work).apply {
                        setCustomSize(20.dpF, 20.dpF)
                        paddingLeft(4.dp)
                        paddingRight(4.dp)

                        useOriginalColor()
                    })
                    .append(*fandoms.map({ it.title }).toTypedArray())
            } else {
                binding.fanfictionFandom.gone()
            }
        }

        binding.copyrightInfo.bindData(works.copyright_info, highLightKeyword)

        // Shown only for original works whose promotion remark equals the limited promotion price
        // string; the end time text is set either way.
        binding.promotionContainer.showIf(works.promotion != null && works.isOriginal && works.promotion?.remark == str(
            R.string.limited_promotion_price))
        binding.endTime.text = "截止至：${
            DateUtils.formatDateTime(
                works.promotion?.endTime
            )
        }"
    }

    private fun initInfoView(works: BaseWorks) {
        // The info line shows the highlight or kind, then the unit. Column or serial works also
        // get the finalized text after another pipe.
        val baseInfo = RichText().append(works.getHighlightOrKind()).appendSmallPipeIf().append(works.formatUnit())
        val infoText = RichText()
            .append(baseInfo)
            .appendSmallPipeIf()
            .append(works.finalized_cn)

        binding.infoText.text = if (works.isColumnOrSerial) infoText else baseInfo
    }

    private fun initPricingInfoView(works: BaseWorks?) {
        works ?: return
        // Only non-original works get a price, which matches the price container being shown only
        // for them.
        if (!works.isOriginal) {
            binding.worksPrice.text = works.formatPriceWithColor()
        }
    }
}
