package com.talderex.book.reader.fragment

import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.ToastUtils

class CanNotifyLambda(val checked: Boolean, val fragment: BookShelfItemMoreDialogFragment) {
    suspend operator fun invoke(context: AnkoAsyncContext<List<BookShelfItemMoreDialogFragment.Item>>) {
        ShelfManager.canNotifyOnNewChapter(checked, fragment.work.id)
        // Refetches the work after changing the setting; the toast shows only if both calls
        // succeed.
        worksRepo.getFromRemote(fragment.work.id)
        context.uiThread {
            ToastUtils.showToast(if (checked) "新章节发布后将第一时间收到提醒" else "取消更新提醒")
        }
    }
}
