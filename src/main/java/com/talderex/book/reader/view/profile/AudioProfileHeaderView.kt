package com.talderex.book.reader.view.profile

import android.content.Context
import android.util.AttributeSet

/**
 * The head of an audio book's profile page: the works' meta (cover, title, author, rating...) as
 * on every profile page, drawn under the page's toolbar.
 */
class AudioProfileHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProfileHeaderMetaView(context, attrs, defStyleAttr)
