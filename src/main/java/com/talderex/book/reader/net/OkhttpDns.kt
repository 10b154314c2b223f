/*
 * Resolves host names for OkHttp, preferring addresses from NetworkUtils' HttpDNS lookup. It falls
 * back to the system resolver when a VPN is active, when that lookup returns nothing, or when
 * resolving its results throws. Each fallback that is not caused by a VPN also reports an
 * HttpDnsException for the host.
 */
package com.talderex.book.reader.net

import com.talderex.book.reader.exception.HttpDnsException
import com.talderex.book.reader.helper.CrashHelper
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.NetworkUtils
import java.net.InetAddress
import java.util.Collections
import okhttp3.Dns

object OkhttpDns : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        // HttpDNS results are not used while a VPN is active
        if (NetworkUtils.isVpnInUse()) {
            return Dns.SYSTEM.lookup(hostname)
        }

        val ipsFromTxDns = NetworkUtils.getIpForDomainAsync(hostname)
        try {
            if (!ipsFromTxDns.isNullOrEmpty()) {
                // Each returned entry goes through InetAddress.getAllByName, so one entry may add
                // several addresses; shuffling the list spreads connections over them.
                return ipsFromTxDns.run {
                    mutableListOf<InetAddress>().apply {
                        this@run.forEach {
                            addAll(InetAddress.getAllByName(it))
                        }
                    }
                }.also {
                    Logger.d("HttpDNS,use tx dns")
                    Collections.shuffle(it)

                }
            }
        } catch (e: Exception) {
            Logger.ec(e)
            CrashHelper.postCaughtException(e)
        }

        Logger.d("HttpDNS,use system dns")
        CrashHelper.postCaughtException(HttpDnsException(hostname))
        return Dns.SYSTEM.lookup(hostname)
    }

}
