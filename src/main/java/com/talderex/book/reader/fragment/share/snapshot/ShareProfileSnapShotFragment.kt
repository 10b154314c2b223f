/*
 * Builds the shareable profile card for a works: when the works has loaded it fills a
 * ProfileSnapShotView, sizes its container and reports the snapshot as generated. The other
 * overrides supply share metadata (title, description, cover, store link) from mWorks. Several of
 * them use !! and throw if mWorks is still null, so they depend on the load having finished.
 * capturedImage is lateinit and must be assigned before getImage is asked for the bitmap.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.graphics.Bitmap
import android.widget.FrameLayout
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.fragment.share.BaseWorksSnapShotFragment
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.helper.StoreUriHelper
import com.talderex.book.reader.view.ProfileSnapShotView
import org.jetbrains.anko.horizontalMargin

class ShareProfileSnapShotFragment : BaseWorksSnapShotFragment<ProfileSnapShotView>(),  ProfileSnapshotShareView{
    lateinit var capturedImage: Bitmap

    override fun onWorksLoaded() {
        snapShotView?.apply {
            // The works must be assigned before initWithData so that the view renders from real
            // data.
            works = mWorks
            (layoutParams as? FrameLayout.LayoutParams)?.apply {
                // Only the view's own side margins are cleared here; the visible inset comes from
                // the container margins set in resize.
                horizontalMargin = 0
            }
            requestLayout()
            initWithData()
        }
        resize()
        onGenerateSuccess()
    }

    override fun createSnapShotView(inReader: Boolean) =
            ProfileSnapShotView(requireContext()).apply {
                attach(this@ShareProfileSnapShotFragment)
            }

    override fun shareToWeibo(bitmap: Bitmap) {
        // If no title is available the Weibo share silently does nothing.
        val title = getComplicatedContentTitle() ?: return
        WeiboAuthActivity.shareImage(PageOpenHelper.from(this), title, bitmap, getContentUri())
    }

    private fun resize() {
        (binding.snapshotContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
            // On a pad the card gets a fixed 240dp width. On a phone it keeps its width and gets
            // 70dp on each side instead.
            if (DeviceHelper.isPad) {
                width = 240.dp
            } else {
                horizontalMargin = 70.dp
            }
        }
        binding.snapshotContainer.requestLayout()
        onGenerateSuccess()
    }

    override fun getImageName() = worksId.toString()

    /**
     * Kotlin's nullable toString yields the text "null" when mWorks or its title is missing.
     */
    override fun getImageDesc() = mWorks?.title.toString()

    override fun getContentType() = "works"

    override fun getContentId(): Int {
        return worksId
    }

    override fun getContentTitle(): String {
        return mWorks!!.title.orEmpty()
    }

    override fun getContentDescription(): String {
        return mWorks!!.abstractText.orEmpty()
    }

    override fun getContentThumbnailUri(): String? {
        return mWorks!!.coverUrl
    }

    override fun getContentUri(): String {
        // Bundles and single works link to different store URIs; a missing id falls back to 0 in
        // both branches.
        return if (mWorks?.isBundle == true) {
            StoreUriHelper.bundle(mWorks?.id ?: 0).toString()
        } else {
            StoreUriHelper.works(mWorks?.id?:0).toString()
        }
    }

    override fun getLink(): String {
        return getContentUri().toString()
    }

    /**
     * Throws UninitializedPropertyAccessException if capturedImage was never set.
     */
    override fun getImage(): Bitmap {
        return capturedImage
    }

    override fun getTrackingKind(): String {
        return "profile"
    }

    /**
     * Returning false suppresses the toast for this share type.
     */
    override fun shouldShowToast(): Boolean {
        return false
    }

}
