package com.talderex.book.reader.activity

/**
 * The result of signing in with the partner account: its token and who it is. [type] tells which
 * flow asked for it ("auth" to log in, "migrate", "verify"), so that each listener takes its own.
 */
data class DoubanLogin(
    val access_token: String? = null,
    val douban_user_id: String? = null,
    val douban_user_name: String? = null,
    var type: String? = null
)
