/*
 * Shows a fixed list of common-question links under a title whose left padding is set to zero.
 * `init` appends eight text rows to `binding.container`, each opening its URL when tapped. The
 * rows appear in the order of the `addItem` calls.
 */
package com.talderex.book.reader.view.agentcenter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.databinding.ViewAgentQaBinding
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textColor

class AgentQaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {


    /**
     * Property initializers and `init` run in declaration order, so `binding` exists before `init`
     * adds the rows.
     */
    private val binding = ViewAgentQaBinding.inflate(inflator(), this, true)

    init {
        binding.viewTitle.setTitle("常见问题")
        binding.viewTitle.leftPadding = 0
        addItem("如何创建或管理其它类型的作品", "https://read.talderex.com/submit/faq?type=mobile_submit_notice")
        addItem("原创小说写作指南", "https://read.talderex.com/submit/writing_guide")
        addItem("同人小说写作须知", "https://read.talderex.com/submit/faq?type=fanfiction")
        addItem("豆瓣阅读原作词条命名规则", "https://read.talderex.com/submit/faq?type=fandom")
        addItem("豆瓣阅读签约福利及常见问题", "https://read.talderex.com/submit/contract_benefit")
        addItem("豆瓣阅读作者福利", "https://read.talderex.com/submit/faq?type=incentive")
        addItem("豆瓣阅读「入v」定价简介", "https://read.talderex.com/submit/faq?type=auto_pricing")
        addItem("作者问题", "https://read.talderex.com/submit/faq?type=writing")
    }

    /**
     * Builds a full-width, 45dp-tall row with vertically centred 16sp text in the themed colour.
     * The row is added to the container and also returned, though `init` ignores the return value.
     */
    private fun addItem(text: String, uri: String?): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            textSize = 16f
            textColor = this@AgentQaView.getThemedColor(R.attr.blue_black_3e4347)
            setText(text)
            setOnClickListener {
                // When `uri` is null, a tap does nothing.
                uri?.let { PageOpenHelper.from(this@AgentQaView).open(it) }
            }
        }.also {
            // The 45dp height is converted to pixels with `Utils.dp2pixel`, because layout params
            // take pixel sizes.
            binding.container.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2pixel(45f)))
        }
    }


}
