/*
 * In-memory cache on a LinkedHashMap, so listing returns entities in first-insertion order.
 */
package com.talderex.book.reader.manager.cache

class LinkedMemoryCache<T : Identifiable> : MapCache<T>(LinkedHashMap<Any, T>())
