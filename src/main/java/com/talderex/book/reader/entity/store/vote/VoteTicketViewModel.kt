/*
 * Holds the state of the vote-ticket page and sends the vote. init copies the target works and the
 * ticket counts, the two switch listeners and onChange record the user's choices, and
 * onVoteClickListener starts the send. The click disables the button, waits out a 500 ms debounce,
 * forces login when the rally's vote stage is active, then postVoteData runs an optional captcha,
 * the repository call, a shelf event and the result toasts. init must run before a click, or the
 * works is null and id 0 is sent.
 */
package com.talderex.book.reader.entity.store.vote

import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.ViewModel

import com.talderex.book.reader.R
import com.talderex.book.reader.constant.ArkAction
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.ShelfItemsChangedEvent
import com.talderex.book.reader.extension.Debouncable
import com.talderex.book.reader.extension.captchaIf
import com.talderex.book.reader.extension.debounce
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dismissLoading
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.showLoadingImmediatly
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.exception.ArkBizException
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.VoteRepo
import com.talderex.book.reader.util.ExceptionUtils
import com.talderex.book.reader.util.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VoteTicketViewModel : ViewModel(), Debouncable {
    /**
     * Last job started through debounce; the Debouncable interface requires this property.
     */
    override var _lastDebounceJob: Job? = null

    var checkedDoubanBroadcast = true //豆瓣广播默认值
    var checkedAddToShelf = true //默认加入书架
    var isInLibrary = false //该书故事是否在书库内

    var totalTickets = 0 //总票数
    /**
     * The count actually sent by postVoteData; it changes only through onChange.
     */
    internal var currentSelectVoteCount = 0 //已经在本页选择的票数
    var howManyLeft2CurrentWorks = 0 //该书故事还可以给他投多少张票

    internal var works: BaseWorks? = null //投票的目标

    val onBroadCastCheckChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        checkedDoubanBroadcast = isChecked
    }
    val onAddToShelfSwitchChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        checkedAddToShelf = isChecked
    }

    /**
     * Runs on the UI thread only after a successful vote; the default does nothing.
     */
    var onFinish: () -> Unit = {}

    val onChange: (Int) -> Unit = {
        currentSelectVoteCount = it
    }

    /**
     * The works reference is kept so the vote path can read its rally stage, library state and id.
     */
    fun init(works: WorksV1, voteInfo: VoteEntity) {
        this.works = works //投票的作品详情
        howManyLeft2CurrentWorks = voteInfo.can_be_voted_count
        totalTickets = voteInfo.left_count
        isInLibrary = works.is_in_library()
    }

    /**
     * The button stays disabled until postVoteData's success or error branch re-enables it.
     */
    val onVoteClickListener = View.OnClickListener { view ->
        view.isEnabled = false

        debounce(500, CoroutineScope(Dispatchers.Main)) {
            // A null works or rally counts as inactive and votes without the login step.
            if (works?.rally?.vote_stage_is_active == true) {
                view.forcedLogin(true) {
                    postVoteData(view);
                }
            } else {//直接投票
                postVoteData(view);
            }
        }
    }

    private fun postVoteData(view: View) {
        view.showLoadingImmediatly()
        val viewModel = this
        // The captcha is demanded only when the feature switch is on, and its ticket and rand_str
        // go straight into doVote.
        view.captchaIf(
            FeatureSwitchRepo.isVoteCaptchaEnabled(),
            "vote",
            {})
        { ticket, rand_str ->
            viewModel.doAsync({ e ->
                view.post {
                    view.dismissLoading()
                    view.isEnabled = true
                    if (ExceptionUtils.isCausedBy(e, ArkBizException::class.java)) {
                        ToastUtils.showToast(view, e)
                    } else {
                        ToastUtils.showToast(R.string.vote_fail)
                    }

                }
            }) {
                // Reads is_in_library again rather than the isInLibrary field; null means
                // add-to-shelf is not sent for works already shelved.
                val isAddShelf = if (viewModel.works?.is_in_library() == true) {
                    null
                } else {
                    viewModel.checkedAddToShelf
                }

                // A missing works makes the vote go out for id 0.
                val worksId = viewModel.works?.id ?: 0
                VoteRepo.doVote(
                    worksId,
                    viewModel.currentSelectVoteCount,
                    true,
                    isAddShelf,
                    ticket,
                    rand_str
                )

                // Reached only if doVote returned without throwing, so the shelf event follows a
                // completed vote.
                if (isAddShelf == true) {
                    EventBusUtils.post(
                        ShelfItemsChangedEvent(
                            listOf(worksId),
                            ArkAction.ADDITION
                        )
                    )
                }

                uiThread {
                    view.dismissLoading()
                    ToastUtils.showToast(str(R.string.vote_success), true)
                    view.isEnabled = true
                    // A throwing onFinish is reported to CrashHelper instead of escaping the UI
                    // callback.
                    try {
                        view.dismissLoading()
                        viewModel.onFinish()
                    } catch (e: Exception) {
                        CrashHelper.postCaughtException(e)
                    }
                }
            }
        }
    }
}
