package com.talderex.book.reader.executor

import android.net.Uri
import com.talderex.book.reader.util.ReaderUriUtils

/**
 * Picks the tasks of the packages a packages uri names: the task of each package uri of the same
 * works whose package is among them.
 */
class PackagesUriTagMatcher(private val packagesUri: Uri) : TagMatcher {
    override fun matches(tag: Any): Boolean {
        if (tag !is Uri || ReaderUriUtils.getWorksId(tag) != ReaderUriUtils.getWorksId(packagesUri)) return false
        return ReaderUriUtils.getPackageId(tag) in ReaderUriUtils.getPackageIds(packagesUri)
    }
}
