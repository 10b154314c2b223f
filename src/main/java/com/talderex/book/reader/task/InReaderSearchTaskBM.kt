/*
 * Callable that searches every paragraph in paraMap for the literal query q and returns one result
 * per occurrence; keys is not read. Each entry's map key serves as the paragraph index, and its
 * JSON value is parsed into a Paragraph. The first occurrence is found with StringMatchUtil's BM
 * matcher.
 */
package com.talderex.book.reader.task

import android.text.TextUtils
import com.talderex.book.reader.content.paragraph.Paragraph
import com.talderex.book.reader.entity.InReaderSearchResult
import com.talderex.book.reader.libs.StringMatchUtil
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * 阅读器内的关键词查找task,BM算法
 */
class InReaderSearchTaskBM(val mBookId: Int, val q: String, val keys: List<Int>, val paraMap: Map<Int, String>, val packageId: Int, val callback: () -> Unit) : Callable<ArrayList<InReaderSearchResult>> {

    override fun call(): ArrayList<InReaderSearchResult> {
        val results = mutableListOf<InReaderSearchResult>()

        if (TextUtils.isEmpty(q)) return results as ArrayList<InReaderSearchResult>
        val bmMatch = StringMatchUtil.BMStringMatcher()
        try {
            // Paragraphs are visited in the map's own iteration order.
            for ((index, value) in paraMap) {
                val paragraph = Paragraph.parse(JSONObject(value))
                val content = paragraph.text.toString()
                val parId = paragraph.id

                var i = bmMatch.indexOf(content, q)
                while (i >= 0) {
                    val result = InReaderSearchResult.generateQueryResult(mBookId, packageId, parId, index, content, i, q)
                    result?.apply {
                        results.add(result)
                    }
                    // Later occurrences use String.indexOf rather than the BM matcher, resuming
                    // past the match so hits never overlap.
                    i = content.indexOf(q, i + q.length)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on success or failure, but not when q is empty, since that return comes
            // before the try.
            callback()
        }
        return ArrayList(results)
    }
}
