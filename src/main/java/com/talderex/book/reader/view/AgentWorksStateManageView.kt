/*
 * Shows the publishing state of one managed work as a coloured dot and a label, together with the
 * delete, withdraw and publish actions it allows. Setting data to a non-null AgentWorksDetail
 * triggers initState, which recolours the dot, sets which actions are visible and reassigns their
 * click listeners. Each action opens a bottom sheet with a confirm button and a cancel button.
 * Confirming runs the matching confirmWork call, whose lambda posts AgentWorksChangedEvent with
 * the work's id; the delete lambda also finishes the hosting activity.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewAgentWorksStateManageBinding
import com.talderex.book.reader.entity.agentcenter.AgentWorksDetail
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.libs.str
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

/**
 * 作品管理页的状态视图
 */
class AgentWorksStateManageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    val binding: ViewAgentWorksStateManageBinding

    /**
     * Assigning null is ignored, so the previous detail, its labels and its listeners all stay in
     * place.
     */
    var data: AgentWorksDetail? = null
        set(value) {
            if (value == null) return
            field = value
            initState()
        }

    init {
        // The layout is inflated into this view as parent. The row is 50dp tall and vertically
        // centred, with 15dp left padding and 5dp right padding.
        binding = ViewAgentWorksStateManageBinding.inflate(inflator(), this)
        backgroundColor = this.getThemedColor(R.attr.blue15_E4ECEE)
        this.params {
            widthMatchParent()
            height(50.dp)
        }

        gravity = Gravity.CENTER_VERTICAL
        leftPadding = 15.dp
        rightPadding = 5.dp

    }

    private fun initState() {

        data?.apply {

            binding.run {
                // The first matching state wins. Passed, draft and in-review all show the same
                // orange dot with the label 待上架, on sale is green and withdrawn is red. If no
                // state matches, the dot and the label keep their previous values.
                if (isPassed()) {
                    circleDot?.setBackgroundColor(getColor(R.color.orange))
                    tvState?.text = "待上架"

                } else if (isOnSale()) {
                    // "已上架"
                    circleDot?.setBackgroundColor(getColor(R.color.green_n))
                    tvState?.text = "已上架"

                } else if (isWithdrawn()) {
                    // "已下架"
                    circleDot?.setBackgroundColor(getColor(R.color.red_n))
                    tvState?.text = "已下架"

                } else if (isDraft()) {
                    // "草稿"
                    circleDot?.setBackgroundColor(getColor(R.color.orange))
                    tvState?.text = "待上架"

                } else if (inReview()) {
                    // "审核中"
                    circleDot?.setBackgroundColor(getColor(R.color.orange))
                    tvState?.text = "待上架"
                }

                // 删除作品
                tvDelete.showIf(can_delete)
                // The listeners are rebuilt each time data is set, and each one captures that
                // detail.
                tvDelete.setOnClickListener {
                    // The inner apply carries the label dialog, so this@apply resolves to the
                    // outer AgentWorksDetail and not to the fragment. worksId is therefore the
                    // work's id as a string.
                    GeneralBottomInnerFragment().apply dialog@{
                        worksId = this@apply.id.toString()
                        setTitle("删除作品")
                        desc = "确定要删除该作品？"

                        addView(
                            str(R.string.btn_confirm),
                            GeneralBottomInnerFragment.ButtonType.Primary
                        ) {
                            // The lambda given to confirmWorkDelete first finishes the activity
                            // this view is attached to, if there is one, and then posts the change
                            // event with the work's id.
                            confirmWorkDelete {
                                this@AgentWorksStateManageView.attachedActivity?.finish()
                                EventBusUtils.post(AgentWorksChangedEvent(this@apply.id))
                            }
                        }
                        addCancelButton()
                    }.run {
                        // The configured inner fragment becomes the primary content of a new
                        // GeneralBottomFragment, which is shown from this view.
                        GeneralBottomFragment()
                            .setPrimaryFragment(this)
                            .show(this@AgentWorksStateManageView)
                    }
                }

                // 下架作品
                tvWithDrawn.showIf(isOnSale())

                // Withdraw is offered only while the work is on sale. Its confirm lambda only
                // posts the change event and leaves the activity open.
                tvWithDrawn.setOnClickListener {
                    GeneralBottomInnerFragment().apply dialog@{
                        worksId = this@apply.id.toString()
                        setTitle("下架该作品")
                        desc = "作品下架后，将对读者不可见。确定要下架吗？"

                        addView(
                            str(R.string.btn_confirm),
                            GeneralBottomInnerFragment.ButtonType.Primary
                        ) {
                            confirmWorkWithdrawn {
                                EventBusUtils.post(AgentWorksChangedEvent(this@apply.id))
                            }
                        }
                        addCancelButton()
                    }.run {
                        GeneralBottomFragment()
                            .setPrimaryFragment(this)
                            .show(this@AgentWorksStateManageView)
                    }
                }


                // 上架作品
                btnOnsale.showIf(!isOnSale() && show_publish)

                // Publish shows when the work is not on sale and show_publish is true. For
                // example, a withdrawn, draft or in-review work with show_publish set gets the
                // button.
                btnOnsale.text = "上架"
                btnOnsale.setOnClickListener {
                    GeneralBottomInnerFragment().apply dialog@{
                        worksId = this@apply.id.toString()
                        setTitle("确认上架")
                        desc = "作品上架后，该作品将立即上架并对读者可见。"

                        addView(
                            str(R.string.btn_confirm),
                            GeneralBottomInnerFragment.ButtonType.Primary
                        ) {
                            // As with withdraw, confirming publish posts the change event but does
                            // not finish the activity.
                            confirmWorkOnsale {
                                EventBusUtils.post(AgentWorksChangedEvent(this@apply.id))
                            }
                        }
                        addCancelButton()
                    }.run {
                        GeneralBottomFragment()
                            .setPrimaryFragment(this)
                            .show(this@AgentWorksStateManageView)
                    }
                }

            }
        }
    }
}
