/*
 * One reader background: image URLs for phone and both tablet orientations, four colour strings,
 * and dark-mode and VIP-only flags, keyed by its string id.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.manager.cache.Identifiable

data class ReaderBackground(
    override val id: String = "",
    val name: String?,
    val thumbnailUrl: String?,
    val phoneUrl: String?,
    val padLandscapeUrl: String?,
    val padPortraitUrl: String?,
    val color90: String?,
    val color100: String?,
    val color105: String?,
    val color150: String?,
    val isDarkMode: Boolean?,
    val isVipOnly: Boolean?,
) : Identifiable
