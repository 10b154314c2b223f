/*
 * Upload progress value reported for a single content URI.
 */
package com.talderex.book.reader.event

import android.net.Uri

data class UploadEvent(
    val progress: Float,
    val uri: Uri
)
