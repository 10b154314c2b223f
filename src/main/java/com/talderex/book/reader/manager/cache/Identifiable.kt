/*
 * Supplies the id that the caches here key, replace and delete entities by.
 */
package com.talderex.book.reader.manager.cache

interface Identifiable {
    val id: Any
}
