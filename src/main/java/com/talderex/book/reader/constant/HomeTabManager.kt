/*
 * Maps home tab names to the fragment classes that show them, and maps fragments back to names.
 * The TAB enum pairs each class with an optional short name, and several constants share one
 * class. getFragmentByName looks up by enum constant name, while getNameByFragment mostly returns
 * the short names, so the two directions use different strings.
 */
package com.talderex.book.reader.constant

import androidx.fragment.app.Fragment
import com.talderex.book.reader.fragment.BaseFragment
import com.talderex.book.reader.fragment.BookShelfFragment
import com.talderex.book.reader.fragment.BookStoreFragment
import com.talderex.book.reader.fragment.tab.AudioBookTabFragment
import com.talderex.book.reader.fragment.tab.MineFragment
import com.talderex.book.reader.fragment.tab.OriginalIndexTabFragment
import com.talderex.book.reader.fragment.tab.OriginalTabWebViewFragment
import com.talderex.book.reader.fragment.tab.RallyFragment
import com.talderex.book.reader.helper.Logger

class HomeTabManager {
    enum class TAB(val frag: Class<out BaseFragment>, val tabName: String = "") {
        ORIGINAL_HOME(OriginalIndexTabFragment::class.java, "original"),
        PUBLICATION_HOME(BookStoreFragment::class.java, "ebooks"),
        MINE(MineFragment::class.java, "mine"),
        BOOKSHELF(BookShelfFragment::class.java, "bookshelf"),
        AUDIO(AudioBookTabFragment::class.java, "audio"),
        COMPETITION(OriginalTabWebViewFragment::class.java),
        RALLY(RallyFragment::class.java),
        ORIGINAL_WORKS(OriginalIndexTabFragment::class.java),
        STORE_HOME(BookStoreFragment::class.java),
        LOCAL_SHELF(BookShelfFragment::class.java),
    }

    companion object {
        /**
         * The input is uppercased first. For example, "bookshelf" becomes BOOKSHELF and yields
         * BookShelfFragment. A name with no matching constant, such as "ebooks", makes valueOf
         * throw; the exception is logged and null is returned.
         */
        fun getFragmentByName(tab: String?, uri: String? = null): Class<out BaseFragment?>? {
            if(tab == null) return null
            var fragmentClass: Class<out BaseFragment?>? = null
            try {
                fragmentClass = TAB.valueOf(tab.uppercase()).frag
            } catch (e: Exception) {
                Logger.ec(e)
            }
            return fragmentClass
        }

        /**
         * Subclasses also match the is checks. A null or unlisted fragment gives null. For
         * OriginalTabWebViewFragment the result is the constant name COMPETITION, because that
         * entry has no short name.
         */
        fun getNameByFragment(fragment: Fragment?): String? {
            return when {
                fragment is OriginalIndexTabFragment -> TAB.ORIGINAL_HOME.tabName
                fragment is OriginalTabWebViewFragment -> TAB.COMPETITION.name
                fragment is BookStoreFragment -> TAB.PUBLICATION_HOME.tabName
                fragment is MineFragment -> TAB.MINE.tabName
                fragment is BookShelfFragment -> TAB.BOOKSHELF.tabName
                fragment is AudioBookTabFragment -> TAB.AUDIO.tabName
                else -> null
            }
        }
    }
}
