/*
 * Encrypts a string with DES (ECB mode, PKCS5 padding) and returns the ciphertext as hex text.
 * Decryption reverses this: it turns the hex back into bytes, then decrypts them with the same key
 * string.
 */
package com.talderex.book.reader.utils

import com.talderex.book.reader.extension.toHexString
import okio.ByteString.Companion.decodeHex
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object CipherUtil {

    @Throws(Exception::class)
    fun encryptDes(encryptString: String, encryptKey: String): String {
        val cipher = Cipher.getInstance("DES/ECB/PKCS5PADDING")
        // The key bytes come from the key string in the platform default charset. Both methods
        // therefore need the same key string to get the same key.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptKey.toByteArray(), "DES"))
        val encryptedData = cipher.doFinal(encryptString.toByteArray())
        return encryptedData.toHexString()
    }

    @Throws(Exception::class)
    fun decryptDes(decryptString: String, decryptKey: String): String {
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(decryptKey.toByteArray(), "DES")
        )
        val encryptedData = cipher.doFinal(decryptString.decodeHex().toByteArray())
        // The plaintext bytes are turned back into text with the default charset, matching
        // toByteArray in encryptDes.
        return String(encryptedData)
    }
}
