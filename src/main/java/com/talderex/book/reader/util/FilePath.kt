package com.talderex.book.reader.util

import com.talderex.book.reader.app.App
import java.io.File
import java.security.MessageDigest

/**
 * Where the app keeps its files: works data, fonts, tabs, static resources, images and the rest,
 * under the app's files (or cache) dir. Folders are made on first use; the files are not.
 */
object FilePath {
    private fun folder(parent: File, vararg names: String): File =
        File(parent, names.joinToString(File.separator)).apply { mkdirs() }

    private fun folder(vararg names: String): File = folder(internalStorageRoot(), *names)

    private fun works(worksId: Int): File = folder("works", worksId.toString())

    @JvmStatic
    fun internalStorageRoot(): File = App.get().filesDir

    /**
     * The app's own folder on shared storage, or the internal one when there is none.
     */
    @JvmStatic
    fun externalStorageRoot(): File = App.get().getExternalFilesDir(null) ?: internalStorageRoot()

    @JvmStatic
    fun worksMeta(worksId: Int): File = File(works(worksId), "meta.json")

    @JvmStatic
    fun toc(worksId: Int): File = File(works(worksId), "toc.json")

    @JvmStatic
    fun packMeta(worksId: Int): File = File(works(worksId), "pack_meta.json")

    @JvmStatic
    fun manifest(worksId: Int): File = File(works(worksId), "manifest.json")

    @JvmStatic
    fun font(name: String?): File = File(folder("fonts"), name.orEmpty())

    @JvmStatic
    fun tabs(): File = folder("tabs")

    @JvmStatic
    fun staticFiles(): File = folder("static_files")

    @JvmStatic
    fun adFiles(): File = folder("ads")

    @JvmStatic
    fun realmRoot(): File = folder("realm")

    @JvmStatic
    fun log(): File = folder("log")

    @JvmStatic
    fun readerBackgroundById(id: String): File = folder("reader_backgrounds", id)

    @JvmStatic
    fun worksMessageAttachment(fileName: String): File = File(folder("attachments"), fileName)

    @JvmStatic
    fun worksCoverDir(): File = folder("works_cover")

    @JvmStatic
    fun worksCover(fileName: String): File = File(worksCoverDir(), fileName)

    @JvmStatic
    fun getBaiduTtsFileDir(): File = folder("speech", "baidu")

    @JvmStatic
    fun imageCache(): File = folder(App.get().cacheDir, "images")

    @JvmStatic
    fun image(url: String): File = File(imageCache(), imageFileName(url))

    /**
     * A file name for the image at url: the url's MD5 in hex, with the url's extension when it has
     * a short one.
     */
    @JvmStatic
    fun imageFileName(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return if (extension.length in 1..4) "$name.$extension" else name
    }
}
