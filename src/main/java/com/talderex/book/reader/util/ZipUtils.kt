/*
 * Extracts a zip archive into the folder beside the archive file, streaming each entry into a file
 * or folder with the same relative name.
 */
package com.talderex.book.reader.util

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

object ZipUtils {
    /**
     * Unpacks the archive into the folder that holds it.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unzip(zipFile: File) {
        // If the file has no parent, the method returns without extracting anything.
        val folder = zipFile.absoluteFile.parentFile ?: return
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(folder, entry.name)
                val base = folder.canonicalPath
                val path = target.canonicalPath
                // Canonical paths resolve "..", so an entry such as ../x ends up outside base and
                // stops the unzip with an IOException. Files written before that entry stay on
                // disk.
                if (path != base && !path.startsWith(base + File.separator)) {
                    throw IOException("Entry is outside the target folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    // copyTo reads only up to the end of the current entry.
                    target.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
