/*
 * In-memory cache on a LinkedHashMap; re-adding an id keeps its original position in listings.
 */
package com.talderex.book.reader.manager.cache

class OrderedMemoryCache<T : Identifiable> : MapCache<T>(LinkedHashMap<Any, T>())
