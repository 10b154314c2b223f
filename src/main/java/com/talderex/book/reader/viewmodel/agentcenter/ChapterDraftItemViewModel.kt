/*
 * Wraps one ChapterDraftItem as a list row. Init copies the draft into the inherited observables.
 * The more button opens a bottom sheet whose menu depends on whether the draft has a scheduleTime.
 * Menu entries push confirmation pages onto the parent GeneralBottomFragment's stack, and each
 * page's cancel button pops back to the menu. Tapping the row opens the editor, unless the draft
 * carries open_editor_error, which is shown as a toast instead.
 */
package com.talderex.book.reader.viewmodel.agentcenter

import android.text.TextUtils
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.agentcenter.ChapterDraftItem
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment.ButtonType
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

open class ChapterDraftItemViewModel(val data: ChapterDraftItem) :
    AgentChapterItemViewModel(data.worksId, data.id) {

    init {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the placeholder
        // title.
        titleText.set(if (TextUtils.isEmpty(data.title)) "[无标题]" else data.title)

        // updateTime is preferred and createTime is used only when it is null; for example,
        // wordCount 1200 gives "1200 字  <date> 最后更新".
        val description = data.wordCount.toString() + " 字" + "  " +
                DateUtils.formatDate(data.updateTime ?: data.createTime) + " 最后更新"
        describe.set(description)

        // The drawable is always set, but visibility follows scheduleTime, so the clock appears
        // only for scheduled drafts.
        showIcon.set(data.scheduleTime != null)
        clockIcon.set(Res.getDrawable(R.drawable.ic_timing_s))
    }

    /**
     * Items match only when both are draft rows whose data is equal under ChapterDraftItem's
     * equals.
     */
    override fun compareTo(another: Diffable): Boolean {
        return another is ChapterDraftItemViewModel && another.data == data
    }

    override fun getChangePayload(another: Diffable): Any? {
        // The payload is the other row itself, or null when it is not a draft row.
        return another as? ChapterDraftItemViewModel
    }

    override fun onClickMoreButton(view: View) {
        if (data.scheduleTime != null) {
            scheduledBottomFragment(view)
        } else {
            notScheduledBottomFragment(view)
        }
    }

    private fun scheduledBottomFragment(view: View) {
        // Inside apply, this and the worksId/chapterId names refer to the new fragment, so the
        // outer view model is captured as model.
        val model = this
        val fragment = GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            addScheduledTimeView("${DateUtils.formatDateTime(data.scheduleTime)} 定时发表")

            // The confirmation page is stacked on the enclosing GeneralBottomFragment; if the
            // parent is some other type, the click does nothing.
            addImage("取消定时发表", Res.getDrawable(R.drawable.ic_k_timer)) {
                (parentFragment as? GeneralBottomFragment)?.addFragmentToStackWithAnimation(
                    model.gotoUnscheduledBottomFragment()
                )
            }

            addImage("作者的话", Res.getDrawable(R.drawable.ic_k_message)!!) {
                // The author note opens as a separate screen with chapter_published false,
                // launched from the inner fragment.
                AuthorSayEditFragment().withArguments(
                    "column_id" to model.worksId,
                    "chapter_id" to model.chapterId,
                    "chapter_published" to false
                ).showAsActivity(this)

                // The sheet is dismissed right after launching, so it is gone when the user
                // returns.
                dismissBottomSheetFragment()
            }

            addImage("删除", Res.getDrawable(R.drawable.ic_k_trash)) {
                (parentFragment as? GeneralBottomFragment)?.addFragmentToStackWithAnimation(
                    model.gotoDeleteBottomFragment()
                )
            }

            addView("取消", ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
        }

        // The inner fragment is the first page of the sheet's stack, which the goto pages build
        // on.
        GeneralBottomFragment()
            .setPrimaryFragment(fragment)
            .show(view)
    }

    /**
     * Unscheduled drafts offer publish and schedule entries where scheduled ones offer
     * cancel-schedule and show the scheduled time.
     */
    private fun notScheduledBottomFragment(view: View) {
        val model = this
        val fragment = GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            addImage("发表", Res.getDrawable(R.drawable.ic_k_send)) {
                (parentFragment as? GeneralBottomFragment)?.addFragmentToStackWithAnimation(
                    model.gotoPublishBottomFragment(view)
                )
            }

            addImage("定时发表", Res.getDrawable(R.drawable.ic_k_timer)) {
                (parentFragment as? GeneralBottomFragment)?.addFragmentToStackWithAnimation(
                    model.gotoScheduledBottomFragment()
                )
            }

            addImage("作者的话", Res.getDrawable(R.drawable.ic_k_message)) {
                AuthorSayEditFragment().withArguments(
                    "column_id" to model.worksId,
                    "chapter_id" to model.chapterId,
                    "chapter_published" to false
                ).showAsActivity(this)

                dismissBottomSheetFragment()
            }

            addImage("删除", Res.getDrawable(R.drawable.ic_k_trash)) {
                (parentFragment as? GeneralBottomFragment)?.addFragmentToStackWithAnimation(
                    model.gotoDeleteBottomFragment()
                )
            }

            addView("取消", ButtonType.Secondary) {
                dismissBottomSheetFragment()
            }
        }

        GeneralBottomFragment()
            .setPrimaryFragment(fragment)
            .show(view)
    }

    /**
     * The row's view is passed through so that confirmPublish receives it.
     */
    private fun gotoPublishBottomFragment(view: View): BaseFragment {
        return GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            title = "发表该章节？"
            desc = Res.getString(R.string.bottom_frag_agent_publish)

            addView("确定发表", ButtonType.Primary) {
                confirmPublish(view)
            }

            addView("取消", ButtonType.Secondary) {
                (parentFragment as? GeneralBottomFragment)?.popStack()
            }
        }
    }

    private fun gotoUnscheduledBottomFragment(): BaseFragment {
        return GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            title = "取消定时发表"
            desc = "取消定时发表，文章将回到草稿状态。可以继续编辑并直接发表，或再设置定时发表。"

            addView("确定", ButtonType.Primary) {
                cancelScheduled()
            }

            addView("取消", ButtonType.Secondary) {
                (parentFragment as? GeneralBottomFragment)?.popStack()
            }
        }
    }

    private fun gotoScheduledBottomFragment(): BaseFragment {
        return GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            title = "定时发表"
            // At least two range entries give the first and last as bounds in the text; a null,
            // empty or one-entry range falls back to the fixed text.
            desc = if ((data.schedule_range?.size ?: 0) >= 2) {
                "定时发表时间范围：${DateUtils.formatDateTime(data.schedule_range?.firstOrNull())} 至 " +
                        "${DateUtils.formatDateTime(data.schedule_range?.lastOrNull())}，精确到 5 分钟。"

            } else {
                "可定时间范围为明天至三十天内，精确到 5 分钟。"
            }

            // The picker always gets the range's first and last entries; with one entry both
            // bounds are the same value, and with no range both are null.
            addTimePicker(data.schedule_range?.firstOrNull(), data.schedule_range?.lastOrNull())

            addView("确定", ButtonType.Primary) {
                confirmScheduled()
            }

            addView("取消", ButtonType.Secondary) {
                (parentFragment as? GeneralBottomFragment)?.popStack()
            }
        }
    }

    private fun gotoDeleteBottomFragment(): BaseFragment {
        return GeneralBottomInnerFragment().apply {
            worksId = data.worksId
            chapterId = data.id

            title = "确定要删除该章节吗？"
            desc = "删除后的文章无法找回。"

            addView("确定", ButtonType.Primary) {
                confirmDeleteChapter()
            }

            addView("取消", ButtonType.Secondary) {
                (parentFragment as? GeneralBottomFragment)?.popStack()
            }
        }
    }

    override fun onClickItem(view: View) {
        // A null or empty error opens the editor; data.id must parse as an Int, or toInt throws
        // NumberFormatException.
        if (data.open_editor_error.isNullOrEmpty()) {
            EditorActivity().from(view).openEditor(0, data.id.toInt())
        } else {
            ToastUtils.showToastImmediately(data.open_editor_error)
        }
    }

}
