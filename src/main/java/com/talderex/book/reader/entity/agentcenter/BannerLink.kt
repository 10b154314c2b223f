/*
 * Immutable value record of a banner's fields, every one of them nullable.
 */
package com.talderex.book.reader.entity.agentcenter

data class BannerLink(
        val title: String?,
        val text: String?,
        val url: String?,
        val bg_color: String?,
        val dark_bg_color: String?,
        val anchor: String?)
