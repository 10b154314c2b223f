/*
 * Describes one work of a featured author, with rank info and recommendation tags. Each tag
 * resolves its colors from the current theme when they are read, so a theme switch shows without
 * rebuilding the tag.
 */
package com.talderex.book.reader.entity.store

import com.talderex.book.reader.entity.profile.WorksRankInfo
import com.talderex.book.reader.tracking.Trackable
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ThemedUtils
import org.json.JSONException
import org.json.JSONObject

class StarAuthorWorks(
    val id: String,
    val title: String,
    val abstract: String,
    val cover: String,
    val chartRankInfo: WorksRankInfo.RankInfo,
    val recTags: List<StarAuthorRecTag>
) : Trackable {
    @get:Throws(JSONException::class)
    override val trackingData: JSONObject get() = JSONObject().put("works_id", id)

    inner class StarAuthorRecTag(
        val bgLight: String,
        val text: String,
        val fgLight: String?,
        val fgDark: String?,
        val bgDark: String?
    ) {
        val bgColor: String
            get() {
                // In dark mode with a non-empty bgDark, bgDark is used; otherwise bgLight is used.
                // So dark mode with an empty bgDark still shows the light color.
                return if (ThemedUtils.isUsingDarkMode() && !bgDark.isNullOrEmpty()) {
                    Res.rgbaToArgbColor(bgDark)
                } else {
                    Res.rgbaToArgbColor(bgLight)
                }
            }

        val textColor: String
            get() {
                // Same choice as bgColor, falling back to fgLight. Unlike bgLight, fgLight is
                // declared nullable.
                return if (ThemedUtils.isUsingDarkMode() && !fgDark.isNullOrEmpty()) {
                    Res.rgbaToArgbColor(fgDark)
                } else {
                    Res.rgbaToArgbColor(fgLight)
                }
            }
    }
}
