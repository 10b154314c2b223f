/*
 * An image button for the speech reader that shows whether a work is on the shelf and adds it when
 * tapped. Setting worksId gets a ReaderViewModel for that id from the attached activity and
 * observes its works. Each emission is stored in works, which redraws the icon through updateView.
 * A click does nothing for a work already in the library. Otherwise it runs inside forcedLogin,
 * adds the work to the shelf on a background task, then shows a toast and passes true to callback
 * on the UI thread. Colour-theme events redraw the icon from the same library flag.
 */
package com.talderex.book.reader.view.actionview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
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
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeechAddToShelfView : AppCompatImageView {
    var works: WorksV1? = null
        set(value) {
            field = value
            // Every assignment, including each LiveData emission, refreshes the icon.
            updateView()
        }
    /**
     * The observable delegate runs this block on every assignment, even one that repeats the
     * current id, but not for the initial 0. With no attached activity, nothing is observed.
     */
    var worksId by Delegates.observable(0, { property, oldValue, newValue ->
        val factory = ReaderViewModel.provideFactory(newValue)
        attachedActivity?.let { lifecycleOwner ->
            ViewModelProvider(lifecycleOwner, factory)
                .get(ReaderViewModel::class.java)
                .works.observe(lifecycleOwner, Observer {
                    works = it
                })
        }


    })

    /**
     * Receives true after a successful add, and false from the first lambda given to doAsync. It
     * stays set for later clicks.
     */
    var callback: (Boolean) -> Unit = {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        eventAwareHere()
        adjustViewBounds = true
        setOnClickListener {
            // Falls back to worksId while works has not yet arrived from the view model.
            val id = works?.id ?: worksId
            if (works?.`is_in_library` ?: false) {
                return@setOnClickListener
            }

            forcedLogin {
                doAsync({ callback(false) }, {
                    // Checked again because works may change between the click and the background
                    // run.
                    if (works?.`is_in_library` != true) {
                        ShelfManager.addToShelfSynced(id)
                    }

                    uiThread {
                        ToastUtils.showToastImmediately(Res.getString(R.string.toast_subscribe_succeed))
                        callback(true)
                    }
                }
                )
            }

            // Tracked on every click that passes the library check, before the async work
            // completes.
            ReaderEventTracker.trackClick("add_to_library", id)
        }
    }

    fun updateView() {
        Logger.d("updateView")
        val res = if (works?.`is_in_library` == true) {
            Res.getThemeDrawable(context, R.drawable.ic_v_speech_bookshelf_added)
        } else {
            Res.getThemeDrawable(context, R.drawable.ic_v_speech_bookshelf_add)
        }
        setImageDrawable(res)
    }

    /**
     * Stores the callback so a programmatic click can learn the outcome; performClick then runs
     * the click listener set in the constructor.
     */
    fun performClick(callback: (Boolean) -> Unit) {
        this.callback = callback
        performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ReaderColorThemeChangedEvent) {
        // Uses the same drawable choice as updateView, reloaded so the themed resource matches the
        // new colour theme.
        val res = if (works?.`is_in_library` == true) {
            Res.getThemeDrawable(context, R.drawable.ic_v_speech_bookshelf_added)
        } else {
            Res.getThemeDrawable(context, R.drawable.ic_v_speech_bookshelf_add)
        }
        setImageDrawable(res)
    }
}
