/*
 * Sends a request to publish a chapter at the given date, then handles the result on the UI
 * thread.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils
import java.util.Date

internal class GeneralBottomInnerFragmentConfirmScheduledClosure2x1x2(
  private val contentId: String,
  private val date: Date,
  private val ticket: String,
  private val randstr: String,
  private val fragment: GeneralBottomInnerFragment
) : suspend (AnkoAsyncContext<GeneralBottomInnerFragment>) -> Unit {
  override suspend fun invoke(async: AnkoAsyncContext<GeneralBottomInnerFragment>) {
    val response = AgentCenterRepo.ChapterRepo.schedulePublish(
      contentId,
      date,
      ticket,
      randstr
    )

    async.uiThread {
      // The dialog is closed before the branch, so it goes away on every outcome, a null response
      // included.
      fragment.dismissLoadingDialog()

      when {
        // On success it shows a toast, closes the bottom sheet and posts the submit-list change
        // event with a 1500 delay.
        response?.isSuccess() == true -> {
          ToastUtils.showToast("定时发表成功")
          fragment.dismissBottomSheetFragment()
          EventBusUtils.postDelayed(
            ChapterSubmitTabFragment.ChapterSubmitListChangeEvent(),
            1500
          )
        }
        // A non-null failed response shows the failure page with the server's error; a null
        // response does nothing more.
        response != null ->
          fragment.showFailedFragment("无法定时发表", response.error)
        else -> {
        }
      }
    }
  }
}
