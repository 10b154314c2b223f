/*
 * onCreate reads the note's UUID from the arguments. initData looks up the annotation and its
 * works. The content getters feed the base share page from those fields, and postToServer posts
 * the share under the UUID. The showInReader flag, set before showing, decides whether the page
 * opens with the reader's theme.
 */
package com.talderex.book.reader.fragment.share

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.fragment.BaseShareEditFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import java.util.UUID

/**
 * Shares a note (found by its uuid, "key_uuid"): its passage and text are quoted below the words
 * the user adds.
 */
open class ShareNoteEditFragment : BaseShareEditFragment() {

    /**
     * Stays null when the argument is missing or is not a UUID.
     */
    protected var noteUuid: UUID? = null
    /**
     * The annotation's server id parsed to an int; it is 0 when absent or not numeric ("abc" gives
     * 0), and it builds the note's store uri.
     */
    private var noteId = 0
    private var note: String? = null
    private var quote: CharSequence? = null
    private var works: WorksV1? = null
    private var showInReader = false

    /** Opened from the reader, the page keeps the reader's colours. */
    override fun setShowInReader(showInReader: Boolean): ShareNoteEditFragment {
        this.showInReader = showInReader
        return this
    }

    override fun showAsActivity(helper: PageOpenHelper?) {
        // With showInReader set, a null helper becomes the app-level one so followReaderTheme can
        // apply. Otherwise the helper passes through unchanged, even when it is null.
        super.showAsActivity(if (showInReader) (helper ?: PageOpenHelper.fromApp(null)).followReaderTheme() else helper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(KEY_UUID) as? UUID)?.let { noteUuid = it }
    }

    override fun initData() {
        // An unknown uuid returns early and leaves every field at its default, so the title gets
        // an empty works title and the description is empty.
        val annotation = annotationRepo.get(noteUuid) ?: return
        noteId = annotation.serverId?.toIntOrNull() ?: 0
        note = annotation.note
        quote = annotation.markedContentSafe
        works = worksRepo.getWorks(annotation.worksId)
    }

    override fun getContentType(): String = "annotation"

    override fun getContentId(): Any? = noteUuid

    /**
     * orEmpty hands the title template "" when the works was not found.
     */
    override fun getContentTitle(): String =
            Res.getString(R.string.title_share_works, works?.title.orEmpty())

    /**
     * The note comes first, and the quote goes on a new line only when it is not empty.
     */
    override fun getContentDescription(): String? =
            RichText().append(note).appendAsNewLineIfNotEmpty(quote).toString()

    override fun getContentThumbnailUri(): String? = works?.coverUrl

    override fun getContentUri(): Uri = StoreUriHelper.note(noteId)

    override fun getRelatedWorksId(): Any? = works?.id

    override fun getRelatedWorksTitle(): String? = works?.title

    override fun setupViews() {
        super.setupViews()
        addBottomView(TextView(context, null, 0, R.style.AppWidget_Text_Secondary).apply {
            text = contentDescription
            maxLines = 6
        })
    }

    override fun postToServer(content: String) {
        // The user's words are sent only when not empty, together with the chosen target.
        JsonClient("annotations/$noteUuid/share").post(RequestParam.json()
                .appendIfNotEmpty("text", content)
                .appendShareTo(shareTo))
    }

    companion object {
        const val KEY_UUID = "key_uuid"
    }
}
