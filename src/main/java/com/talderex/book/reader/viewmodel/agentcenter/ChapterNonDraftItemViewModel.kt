/*
 * A list-row view model for a chapter entry (not a draft), built from a ChapterDraftItem. The init
 * block fills the inherited observable fields once: the title, a line with word count and dates,
 * the withdrawn icon and the title colour. Tapping the row opens the editor unless the item
 * carries an open_editor_error message, which is toasted instead. The more button builds a bottom
 * sheet whose actions depend on isWithdrawn and canCreateVolume. compareTo and getChangePayload
 * let list diffing match rows by their wrapped data.
 */
package com.talderex.book.reader.viewmodel.agentcenter

import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.agentcenter.ChapterDraftItem
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.fragment.VolumeHandleFragment
import com.talderex.book.reader.fragment.agentcenter.AuthorSayEditFragment
import com.talderex.book.reader.fragment.agentcenter.EditorActivity
import com.talderex.book.reader.helper.AppUri
import com.talderex.book.reader.livedata.Diffable
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils

open class ChapterNonDraftItemViewModel(val data: ChapterDraftItem) : AgentChapterItemViewModel(data.worksId, data.id) {
    init {
        titleText.set(data.title)

        // Falls back to the creation time when the chapter has no on-sale time
        val time = "${data.wordCount} 字  ${DateUtils.formatDate(data.onsale_time ?: data.createTime)} 发表  " +
                if (data.reviseTime != null) "${DateUtils.formatDate(data.reviseTime)} 修订" else ""
        // With reviseTime null the text ends after 发表 and two spaces; otherwise the formatted
        // revision date and 修订 follow.
        describe.set(time)

        // Withdrawn chapters show the icon and get the gray title colour; all others use the
        // darker colour.
        showIcon.set(data.isWithdrawn)
        clockIcon.set(Res.getDrawable(R.drawable.ic_limit_s))
        titleTextColorResId.set(if (data.isWithdrawn) R.array.theme_gray_a6a6a6 else R.array.theme_gray_black_333333)
    }

    /**
     * True only for another row of this type whose data is equal by ==.
     */
    override fun compareTo(another: Diffable) = another is ChapterNonDraftItemViewModel && another.data == data

    override fun onClickMoreButton(view: View) {
        val fragment = GeneralBottomInnerFragment()
        fragment.worksId = data.worksId
        fragment.chapterId = data.id
        // The third argument is false for withdrawn chapters; worksId and chapterId in the lambda
        // are the inherited fields, converted with toInt for the reader link.
        fragment.addImage("前台查看", Res.getDrawable(R.drawable.ic_k_preview)!!, !data.isWithdrawn) {
            PageOpenHelper.from(fragment).open(AppUri.reader(worksId.toInt(), chapterId.toInt()))
            fragment.dismissBottomSheetFragment()
        }
        fragment.addImage("作者的话", Res.getDrawable(R.drawable.ic_k_message)!!) {
            AuthorSayEditFragment().withArguments(
                    "column_id" to worksId,
                    "chapter_id" to chapterId,
                    "chapter_published" to true
            ).showAsActivity(fragment)
            fragment.dismissBottomSheetFragment()
        }
        fragment.addImage("修订", Res.getDrawable(R.drawable.ic_k_write)) {
            // Same rule as onClickItem: a non-empty error message blocks the editor.
            if (data.open_editor_error.isNullOrEmpty()) {
                EditorActivity().from(view).openEditor(0, data.id.toInt())
            } else {
                ToastUtils.showToastImmediately(data.open_editor_error)
            }
        }
        // canCreateVolume is nullable, so null leaves out the volume entry just as false does.
        if (data.canCreateVolume == true) {
            fragment.addImage("添加分卷", Res.getDrawable(R.drawable.ic_k_volume)) {
                VolumeHandleFragment().withArguments(
                        "is_add" to true,
                        "works_id" to worksId,
                        "chapter_id" to chapterId
                ).showAsActivity(fragment)
                fragment.dismissBottomSheetFragment()
            }
        }
        // Exactly one of the two entries is added: on-sale for a withdrawn chapter, withdraw
        // otherwise.
        if (data.isWithdrawn) {
            fragment.addImage("上架", Res.getDrawable(R.drawable.ic_k_send)) { fragment.confirmOnSale() }
        } else {
            fragment.addImage("下架", Res.getDrawable(R.drawable.ic_k_limit)) { fragment.confirmWithdrawChapter() }
        }
        fragment.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary) { fragment.dismissBottomSheetFragment() }
        // The inner sheet is only shown after being set as the primary fragment of a
        // GeneralBottomFragment.
        GeneralBottomFragment().setPrimaryFragment(fragment).show(view)
    }

    /**
     * The new row itself serves as the change payload; other types give null.
     */
    override fun getChangePayload(another: Diffable) = if (another is ChapterNonDraftItemViewModel) another else null

    override fun onClickItem(view: View) {
        if (data.open_editor_error.isNullOrEmpty()) {
            EditorActivity().from(view).openEditor(0, data.id.toInt())
        } else {
            ToastUtils.showToastImmediately(data.open_editor_error)
        }
    }
}
