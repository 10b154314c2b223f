/*
 * Replaces the fragment's content with a new group fragment whose in-group-to-view argument is
 * false.
 */
package com.talderex.book.reader.viewbinder.bookshelf

internal class BookShelfFragmentUpdateGroupItemClosure2x1(private val fragment: BookShelfFragment) : Function0<Unit> {
    override operator fun invoke() = fragment.replaceFragment(BookShelfGroupFragment().bindArgument(BookShelfGroupFragment.KEY_IN_GROUP_TO_VIEW, false))
}
