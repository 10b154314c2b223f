package com.talderex.book.reader.content.cipher

import android.util.Base64
import com.talderex.book.reader.app.App
import com.talderex.book.reader.exception.CipherException
import java.io.File
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The device's RSA key pair of the package format. A package request sends the public half
 * ("pk", Base64 of its X.509 form); the server answers each package meta with the package's AES
 * key encrypted to it ("key", RSA/ECB/PKCS1Padding, Base64) and the AES IV ("iv", Base64). The
 * package file itself is AES/CBC/PKCS5Padding over the package's UTF-8 JSON. The pair is made
 * once and kept in the app's files, so downloaded packages stay readable.
 */
object ArkKeyPair {
    private const val KEY_SIZE = 2048
    private const val RSA = "RSA/ECB/PKCS1Padding"
    private const val AES = "AES/CBC/PKCS5Padding"

    @Volatile
    private var keyPair: KeyPair? = null

    private val file: File
        get() = File(App.get().filesDir, "ark_key_pair")

    @Synchronized
    private fun pair(): KeyPair {
        keyPair?.let { return it }
        val loaded = try {
            load()
        } catch (e: Exception) {
            null
        }
        val pair = loaded ?: KeyPairGenerator.getInstance("RSA").apply { initialize(KEY_SIZE) }
            .generateKeyPair().also { save(it) }
        keyPair = pair
        return pair
    }

    private fun load(): KeyPair? {
        if (!file.exists()) return null
        val lines = file.readLines()
        val factory = KeyFactory.getInstance("RSA")
        val public = factory.generatePublic(X509EncodedKeySpec(Base64.decode(lines[0], Base64.NO_WRAP)))
        val private = factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(lines[1], Base64.NO_WRAP)))
        return KeyPair(public, private)
    }

    private fun save(pair: KeyPair) {
        file.parentFile?.mkdirs()
        file.writeText(
            Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP) + "\n" +
                    Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP)
        )
    }

    /**
     * The public key as the server takes it.
     */
    @JvmStatic
    fun getPublic(): String = Base64.encodeToString(pair().public.encoded, Base64.NO_WRAP)

    /**
     * Decrypts what was encrypted to the public key (Base64 in, bytes out).
     */
    @JvmStatic
    @Throws(CipherException::class)
    fun decrypt(base64: String): ByteArray = try {
        Cipher.getInstance(RSA).run {
            init(Cipher.DECRYPT_MODE, pair().private)
            doFinal(Base64.decode(base64, Base64.NO_WRAP))
        }
    } catch (e: Exception) {
        throw CipherException("Can not decrypt the package key", e)
    }

    /**
     * Decrypts a package: key is its RSA-encrypted AES key, iv its AES IV, both Base64.
     */
    @JvmStatic
    @Throws(CipherException::class)
    fun decryptPackage(data: ByteArray, key: String, iv: String): ByteArray = try {
        Cipher.getInstance(AES).run {
            init(Cipher.DECRYPT_MODE, SecretKeySpec(decrypt(key), "AES"), IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)))
            doFinal(data)
        }
    } catch (e: CipherException) {
        throw e
    } catch (e: Exception) {
        throw CipherException("Can not decrypt the package", e)
    }
}
