/*
 * Contract for views that supply a shareable image bitmap and link.
 */
package com.talderex.book.reader.fragment.share.snapshot

import android.graphics.Bitmap

interface ProfileSnapshotShareView {
    fun getImage(): Bitmap
    fun getLink(): String
}
