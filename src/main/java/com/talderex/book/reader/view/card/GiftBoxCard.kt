package com.talderex.book.reader.view.card

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DimenRes
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.repo.worksRepo
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.BoxedWorksView

/**
 * The gift box of a gift pack, in a card: the works it holds, still wrapped.
 */
class GiftBoxCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    Card<GiftBoxCard>(context, attrs, defStyle) {

    private val box = BoxedWorksView(context)

    init {
        content(box)
        val size = Utils.dp2pixel(BOX_SIZE_DP)
        box.layoutParams = LayoutParams(size, size * 4 / 3).apply { gravity = android.view.Gravity.CENTER_HORIZONTAL }
    }

    /** The space above the box. */
    fun contentPaddingTopResId(@DimenRes padding: Int): GiftBoxCard {
        contentContainer.setPadding(
            contentContainer.paddingLeft, Res.getDimension(padding).toInt(),
            contentContainer.paddingRight, contentContainer.paddingBottom
        )
        return this
    }

    /** Shows the works [worksId], still wrapped; its cover is read off the main thread. */
    fun worksId(worksId: Int): GiftBoxCard {
        box.isOpened(false)
        doAsync {
            val works = worksRepo.get(worksId)
            uiThread { box.coverUrl(works.coverUrl ?: works.cover) }
        }
        return this
    }

    companion object {
        private const val BOX_SIZE_DP = 120f
    }
}
