/*
 * Models one header entry of the mine screen, keyed by the string in widgetType, with a count and
 * mutable display flags. The icon resource, title text and badge drawable hold no state of their
 * own. Each getter recomputes its value from widgetType on every read, and each setter throws
 * UnsupportedOperationException, so these properties act as read-only. titleIcon and titleStr also
 * throw for any key not listed in Type, so the entity must be built with one of those keys before
 * either is read.
 */
package com.talderex.book.reader.entity.mine

import android.graphics.drawable.Drawable
import com.talderex.book.reader.R
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.util.Res

/**
 * Only the six constructor properties take part in the generated equals, hashCode, copy and
 * toString; the computed properties below are left out.
 */
data class MineWidgetHeaderDataEntity(
    val widgetType: String,
    val count: Int,
    var showUnread: Boolean = false,
    var unreadShowType: String = "",
    var isGone: Boolean = false,
    var isAgency: Boolean = false
) {
    /**
     * Keys are matched by equality in the when branches below; a key added here needs a branch in
     * titleIcon and titleStr, or reading them throws.
     */
    object Type {
        val AUTHOR_HOME = "author_home"
        val BE_AUTHOR = "be_author"
        val OWN = "own"
        val ESSAY = "essay"
        val AUTHOR = "author"
        val BALANCE = "balance"
        val VOTE = "vote"
        val GIFT = "gift"
        val SETTING = "setting"
        val ANNUAL = "annual"
        val READING_HISTORY = "reading_history"
        val NOTE = "note"
        val WORKS_RECOMMEND = "works_recommend"
        val MY_COMMENTS = "my_comments"
        val CART = "cart"
        val PURCHASE_RECORD = "purchase_record"
        val DEBUG = "debug"
        val DEBUG_FIELD = "debug_field"
        val DEBUG_WORK = "debug_work"
    }

    /**
     * Maps the key to a drawable resource id, and some keys share an id: AUTHOR_HOME and BE_AUTHOR
     * both give ic_k_author_center, and the three debug keys all give ic_a_setting.
     */
    var titleIcon: Int
        get() = when (widgetType) {
            Type.AUTHOR_HOME -> R.drawable.ic_k_author_center
            Type.OWN -> R.drawable.v_purchased
            Type.READING_HISTORY -> R.drawable.ic_k_record
            Type.BE_AUTHOR -> R.drawable.ic_k_author_center
            Type.ESSAY -> R.drawable.ic_a_heart
            Type.AUTHOR -> R.drawable.ic_k_author
            Type.BALANCE -> R.drawable.ic_a_wallet
            Type.VOTE -> R.drawable.ic_k_vote
            Type.CART -> R.drawable.ic_k_cart
            Type.NOTE -> R.drawable.ic_k_notes
            Type.MY_COMMENTS -> R.drawable.ic_k_comment
            Type.WORKS_RECOMMEND -> R.drawable.ic_like
            Type.GIFT -> R.drawable.ic_a_gift
            Type.SETTING -> R.drawable.ic_a_setting
            Type.ANNUAL -> R.drawable.ic_a_annual
            Type.PURCHASE_RECORD -> R.drawable.ic_a_setting
            Type.DEBUG, Type.DEBUG_WORK, Type.DEBUG_FIELD -> R.drawable.ic_a_setting
            else -> throw UnsupportedOperationException("unknown widgetType")
        }
        set(value) {
            // Assignment fails at runtime, not at compile time, because the property is declared
            // var with custom accessors and no backing field.
            throw UnsupportedOperationException("set method for titleIcon is not supported")
        }

    /**
     * Resolves the text through str on every read instead of caching it.
     */
    var titleStr: CharSequence
        get() = when (widgetType) {
            Type.AUTHOR_HOME -> str(R.string.title_widget_author_home)
            Type.OWN -> str(R.string.title_widget_own_ng)
            Type.READING_HISTORY -> str(R.string.title_widget_reading_history)
            Type.BE_AUTHOR -> str(R.string.title_widget_be_author)
            Type.ESSAY -> str(R.string.title_widget_essay)
            Type.AUTHOR -> str(R.string.title_widget_author)
            Type.BALANCE -> str(R.string.title_widget_balance)
            Type.VOTE -> str(R.string.title_widget_vote)
            Type.CART -> str(R.string.cart)
            Type.NOTE -> str(R.string.note)
            Type.MY_COMMENTS -> str(R.string.my_comments)
            Type.WORKS_RECOMMEND -> str(R.string.works_recommends)
            Type.GIFT -> str(R.string.title_widget_gift)
            Type.PURCHASE_RECORD -> str(R.string.title_purchase_record)
            Type.SETTING -> str(R.string.settings)
            Type.ANNUAL -> str(R.string.text_annual)
            Type.DEBUG -> str(R.string.title_widget_debug)
            Type.DEBUG_WORK -> str(R.string.title_widget_debug_test_work)
            Type.DEBUG_FIELD -> str(R.string.title_widget_debug_test_field)
            else -> throw UnsupportedOperationException("unknown widgetType")
        }
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }

    /**
     * Only AUTHOR_HOME gets a drawable, chosen by MineRepo.hasNewFeatureAuthorNoteTips() at read
     * time, so two reads can differ if that result changes; every other key gives null instead of
     * an exception, unlike titleIcon.
     */
    var drawable: Drawable?
        get() = if (this.widgetType == Type.AUTHOR_HOME) {
            if (MineRepo.hasNewFeatureAuthorNoteTips()) Res.getDrawable(R.drawable.rally_3_icon_logo_rect)
            else Res.getDrawable(R.drawable.rally_2022_label)
        } else null
        set(value) {
            throw UnsupportedOperationException("set method for titleStr is not supported")
        }


}
