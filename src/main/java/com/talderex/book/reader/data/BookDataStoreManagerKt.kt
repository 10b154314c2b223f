/*
 * Opens a book's DataStore, runs the action, and releases the reference in finally, even when the
 * action throws.
 */
package com.talderex.book.reader.data

fun BookDataStoreManager.useDataStore(bookId: Int, action: (DataStore) -> Unit) {
    var dataStore: DataStore? = null
    try {
        dataStore = BookDataStoreManager.openDataStore(bookId)
        action(dataStore)
    } finally {
        if (dataStore != null) {
            BookDataStoreManager.closeDataStore(dataStore)
        }
    }
}
