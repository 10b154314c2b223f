/*
 * Builds the shareable reading-record snapshot of one works. The base class asks for a view set up
 * for reader or non-reader use, which is filled once the works loads and then reported as
 * generated. The getters supply the image name, the share fields and the tracking kind.
 */
package com.talderex.book.reader.fragment.share.snapshot

import com.talderex.book.reader.fragment.share.BaseWorksSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.view.WorksReadingRecordSnapShotView

class ShareWorksReadingRecordSnapShotFragment : BaseWorksSnapShotFragment<WorksReadingRecordSnapShotView>() {

    override fun createSnapShotView(inReader: Boolean): WorksReadingRecordSnapShotView {
        return WorksReadingRecordSnapShotView(requireContext()).also {
            it.setup(inReader)
        }
    }

    /**
     * The view is filled before onGenerateSuccess is called; if no view exists, success is still
     * reported.
     */
    override fun onWorksLoaded() {
        snapShotView?.let {
            it.works = mWorks
            it.initWithData()
        }

        onGenerateSuccess()
    }

    override fun getImageName() = "${worksId}_reading_record"
    override fun getImageDesc() = mWorks?.title + "-的阅读记录"

    override fun getContentType() = "review"
    override fun getContentId() = worksId
    override fun getContentTitle() = "《${mWorks?.title}》的阅读记录"
    override fun getContentDescription() = "《${mWorks?.title}》的阅读记录"
    override fun getContentThumbnailUri() = mWorks?.coverUrl
    /**
     * Uses a store URI built from worksId when the works has no uri or has not loaded.
     */
    override fun getContentUri() = mWorks?.uri ?: StoreUriHelper.works(worksId).toString()

    override fun getTrackingKind() = "mark_as_read"
}
