/*
 * Runs a publish request off the UI thread and handles its result on the UI thread. The request
 * depends on two flags: a non-novella publishes a chapter with the ticket and randstr, while a
 * novella either submits for review or publishes a column. A failed response hides the loading
 * indicator, shows the failure page titled with preTitle and calls back false. Otherwise a success
 * toast is shown, change events are posted and the callback gets true.
 */
package com.talderex.book.reader.fragment

import android.view.View
import com.talderex.book.reader.event.AgentWorksChangedEvent
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.dismissLoadingBird
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.agentcenter.ChapterSubmitTabFragment
import com.talderex.book.reader.repo.AgentCenterRepo
import com.talderex.book.reader.util.ToastUtils

internal class GeneralBottomInnerFragmentConfirmPublishClosure3x1x1x2(
  private val isNovella: Boolean,
  private val contentId: String,
  private val ticket: String,
  private val randstr: String,
  private val isReview: Boolean,
  private val preTitle: String,
  private val view: View,
  private val fragment: GeneralBottomInnerFragment,
  private val callBack: (Boolean) -> Unit
) : suspend (AnkoAsyncContext<GeneralBottomInnerFragment>) -> Unit {

  override suspend fun invoke(async: AnkoAsyncContext<GeneralBottomInnerFragment>) {
    // ticket and randstr are sent only on the chapter path; the novella requests use contentId
    // alone.
    val response =
      if (!isNovella) {
        AgentCenterRepo.ChapterRepo.publish(contentId, ticket, randstr)
      } else {
        if (isReview) {
          AgentCenterRepo.WorksRepo.submitReview(contentId)
        } else {
          AgentCenterRepo.WorksRepo.publishColumn(contentId)
        }
      }
    async.uiThread {
      // A missing response is handled like a successful one
      if (response != null && !response.isSuccess()) {
        if (!response.isSuccess()) {
          view.dismissLoadingBird()
          fragment.showFailedFragment("${preTitle}失败", response.error, view)
          callBack(false)
        }
        return@uiThread
      }
      ToastUtils.showToast("${preTitle}成功")
      view.dismissLoadingBird()
      if (isNovella) {
        EventBusUtils.post(
          AgentWorksChangedEvent(
            fragment.chapterId?.toIntOrNull() ?: 0
          )
        )
      }
      EventBusUtils.postDelayed(ChapterSubmitTabFragment.ChapterSubmitListChangeEvent(), 1500)
      callBack(true)
    }
  }

}
