/*
 * Card whose data holds one interview's title, text, uri and cover strings.
 */
package com.talderex.book.reader.entity.store

class InterviewWidgetCardEntity(val data: InterviewData) : BaseIndexWidgetCardEntity() {
    inner class InterviewData(
            val title: String,
            val text: String,
            val uri: String,
            val cover: String
    )
}
