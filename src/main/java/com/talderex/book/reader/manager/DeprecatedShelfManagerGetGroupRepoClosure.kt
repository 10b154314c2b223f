/*
 * Shelf folder repository whose default lister reads through the shared group cache and uses
 * ShelfManager's staleness map to judge cached folders.
 */
package com.talderex.book.reader.manager

import com.talderex.book.reader.entity.shelf.ShelfFolder

class DeprecatedShelfManagerGetGroupRepoClosure internal constructor(
        c: Class<ShelfFolder>
) : BaseManager<ShelfFolder>(c) {

    override fun defaultLister(): Lister<ShelfFolder> =
            CacheLister(mRestClient, mType)
                    .cache(DeprecatedShelfManager.mGroupCache)
                    .stalenessMap(ShelfManager.mStalenessMap)
}
