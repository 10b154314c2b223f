package com.talderex.book.reader.data

import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.content.page.PageInfo
import com.talderex.book.reader.exception.CipherException
import com.talderex.book.reader.exception.DataStoreException
import com.talderex.book.reader.helper.Logger
import org.json.JSONObject
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The files of one book on this device: each package as downloaded (still encrypted, with its
 * key and IV beside it) and the pages each chapter was laid out into, per page metrics. Opened
 * and closed through [BookDataStoreManager].
 */
class DataStore private constructor(val bookId: Int) {
    @Volatile
    var isClosed = false
        private set

    private val folder: File = File(App.get().filesDir, "books/$bookId")

    fun ensureFolder() {
        if (!folder.exists() && !folder.mkdirs()) {
            throw DataStoreException()
        }
    }

    fun close() {
        isClosed = true
    }

    private fun packageFile(packageId: Int) = File(folder, "$packageId.pack")
    private fun keyFile(packageId: Int) = File(folder, "$packageId.key")
    private fun pagesFile(packageId: Int, metrics: String) = File(folder, "$packageId-${metrics.hashCode()}.pages")

    fun hasPackage(packageId: Int): Boolean = packageFile(packageId).exists() && keyFile(packageId).exists()

    /** The eTag of the package as it was downloaded, "" when unknown. */
    fun packageETag(packageId: Int): String =
        if (hasPackage(packageId)) keyFile(packageId).readLines().getOrNull(2).orEmpty() else ""

    fun packageSize(packageId: Int): Long = packageFile(packageId).length()

    /**
     * Keeps a downloaded package with its key and IV (as the package meta gives them); earlier
     * pagings of the package are dropped.
     */
    @Synchronized
    fun savePackage(packageId: Int, data: ByteArray, key: String, iv: String, eTag: String = "") {
        ensureFolder()
        val tmp = File(folder, "$packageId.pack.tmp")
        tmp.writeBytes(data)
        keyFile(packageId).writeText("$key\n$iv\n$eTag")
        if (!tmp.renameTo(packageFile(packageId))) {
            throw DataStoreException()
        }
        cachedPackages.remove(packageId)
        folder.listFiles { f -> f.name.startsWith("$packageId-") && f.name.endsWith(".pages") }?.forEach { it.delete() }
    }

    @Synchronized
    fun deletePackage(packageId: Int) {
        packageFile(packageId).delete()
        keyFile(packageId).delete()
        cachedPackages.remove(packageId)
    }

    private val cachedPackages = mutableMapOf<Int, JSONObject>()

    /**
     * The decrypted package: {"id", "title", "paragraphs": [...], "illus": {"seq": Base64}}.
     */
    @Synchronized
    @Throws(CipherException::class)
    fun readPackage(packageId: Int): JSONObject {
        cachedPackages[packageId]?.let { return it }
        if (!hasPackage(packageId)) {
            throw CipherException("Package $packageId of $bookId is not downloaded")
        }
        val (key, iv) = keyFile(packageId).readLines().take(2)
        val json = String(ArkKeyPair.decryptPackage(packageFile(packageId).readBytes(), key, iv), Charsets.UTF_8)
        val pack = try {
            JSONObject(json)
        } catch (e: Exception) {
            throw CipherException("Package $packageId of $bookId is not readable", e)
        }
        // Only the package being read stays decrypted in memory.
        cachedPackages.clear()
        cachedPackages[packageId] = pack
        return pack
    }

    /**
     * Each paragraph of the package as its JSON text, by index.
     */
    @Throws(CipherException::class)
    fun readParagraphs(packageId: Int): List<String> {
        val paragraphs = readPackage(packageId).optJSONArray("paragraphs") ?: return emptyList()
        return (0 until paragraphs.length()).map { paragraphs.getJSONObject(it).toString() }
    }

    fun readIllus(packageId: Int, seq: Int): ByteArray? = try {
        readPackage(packageId).optJSONObject("illus")?.optString(seq.toString())
            ?.takeIf { it.isNotEmpty() }
            ?.let { android.util.Base64.decode(it, android.util.Base64.DEFAULT) }
    } catch (e: Exception) {
        Logger.e(e)
        null
    }

    fun savePages(packageId: Int, metrics: String, pages: List<PageInfo>) {
        try {
            ensureFolder()
            ObjectOutputStream(pagesFile(packageId, metrics).outputStream()).use { it.writeObject(ArrayList(pages)) }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadPages(packageId: Int, metrics: String): List<PageInfo>? = try {
        val file = pagesFile(packageId, metrics)
        if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() as List<PageInfo> } else null
    } catch (e: Exception) {
        null
    }

    fun clearPages(packageId: Int) {
        folder.listFiles { f -> f.name.startsWith("$packageId-") && f.name.endsWith(".pages") }?.forEach { it.delete() }
    }

    companion object {
        @JvmStatic
        fun newInstance(bookId: Int): DataStore = DataStore(bookId)
    }
}
