/*
 * Builds a screen for publishing a works announcement on top of BaseEditFragment. onViewCreated
 * adds a hint banner above the editor and caps input at LIMIT. postToServer sends the text to the
 * repo, then posts WorksUpdatedEvent, then shows a toast. The works id is read from the arguments
 * on first use.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.WorksUpdatedEvent
import com.talderex.book.reader.fragment.BaseEditFragment
import com.talderex.book.reader.libs.getColor
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.dip

class AnnouncementEditFragment : BaseEditFragment() {
    companion object {
        val KEY_WORKS_ID = "works_id"
        const val LIMIT = 100
    }

    private val worksId by lazy {
        // This is null when there are no arguments, and getInt gives 0 if the key is absent.
        arguments?.getInt(KEY_WORKS_ID)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("发布公告")


        TextView(context).apply {
            setBackgroundColor(Res.getColor(R.color.blue_10))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            val padding = requireActivity().dip(15)
            setPadding(padding, padding, padding, padding)
            textSize = 12f
            setTextColor(getColor(R.color.gray_a6a6a6))
            // The 100 in this hint is written out by hand, so it must change along with LIMIT.
            text = "公告不超过 100 字，读者可以在连载作品主页看到公告内容。"

            addTopView(this)
        }

        customTextLimit(LIMIT)

    }

    override fun postToServer(content: String) {
        AgentCenterRepo.WorksRepo.updateStatement(worksId.toString(), content)
        // A null id is posted as 0.
        EventBusUtils.post(WorksUpdatedEvent(worksId ?: 0))
        ToastUtils.showToast("发布成功")
    }

}
