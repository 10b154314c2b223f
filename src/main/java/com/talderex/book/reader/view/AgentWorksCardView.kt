/*
 * A card that lists the agent works of a Mine. bindData shows one of two states. When there is
 * nothing to list, it shows the empty hint. Otherwise it shows a count subtitle and a list of
 * clickable rows built by ViewBinderAdapter.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.adapter.ViewBinderAdapter
import com.talderex.book.reader.constant.verticalPaddingSmall
import com.talderex.book.reader.entity.Mine
import com.talderex.book.reader.entity.Works
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.openProfileFrom
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.view.item.UserOwnCardItemView
import kotlin.jvm.JvmOverloads

class AgentWorksCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : BaseCardItemView<Works>(context, attrs, defStyle) {

    init {
        // The title is set once, at construction. bindData never changes it.
        title = str(R.string.btn_agent_works)
    }

    fun bindData(mine: Mine?) {
        // A null mine and an empty agent list are handled the same way. Only the hint is shown,
        // and the margin, subtitle and adapter are left as they were.
        if (mine == null || mine.agent.isEmpty()) {
            emptyHint.visible()
            emptyHintText.text = "暂无发表作品"
        } else {
            emptyHint.gone()

            // The top margin is set only when there are items to show.
            topMargin = verticalPaddingSmall
            // The count comes from agentCount, not from the size of the list. For example,
            // agentCount 12 gives "共 12 部".
            subtitle = "共 ${mine.agentCount} 部"

            // Each element of mine.agent becomes one UserOwnCardItemView row. A tap passes that
            // element to openProfileFrom, with this card as its origin.
            setAdapter(
                    ViewBinderAdapter(
                            UserOwnCardItemView::class.java,
                            mine.agent
                    ),
                    onItemClick = {
                        it.openProfileFrom(this@AgentWorksCardView)
                    }
            )
        }
    }

}
