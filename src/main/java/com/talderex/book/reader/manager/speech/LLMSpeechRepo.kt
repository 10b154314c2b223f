/*
 * Fetches speech audio items and a speech table of contents for a work from the server. Both calls
 * follow the same path: build a JSON parameter body, take a lister from getSubManagerForId for the
 * work id and a sub-path, attach the parameters, switch the lister to POST, and return whatever
 * loadAll yields.
 */
package com.talderex.book.reader.manager.speech

import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam

object LLMSpeechRepo: BaseManager<AudioItem> ("works", AudioItem::class.java) {

    /**
     * Sends the requested package ids and the caller's voice with the request.
     */
    fun getAudios(worksId: Int, packages: List<Int>, speaker: String): List<AudioItem> {
        val params: JsonRequestParam = RequestParam.json()
        .append("package_ids", packages)
        .append("voice", speaker)

        val lister = getSubManagerForId(
            worksId,
            "llm_tts",
            AudioItem::class.java
        ).list()

        lister.addRequestParams(params)
        // Must be set before loadAll so that the request is made by POST.
        lister.listByPost = true
        return lister.loadAll()

    }

    data class TTSToc (
        val level: Int,
        val package_id: Int,
        val paragraph_id: Long,
        val title: String,
        val tts_anchors: List<TTSAnchor>
    ): Identifiable{
        /**
         * The id is the entry itself, so two entries with equal fields share one id under data
         * class equality.
         */
        override val id: Any get() = this
    }

    /**
     * Only offset is mutable, and changing it alters this anchor's equals and hashCode and those
     * of any TTSToc holding it.
     */
    data class TTSAnchor(
        val hls_url: String,
        val subtitle_url: String,
        val start_paragraph_id: Long,
        var offset: Long,
    )

    fun getllm_tts_toc(id: Int): List<TTSToc> {

        /**
         * Unlike getAudios, the voice here is fixed rather than taken from a parameter.
         */
        val params: JsonRequestParam = RequestParam.json()
            .append("voice", "flat_male")

        val lister = getSubManagerForId(
            id,
            "llm_tts_toc",
            TTSToc::class.java
        ).list()

        lister.addRequestParams(params)
        lister.listByPost = true
        return lister.loadAll()
    }

}
