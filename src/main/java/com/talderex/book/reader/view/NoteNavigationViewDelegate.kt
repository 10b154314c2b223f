/*
 * Drives the previous and next note buttons on a note detail screen. bindNoteInfo must run first:
 * it sets annotationRepo, loads the neighbours of the current note off the main thread, then shows
 * each button only if its neighbour exists. The button setters attach click handlers that make the
 * neighbour the active note and post an update event carrying its works id and uuid. On a delete
 * event the delegate moves to a neighbour by simulating a click, or finishes the fragment if none
 * is left.
 */
package com.talderex.book.reader.view

import android.view.View
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NoteDetailUpdateEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.finishFragment
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.manager.AnnotationManager_
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteNavigationViewDelegate {

    var nextBtn: View? = null
        set(value) {
            field = value
            // nextNote is read at click time, so the handler sees the last value bindNoteInfo
            // loaded; with no next note it still calls setActiveNote(null) but posts nothing.
            value?.setOnClickListener {
                annotationRepo.setActiveNote(nextNote)
                EventBusUtils.post(NoteDetailUpdateEvent(nextNote?.worksId ?: return@setOnClickListener,
                    nextNote?.uuid ?: return@setOnClickListener))
            }
        }

    var preBtn: View? = null
        set(value) {
            field = value
            value?.setOnClickListener {
                // Same as the next button: a null preNote still reaches setActiveNote, but the
                // event is skipped.
                annotationRepo.setActiveNote(preNote)
                EventBusUtils.post(NoteDetailUpdateEvent(preNote?.worksId ?: return@setOnClickListener,
                    preNote?.uuid ?: return@setOnClickListener))
            }
        }

    /**
     * Assigned only by bindNoteInfo; a button click before that throws because this lateinit
     * property is still unset.
     */
    lateinit var annotationRepo: AnnotationManager_
    var nextNote: Note? = null
    var preNote: Note? = null


    fun bindNoteInfo(worksId: Int, idOrUuid: String, currentUser: Boolean) {
        annotationRepo = AnnotationManager.ofWorks(worksId)
        doAsync {
            try {
                val currentNote = annotationRepo.getByIdOrUuid(idOrUuid)

                // currentUser is passed unchanged to both neighbour lookups.
                nextNote = annotationRepo.getNextNote(currentNote, currentUser)
                preNote = annotationRepo.getPreviousNote(currentNote, currentUser)

                uiThread {
                    nextBtn?.showIf(nextNote != null)
                    preBtn?.showIf(preNote != null)
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
        }
    }

    /**
     * Runs on the main thread, and only while this object is registered with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ParaNoteAddedOrDeletedEvent) {

        when (event.action) {
            ParaNoteAddedOrDeletedEvent.Action.DELETE -> {
                // The next note wins over the previous one; with neither, the fragment holding
                // nextBtn is finished.
                when {
                    nextNote != null -> nextBtn?.performClick()
                    preNote != null -> preBtn?.performClick()
                    else -> nextBtn?.finishFragment()
                }
            }
            else -> {}
        }
    }
}
