/*
 * Shows whether a book is on the reader's shelf and adds it on click. Setting worksId ties the
 * view to the hosting activity's ReaderViewModel, whose works LiveData feeds the works property,
 * and each works assignment redraws the icon. A click on a book already in the library does
 * nothing. Otherwise, after forcedLogin, the book is added off the main thread, a toast is shown,
 * callback gets the outcome and the click is tracked.
 */
package com.talderex.book.reader.view.actionview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.event.ReaderColorThemeChangedEvent
import com.talderex.book.reader.extension.attachedActivity
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.tracking.ReaderEventTracker
import com.talderex.book.reader.manager.ShelfManager
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddToShelfActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    /**
     * Null draws the add icon, since only is_in_library == true selects the shelf icon.
     */
    var works: WorksV1? = null
        set(value) {
            field = value
            updateView()
        }

    var worksId: Int = 0
        set(value) {
            field = value
            // The factory keys the ViewModel on this id; with no attached activity nothing is
            // observed and works stays as it was.
            val factory = ReaderViewModel.provideFactory(value)
            attachedActivity?.let { activity ->
                val model = ViewModelProvider(activity, factory).get(ReaderViewModel::class.java)
                // With the activity as lifecycle owner, updates continue while the activity lives,
                // independent of this view being detached.
                model.works.observe(activity) { works = it }
            }
        }

    fun updateView() {
        Logger.d("updateView")
        // The drawable comes from an array resource through Res.getReaderDrawable, which is why
        // the theme event below redraws it.
        setImageDrawable(
                if (works?.is_in_library == true)
                    Res.getReaderDrawable(R.array.reader_action_button_shelf)
                else
                    Res.getReaderDrawable(R.array.reader_action_button_shelf_add))
    }

    var callback: ((performed: Boolean) -> Unit) = {}

    init {
        // Called at construction so the @Subscribe handler below can receive theme-change events
        // for this view.
        eventAwareHere()

        adjustViewBounds = true

        setOnClickListener {
            // Falls back to worksId before the ViewModel delivers works; e.g. works null and
            // worksId 42 gives id 42.
            val id = works?.id ?: worksId
            // Returning here also skips tracking, so only clicks that can add the book are
            // tracked.
            works?.takeIf { it.is_in_library }?.let {
                return@setOnClickListener
            }

            forcedLogin {
                // callback(false) is handed to doAsync as a separate first argument, apart from
                // the block whose success path reports true.
                doAsync({ callback(false) }) {
                    // Rechecked inside the block because the observer may replace works between
                    // the click and this code running.
                    if (works?.is_in_library != true) {
                        ShelfManager.addToShelfSynced(id)
                    }

                    uiThread {
                        ToastUtils.showToastImmediately(Res.getString(R.string.toast_subscribe_succeed))
                        callback(true)
                    }
                }
            }

            // Runs right after forcedLogin is called, without waiting for the background add.
            ReaderEventTracker.trackClick("add_to_library", id)
        }
    }

    /**
     * The stored callback stays set, so later user clicks report to it as well.
     */
    fun performClick(callback: (performed: Boolean) -> Unit) {
        this.callback = callback
        performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        setImageDrawable(
                if (works?.is_in_library == true)
                    Res.getReaderDrawable(R.array.reader_action_button_shelf)
                else
                    Res.getReaderDrawable(R.array.reader_action_button_shelf_add))
    }
}
