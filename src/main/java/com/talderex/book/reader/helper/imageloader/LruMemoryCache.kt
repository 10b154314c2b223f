/*
 * Keeps decoded Bitmaps in memory under string keys, within a total byte budget, evicting the
 * least recently used entries first. The access-ordered map and the running size counter are
 * shared state guarded by the instance lock. put stores an entry and then calls trimToSize, which
 * removes entries from the map's head until the total fits. createMemoryCache picks the budget,
 * deriving one from the device's memory class when none is given.
 */
package com.talderex.book.reader.helper.imageloader

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.util.StringUtils

class LruMemoryCache(
    private val maxSize: Int
) : MemoryCache {

    /**
     * Access order (third argument true) moves a key to the tail on each get, so iteration starts
     * at the least recently used entry.
     */
    private val map: LinkedHashMap<String, Bitmap> = LinkedHashMap(0, 0.75f, true)
    /**
     * Running sum of sizeOf over all entries, in bytes; every map change must update it, or
     * trimToSize reports inconsistent results.
     */
    private var size = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("maxSize <= 0")
        }
    }

    override fun get(key: String?): Bitmap? {
        if (key == null) {
            throw NullPointerException("key == null")
        }
        synchronized(this) {
            val bitmap = map[key]
            Logger.d("find in cache $key $bitmap")
            return bitmap
        }
    }

    override fun put(key: String?, value: Bitmap?): Boolean {
        if (key == null || value == null) {
            throw NullPointerException("key == null || value == null")
        }
        synchronized(this) {
            // The new bitmap is added first and any replaced one subtracted after, so putting an
            // existing key counts only the new size.
            size += sizeOf(key, value)
            val previous = map.put(key, value)
            //在元素放入缓存之后会检查缓存内元素总大小是否超过设定的最大值
            //如果超过，则从最少最近使用的元素开始删除，直到总大小小于设定的最大值
            if (previous != null) {
                size -= sizeOf(key, previous)
            }
            Logger.d("cache $key")
        }
        // Runs outside the lock; trimToSize takes the lock again for each eviction step.
        trimToSize(maxSize)
        return true
    }

    private fun trimToSize(maxSize: Int) {
        while (true) {
            synchronized(this) {
                if (size < 0 || map.isEmpty() && size != 0) {
                    throw IllegalStateException(javaClass.name + ".sizeOf() is reporting inconsistent results!")
                }
                if (size <= maxSize || map.isEmpty()) {
                    return
                }
                var toEvict: Map.Entry<String, Bitmap> = map.entries.iterator().next() ?: return

                val key = toEvict.key
                val value = toEvict.value
                map.remove(key)
                size -= sizeOf(key, value)
            }
        }
    }

    /**
     * @param key -
     * @return 被删除的元素，如果对应key的元素不存在则返回null
     */
    override fun remove(key: String?): Bitmap? {
        if (key == null) {
            throw NullPointerException("key == null")
        }
        synchronized(this) {
            val previous = map.remove(key)
            if (previous != null) {
                size -= sizeOf(key, previous)
            }
            return previous
        }
    }

    /**
     * @return 所有key的拷贝（返回的是 HashSet 对象）
     */
    override fun keys(): Collection<String> {
        synchronized(this) {
            return HashSet(map.keys)
        }
    }

    /**
     * 清理缓存，不影响 [maxSize] 设置
     */
    override fun clear() {
        // A limit of -1 can never be met, so entries are evicted until the map is empty and size
        // is back to 0.
        trimToSize(-1)
    }

    private fun sizeOf(key: String, value: Bitmap): Int {
        // Bytes held by the pixel rows, e.g. a 100x100 ARGB_8888 bitmap has 400 row bytes, so 400
        // * 100 = 40000.
        return value.rowBytes * value.height
    }

    @Synchronized
    override fun toString(): String {
        return StringUtils.format("LruCache[maxSize=%d]", maxSize)
    }

    companion object {
        fun createMemoryCache(context: Context, memoryCacheSize: Int): MemoryCache {
            var finalMemoryCacheSize = memoryCacheSize

            if (memoryCacheSize == 0) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var memoryClass = am.memoryClass
                if (isLargeHeap(context)) {
                    memoryClass = am.largeMemoryClass
                }
                // One eighth of the per-app heap class in megabytes, e.g. 256 gives 1024 * 1024 *
                // 256 / 8 = 33554432 bytes.
                finalMemoryCacheSize = 1024 * 1024 * memoryClass / 8
            }
            return LruMemoryCache(finalMemoryCacheSize)
        }

        private fun isLargeHeap(context: Context): Boolean {
            return context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        }
    }

}
