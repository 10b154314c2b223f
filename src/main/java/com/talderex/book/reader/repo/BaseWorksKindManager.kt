/*
 * Manages a tree of works kinds cached in preferences under the given key. Each kind has a
 * parentId, childIds and an isRoot flag. Lookups climb up through get(parentId) to find a root
 * kind or an index kind, meaning one whose parent is a root. Child lookups go down through
 * childIds. A remote fetch for one id first syncs the default lister, then answers from the cache.
 * The companion chooses between the VIP and regular manager objects.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.constant.StorePageId
import com.talderex.book.reader.entity.WorksKind
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.cache.PrefCache
import com.talderex.book.reader.manager.exception.DataLoadException
import java.util.ArrayList
import java.util.Collections

open class BaseWorksKindManager(path: String, prefKey: String) :
    BaseManager<WorksKind>(path, WorksKind::class.java) {

    init {
        cache(PrefCache<WorksKind>(prefKey, WorksKind::class.java))
        // With Long.MAX_VALUE, cached kinds never expire by age; fresh data arrives only through
        // checkUpdateWorksKinds.
        maxStaleness(Long.MAX_VALUE)
    }

    val rootKindListFromCache: List<WorksKind>
        get() {
            val list = ArrayList<WorksKind>()
            val rootList = ArrayList<WorksKind>()
            try {
                // A failure reading the cache is logged and leaves the list empty.
                list.addAll(allFromCache)
            } catch (e: Exception) {
                Logger.e(e)
            }

            if (list.size <= 0) {
                try {
                    list.addAll(rootList)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }

            for (worksKind in list) {
                // Only root kinds with a nonzero worksCount are kept; a root with worksCount 0 is
                // dropped.
                if (worksKind.isRoot && worksKind.worksCount != 0) {
                    rootList.add(worksKind)
                }
            }

            // Sorted by WorksKind's own natural ordering.
            Collections.sort(rootList)
            return rootList
        }

    val rootKindList: List<WorksKind>
        get() {
            val list = ArrayList<WorksKind>()
            // Each store page id is mapped to its index kind; ids without one are skipped, and the
            // result follows StorePageId.list order.
            for (i in StorePageId.list) {
                val kind = getIndexKindFor(i.toInt())
                if (kind != null) {
                    list.add(kind)
                }
            }

            return list
        }

    @Throws(DataLoadException::class)
    override fun getFromRemote(id: Any): WorksKind {
        // Sync errors are swallowed, so the answer comes from the cache whether or not the sync
        // succeeded.
        checkUpdateWorksKinds()
        return getFromCache(id)
    }

    fun checkUpdateWorksKinds() {
        try {
            defaultLister().sync()
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    /**
     * A null kind, a missing parent or a load error all give false.
     */
    fun isIndex(worksKind: WorksKind?): Boolean {
        if (worksKind == null) {
            return false
        }

        val parentId = worksKind.parentId
        return try {
            val parentKind = get(parentId) ?: return false
            parentKind.isRoot
        } catch (e: Exception) {
            Logger.e(e)
            false
        }
    }

    fun getIndexKindFor(worksKindId: Int): WorksKind? {
        var kind: WorksKind?
        try {
            kind = get(worksKindId)
            // Climbs until it reaches an index kind. For the chain A(root) ← B ← C, starting at C
            // fails because B is not root, then B passes because A is root, so B is returned.
            while (kind != null && !isIndex(kind)) {
                kind = get(kind.parentId)
            }

        } catch (e: DataLoadException) {
            // A DataLoadException anywhere in the climb yields null.
            kind = null
        }

        return kind
    }

    fun getRootKindFor(worksKindId: Int): WorksKind? {
        var kind: WorksKind?
        try {
            kind = get(worksKindId)
            // With the same chain A ← B ← C, starting at C climbs through B to A and returns A.
            while (kind != null && !kind.isRoot) {
                kind = get(kind.parentId)
            }

        } catch (e: DataLoadException) {
            e.printStackTrace()
            kind = null
        }

        return kind
    }

    @Throws(DataLoadException::class)
    fun getChildList(parentId: Int): List<WorksKind> {
        // Tries the cache first, then get; if both give null, parent!! throws.
        var parent: WorksKind? = getFromCache(parentId)
        if (parent == null) {
            parent = get(parentId)
        }

        val list = ArrayList<WorksKind>()
        for (childId in parent!!.childIds) {
            var child: WorksKind? = null
            try {
                // Each child is tried in the cache, then through get. Failures drop that child
                // silently, so the list keeps childIds order but may be shorter.
                child = getFromCache(childId)
                if (child != null) {
                    list.add(child)
                    continue
                }
            } catch (e: Exception) {
                // ignored
            }

            try {
                child = get(childId)
                if (child != null) {
                    list.add(child)
                }
            } catch (e: Exception) {
                // ignored
            }

        }

        return list
    }

    /**
     * Cache only and no network; a missing parent gives an empty list.
     */
    fun getChildListFromCache(parentId: Int): List<WorksKind> {
        var parent: WorksKind? = null
        try {
            parent = getFromCache(parentId)
        } catch (e: Exception) {
            // ignored
        }

        val list = ArrayList<WorksKind>()
        if (parent != null) {
            for (childId in parent.childIds) {
                var child: WorksKind? = null
                try {
                    child = getFromCache(childId)
                    if (child != null) {
                        list.add(child)
                    }
                } catch (e: Exception) {
                    // ignored
                }

            }
        }

        return list
    }

    @Throws(DataLoadException::class)
    fun getSiblingKind(id: Int): List<WorksKind> {
        val worksKind = get(id)
        // The kind itself is loaded through get, but its siblings come only from the cache; the !!
        // throws when get returns null.
        return getChildListFromCache(worksKind!!.parentId)
    }

    companion object {


        /**
         * true selects WorksVipKindManager, false selects WorksKindManager.
         */
        fun getWorksKindRepo(isVipCategory: Boolean): BaseWorksKindManager {
            return if (isVipCategory) WorksVipKindManager else WorksKindManager
        }
    }
}
