/*
 * Fills the agent center's ToolsView once the tools list has loaded. The list is fetched off the
 * UI thread, then uiThread adds three fixed entries and one entry for each loaded tool. The fixed
 * message entry is stored on the fragment as worksMessageItem. A separate IO coroutine is launched
 * with the fragment after that entry is created.
 */
package com.talderex.book.reader.fragment.agentcenter

import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.web.CreateWorksEntranceDialog
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.view.ToolsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

internal class AgentCenterFragmentInitToolsViewClosure1x1(
    private val toolsView: ToolsView,
    private val fragment: AgentCenterFragment
) : suspend (AnkoAsyncContext<AgentCenterFragment>) -> Unit {

    override suspend fun invoke(context: AnkoAsyncContext<AgentCenterFragment>) {
        // Blocking pause before loading the tools list
        Thread.sleep(200)
        val toolsList = AgentCenterRepo.ToolsRepo.list().loadAll()

        context.uiThread {

            if (toolsList.isNotEmpty()) {
                // A non-empty tools list switches the grid to four columns. With an empty list,
                // the column count stays whatever the view already had.
                toolsView.columnCount = 4
            }

            toolsView.addItem(
                R.drawable.ic_add,
                "创建作品",
                AgentCenterFragment.GET_CREATE_COLUMN_URL(),
                onClick = {
                    CreateWorksEntranceDialog().show(fragment)
                }
            )

            val toolItem = toolsView.addItem(
                R.drawable.ic_envelope,
                "作者消息",
                "ark://p/message_center?tab=works"
            )
            // A fresh CoroutineScope on Dispatchers.IO is used here, so this job is not bound to
            // the fragment's lifecycle.
            CoroutineScope(Dispatchers.IO).launch(block = AgentCenterFragmentInitToolsViewClosure1x1x1x2x1(fragment))

            // The message entry is kept on the fragment so it can still be reached after this
            // closure returns.
            fragment.worksMessageItem = toolItem

            toolsView.addItem(
                R.drawable.ic_author_info_blueblack,
                "作者信息",
                null,
                0
            ) {
                PageOpenHelper.from(fragment).open(AgentCenterFragment.GET_AGENT_INFO_URL())
            }

            for (tool in toolsList) {
                toolsView.addItem { it ->
                    it.bindText(tool.text)
                    it.bindImage(tool.icon)
                    // FIT_XY with zeroed side padding stretches each tool icon to fill the whole
                    // image area, ignoring its aspect ratio.
                    it.binding.image?.scaleType = ImageView.ScaleType.FIT_XY
                    it.binding.image?.apply {
                        leftPadding = 0
                        rightPadding = 0
                    }

                    // Each listener captures its own loop variable, so a click opens that tool's
                    // url and not the last one's.
                    it.setOnClickListener(AgentCenterFragmentInitToolsViewInlinedSamIAndroidViewViewOnClickListenerClosure1x1x0 { _ ->
                        PageOpenHelper.from(fragment).open(tool.url)
                    })
                }
            }
        }
    }
}
