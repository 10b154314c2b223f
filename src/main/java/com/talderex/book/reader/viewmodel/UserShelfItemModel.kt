/*
 * Wraps one library entry for a shelf row: it exposes the cover, title and all-purchased badge,
 * and opens a profile screen for the works id when clicked.
 */
package com.talderex.book.reader.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.UserLibrary
import com.talderex.book.reader.manager.cache.Identifiable

data class UserShelfItemModel(val library: UserLibrary) : ViewModel(), Identifiable {
    /**
     * These properties are read once when the object is built, so later changes inside library do
     * not reach them.
     */
    val coverUrl = library.works.cover_url
    val title: CharSequence = library.works.title
    val showAllPurchasedLabel = library.has_purchased_all_badge

    fun onClick(view: View) {
        ProfileActivity().from(view).open(library.works.id)
    }

    override val id: Any get() = 0
}
