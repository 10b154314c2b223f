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
import com.talderex.book.reader.extension.highLight
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.onGlobalLayout
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.removeBlank
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.DebugSwitch
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.widget.TextView

class AgentWorksItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val highlightColor = Res.getColor(R.color.search_keyword_highlight)

    /**
     * Inflated with this view as parent and attached at once, so the layout's children sit
     * directly inside this FrameLayout.
     */
    private val binding = ItemAgentWorksBinding.inflate(inflator(), this@AgentWorksItemView, true)

    /**
     * Invoked on a row click after the profile page is opened; the default does nothing.
     */
    var onClick: (BaseWorks) -> Unit = {}

    private var mWorks: BaseWorks? = null


    init {
        params {
            widthMatchParent()
            heightWrapContent()
        }

        // Turning off clipping lets children draw outside this view's bounds and padding.
        clipToPadding = false
        clipChildren = false
    }

    fun bindData(works: BaseWorks?, payloads: List<Any>?) {
        // A null work returns early, so the row keeps showing whatever it was last bound to.
        if (works == null) return
        mWorks = works

        // The keyword is null for other BaseWorks types, and highLight is then called with a null
        // keyword.
        val highLightKeyword = (works as? WorksListEntity)?.highLightKeyword

        // pricing info
        initPricingInfoView(mWorks)

        // 原创隐藏价格
        binding.priceContainer.showIf(!works.isOriginal)

        // bind view
        if (payloads.isNullOrEmpty()) {
            binding.cover.works(works)

            // When the debug switch is on, the numeric id is put in front of the title, with ' '
            // passed to appendIf.
            binding.title?.text = RichText()
                .appendIf(DebugSwitch.on("app_debug_show_book_ids"), works.id.toString(), ' ')
                .append(works.title.highLight(highLightKeyword, highlightColor))
            binding.author.text = (works.get_author().highLight(highLightKeyword, highlightColor))
            binding.abstractText.text = (works.abstractText.removeBlank()).highLight(highLightKeyword, highlightColor)
            // This runs after layout, when lineCount is known. The height is then fixed at 21dp
            // per line, so three lines give 63dp.
            binding.abstractText.onGlobalLayout {
                val layoutParams = binding.abstractText.layoutParams
                if (layoutParams != null) {
                    Logger.d("[${works.abstractText?.take(5)}] = ${binding.abstractText.lineCount}")
                    layoutParams.height = 21.dp * binding.abstractText.lineCount
                    binding.abstractText.layoutParams = layoutParams
                }
            }

            initInfoView(works)


            // The listener is replaced on each full bind, so a click opens the work from the
            // latest full bind.
            setOnClickListener {
                ProfileActivity().from(this@AgentWorksItemView).open(works)
                onClick.invoke(works)
            }
        }


        // The fandom line is hidden when fanfiction is null or has no fandoms. Otherwise it shows
        // a zero-width character, then a 20dp original-work icon with 4dp side padding, then every
        // fandom title.
        if (works.fanfiction?.fandoms.isNullOrEmpty()) {
            binding.fanfictionFandom.gone()
        } else {
            binding.fanfictionFandom.visible()
            binding.fanfictionFandom.text =
                RichText()
                    .append('\u200B')
                    .appendIcon(
                        IconFontSpan(R.drawable.ic_ff_original_work).apply {
                            setCustomSize(20.dpF, 20.dpF)
                            paddingLeft(4.dp)
                            paddingRight(4.dp)
                            useOriginalColor()
                        }
                    ).append(*works.fanfiction!!.fandoms!!.map { it.title }.toTypedArray())
        }

        // 正版信息
        binding.copyrightInfo.bindData(works.copyright_info, highLightKeyword)

        //是否显示限时优惠信息
        binding.promotionContainer.showIf(
            works.promotion != null && works.isOriginal && works.promotion?.remark == str(R.string.limited_promotion_price)
        )
        // The end time is set on every bind, even while the promotion container is hidden. A null
        // promotion passes a null end time to DateUtils.
        binding.endTime.text =
            "截止至：${DateUtils.formatDateTime(works.promotion?.endTime)}"
    }

    private fun initInfoView(works: BaseWorks) {
        var stringBuilder: RichText = RichText()
        // The chain builds kind, pipe and unit. Inside run, takeIf keeps the pipe and finalized_cn
        // suffix only when isColumnOrSerial is true; otherwise run { this } falls back to the
        // chain without the status.
        stringBuilder = stringBuilder
            .append(works.highlightOrKind)
            .appendSmallPipeIf()
            .append(works.formatUnit())
            .run {
                // 更新状态
                RichText().append(this)
                    .appendSmallPipeIf()
                    .append(works.finalized_cn).takeIf {
                        works.isColumnOrSerial
                    } ?: run { this }
            }!!

        binding.infoText.text = (stringBuilder)
    }

    /**
     * The price is written only for non-original works. For original works bindData hides the
     * price container and the old text stays as it was.
     */
    private fun initPricingInfoView(works: BaseWorks?) {
        if (works == null) return

        works.let {
            if (!it.isOriginal) {
                binding.worksPrice.text = it.formatPriceWithColor()
            }
        }
    }

}
