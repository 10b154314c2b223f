package com.talderex.book.reader.util

import android.net.Uri
import com.talderex.book.reader.network.client.RestClient

/**
 * Reading and rewriting uris: the app's own (ark://), the reader's web pages and the account
 * site's.
 */
object UriUtils {
    const val APP_SCHEME = ReaderUri.SCHEME
    private const val ACCOUNT_DOMAIN = "arkread.com"
    private const val DOUBAN_DOMAIN = "talderex.com"
    private val READER_DOMAINS = listOf("bookapp.example", "read.talderex.com")
    private val DAE_PRE_PORT = Regex("^(?:(\\d+)\\.dae-pre\\.|dae-pre(\\d+)\\.dapps\\.)")

    @JvmStatic
    fun isAppUri(uri: Uri?): Boolean = uri?.scheme == APP_SCHEME

    private fun isWeb(uri: Uri?) = uri?.scheme == "http" || uri?.scheme == "https"

    private fun hostOf(uri: Uri?): String = (uri?.host ?: uri?.toString()?.substringBefore('/')).orEmpty().lowercase()

    private fun inDomain(host: String, domain: String) = host == domain || host.endsWith(".$domain")

    @JvmStatic
    fun isInReaderDomain(uri: Uri?): Boolean = hostOf(uri).let { host -> READER_DOMAINS.any { inDomain(host, it) } }

    /**
     * A web page of the reader's site.
     */
    @JvmStatic
    fun isPublicUri(uri: Uri?): Boolean = isWeb(uri) && isInReaderDomain(uri)

    @JvmStatic
    fun isUriInArkAccountDomain(uri: Uri?): Boolean = isWeb(uri) && inDomain(hostOf(uri), ACCOUNT_DOMAIN)

    @JvmStatic
    fun isInDoubanDomain(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        return isWeb(uri) && inDomain(hostOf(uri), DOUBAN_DOMAIN)
    }

    @JvmStatic
    fun isDoubanMobileWeb(uri: Uri?): Boolean = isWeb(uri) && hostOf(uri).let { it.startsWith("m.") && inDomain(it, DOUBAN_DOMAIN) }

    /**
     * The test-server port in a host such as "8.dae-pre…" or "dae-pre8.dapps…", or -1.
     */
    @JvmStatic
    fun getDaePrePort(host: String?): Int {
        val match = DAE_PRE_PORT.find(host.orEmpty()) ?: return -1
        return (match.groupValues[1].ifEmpty { match.groupValues[2] }).toIntOrNull() ?: -1
    }

    /**
     * A path under the API root (as the RestClient sends it); an absolute uri stays as it is.
     */
    @JvmStatic
    fun resolveRelativeUri(path: String): Uri = RestClient.resolveUri(path)

    @JvmStatic
    fun isPathEmpty(uri: Uri?): Boolean = uri?.pathSegments.isNullOrEmpty()

    @JvmStatic
    fun getFirstPathSegment(uri: Uri?): String? = uri?.pathSegments?.firstOrNull()

    @JvmStatic
    fun getLastPathSegment(uri: Uri?): String? = uri?.lastPathSegment

    @JvmStatic
    fun getFileName(uri: Uri?): String? = uri?.lastPathSegment

    /**
     * The segment after [segment]: for /works/12/toc and "works", "12".
     */
    @JvmStatic
    fun getPathSegmentNextTo(uri: Uri?, segment: String?): String? {
        val segments = uri?.pathSegments ?: return null
        val index = segments.indexOf(segment)
        return if (index >= 0) segments.getOrNull(index + 1) else null
    }

    /**
     * As getPathSegmentNextTo, as a number; 0 when absent or not a number.
     */
    @JvmStatic
    fun getIntPathSegmentNextTo(uri: Uri?, segment: String?): Int = getPathSegmentNextTo(uri, segment)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getStringQueryParameter(uri: Uri?, key: String, defaultValue: String?): String? =
        uri?.getQueryParameter(key) ?: defaultValue

    @JvmStatic
    fun getIntQueryParameter(uri: Uri?, key: String, defaultValue: Int = 0): Int =
        uri?.getQueryParameter(key)?.toIntOrNull() ?: defaultValue

    /**
     * Rebuilds the builder's query without [key].
     */
    @JvmStatic
    fun removeQueryParameter(builder: Uri.Builder, key: String?) {
        val uri = builder.build()
        builder.clearQuery()
        for (name in uri.queryParameterNames) {
            if (name == key) continue
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
    }

    /**
     * Sets [key] to the one [value], in place of any it had.
     */
    @JvmStatic
    fun replaceQueryParameter(builder: Uri.Builder, key: String?, value: String?) {
        removeQueryParameter(builder, key)
        builder.appendQueryParameter(key, value)
    }

    /**
     * "ark://p/bookshelf" gives "p/bookshelf".
     */
    @JvmStatic
    fun toStringRemovingScheme(uri: Uri?): String {
        val text = uri?.toString() ?: return ""
        val scheme = uri.scheme ?: return text
        return text.removePrefix("$scheme:").removePrefix("//")
    }
}
