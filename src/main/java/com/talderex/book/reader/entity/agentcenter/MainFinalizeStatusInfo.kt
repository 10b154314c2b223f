/*
 * Pairs an ordered list of Link text segments with a TextLink that may be null.
 */
package com.talderex.book.reader.entity.agentcenter

import com.talderex.book.reader.entity.TextLink

data class MainFinalizeStatusInfo(
        val texts: List<Link>,
        val link: TextLink?
)
