/*
 * Describes one fandom for the reader app: its counts, hot tags, cover, pinyin title and an
 * optional event summary, with its id supplied to Identifiable. The web link is derived from the
 * title on demand. EventSummary nests the event's totals, BowlMaster entries and TopWork entries,
 * and the two nested types format their own fields into Chinese display strings and a badge
 * drawable.
 */
package com.talderex.book.reader.entity

import com.talderex.book.reader.R
import com.talderex.book.reader.extension.encodeUri
import com.talderex.book.reader.manager.cache.Identifiable

/**
 * Fandom 信息
 */
data class Fandom(
        /**
         * 评论数
         */
        val comment_count: Int,
        /**
         * 该fandom的id
         */
        override val id: Int,
        /**
         * 赞数
         */
        val kudo_count: Int,
        /**
         * 原作名
         */
        val original_title: String?,
        /**
         * 该fandom的名称
         */
        val title: String,
        /**
         * 作品数
         */
        val works_count: Int,
        /**
         * 热门Tag
         */
        val hot_fanfiction_tags: List<HotFanfictionTag>,

        val cover_url: String,
        val pinyin_title: String,
        val is_lighted: Boolean,
        val event_summary: EventSummary?,
        val library_count: Int
) : Identifiable {
    /**
     * The link is rebuilt on every read: the title goes through encodeUri before being appended to
     * the fandom path, so it is never stored.
     */
    val link get() = "https://read.talderex.com/fandom/${title.encodeUri()}"



    data class HotFanfictionTag(
            val id: Int,
            val name: String,
            val works_count: Int
    )

    data class EventSummary(
            val author_count: Int,
            val bowl_masters: List<BowlMaster>,
            val firefly_works_count: Int,
            val fireworks_works_count: Int,
            val in_library_count: Int,
            val kudo_count: Int,
            val latern_works_count: Int,
            val top_tags: List<String>,
            val top_works: List<TopWork>,
            val torch_works_count: Int,
            val user_count: Int,
            val works_comment_count: Int,
            val works_count: Int
    ) : Identifiable {
        /**
         * Every EventSummary reports the same id, 0, whatever its contents.
         */
        override val id: Any get() = 0

        data class BowlMaster(
                val avatar: String,
                val comment_count: Int,
                val frame: String,
                val kudo_count: Int,
                val name: String
        ){
            fun getDescString():String {
                // For comment_count 3 and kudo_count 5 this gives "贡献 3 条评论，5 次献上膝盖".
                return "贡献 ${comment_count} 条评论，${kudo_count} 次献上膝盖"
            }
        }

        data class TopWork(
                val author_highlight: String,
                val author_name: String,
                val comment_count: Int,
                val highest_badge: Int,
                val highest_badge_description: String,
                val kudo_count: Int,
                val title: String
        ){
            fun getBadgeDrawableRes():Int {
                // Badges 1 to 3 each get their own drawable. Any other value, such as 0, a
                // negative number or 4 and above, falls back to badge 4.
                return when(highest_badge) {
                    1-> R.drawable.ic_fandom_badge_1
                    2-> R.drawable.ic_fandom_badge_2
                    3-> R.drawable.ic_fandom_badge_3
                    else -> R.drawable.ic_fandom_badge_4
                }
            }

            fun getAuthorString():String {
                return "作者：${author_name}"
            }

            fun getInfo():String{
                // The kudo count comes first and the comment count second, separated by " | ".
                return "$kudo_count 次献上膝盖 | ${comment_count} 条评论"
            }

            fun getTitleStr():String{
                // Wraps the title in Chinese book-title marks, so a title X becomes "《X》".
                return "《${title}》"
            }
        }
    }
}
