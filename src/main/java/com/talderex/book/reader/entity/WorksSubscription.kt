package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

/**
 * A works the user subscribed to (a column or serial followed for its new chapters, or set to
 * buy them automatically), with what its list rows show.
 */
class WorksSubscription : Identifiable {
    override var id: Int = 0
    var worksId: Int = 0
    var title: String? = null
    var author: String? = null
    var coverUrl: String? = null
    var banner: String? = null
    var publishedChapterCount: Int = 0
    var hasNewFeed: Boolean = false
    var hasFinished: Boolean = false
    var isCanceled: Boolean = false
    var is_audio: Boolean = false
    var audio_narrators: List<String> = emptyList()
}
