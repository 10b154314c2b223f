/*
 * Holds the works that a profile audio tab is shown for.
 */
package com.talderex.book.reader.view.profile

import com.talderex.book.reader.entity.BaseWorks

data class ProfileAudioTab(
    val works: BaseWorks
)
