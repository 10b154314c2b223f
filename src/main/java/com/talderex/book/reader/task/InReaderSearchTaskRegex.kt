/*
 * Regex variant of the in-reader search that compiles the query as a Java pattern and records the
 * start of each match in every parsed paragraph.
 */
package com.talderex.book.reader.task

import android.text.TextUtils
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.entity.InReaderSearchResult
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.regex.Pattern

internal class InReaderSearchTaskRegex(val mBookId: Int, val q: String, val keys: List<Int>, val paraMap: Map<Int, String>, val packageId: Int, val callback: () -> Unit)
    : Callable<ArrayList<InReaderSearchResult>> {
    override fun call(): ArrayList<InReaderSearchResult> {
        val results = ArrayList<InReaderSearchResult>()

        if (TextUtils.isEmpty(q)) {
            return results
        }

        try {
            // An invalid pattern ends the search with no results, and callback is still invoked.
            val regex = Pattern.compile(this.q)

            for ((index, paragraphJson) in paraMap) {
                val paragraph = Paragraph.parse(JSONObject(paragraphJson))
                val paraStr = paragraph.text.toString()

                val matcher = regex.matcher(paraStr)
                // Each find resumes after the previous match, so matches never overlap.
                while (matcher.find()) {
                    val result = InReaderSearchResult
                            .generateQueryResult(mBookId, packageId, paragraph.id, index, paraStr, matcher.start(), q)
                    result?.let {
                        results.add(it)
                    }
                }
            }
        } catch (e: Exception) {
            // A parse error in any paragraph stops the scan but keeps the results found earlier.
            e.printStackTrace()
        } finally {
            // Runs after both success and failure; only the empty-query return skips it.
            this.callback()
        }
        return results
    }
}
