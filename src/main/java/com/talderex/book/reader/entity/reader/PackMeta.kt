/*
 * Holds one pack's metadata as parsed from JSON, with several fields mapped to camel-case names
 * through SerializedName, and uses the numeric packageId as its cache identity. The companion
 * factory builds a placeholder from a manifest etag entry.
 */
package com.talderex.book.reader.entity.reader

import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.manager.cache.Identifiable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PackMeta(
        val bucket_id: String,

        val editor_version: Int,
        var etag: String?,

        @SerializedName("has_paragraph_spacing")
        val hasParagraphSpacing: Boolean,

        @SerializedName("id")
        val packageId: Int,

        /**
         * 忽略单个换行符，仅处理段落与分页符换行
         *
         * `true`：marshal 时 MD 文本中的单个换行符会被移除
         */
        @SerializedName("ignore_soft_return")
        val ignoreSoftReturn: Boolean,

        val iv: String?,
        val key: String?,

        /**
         * PACK 的版本信息
         */
        @SerializedName("pack_version")
        val packVersion: Int = -1,

        val payload: Payload?,
        val url: String?,
) : Identifiable {
    /**
     * Returns packageId boxed as Any, so the cache keys this entry by the integer package id.
     */
    override val id: Any
        get() = packageId

    data class Payload(
            @SerializedName("abstract")
            val abstractText: String,

            val author: String,
            val price: Int,
            val publish_time: Date,
            val title: String,
    )

    companion object {
        /**
         * Only etag and id come from the entry; every other field gets an empty string, zero,
         * false or null, and packVersion is set to 0 instead of the -1 default.
         */
        fun createFromPackageEtag(packageEtag: Manifest.PackageEtags) = PackMeta(
                bucket_id = "",
                editor_version = 0,
                etag = packageEtag.etag,
                hasParagraphSpacing = false,
                packageId = packageEtag.id,
                ignoreSoftReturn = false,
                iv = null,
                key = null,
                packVersion = 0,
                payload = null,
                url = null,
        )
    }

    /**
     * True only when editor_version is above 1: a value of 2 gives true, while 1 or 0 give false.
     */
    @Deprecated("从 v3.3.3 开始，设置阅读器的段落样式不再通过这里判断是否是新编辑器的方式。")
    val isNewEditor
        get() = editor_version > 1
}
