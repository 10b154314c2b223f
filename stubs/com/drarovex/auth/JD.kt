// Stands in for the dictionary SDK's signing library (com.drarovex.auth.JD, closed and not served
// by any registry): a plain stand-in that names the device and signs a request with an HMAC of
// its method, address and date under the token.
package com.drarovex.auth

import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class JD(private val token: String?, private val scope: String?, deviceId: String?) {

    val distinctId: String = deviceId?.takeIf { it.isNotEmpty() } ?: genDistinctId()

    fun generateAuthorization(method: String, url: String, body: String?, date: String?,
                              headers: Map<String, String>?): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec((token ?: "").toByteArray(), "HmacSHA256"))
        val signed = mac.doFinal(listOf(method, url, body.orEmpty(), date.orEmpty()).joinToString("\n").toByteArray())
        return "JD $scope:" + signed.joinToString("") { "%02x".format(it) }
    }

    companion object {
        @JvmStatic
        fun genDistinctId(): String = UUID.randomUUID().toString()
    }
}
