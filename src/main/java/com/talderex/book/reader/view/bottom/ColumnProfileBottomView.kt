/*
 * Bottom action bar for a column's profile page, filled in by setWorks, which stores the works,
 * shows the bar, wires the comment, vote, read and download buttons, and passes the works id to
 * the read, shelf and toast helpers. The init block registers the view for events, and
 * onEventMainThread reacts only after setWorks has stored a works. A donation, or a review created
 * or deleted, for the current works id triggers a background reload of that works from the remote
 * repo. The reloaded works is then passed back into setWorks on the UI thread, which rebinds
 * everything.
 */
package com.talderex.book.reader.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.delegate.DownloadStatusToastDelegate
import com.talderex.book.reader.delegate.ReadButtonDelegate
import com.talderex.book.reader.delegate.ReaderDownloadButtonDelegate
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.event.DonateSuccessfullyEvent
import com.talderex.book.reader.event.ReviewCreatedEvent
import com.talderex.book.reader.event.ReviewDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.CommentTabFragment
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.libs.bindView
import com.talderex.book.reader.repo.WorksV2Repo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.AddToShelfView
import com.talderex.book.reader.view.BadgeDrawableView
import com.talderex.book.reader.view.ProfileDownloadButton
import com.talderex.book.reader.view.ReadButton
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("5.10.8开始统一使用ProfileBottomView")
class ColumnProfileBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Its worksId is updated on every non-null setWorks, so toasts follow the current works.
     */
    val toastDelegate = DownloadStatusToastDelegate(this)

    private val commentBtn: BadgeDrawableView by bindView(R.id.btn_comment)
    val voteBtn: BadgeDrawableView by bindView(R.id.btn_votes)
    val downloadBtn: ProfileDownloadButton by bindView(R.id.btn_download)
    val subscribeBtn: AddToShelfView by bindView(R.id.btn_subscribe)
    val readBtn: ReadButton by bindView(R.id.btn_read)

    private var worksData: WorksV2? = null
    val works: WorksV2?
        get() = worksData

    init {
        eventAwareHere()
        inflate(context, R.layout.view_column_profile_bottom, this)

        params {
            height(Res.getDimensionPixelSize(R.dimen.height_profile_bottom_view))
        }

        isClickable = true
        setBackgroundColor(Res.getColor(R.color.day_highlight_page_bg))
    }

    fun setWorks(v: WorksV2?) {
        // A null argument is ignored, so the previous works and listeners stay in place.
        v ?: return
        worksData = v

        toastDelegate.worksId = v.id

        // Only a GONE bar is shown again; other visibility states are left unchanged.
        if (visibility == View.GONE) {
            visible()
        }

        // Each listener captures this call's v, so a later setWorks replaces them with listeners
        // for the new data.
        commentBtn.setOnClickListener {
            CommentTabFragment().withArguments(
                    CommentTabFragment.KEY_WORKS_ID to v.id
            ).showAsActivity(this)
        }

        voteBtn.setTintColor(R.color.gray_black)
        voteBtn.setOnClickListener {
            VoteAndDonateFragment(v.id).show(this)
        }

        readBtn.worksId = v.id
        readBtn.setOnClickListener {
            ReadButtonDelegate.onClick(v.id, v.identities, this)
        }

        downloadBtn.setOnClickListener {
            ReaderDownloadButtonDelegate.downloadColumn(v, null, this)
        }

        subscribeBtn.worksId = v.id
    }


    /**
     * Takes any event type; types not matched below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is DonateSuccessfullyEvent -> {
                // Before the first setWorks there is no works id to compare with, so the event is
                // dropped.
                val works = works ?: return
                if (event.isValidFor(works.id)) {
                    rebindWithRemoteColumnData(works.id)
                }
            }
            is ReviewCreatedEvent -> {
                val works = works ?: return
                if (event.isValidFor(works.id)) {
                    rebindWithRemoteColumnData(works.id)
                }
            }
            is ReviewDeletedEvent -> {
                val works = works ?: return
                if (event.isValidFor(works.id)) {
                    rebindWithRemoteColumnData(works.id)
                }
            }
        }
    }

    /**
     * The fetch runs off the main thread, and errors go to Logger.ec. setWorks is posted to the UI
     * thread because it touches views; a null result leaves the current data untouched.
     */
    private fun rebindWithRemoteColumnData(worksId: Int) {
        doAsync({
            Logger.ec(it)
        }) {
            val works = WorksV2Repo.getFromRemote(worksId)
            uiThread {
                setWorks(works)
            }
        }
    }
}
