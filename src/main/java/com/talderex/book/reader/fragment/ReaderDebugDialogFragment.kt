/*
 * Builds a debug menu with three buttons for a reader page. One reads the content entry of the
 * package that holds the given page, pretty-prints it as JSON and opens it in a text screen. The
 * other two toggle artificial delays in paging and downloading.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.PackageData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.task.PagingTaskManager
import com.talderex.book.reader.task.WorksDownloadManager
import org.json.JSONArray
import java.io.BufferedReader
import java.io.InputStreamReader

class ReaderDebugDialogFragment(val manifest: Manifest, val page: Int) : SimpleListDialogFragment() {
    init {
        addButton("当前 package data") {
            doAsync {
                // Both non-null assertions throw if the book is not loaded or the manifest has no
                // pack meta for the chapter.
                val b = Book.get(manifest.id)!!
                val pId = b.getChapterIdByPage(page)
                val pack = manifest.getPackMeta(pId)!!
                val inputStream = PackageData.get(manifest.id, pId, pack).getInputStream("content")
                var jsonStr = ""
                var line: String?
                val reader = BufferedReader(InputStreamReader(inputStream))
                reader.use {
                    do {
                        line = reader.readLine()
                        // Lines are joined without separators, which is harmless for JSON because
                        // whitespace between tokens carries no meaning.
                        line?.let { jsonStr += line }
                    } while (line != null)
                }

                // Parsing fails unless the content is a top-level JSON array, and toString(4)
                // re-indents it by four spaces per level.
                jsonStr = JSONArray(jsonStr).toString(4)
                Logger.full("package id $pId", jsonStr)
                SimpleTextFragment().also {
                    it.title = "package $pId"
                    it.fileName = "${manifest.title}_$pId.json"
                    it.text = jsonStr
                }.showAsActivity(this@ReaderDebugDialogFragment)
            }
        }

        addButton("缓慢分页(${PagingTaskManager.delayForDebugging > 0})"){
            // Switches between 0 (off) and 500, so any positive value counts as on.
            PagingTaskManager.delayForDebugging = if (PagingTaskManager.delayForDebugging > 0) 0 else 500
        }

        addButton("缓慢下载(${WorksDownloadManager.delayForDebugging > 0})"){
            WorksDownloadManager.delayForDebugging = if (WorksDownloadManager.delayForDebugging > 0) 0 else 500
        }
    }
}
