package com.talderex.book.reader.helper.image

import android.net.Uri
import java.util.Date

/**
 * One image of the device's media store, as the image picker lists it; checked is the picker's
 * selection.
 */
data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val dateAdded: Date,
    val contentUri: Uri,
    var checked: Boolean = false
)
