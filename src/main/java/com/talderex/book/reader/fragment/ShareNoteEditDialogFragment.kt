/*
 * Backs the dialog that shares one annotation, and setEntity has to run before the dialog loads
 * because every share field reads the stored entity. loadShareData looks up the works by the
 * entity's worksId to fill in the title and cover. createQuoteView shows the quote and the note,
 * and postData sends the user's words to the share endpoint of the annotation, keyed by its uuid.
 * Sharing as an image hands the same entity to the snapshot fragment instead.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.fragment.share.snapshot.ShareNoteSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.network.client.JsonClient
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.BaseEditBottomView
import com.talderex.book.reader.view.ShareEditBottomView
import java.io.Serializable
import java.util.UUID

/**
 * Shares a note: the quoted passage and the note are shown above the words the user adds; as an
 * image it goes through [ShareNoteSnapShotFragment].
 */
class ShareNoteEditDialogFragment : BaseEditDialogFragment(), BaseEditDialogFragment.ShareDialog {

    /**
     * Serializable, like the entity that holds it, so a whole entity can be written with Java
     * serialization.
     */
    data class Payload(val note: String?, val quote: String?, val range: Range?) : Serializable

    data class ShareAnnotationEntity(
            val uuid: UUID?,
            val id: Int?,
            val worksId: Int,
            val userId: Int?,
            val payload: Payload?
    ) : Serializable

    /**
     * Set only through setEntity and kept in memory, not in the arguments; with no entity, every
     * getter below falls back to empty text or id 0.
     */
    private var entity: ShareAnnotationEntity? = null
    private var worksTitle: String? = null
    private var coverUrl: String? = null

    fun setEntity(entity: ShareAnnotationEntity) {
        this.entity = entity
    }

    override val contentTitle: String
        get() = Res.getString(R.string.title_share_works, worksTitle.orEmpty())
    /**
     * The note wins when present; without a note or a payload the quote is used, and empty text
     * when neither exists. For example, a null note and the quote "abc" give "abc".
     */
    override val contentDescription: String
        get() = entity?.payload?.note ?: entity?.payload?.quote.orEmpty()
    /**
     * With no entity or no id, the store link is built for id 0.
     */
    override val contentUri: String
        get() = StoreUriHelper.note(entity?.id ?: 0).toString()
    override val contentThumbnailUri: String
        get() = coverUrl.orEmpty()
    override val contentType: String
        get() = "annotation"
    override val contentId: String
        get() = entity?.uuid?.toString().orEmpty()
    override val relatedWorksId: String
        get() = "${entity?.worksId ?: 0}"
    override val relatedWorksTitle: String
        get() = worksTitle.orEmpty()

    override fun loadShareData() {
        // Returns early when there is no entity, which leaves the title and cover null, so
        // contentTitle then uses an empty works title.
        val works = worksRepo.getWorks(entity?.worksId ?: return)
        worksTitle = works.title
        coverUrl = works.coverUrl
    }

    override fun loadInitData() {
        loadShareData()
    }

    override fun createQuoteView(context: Context): View = TextView(context).apply {
        // Quote first, then the note on the next line; a missing part is dropped rather than left
        // as a blank line, so a quote alone gives just the quote.
        text = listOfNotNull(entity?.payload?.quote, entity?.payload?.note).joinToString("\n")
        maxLines = 5
    }

    override fun postData(data: String, t: String?, r: String?) {
        // The user's words go under "text" only when not empty, so an empty entry posts just the
        // share targets.
        JsonClient("annotations/${entity?.uuid}/share").post(RequestParam.json()
                .appendIfNotEmpty("text", data)
                .appendShareTo(shareTo))
    }

    override fun onShareToImage(openHelper: PageOpenHelper) {
        // The snapshot gets the entity and its worksId (0 with no entity) and renders the image
        // itself.
        ShareNoteSnapShotFragment().also {
            it.entity = entity
            it.worksId = entity?.worksId ?: 0
        }.show(openHelper)
    }

    /**
     * Distinct for each annotation through its uuid; with no entity the key ends in the text
     * "null".
     */
    override fun getKey() = "NoteShare:${entity?.uuid}"

    override fun getHint(): String = "说点什么吧"

    override fun createEditBottomView(context: Context): BaseEditBottomView = ShareEditBottomView(context)

    override fun isShare() = true
}
