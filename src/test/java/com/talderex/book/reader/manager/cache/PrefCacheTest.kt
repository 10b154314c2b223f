/*
 * Stresses PrefCache under concurrent syncs: two threads sync the same forty kinds a hundred times
 * each, while the test thread keeps reading id 40.
 */
package com.talderex.book.reader.manager.cache

import com.talderex.book.reader.entity.WorksKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

/** The kinds' cache: a sync on another thread never shows a reader the cache emptied. */
@RunWith(RobolectricTestRunner::class)
class PrefCacheTest {

    @Test
    fun aKindStaysReadableWhileTwoCallersSync() {
        val cache = PrefCache("pref_cache_works_kind", WorksKind::class.java)
        val kinds = (1..40).map { WorksKind().apply { id = it } }
        // This sync fills the cache before the threads start, so any later null read can only come
        // from a sync in progress.
        cache.sync(kinds)
        val syncs = List(2) { thread { repeat(100) { cache.sync(kinds) } } }
        var misses = 0
        // Busy-reads until both threads end, counting each read that finds nothing for id 40.
        while (syncs.any { it.isAlive }) if (cache.get(40) == null) misses++
        assertEquals(0, misses)
    }
}
