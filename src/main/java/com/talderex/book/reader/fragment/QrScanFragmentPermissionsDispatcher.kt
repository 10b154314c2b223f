/*
 * Gates QrScanFragment.showCamera behind the CAMERA permission. showCameraWithPermissionCheck
 * shows the camera at once if the permission is held, offers a rationale through a
 * QrScanFragmentShowCameraPermissionRequest, or requests the permission with code 2. The fragment
 * must forward its permission result to onRequestPermissionsResult, which then shows the camera or
 * reports a denial or never-ask-again.
 */
@file:JvmName("QrScanFragmentPermissionsDispatcher")

package com.talderex.book.reader.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWCAMERA = 2

internal val PERMISSION_SHOWCAMERA = arrayOf(Manifest.permission.CAMERA)

fun QrScanFragment.showCameraWithPermissionCheck() {
    // BEGIN_INCLUDE(permission_check)
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SHOWCAMERA)) {
        showCamera()
    } else {

        if (PermissionUtils.shouldShowRequestPermissionRationale(
                this, *PERMISSION_SHOWCAMERA)) {

            onRationalForCamera(QrScanFragmentShowCameraPermissionRequest(this))
        } else {

            requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
        }
    }
    // END_INCLUDE(permission_check)
}


fun QrScanFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Any request code other than 2 is ignored.
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            // BEGIN_INCLUDE(permission_result)

            if (PermissionUtils.verifyPermissions(*grantResults)) {

                showCamera()
            } else {

                // After a denial, having no rationale to show means the user has blocked further
                // prompts.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {

                    onCameraNeverAskAgain()
                } else {

                    onCameraDenied()
                }
            }
            // END_INCLUDE(permission_result)
        }
        else -> {
        }
    }
}
