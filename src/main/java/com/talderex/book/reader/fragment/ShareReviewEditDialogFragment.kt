/*
 * Lets the user share a review with an optional comment, and supplies the review's title, text,
 * cover and link to the shared dialog base it extends. The works and review are fetched by id in
 * two places: `initData` does it in the background and fills the quote view, and `loadShareData`
 * does it without touching any view. The content getters unwrap `mWorks` and `mReview` with `!!`,
 * so one of these loads must have finished before they are read. Posting calls `shareReview` with
 * the base's `shareTo` and the given path. Image sharing, and Weibo sharing when
 * `getTargetToWeibo()` is true, open a snapshot fragment instead.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import android.view.View

import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.databinding.ViewShareInfoBinding
import com.talderex.book.reader.entity.Note
import com.talderex.book.reader.entity.Review
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.fragment.share.snapshot.ShareReviewSnapShotFragment
import com.talderex.book.reader.helper.ActivityStackHelper
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.repo.reviewRepo
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.view.BaseEditBottomView
import com.talderex.book.reader.view.ShareEditBottomView

/**
 * A `mReview` passed in here is replaced as soon as either load runs.
 */
class ShareReviewEditDialogFragment(var reviewId: Int = 0, var mReview: Review? = null, var worksId: Int = 0) :
    BaseEditDialogFragment(), BaseEditDialogFragment.ShareDialog {

    private var bindingBottom: ViewShareInfoBinding? = null
    private var mAnnotation: Note? = null
    private var mWorks: WorksV1? = null

    private val defaultNotePrivacy: Boolean
        get() = Pref.ofApp().getBoolean("app_create_note_as_private")

    /**
     * The rating and referenced text are ignored, and only the review id, target and path are
     * sent.
     */
    override fun postData(path: String, rating: String?, referencedText: String?) {
        reviewRepo.shareReview(reviewId, shareTo, path)
    }

    override val contentType get() = "review"

    override val contentId get() = reviewId.toString()

    /**
     * Both the works title and the review author's name go into the formatted string, so this
     * throws if either object has not been loaded yet.
     */
    override val contentTitle get() = Res.getString(R.string.title_for_shared_review, mWorks!!.title, mReview!!.author.name)

    /**
     * The title and description are joined with no separator between them.
     */
    override val complicatedContentTitle get() = contentTitle + contentDescription

    override val contentDescription get() = mReview!!.content

    override val contentThumbnailUri get() = mWorks!!.coverUrl

    override val contentUri get() = StoreUriHelper.review(reviewId).toString()

    override val relatedWorksId get() = mWorks!!.id.toString()

    override val relatedWorksTitle get() = mWorks!!.title

    override fun createQuoteView(context: Context): View {

        // The binding is kept in a field so that `initData` can fill it later, and the divider is
        // hidden.
        bindingBottom = ViewShareInfoBinding.inflate(layoutInflater, null, false).also {
            it.divider.gone()
        }
        return bindingBottom!!.root

    }

    /**
     * A null result from the base passes through unchanged; otherwise the Weibo title is replaced
     * with the review-specific title.
     */
    override fun shareToWeiboData(shareItem: ShareDialog?): WeiboShareData? =
        super.shareToWeiboData(shareItem)?.also {
            it.title = contentTitle
        }

    /**
     * Safe calls keep the UI step a no-op if the quote view was never created, and they show
     * "null" text for any field that failed to load.
     */
    private fun initData() {
        doAsync {
            mWorks = worksRepo.getWorks(worksId)
            mReview = reviewRepo.get(reviewId)
            uiThread {
                bindingBottom?.apply {
                    title.text = mWorks?.title
                    subTitle.text = mWorks?.author
                    cover.url(mWorks?.coverUrl)
                    selection.text = "${mReview?.author?.name}的书评: ${mReview?.content}"
                }
            }
        }
    }

    /**
     * This does the same fetch as `initData` but only sets the fields.
     */
    override fun loadShareData() {
        mWorks = worksRepo.getWorks(worksId)
        mReview = reviewRepo.get(reviewId)
    }

    override fun onDataPosted() {
        super.onDataPosted()
    }

    override fun loadInitData() {
        super.loadInitData()
        initData()
    }


    /**
     * The review id sits in the `range` slot, so each works-and-review pair gets its own key.
     */
    override fun getKey() = "ReviewShare:worksId:$worksId,range:$reviewId"

    override fun onViewCreated() {
        super.onViewCreated()
    }

    override fun getHint(): String? {
        return "说点什么吧"
    }

    override fun createEditBottomView(context: Context): BaseEditBottomView {
        return ShareEditBottomView(context)
    }

    override fun getOnlyShowSend() = false

    override fun isShare(): Boolean {
        return true
    }

    /**
     * The snapshot gets the ids and whatever review is currently held, which may still be null.
     */
    override fun onShareToImage(helper: PageOpenHelper) {
        val shareFragment = ShareReviewSnapShotFragment()
        shareFragment.worksId = worksId
        shareFragment.reviewId = reviewId
        shareFragment.mReview = mReview

        shareFragment.show(helper.followReaderTheme(ActivityStackHelper.shareDialogFollowReaderTheme()))
    }

    override fun shareToWeibo(helper: PageOpenHelper, data: ShareDialog?) {
        // Here the review is turned into an image first, with the snapshot told to send to Weibo,
        // and the method returns early so the base Weibo share does not also run.
        if (getTargetToWeibo()) {
            //分享到微博的先转成图片
            val shareFragment = ShareReviewSnapShotFragment()
            shareFragment.worksId = worksId
            shareFragment.reviewId = reviewId
            shareFragment.mReview = mReview
            shareFragment.targetShareTo = ShareTo.WEIBO
            shareFragment.show(helper.followReaderTheme(ActivityStackHelper.shareDialogFollowReaderTheme()))
            return
        }
        super.shareToWeibo(helper, data)
    }
}
