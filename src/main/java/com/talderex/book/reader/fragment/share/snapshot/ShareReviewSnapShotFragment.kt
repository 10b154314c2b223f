/*
 * Builds a share snapshot of a book review. createSnapShotView reads mReview for the author label,
 * body text and rating, so mReview should be assigned before the view is created. onWorksLoaded
 * only loads the Manifest off the main thread, then passes it with mWorks to the view and reports
 * success. reviewId drives the image name, content id and store link. The title and description
 * getters use !! and throw without a loaded review and works.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.graphics.Bitmap
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.share.BaseWorksSnapShotFragment
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.ReviewUgcSnapShotView

class ShareReviewSnapShotFragment : BaseWorksSnapShotFragment<ReviewUgcSnapShotView>() {

    /**
     * Defaults to 0 when the review id is never assigned.
     */
    var reviewId: Int = 0

    var mReview: Review? = null

    override fun onWorksLoaded() {
        doAsync {
            val manifest = Manifest.load(worksId)

            uiThread {
                snapShotView?.apply {
                    initView(mWorks, manifest)
                    initWithData()
                }

                onGenerateSuccess()
            }
        }
    }

    override fun createSnapShotView(inReader: Boolean): ReviewUgcSnapShotView {
        val snapShotView = ReviewUgcSnapShotView(requireContext())
        snapShotView.setup(inReader)
        // With no review or author, Kotlin string concatenation turns the label into "null"
        // followed by the suffix.
        snapShotView.userInfo = mReview?.author?.getDisplayName() + "的书评"
        snapShotView.contentText = mReview?.content
        // A missing rating is rendered as a 0 rating.
        snapShotView.ratingText = BaseWorks.getRatingStart(mReview?.rating ?: 0)

        return snapShotView
    }

    override fun shareToWeibo(bitmap: Bitmap) {
        // The Weibo text is the title followed directly by the full review content, with no
        // separator.
        WeiboAuthActivity.shareImage(PageOpenHelper.from(this), getContentTitle() + getContentDescription(), bitmap, getContentUri())
    }

    override fun getImageName(): String {
        // For example, worksId 12 and reviewId 34 give "12_34".
        return worksId.toString() + "_" + reviewId
    }

    override fun getImageDesc(): String {
        return mWorks?.title + "-" + mReview?.author?.getDisplayName() + "的书评"
    }

    override fun getContentType(): String {
        return "review"
    }

    override fun getContentId(): Any? {
        return reviewId
    }

    override fun getContentTitle(): String {
        // Uses the author's name here, while the label and image description use getDisplayName.
        return Res.getString(R.string.title_for_shared_review, mWorks!!.title, mReview!!.author.name)
    }

    override fun getContentDescription(): String {
        return mReview!!.content
    }

    override fun getContentThumbnailUri(): String? {
        return mWorks!!.coverUrl
    }

    override fun getContentUri(): String {
        return StoreUriHelper.review(reviewId).toString()
    }

    override fun getTrackingKind(): String {
        return "review"
    }
}
