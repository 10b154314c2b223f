/*
 * Shows an essay's favourite count and a like toggle, and turns toggle changes into favourite or
 * unfavourite requests that run in the background. Setting essay refreshes both widgets from the
 * entity. The toggle callbacks only send requests and never change the count themselves. A
 * main-thread EssayFavouriteChangedEvent handler reloads the essay and refreshes the widgets when
 * the reloaded id matches the one shown, which is how the count can follow a change.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Essay
import com.talderex.book.reader.event.EssayFavouriteChangedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.repo.EssayRepo
import com.talderex.book.reader.util.ToastUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EssayLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), LikeView.LikeViewCheckedCallback {

    /**
     * This is the backing store for essay. The event handler writes it directly, bypassing the
     * setter, and repeats the setter's refresh by hand.
     */
    private var essayData: Essay? = null
    private var essayLikeCount: TextView? = null
    private var essayLikeBtn: LikeView? = null

    var essay: Essay?
        get() = essayData
        set(v) {
            essayData = v

            essayData?.let {
                // A count of zero or less hides the label and leaves its old text untouched; a
                // count of 3, for example, shows "3".
                essayLikeCount?.goneIf(it.favoriteCount <= 0)

                if (it.favoriteCount > 0) {
                    essayLikeCount?.text = "${it.favoriteCount}"
                }

                essayLikeBtn?.setCheckedStatus(it.hasFavorited)
            }
        }

    init {
        eventAwareHere()
        inflate(context, R.layout.view_essay_like, this)
        // The findViewById lookups must come after inflate, since these children exist only once
        // view_essay_like is attached to this layout.
        essayLikeCount = findViewById(R.id.text_like_number)
        essayLikeBtn = findViewById(R.id.view_like)
        // Registering makes onChecked and offChecked fire when the toggle changes.
        essayLikeBtn?.registerLikeViewCheckedCallback(this)
    }

    private fun doUnFavouriteEssay(data: Essay) {
        // The first lambda is Anko's exception handler: any exception from the repository call
        // shows a generic failure toast. The toggle's checked state is not rolled back.
        doAsync({ ToastUtils.showToast(this, R.string.toast_general_op_failed) }) {
            EssayRepo.unFavoriteEssay(data.id)
            Unit
        }
    }

    private fun doFavouriteEssay(data: Essay) {
        doAsync({ ToastUtils.showToast(this, R.string.toast_general_op_failed) }) {
            EssayRepo.favoriteEssay(data.id)
            Unit
        }
    }

    /**
     * Nothing is sent while no essay is set.
     */
    override fun onChecked() {
        essayData?.let {
            doFavouriteEssay(it)
        }
    }

    override fun offChecked() {
        essayData?.let {
            doUnFavouriteEssay(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EssayFavouriteChangedEvent) {
        doAsync({ ToastUtils.showToast(this, R.string.toast_general_op_failed) }) {
            // This reloads by event.worksId and replaces essayData on the UI thread only when
            // the reloaded essay is the one currently shown.
            val loaded = EssayRepo.get(event.worksId)
            uiThread {
                // Ids are compared, so an event resolving to a different essay leaves this view
                // unchanged.
                if (loaded?.id != essayData?.id) return@uiThread
                essayData = loaded
                essayData?.let {
                    essayLikeCount?.goneIf(it.favoriteCount <= 0)

                    if (it.favoriteCount > 0) {
                        essayLikeCount?.text = "${it.favoriteCount}"
                    }

                    essayLikeBtn?.setCheckedStatus(it.hasFavorited)
                }
            }
        }
    }
}
