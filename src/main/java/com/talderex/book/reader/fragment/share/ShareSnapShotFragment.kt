package com.talderex.book.reader.fragment.share

import android.graphics.Bitmap
import com.talderex.book.reader.extension.AnkoAsyncContext
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.util.ToastUtils

/**
 * Saves the bitmap, then dismisses and toasts on the UI thread; a null or empty path returns
 * silently with no toast.
 */
private fun saveSnapshotAndFinish(context: AnkoAsyncContext<ShareSnapShotFragment>, bitmap: Bitmap, fragment: ShareSnapShotFragment) {
    val path = ImageLoaderUtils.saveImageToGallery(bitmap)
    if (path.isNullOrEmpty()) {
        return
    }

    // The save runs off the UI thread, so dismissing and toasting must be posted back to it.
    context.uiThread {
        if (fragment.isDismissOnSuccess) {
            fragment.dismissAllowingStateLoss()
        }
        ToastUtils.showToast("保存成功", true)
    }
}
