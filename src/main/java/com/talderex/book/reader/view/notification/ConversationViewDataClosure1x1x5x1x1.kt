/*
 * A progress listener whose finish and progress callbacks both do nothing, for downloads that need
 * no feedback.
 */
package com.talderex.book.reader.view.notification

import com.talderex.book.reader.util.IOUtils

class ConversationViewDataClosure1x1x5x1x1 internal constructor() : IOUtils.ProgressListener {
    override fun onFinish() {
    }

    override fun onNewProgress(bytesDone: Long, totalBytes: Long) {
    }
}
