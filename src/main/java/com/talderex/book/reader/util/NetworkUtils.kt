/*
 * Resolves domains to IP lists over HTTP DNS and offers small network helpers. Two concurrent maps
 * keyed by domain hold the resolved IPs and their expiry time in milliseconds. The lookup methods
 * write the expiry, and the callers write the IPs. A cached list is used only while the current
 * time is before its expiry. Otherwise the primary endpoint is tried, then the backup, and only a
 * non-empty result is cached.
 */
package com.talderex.book.reader.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.talderex.book.reader.app.App
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.network.client.StringClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.utils.CipherUtil
import java.util.concurrent.ConcurrentHashMap

object NetworkUtils {

    private val sHttpDnsCache: MutableMap<String, List<String>> = ConcurrentHashMap()

    private val sHttpDnsExpire: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * 可能需要在子线程中执行, 这里使用 DNSPod 请求解析域名,
     * 如果域名未缓存, 会进行域名解析并缓存,
     * 如果域名未缓存, 会先尝试 DNSPod ，请求失败时再尝试 DNSPod 备份
     *
     * @param domain 待解析的域名
     * @return      域名解析后对应的 IP
     */
    @JvmStatic
    fun getIpForDomain(domain: String?): List<String>? {
        if (domain == null) {
            return null
        }
        // A domain with no stored expiry gets 0, so its cached list counts as expired.
        var ipList = sHttpDnsCache[domain]?.takeIf { System.currentTimeMillis() < (sHttpDnsExpire[domain] ?: 0L) }

        if (ipList.isNullOrEmpty()) {
            ipList = getIpForDomainByDnsPod(domain)
        }
        if (ipList.isNullOrEmpty()) {
            ipList = getIpForDomainByDnsPodBackup(domain)
        }
        // Empty or failed results are not cached, so the next call tries the network again.
        if (!ipList.isNullOrEmpty()) {
            sHttpDnsCache[domain] = ipList
        }

        return ipList
    }

    /**
     * 异步地使用 DNSPod 请求解析域名
     * @param domain 带解析的域名
     */
    @JvmStatic
    fun getIpForDomainAsync(domain: String?): List<String>? {
        if (domain == null) {
            return null
        }

        doAsync {
            var ipList = sHttpDnsCache[domain]?.takeIf { System.currentTimeMillis() < (sHttpDnsExpire[domain] ?: 0L) }

            if (ipList.isNullOrEmpty()) {
                ipList = getIpForDomainByDnsPod(domain)
            }
            if (ipList.isNullOrEmpty()) {
                ipList = getIpForDomainByDnsPodBackup(domain)
            }
            if (!ipList.isNullOrEmpty()) {
                sHttpDnsCache[domain] = ipList
            }
        }

        // The lookup runs in the background, so this returns what is cached at call time, without
        // the expiry check; the result can be null or a stale list.
        return sHttpDnsCache[domain]
    }

    private fun getIpForDomainByDnsPod(domain: String): List<String>? {
        try {
            // The domain is DES-encrypted before it is sent as the dn value, and the reply is
            // decrypted with the same key.
            val enDomain = CipherUtil.encryptDes(domain, "YOUR_KEY")

            val raw = StringClient("http://119.29.29.98/d")
                .getWithSystemDns(
                    RequestParam.queryString()
                        .append("dn", enDomain)
                        .append("ttl", 1)
                        .append("id", 105) // 申请到的 ID
                )
            // The decrypted reply holds IPs separated by semicolons, then a comma, then a lifetime
            // in seconds. For example, "ipA;ipB,300" gives [ipA, ipB] and an expiry 300000 ms from
            // now. A null reply, a missing comma or any other error ends in null.
            val ipWithExpire = CipherUtil.decryptDes(raw!!, "YOUR_KEY").split(",")
            val ips = ipWithExpire[0]
            val expires = ipWithExpire[1]
            // If the lifetime does not parse as a number, the expiry is set to now, so the list is
            // already stale at the next check.
            sHttpDnsExpire[domain] = System.currentTimeMillis() + (expires.trim().toLongOrNull() ?: 0L) * 1000L

            return listOf(*ips.split(";".toRegex()).toTypedArray())

        } catch (e: Exception) {
        }

        return null
    }

    // 官方提供的备用 HttpDNS 地址
    private fun getIpForDomainByDnsPodBackup(domain: String): List<String>? {
        try {
            val enDomain = CipherUtil.encryptDes(domain, "YOUR_KEY")

            val raw = StringClient("http://119.28.28.98/d")
                .getWithSystemDns(
                    RequestParam.queryString()
                        .append("dn", enDomain)
                        .append("ttl", 1)
                        .append("id", 105) // 申请到的 ID
                )
            // The backup uses the same request and reply format as the primary lookup.
            val ipWithExpire = CipherUtil.decryptDes(raw!!, "YOUR_KEY").split(",")
            val ips = ipWithExpire[0]
            val expires = ipWithExpire[1]
            sHttpDnsExpire[domain] = System.currentTimeMillis() + (expires.trim().toLongOrNull() ?: 0L) * 1000L

            return listOf(*ips.split(";".toRegex()).toTypedArray())

        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Returns a new array with every occurrence of any entry in list removed, so [a, b, a, c]
     * minus [a] gives [b, c]; the input array is not changed.
     */
    fun removeIncludes(originList: Array<String>, list: List<String>): Array<String> {
        return originList.toMutableList().run {
            removeAll(list)
            toTypedArray()
        }
    }

    /**
     * 是否在使用VPN
     * 涉及到网络信息,加@SuppressLint("MissingPermission")不报错
     *
     * @return true | false
     */
    @SuppressLint("MissingPermission")
    fun isVpnInUse(): Boolean {
        val connectivityManager = App.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns true as soon as any network has VPN transport, and skips any network whose
        // capabilities come back null.
        connectivityManager.allNetworks.forEach {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) return true
        }

        return false
    }
}
