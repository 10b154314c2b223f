/*
 * In-memory cache on a HashMap, so listing order is not defined.
 */
package com.talderex.book.reader.manager.cache

class MemoryCache<T : Identifiable> : MapCache<T>(HashMap<Any, T>())
