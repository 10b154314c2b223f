/*
 * Callable that searches the paragraphs listed in keys for the literal query q and returns one
 * result per occurrence. Each key's JSON text is looked up in paraMap, parsed into a Paragraph,
 * and its plain text is scanned with indexOf.
 */
package com.talderex.book.reader.task

import android.text.TextUtils
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.entity.InReaderSearchResult
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * 阅读器内的关键词查找task
 */
class InReaderSearchTask(val mBookId: Int, val q: String, val keys: List<Int>, val paraMap: Map<Int, String>, val packageId: Int, val callback: () -> Unit) : Callable<ArrayList<InReaderSearchResult>> {

    override fun call(): ArrayList<InReaderSearchResult> {
        val results = mutableListOf<InReaderSearchResult>()

        // An empty query returns here, before the try block, so callback is not invoked.
        if (TextUtils.isEmpty(q)) return results as ArrayList<InReaderSearchResult>

        try {
            for (index in keys) {
                val text = paraMap.get(index)
                val paragraph = Paragraph.parse(JSONObject(text))
                val content = paragraph.text.toString()
                val parId = paragraph.id

                var i = content.indexOf(q)
                while (i >= 0) {
                    val result = InReaderSearchResult.generateQueryResult(mBookId, packageId, parId, index, content, i, q)
                    result?.apply {
                        results.add(result)
                    }
                    // The search resumes past the match, so matches never overlap: "aa" in "aaaa"
                    // is found at 0 and 2 only.
                    i = content.indexOf(q, i + q.length)
                }
            }
        } catch (e: Exception) {
            // Any exception ends the whole scan, and the results found so far are still returned.
            e.printStackTrace()
        } finally {
            callback()
        }
        return ArrayList(results)
    }
}
