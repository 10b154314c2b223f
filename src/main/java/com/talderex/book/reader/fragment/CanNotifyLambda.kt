/*
 * Runs as a background task from the shelf item dialog: it turns new-chapter notifications on or
 * off for the dialog's work, reloads that work from the remote repo, then shows a toast on the UI
 * thread that depends on checked.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

class CanNotifyLambda(val checked: Boolean, val fragment: BookShelfItemMoreDialogFragment) :
    suspend (AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) -> Unit {
    override suspend fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        // With no work attached, nothing is changed and no toast shows.
        val worksId = fragment.work?.id ?: return
        ShelfManager.canNotifyOnNewChapter(checked, worksId)
        worksRepo.getFromRemote(worksId)
        context.uiThread {
            ToastUtils.showToast(if (checked) "新章节发布后将第一时间收到提醒" else "取消更新提醒")
        }
    }
}
