/*
 * Keeps a file log that only debug builds write to. Each entry holds a timestamp, Logger info and
 * the text, ending in three newlines. getLogData splits on that separator and returns the entries
 * newest first.
 */
package com.talderex.book.reader.helper

import com.talderex.book.reader.util.AppInfo
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.FilePath
import com.talderex.book.reader.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.util.Date

object DebugHelper {

    private val LOGGING_FILE: File by lazy {
        File(FilePath.log(), "debug_info")
    }

    fun saveDebuggingLog(log: String) {
        if (AppInfo.isDebug()) {
            IOUtils.appendStringToFile(LOGGING_FILE, DateUtils.formatDateTime(Date()) + "\n" + Logger.getLogInfo() + "\n\n" + log + "\n\n\n")
        }
    }

    fun getLogData(): List<String> {
        return try {
            // If the file is missing, for example after clear, the catch returns an empty list;
            // blank pieces, such as the one after the last separator, are filtered out.
            IOUtils.streamToString(FileInputStream(LOGGING_FILE))
                .split("\n\n\n")
                .filter { !it.isBlank() }
                .reversed()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun clear() {
        LOGGING_FILE.delete()
    }
}
