/*
 * Index widget card carrying one essay; its summary comes from the JSON key abstract.
 */
package com.talderex.book.reader.entity.store

import com.google.gson.annotations.SerializedName
import java.util.Date

class EssayWidgetCardEntity : BaseIndexWidgetCardEntity {
    val data: EssayData

    constructor(data: EssayData) {
        this.data = data
    }

    /**
     * Being inner, each EssayData belongs to an enclosing card instance.
     */
    inner class EssayData(
        val id: Int,
        val title: String,
        val author: String,
        val onsaleTime: Date,
        @SerializedName("abstract") val abstractText: String,
        val thumbnail: String,
    )
}
