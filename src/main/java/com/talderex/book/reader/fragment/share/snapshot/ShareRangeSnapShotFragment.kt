/*
 * Builds a share snapshot of a selected text range, or of a single illustration in gallery works.
 * onWorksLoaded collects paragraphs and any illustration URI on a background thread, then on the
 * UI thread hands them with the Manifest to the view and reports success. range must be set before
 * the works loads, because it is dereferenced with !!. Whether mIllusUri ends up non-empty decides
 * the title, content type and thumbnail through isSharingIllus.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.graphics.Bitmap
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.page.Range
import com.talderex.book.reader.content.paragraph.IllusParagraph
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.content.paragraph.RichTextParagraph
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.share.BaseWorksSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.view.UnderLineUgcSnapShotView

class ShareRangeSnapShotFragment : BaseWorksSnapShotFragment<UnderLineUgcSnapShotView>() {

    /**
     * Written on the worker thread, then read on the UI thread and by getContentDescription.
     */
    private val mParagraphList = mutableListOf<Paragraph>()
    private var mIllusUri: String? = null

    /**
     * True only for gallery works where an illustration URI was actually resolved.
     */
    private val isSharingIllus: Boolean
        get() = mWorks?.isGallery == true && StringUtils.isNotEmpty(mIllusUri)

    var range: Range? = null

    private val titleStr: String
        get() = if (isSharingIllus) {
            Res.getString(R.string.title_share_illus, mWorks!!.title)
        } else {
            Res.getString(R.string.title_share_selection, mWorks!!.title)
        }

    override fun onWorksLoaded() {
        doAsync {
            // If the Book cannot be loaded, the method returns early and onGenerateSuccess is not
            // called.
            val book = Book.get(worksId) ?: return@doAsync

            if (mWorks?.isGallery == true) {
                // Gallery works use only the paragraph at the range's start position; the range
                // end is ignored.
                range!!.apply {
                    val startParagraph = book.getParagraph(startPosition)
                    if (null != startParagraph) {
                        // The start paragraph's printable text is copied into a fresh
                        // RichTextParagraph, so the view receives text even when the start is an
                        // illustration.
                        val richTextParagraph = RichTextParagraph().apply {
                            text = startParagraph.printableText
                        }
                        mParagraphList.add(richTextParagraph)
                    }

                    if (startParagraph is IllusParagraph) {
                        val illusSeq = startParagraph.illusSeq
                        // The URI is built from the works id, the start position's package and the
                        // illustration sequence, at NORMAL image size.
                        mIllusUri = ReaderUri.illus(worksId, startPosition.packageId, illusSeq, Book.ImageSize.NORMAL).toString()
                    }
                }
            } else {
                mParagraphList.addAll(book.getParagraphsInRange(range!!, true))
            }

            val manifest = Manifest.load(worksId)

            // The view is only touched here, on the UI thread, after all loading is done.
            uiThread {
                snapShotView?.apply {
                    initView(mWorks, manifest)
                    paragraphList = mParagraphList
                    illusUri = mIllusUri
                    initWithData()
                }

                onGenerateSuccess()
            }
        }
    }

    override fun createSnapShotView(inReader: Boolean): UnderLineUgcSnapShotView {
        val snapShotView = UnderLineUgcSnapShotView(requireContext())
        snapShotView.setup(inReader)
        snapShotView.userInfo = getUserRepo().userInfo.getDisplayName() + "的划线"
        // At creation mIllusUri is usually still null. The real value is pushed to the view in
        // onWorksLoaded's UI block.
        snapShotView.illusUri = mIllusUri
        return snapShotView
    }

    override fun getImageName(): String {
        // For example, worksId 12 with no range gives "12_null".
        return worksId.toString() + "_" + range?.startPosition.toString()
    }

    override fun getImageDesc(): String {
        return titleStr
    }

    override fun getContentType(): String {
        return if (isSharingIllus) "illus" else "selection"
    }

    override fun getComplicatedContentTitle(): String {
        return getContentTitle()
    }

    override fun getContentTitle(): String {
        return Res.getString(R.string.title_for_shared_range, mWorks?.title, mWorks?._author)
    }

    override fun getContentDescription(): String {
        // The printable texts are joined one per line, and the result is passed to quoteIfNotEmpty
        // with the '「' mark.
        return StringUtils.toStr(StringUtils.quoteIfNotEmpty(mParagraphList.map { it.printableText }.joinToString("\n"), '「'))
    }

    override fun shareToWeibo(bitmap: Bitmap) {
        WeiboAuthActivity.shareImage(PageOpenHelper.from(this), getContentTitle(), bitmap, getContentUri())
    }

    /**
     * A selection has no id of its own, so it reports null.
     */
    override fun getContentId(): Any? {
        return null
    }

    override fun getContentThumbnailUri(): String? {
        // An illustration URI, when present, takes precedence over the works cover.
        return if (StringUtils.isNotEmpty(mIllusUri)) mIllusUri!! else mWorks!!.coverUrl
    }

    override fun getContentUri(): String {
        // Always links to the works store page, even when sharing an illustration.
        return StoreUriHelper.works(worksId).toString()
    }

    override fun getTrackingKind(): String {
        return "underline"
    }
}
