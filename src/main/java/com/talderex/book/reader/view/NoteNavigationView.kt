/*
 * Provides previous/next buttons that step between notes of one work. bindNoteInfo must run first:
 * it picks the work's AnnotationManager, then finds the current note's neighbours off the main
 * thread, stores them in preNote and nextNote, and enables each button only when its neighbour
 * exists. A click makes that neighbour the active note and posts a NoteDetailUpdateEvent with its
 * works id and uuid. When a note is deleted, the view moves to a neighbour or closes the fragment.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.Annotation
import com.talderex.book.reader.event.EventBusUtils
import com.talderex.book.reader.event.NoteDetailUpdateEvent
import com.talderex.book.reader.event.ParaNoteAddedOrDeletedEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.finishFragment
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.AnnotationManager
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.find
import org.jetbrains.anko.uiThread
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NoteNavigationView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    val preBtn by lazy { find<TextView>(R.id.pre_btn) }

    val nextBtn by lazy { find<TextView>(R.id.next_btn) }

    /**
     * Assigned by bindNoteInfo, so a click before that call fails on the uninitialized lateinit
     * property.
     */
    lateinit var annotationRepo: AnnotationManager

    var preNote: Annotation? = null

    var nextNote: Annotation? = null

    init {
        eventAwareHere()

        // Must run before preBtn or nextBtn is first read, because their lazy find looks up
        // children created by this inflation.
        View.inflate(context, R.layout.view_note_navigation, this)

        preBtn.text = RichText()
                .appendIcon(IconFontSpan(R.drawable.v_arrow_right).flipped())
                .append(R.string.btn_note_prev)

        // The !! assumes preNote is set, which the deletion handler checks before calling
        // performClick.
        preBtn.setOnClickListener {
            annotationRepo.setActiveNote(preNote)
            EventBusUtils.post(NoteDetailUpdateEvent(preNote!!.worksId, preNote!!.uuid))
        }

        nextBtn.text = RichText()
                .append(R.string.btn_note_next)
                .appendIcon(R.drawable.v_arrow_right)

        nextBtn.setOnClickListener {
            annotationRepo.setActiveNote(nextNote)
            EventBusUtils.post(NoteDetailUpdateEvent(nextNote!!.worksId, nextNote!!.uuid))
        }
    }

    fun bindNoteInfo(worksId: Int, idOrUuid: String, currentUser: Boolean) {
        annotationRepo = AnnotationManager.ofWorks(worksId)

        // Lookups run on a background thread and only the enabled states are applied on the UI
        // thread; a failure is logged and leaves the buttons as they were.
        doAsync {
            try {
                val readingNote = annotationRepo.getByIdOrUuid(idOrUuid)
                nextNote = annotationRepo.getNextNote(readingNote, currentUser)
                preNote = annotationRepo.getPreviousNote(readingNote, currentUser)

                uiThread {
                    nextBtn.isEnabled = (nextNote != null)
                    preBtn.isEnabled = (preNote != null)
                }
            } catch (t: Throwable) {
                Logger.e(t)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ParaNoteAddedOrDeletedEvent) {
        // Other actions are ignored; on a deletion the next note takes priority, then the previous
        // one, and with neither the fragment is finished.
        if (event.action == ParaNoteAddedOrDeletedEvent.Action.DELETE) {
            if (nextNote != null) {
                nextBtn.performClick()
            } else if (preNote != null) {
                preBtn.performClick()
            } else {
                finishFragment()
            }
        }
    }
}
