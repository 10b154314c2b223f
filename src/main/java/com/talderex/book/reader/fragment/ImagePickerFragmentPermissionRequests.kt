package com.talderex.book.reader.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

/** Asks again for the storage permission after its rationale (request code 0 of the dispatcher). */
internal class ImagePickerFragmentLoadImagesPermissionRequest(target: ImagePickerFragment) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 0)
    }

    override fun cancel() {
        weakTarget.get()?.onGalleryDenied()
    }
}

/** Asks again for the media permission after its rationale (request code 1 of the dispatcher). */
internal class ImagePickerFragmentLoadImages2PermissionRequest(target: ImagePickerFragment) : PermissionRequest {
    private val weakTarget = WeakReference(target)

    override fun proceed() {
        weakTarget.get()?.requestPermissions(arrayOf("android.permission.READ_MEDIA_IMAGES"), 1)
    }

    override fun cancel() {
        weakTarget.get()?.onGalleryDenied2()
    }
}
