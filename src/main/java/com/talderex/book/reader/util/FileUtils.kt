package com.talderex.book.reader.util

import com.talderex.book.reader.app.App
import java.io.File
import java.util.Locale

/**
 * Folders, names and sizes of the app's files.
 */
object FileUtils {
    private val UNSAFE_CHARS = Regex("[\\\\/:*?\"<>|\\s]")

    /**
     * The name with characters a file name cannot hold replaced by "_".
     */
    @JvmStatic
    fun normalizeFilename(name: String?): String = name.orEmpty().replace(UNSAFE_CHARS, "_")

    /**
     * Makes the folder if missing and returns it; an IOException tells that it could not be made.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun ensureFolder(folder: File): File {
        if (!folder.exists() && !folder.mkdirs()) throw java.io.IOException("cannot create $folder")
        return folder
    }

    /**
     * Deletes what the folder holds, keeping the folder.
     */
    @JvmStatic
    fun clearDir(folder: File?) {
        folder?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Copies an asset file, or an asset folder with what it holds, to [destPath].
     */
    @JvmStatic
    fun copyFromAssets(assetPath: String, destPath: String) {
        val assets = App.get().assets
        val children = assets.list(assetPath).orEmpty()
        if (children.isEmpty()) {
            val dest = File(destPath)
            dest.parentFile?.let { ensureFolder(it) }
            assets.open(assetPath).use { input -> dest.outputStream().use { input.copyTo(it) } }
            return
        }
        ensureFolder(File(destPath))
        for (child in children) {
            copyFromAssets("$assetPath/$child", File(destPath, child).path)
        }
    }

    /**
     * 512 gives "512 B", 2048 gives "2.0 KB", and so on to GB.
     */
    @JvmStatic
    fun getSizeString(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB")
        var size = bytes / 1024.0
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.CHINA, "%.1f %s", size, units[unit])
    }
}
