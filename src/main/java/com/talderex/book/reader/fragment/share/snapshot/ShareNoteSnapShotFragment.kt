/*
 * Supplies share metadata and a snapshot image for a note annotation. entity must be assigned
 * before use, since most getters and onWorksLoaded dereference it with !!. Once the works is
 * loaded, onWorksLoaded reads the note text and quoted passage on a background thread, then on the
 * UI thread loads the author and fills the AnnotationUgcSnapShotView built by createSnapShotView.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.graphics.Bitmap
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.chapter.ContentChapter
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.ShareNoteEditDialogFragment
import com.talderex.book.reader.fragment.share.BaseWorksSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.AnnotationUgcSnapShotView
import org.jetbrains.anko.attempt

class ShareNoteSnapShotFragment : BaseWorksSnapShotFragment<AnnotationUgcSnapShotView>() {
    var entity : ShareNoteEditDialogFragment.ShareAnnotationEntity? = null
    var mNoteAuthor : UserInfo? = null
    private var mNote: CharSequence? = null
    private var mParagraphText: CharSequence? = null
    private val gapLineRange = IntArray(2)

    override fun getContentType(): String =
        "note"

    override fun getContentId(): Any? =
        entity!!.uuid

    override fun getContentTitle(): String =
        Res.getString(R.string.title_for_shared_note, mWorks!!.title, mNoteAuthor?.name)

    /**
     * The note text comes first, followed on a new line, when present, by the paragraph passed
     * through StringUtils.quoteIfNotEmpty with '「'.
     */
    override fun getContentDescription(): String =
        RichText().append(mNote).appendAsNewLineIfNotEmpty(StringUtils.quoteIfNotEmpty(mParagraphText, '「')).toString()

    override fun getContentThumbnailUri(): String? =
        mWorks!!.coverUrl

    /**
     * A missing entity or id falls back to 0.
     */
    override fun getContentUri(): String =
        StoreUriHelper.note(entity?.id ?: 0).toString()

    /**
     * E.g. worksId 12 and uuid "ab" give "12_ab".
     */
    override fun getImageName(): String =
        "$worksId" + "_" + "${entity?.uuid}"

    override fun getImageDesc(): String =
        mWorks?.title + "_" + mNoteAuthor?.name + "的书评"

    override fun getTrackingKind(): String =
        "annotation"

    override fun shareToWeibo(bitmap: Bitmap) {
        WeiboAuthActivity.shareImage(PageOpenHelper.from(this), getContentTitle(), bitmap, getContentUri())
    }

    override fun onWorksLoaded() {
        doAsync {
            val book = Book.get(worksId)
            val range = entity?.payload?.range
            // The text is read from the book only when the book is available locally and both
            // range ends lie in ContentChapter chapters; otherwise the quote and note stored in
            // the payload are used.
            if (book != null && range != null
                    && book.getChapterById(range.startPosition.packageId) is ContentChapter
                    && book.getChapterById(range.endPosition.packageId) is ContentChapter) {
                val uuid = entity!!
                var note = annotationRepo.get(uuid.uuid)!!
                // A server id that is missing, non-numeric or not positive marks the note as not
                // yet uploaded; the upload runs inside attempt, so a failure keeps the local note.
                if ((note.serverId?.toIntOrNull() ?: 0) <= 0) {
                    attempt {
                        note = annotationRepo.addToRemote(note)
                    }
                }
                mNote = note.note
                mParagraphText = book.getText(range)
            } else {
                mParagraphText = entity!!.payload!!.quote
                mNote = entity!!.payload!!.note
            }
            val manifest = Manifest.load(worksId)
            uiThread() {
                onGenerateSuccess()
                // mNoteAuthor is set here, after onGenerateSuccess; until then getContentTitle and
                // getImageDesc see a null author.
                mNoteAuthor = userRepo!!.loadUserInfo(entity!!.userId!!)
                // When snapShotView is null the loaded text stays in the fields but no view is
                // filled.
                snapShotView?.run {
                    initView(mWorks, manifest)
                    noteText = mNote
                    quoteText = mParagraphText
                    userInfo = mNoteAuthor?.name + "的批注"
                    initWithData()
                }
            }
        }
    }

    override fun createSnapShotView(inReader: Boolean): AnnotationUgcSnapShotView {
        val annotationView = AnnotationUgcSnapShotView(requireContext())
        annotationView.setup(inReader)
        return annotationView
    }

}
