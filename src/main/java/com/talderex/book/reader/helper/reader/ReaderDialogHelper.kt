/*
 * Decides whether the reader shows the add-to-shelf, vote and reading-recommend dialogs, and
 * builds each one. The checks read the works, reading time and user prefs. The recommend check
 * also writes show dates to user prefs and sets readingRecommendDialogShowed, so calling it counts
 * as a show, and it passes at most once per helper instance. Fill readingRecommendData before that
 * check and before initReadingRecommendDialog.
 */
package com.talderex.book.reader.helper.reader

import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.delegate.ReadingTimeRecordDelegate
import com.talderex.book.reader.entity.ReadingRecommend
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.DrawableDialogFragment
import com.talderex.book.reader.fragment.ReadingRecommendDialogFragment
import com.talderex.book.reader.repo.FeatureSwitchRepo
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Utils
import java.util.Date

class ReaderDialogHelper {

    var readingRecommendDialogShowed: Boolean = false
    /**
     * Passed to the recommend dialog and logged with the show event. If it is empty, the recommend
     * check still records a show but returns false.
     */
    var readingRecommendData: List<ReadingRecommend> = emptyList()

    fun shouldShowAddToShelfDialog(works: WorksV1?): Boolean {
        if (works == null) return false
        return !works.is_in_library
    }

    /**
     * True only off automotive devices, for a works in the library whose rally is normal with an
     * active vote stage. The reading time must be at least 1, recVoteCount non-zero, nothing voted
     * today, and the user must not be a rally author.
     */
    fun shouldShowVoteDialog(
        works: WorksV1?,
        readerRecordDelegate: ReadingTimeRecordDelegate
    ): Boolean {
        if (App.get().isAutomotiveDevice) return false
        if (works != null &&
            works.rally?.is_normal == true &&
            works.rally?.vote_stage_is_active == true &&
            works.is_in_library &&
            readerRecordDelegate.currentReadingTime() >= 1 &&
            MineRepo.getLocalData().recVoteCount != 0 &&
            works.today_voted_count == 0 && !getUserRepo().getUserInfo().is_rally_author
        ) {
            return true
        }
        return false
    }

    fun shouldShowWorksRecommendDialog(
        works: WorksV1?,
        readerRecordDelegate: ReadingTimeRecordDelegate
    ): Boolean {
        if (App.get().isAutomotiveDevice) return false
        if (readingRecommendDialogShowed) return false
        if (works == null ||
            !works.isColumnOrSerial ||
            !works.is_in_library ||
            !Utils.isNetworkAvailable() ||
            !FeatureSwitchRepo.isReadingRecommendEnabled()
        ) return false
        val currentReadingTime = readerRecordDelegate.currentReadingTime()
        if (currentReadingTime < 1) {
            return false
        }

        // NOTE: 24 小时内只允许展示两次阅读推荐浮层

        val lastShowDate = Pref.ofUser().getDate(KEY_WORKS_RECOMMEND_DIALOG_DATE_1, null)
        // The first date opens a 24-hour window. For example, a first show 20 hours ago is inside
        // the window, while one 30 hours ago starts a new window.
        val withInADay: Boolean =
            lastShowDate != null && DateUtils.getHoursBetween(Date(), lastShowDate) <= 24
        if (withInADay) {
            // The second date counts only if it is not earlier than the first, meaning it was
            // written in the current window. A second date left from an older window is ignored.
            val showedTwice: Boolean = Pref.ofUser()
                .getDate(KEY_WORKS_RECOMMEND_DIALOG_DATE_2, null)
                ?.let { !it.before(lastShowDate) } ?: false
            if (showedTwice) {
                return false
            }
            Pref.ofUser().set(KEY_WORKS_RECOMMEND_DIALOG_DATE_2, Date())
            readingRecommendDialogShowed = true
        } else {
            // Outside a window the first date is reset to now. The old second date stays but is
            // ignored until it is rewritten.
            Pref.ofUser().set(KEY_WORKS_RECOMMEND_DIALOG_DATE_1, Date())
            readingRecommendDialogShowed = true
        }

        // Logged before the emptiness check, so the event is sent even when the method then
        // returns false.
        Analysis.sendEventWithExtra(
            "ShowReadingRecommend", null, mapOf(
                "works_list" to readingRecommendData.map {
                    it.works.id to it.reasonString
                }
            )
        )
        return readingRecommendData.isNotEmpty()
    }

    fun initAddToShelfDialog(): DrawableDialogFragment {
        return DrawableDialogFragment().apply {
            backgroundDrawableRes = R.drawable.dialog_add_to_shelf
            actionBtnText = "加入书架"
            actionBtnColor = DrawableDialogFragment.BUTTON_COLOR_BLUE
            dialogTrackingType = "add-to-library"
            isSupportDark = true
            backgroundDarkDrawableRes = R.drawable.dialog_add_to_shelf_dark
        }
    }

    fun initVoteDialog(): DrawableDialogFragment {
        return DrawableDialogFragment().apply {
            backgroundDrawableRes = R.array.dialog_vote
            actionBtnText = "去投票"
            actionBtnColor = DrawableDialogFragment.BUTTON_COLOR_VOTE
            dialogTrackingType = "vote"
        }
    }

    fun initReadingRecommendDialog(): ReadingRecommendDialogFragment {
        return ReadingRecommendDialogFragment().apply {
            recommendData = readingRecommendData
        }
    }

    companion object {
        /**
         * Clears both stored show dates, so the next recommend check starts a fresh window.
         */
        fun resetDebuggingFlag() {
            Pref.ofUser().remove(KEY_WORKS_RECOMMEND_DIALOG_DATE_1)
            Pref.ofUser().remove(KEY_WORKS_RECOMMEND_DIALOG_DATE_2)
        }

        const val KEY_WORKS_RECOMMEND_DIALOG_DATE_1 = "reader_works_recommend_dialog_1"
        const val KEY_WORKS_RECOMMEND_DIALOG_DATE_2 = "reader_works_recommend_dialog_2"
    }

}
