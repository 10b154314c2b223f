/*
 * Triggers a sync of the full shelf-group listing from the group repository.
 */
package com.talderex.book.reader.manager

/**
 * Sync all shelf groups.
 */
internal object DeprecatedShelfManagerSyncShelfGroupsClosure : () -> Unit {
    override fun invoke() {
        DeprecatedShelfManager.getGroupRepo().list().sync()
    }
}
