/*
 * Adds a share-to-image path to the works share editor. Callers set the public fields and the
 * onShareToImage handler. When the handler runs the function it is given, the profile view tree is
 * captured into a bitmap up to a list end position and shown in a snapshot dialog that follows the
 * reader theme.
 */
package com.talderex.book.reader.fragment.share

import android.graphics.Bitmap
import android.view.ViewGroup
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.WorksV2
import com.talderex.book.reader.fragment.share.snapshot.ScreenCapureHelper
import com.talderex.book.reader.fragment.share.snapshot.ShareProfileSnapShotFragment
import com.talderex.book.reader.helper.ActivityStackHelper

class ShareWorksWithImageEditFragment : ShareWorksEditFragment() {
    var profileViewTreeForImageShare: ViewGroup? = null
    var worksForImageShare: WorksV2? = null
    var listEndPositionForImageShare: Int? = null
    var extraViewsForImageShare: List<ImageSharable.ExtraViews> = arrayListOf()

    /**
     * Nothing is captured unless this handler invokes the function it receives.
     */
    var onShareToImage: (afterRenderShareDialogFun: () -> Unit) -> Unit = {}

    override fun enableShareToImage() = true

    override fun onShareToImage(openHelper: PageOpenHelper) {
        onShareToImage.invoke {
            // profileViewTreeForImageShare must be set before that function runs, or the non-null
            // assertion throws.
            val shareToImageHelper = ScreenCapureHelper(requireContext(), profileViewTreeForImageShare!!, extraViewsForImageShare)
            shareToImageHelper.startCaptureList(listEndPositionForImageShare) { capturedImage: Bitmap ->
                val fragment = ShareProfileSnapShotFragment()
                // A null worksId is passed on as 0.
                fragment.worksId = worksId ?: 0
                fragment.capturedImage = capturedImage
                fragment.works = worksForImageShare
                fragment.show(openHelper.followReaderTheme(ActivityStackHelper.shareDialogFollowReaderTheme()))
            }
        }
    }
}
