package com.talderex.book.reader.content.touchable

import android.net.Uri
import com.talderex.book.reader.content.page.Range

/**
 * A link in the text of a page: the stretch of text it covers and where it leads.
 */
class LinkTouchable(val range: Range, val link: Uri)
