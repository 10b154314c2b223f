/*
 * Returns the platform's default X509 trust manager, taken from a TrustManagerFactory initialised
 * with the default algorithm.
 */
package com.talderex.book.reader.net

import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object RequestHelper {
    fun getDefaultTrustManager(): X509TrustManager {
        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // The cast to KeyStore selects the KeyStore overload of init, and null there means the
            // system's default trusted certificates.
            init(null as? KeyStore)
            trustManagers.run {
                // Fails with IllegalStateException unless the factory yields exactly one manager
                // and it is an X509TrustManager.
                if (this.size != 1 || this[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(this))
                } else {
                    this[0] as X509TrustManager
                }
            }
        }
    }
}
