/*
 * Checks that a book package built the way the server builds it can be saved and read back through
 * BookDataStoreManager. The server's way is JSON encrypted with a fresh AES-128 key in CBC mode,
 * with that key wrapped by RSA PKCS#1 under the public key ArkKeyPair gives, and the key and IV
 * sent as Base64. serverPackage makes such a triple. The first test saves it in one useDataStore
 * block and reads it in another. The second swaps in an altered wrapped key and expects
 * CipherException from the save or the read.
 */
package com.talderex.book.reader.data

import android.util.Base64
import com.talderex.book.reader.app.App
import com.talderex.book.reader.content.cipher.ArkKeyPair
import com.talderex.book.reader.exception.CipherException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

/** A package encrypted to the device's public key, as the server sends it, reads back into paragraphs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PackageFormatTest {
    /**
     * Returns the ciphertext, the Base64 wrapped key and the Base64 IV, in that order; each call
     * generates its own AES key.
     */
    private fun serverPackage(json: String): Triple<ByteArray, String, String> {
        val aes = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        // A fixed IV of bytes 0 to 15; it travels with the package, so the reader is handed the
        // same value that encrypted the data.
        val iv = ByteArray(16) { it.toByte() }
        val data = Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, aes, IvParameterSpec(iv)) }.doFinal(json.toByteArray())
        val pk = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(ArkKeyPair.getPublic(), Base64.NO_WRAP)))
        // Only the 16 raw AES key bytes are RSA-encrypted, which fits in one PKCS#1 v1.5 block of
        // the public key.
        val key = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, pk) }.doFinal(aes.encoded)
        return Triple(data, Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(iv, Base64.NO_WRAP))
    }

    @Test
    fun downloadedPackageReadsIntoParagraphs() {
        val (data, key, iv) = serverPackage("""{"id":7,"paragraphs":[{"id":1,"type":"headline","text":"第一章"},{"id":2,"text":"正文"}]}""")
        // Saving and reading are two separate useDataStore blocks, so the read goes through a new
        // use of store 42 after the save's block has ended.
        BookDataStoreManager.useDataStore(42) { it.savePackage(7, data, key, iv) }
        BookDataStoreManager.useDataStore(42) {
            val paragraphs = it.readParagraphs(7)
            assertEquals(2, paragraphs.size)
            // paragraphs[1] is the second paragraph's JSON string, the one given no type.
            assertEquals("正文", org.json.JSONObject(paragraphs[1]).getString("text"))
        }
    }

    @Test(expected = CipherException::class)
    fun packageWithAnotherKeyIsRefused() {
        val (data, _, iv) = serverPackage("""{"paragraphs":[]}""")
        val (_, otherKey, _) = serverPackage("""{}""")
        // Adds 1 to the first byte of the other package's wrapped key, so neither that key nor
        // this altered one stands for the AES key behind data.
        val wrong = Base64.encodeToString(Base64.decode(otherKey, Base64.NO_WRAP).also { it[0] = (it[0] + 1).toByte() }, Base64.NO_WRAP)
        BookDataStoreManager.useDataStore(43) {
            it.savePackage(8, data, wrong, iv)
            it.readParagraphs(8)
        }
    }
}
