/*
 * Rationale callback for the camera permission: proceed requests it again with code 2 and cancel
 * reports a denial. It holds the fragment weakly, so both calls do nothing once the fragment has
 * been collected.
 */
package com.talderex.book.reader.fragment

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class QrScanFragmentShowCameraPermissionRequest(target: QrScanFragment) : PermissionRequest {
    private val weakTarget: WeakReference<QrScanFragment> = WeakReference(target)
    override fun proceed() {
        val target = weakTarget.get() ?: return
        // same request code as the camera permission check in the dispatcher
        target.requestPermissions(PERMISSION_SHOWCAMERA, 2)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
