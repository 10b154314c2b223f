package com.talderex.book.reader.executor

import android.net.Uri
import com.talderex.book.reader.util.ReaderUriUtils

/**
 * Picks the tasks tagged with a reader uri of the works (the works itself or its packages).
 */
class WorksUriTagMatcher(private val worksId: Int) : TagMatcher {
    override fun matches(tag: Any): Boolean = tag is Uri && ReaderUriUtils.getWorksId(tag) == worksId
}
