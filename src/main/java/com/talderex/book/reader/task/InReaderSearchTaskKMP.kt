/*
 * Searches one package's paragraphs for every literal occurrence of a query and returns one result
 * per match. Each map entry is parsed as JSON into a Paragraph, its text is scanned, and each
 * match becomes a result tagged with the book, package, paragraph id and map key.
 */
package com.talderex.book.reader.task

import android.text.TextUtils
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.libs.StringMatchUtil
import org.json.JSONObject
import java.util.concurrent.Callable

internal class InReaderSearchTaskKMP(val mBookId: Int,
                                      val q: String,
                                      val keys: List<Int>,
                                      val paraMap: Map<Int, String>,
                                      val packageId: Int,
                                      val callback: () -> Unit): Callable<ArrayList<InReaderSearchResult>> {
    override fun call(): ArrayList<InReaderSearchResult> {
        val results = ArrayList<InReaderSearchResult>()

        // An empty query returns before the try block, so callback is not invoked on this path.
        if (TextUtils.isEmpty(q)) {
            return results
        }

        val matcher = StringMatchUtil.OptimizedKMPStringMatcher()

        try {
            for ((index, paragraphJson) in paraMap) {
                val paragraph = Paragraph.parse(JSONObject(paragraphJson))
                val paraStr = paragraph.text.toString()

                var start = matcher.indexOf(paraStr, q)
                while (start >= 0) {
                    val result = InReaderSearchResult
                            .generateQueryResult(mBookId, packageId, paragraph.id, index, paraStr, start, q)
                    result?.let {
                        results.add(it)
                    }
                    // Later matches resume after the end of the previous one, so they never
                    // overlap: "aa" in "aaaa" gives starts 0 and 2.
                    start = paraStr.indexOf(q, start + q.length)
                }
            }
        } catch (e: Exception) {
            // One paragraph that fails to parse ends the whole scan, and the matches gathered so
            // far are still returned.
            e.printStackTrace()
        } finally {
            callback()
        }

        return results;
    }
}
