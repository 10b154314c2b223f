/*
 * Repository for a work's synthesized audio items, read through the generic works manager.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.network.param.RequestParam

object AudioBookRepo : BaseManager<AudioItem>("works", AudioItem::class.java) {
    @Throws(DataLoadException::class)
    fun getAudios(worksId:Int,packages:List<Int>,speaker:String):List<AudioItem>{
        // Request body is JSON with the requested package ids and the voice name.
        val lister=with(RequestParam.json().append("package_ids",packages).append("voice",speaker)) {
            // Targets the "llm_tts" sub-resource under the given works id and switches the list
            // request to POST so the JSON body is sent.
            getSubManagerForId(worksId, "llm_tts", AudioItem::class.java).list().apply {
                addRequestParams(this@with)
                listByPost = true
            }
        }
        // Loads every page, and DataLoadException propagates to the caller on failure.
        return lister.loadAll()
    }
}
