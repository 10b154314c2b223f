package com.talderex.book.reader.util

import android.net.Uri

/**
 * Reads the uris ReaderUri makes. Types: 0 a works, 2 one package, 3 an illustration, 4 a
 * membership plan, 5 several packages, 100 the wish list, 101 audio tracks; -1 anything else.
 */
object ReaderUriUtils {
    const val TYPE_WORKS = 0
    const val TYPE_PACKAGE = 2
    const val TYPE_ILLUS = 3
    const val TYPE_VIP_PLAN = 4
    const val TYPE_PACKAGES = 5
    const val TYPE_WISH_LIST = 100
    const val TYPE_AUDIO = 101

    private fun segments(uri: Uri?): List<String>? =
        if (uri != null && uri.scheme == ReaderUri.SCHEME && uri.authority == ReaderUri.AUTHORITY) uri.pathSegments else null

    @JvmStatic
    fun getType(uri: Uri?): Int {
        val s = segments(uri) ?: return -1
        return when {
            s == listOf("wishlist") -> TYPE_WISH_LIST
            s.size == 2 && s[0] == "vip_plan" -> TYPE_VIP_PLAN
            s.firstOrNull() != "works" || s.size < 2 -> -1
            s.size == 2 -> TYPE_WORKS
            s.size == 3 && s[2] == "packages" -> TYPE_PACKAGES
            s.size == 3 && s[2] == "audio" -> TYPE_AUDIO
            s.size == 4 && s[2] == "packages" -> TYPE_PACKAGE
            s.size == 6 && s[4] == "illus" -> TYPE_ILLUS
            else -> -1
        }
    }

    /**
     * The works id, or 0 for a uri naming no works.
     */
    @JvmStatic
    fun getWorksId(uri: Uri?): Int {
        val s = segments(uri) ?: return 0
        return if (s.firstOrNull() == "works") s.getOrNull(1)?.toIntOrNull() ?: 0 else 0
    }

    /**
     * The one package's id (of a package or an illustration), or 0.
     */
    @JvmStatic
    fun getPackageId(uri: Uri?): Int {
        val s = segments(uri) ?: return 0
        return if (s.size >= 4 && s[0] == "works" && s[2] == "packages") s[3].toIntOrNull() ?: 0 else 0
    }

    /**
     * The ids of several packages; a single package gives its one id, anything else an empty list.
     */
    @JvmStatic
    fun getPackageIds(uri: Uri?): List<Int> = when (getType(uri)) {
        TYPE_PACKAGES -> ids(uri).mapNotNull { it.toIntOrNull() }
        TYPE_PACKAGE -> listOf(getPackageId(uri))
        else -> emptyList()
    }

    @JvmStatic
    fun getAudioIds(uri: Uri?): List<String> = if (getType(uri) == TYPE_AUDIO) ids(uri) else emptyList()

    private fun ids(uri: Uri?): List<String> =
        uri?.getQueryParameter("ids")?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()
}
