/*
 * Gates ImagePickerFragment's image loading behind a storage permission, in two parallel flows:
 * READ_EXTERNAL_STORAGE under request code 0 and READ_MEDIA_IMAGES under request code 1. Each
 * check method starts its loader at once when the permission is held. When a rationale should be
 * shown, it hands a request object to the fragment's rationale callback. Otherwise it asks the
 * system, whose answer returns through onRequestPermissionsResult.
 */
package com.talderex.book.reader.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import permissions.dispatcher.PermissionUtils

private const val REQUEST_LOADIMAGES = 0

private val PERMISSION_LOADIMAGES = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun ImagePickerFragment.loadImagesWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADIMAGES)) {
        loadImages()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADIMAGES)) {
        onRationalForGallery(ImagePickerFragmentLoadImagesPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_LOADIMAGES, REQUEST_LOADIMAGES)
    }
}

/**
 * The outcome is judged from grantResults alone, and any request code other than the two defined
 * here is ignored.
 */
fun ImagePickerFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_LOADIMAGES -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadImages()
            } else {
                // After a denial, a false rationale flag means the user chose not to be asked
                // again, so the never-ask callback runs instead of the plain denial one.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADIMAGES)) {
                    onGalleryNeverAskAgain()
                } else {
                    onGalleryDenied()
                }
            }
        }
        REQUEST_LOADIMAGES2 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                loadImages2()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADIMAGES2)) {
                    onGalleryNeverAskAgain2()
                } else {
                    onGalleryDenied2()
                }
            }
        }
        else -> {
        }
    }
}


/**
 * Must differ from REQUEST_LOADIMAGES, since the result handler tells the two flows apart only by
 * this code.
 */
private const val REQUEST_LOADIMAGES2 = 1

private val PERMISSION_LOADIMAGES2 = arrayOf("android.permission.READ_MEDIA_IMAGES")
fun ImagePickerFragment.loadImages2WithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_LOADIMAGES2)) {
        loadImages2()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_LOADIMAGES2)) {
        onRationalForGallery2(ImagePickerFragmentLoadImages2PermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_LOADIMAGES2, REQUEST_LOADIMAGES2)
    }
}
