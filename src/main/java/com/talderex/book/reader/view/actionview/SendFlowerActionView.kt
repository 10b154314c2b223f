/*
 * Shows a tinted flower icon in the reader; tapping it asks the user to log in and then opens a
 * vote-and-donate panel for the current works. Setting worksId fetches the activity's
 * ReaderViewModel and observes its works, current chapter, vote and teenager state, copying each
 * into this view's fields. The click handler later reads works, chapterId and vote from those
 * fields. Observers are only added when getAttachedActivity finds an activity, so worksId should
 * be set once the view has one. The icon is re-tinted on each ReaderColorThemeChangedEvent.
 */
package com.talderex.book.reader.view.actionview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.chapter.CommentChapter
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.entity.VoteEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SendFlowerActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var call: () -> Unit = {}) : AppCompatImageView(context, attrs, defStyle) {

    init {
        eventAwareHere(this)
        updateView()
        adjustViewBounds = true
        setOnClickListener {
            // 点打赏的时候，先登入
            forcedLogin {
                // If no works has arrived from the view model yet, logging in opens no panel.
                works?.let {
                    val votePanel = VoteAndDonateFragment(it.id, call, chapterId, vote = vote).withFlower()
                    votePanel.show(PageOpenHelper.from(rootView))

                }
            }
            // Tracking runs on every click, whether or not a panel opens.
            ReaderEventTracker.trackClick("donate", worksId)
        }
    }

    fun updateView() {
        Logger.d("updateView")
        setImageDrawable(
            Res.getDrawableWithTintInReader(
                Res.getDrawable(
                    R.drawable.v_flower
                ), R.array.theme_gray_black_333333
            )
        )
    }

    // Stores the callback first, then fires the normal click listener.
    fun performClick(callback: (Boolean) -> Unit) {
        this.callback = callback
        performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        setImageDrawable(
            Res.getDrawableWithTintInReader(
                Res.getDrawable(
                    R.drawable.v_flower
                ), R.array.theme_gray_black_333333
            )
        )
    }

    private var teenagerEnableFlag = false
    private var teenagerEnable = false

    var worksId = 0
        set(value) {
            field = value

            // ViewModelProvider uses this factory only if the activity holds no ReaderViewModel
            // yet.
            val viewModelFactory = ReaderViewModel.provideFactory(value)

            getAttachedActivity(this)?.let { activity ->
                with(ViewModelProvider(activity, viewModelFactory).get(ReaderViewModel::class.java)) {
                    // Observers follow the activity's lifecycle; setting worksId again adds
                    // another set of observers.
                    works.observe(activity) {
                        this@SendFlowerActionView.works = it
                    }

                    currentChapter.observe(activity) {
                        // Content chapters keep packageId as is; comment chapters map to
                        // abs(packageId + 104), e.g. -110 gives 6; other chapter types leave
                        // chapterId unchanged.
                        when (it) {
                            is ContentChapter -> chapterId = it.packageId
                            is CommentChapter -> chapterId = Math.abs(it.packageId + 104)
                            else -> {
                            }
                        }
                    }

                    vote.observe(activity) {
                        this@SendFlowerActionView.vote = it
                    }

                    teenagerState.observe(activity) {
                        // Records that a teenager state has arrived, which the works setter
                        // checks; a true state hides the view.
                        teenagerEnableFlag = true
                        goneIf(it)
                    }
                }
            }
        }

    var works: WorksV1? = null
        set(value) {
            // Null is ignored, so the last non-null works stays available to the click handler.
            if (value == null) return
            field = value

            // Runs on a later UI pass. shouldShow is false only when the flag is set and
            // teenagerEnable is true; with the flag unset it is true.
            post {
                val shouldShow = when {
                    teenagerEnableFlag && !teenagerEnable -> true
                    !teenagerEnableFlag -> true
                    else -> false
                }

                if (shouldShow) {
                    // Works that cannot take donations hide the icon; donatable works only re-tint
                    // it, which does not make a hidden view visible again.
                    if (value.canDonate) {
                        updateView()
                    } else {
                        gone()
                    }
                }
            }
        }
    // Stays 0 until a content or comment chapter arrives.
    var chapterId = 0
    var vote: VoteEntity? = null

    /**
     * 由 performClick(callback) 设置
     */
    var callback: (Boolean) -> Unit = {}

}
