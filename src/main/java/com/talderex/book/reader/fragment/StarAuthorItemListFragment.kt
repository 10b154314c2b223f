/*
 * Pages through star-author entries for one channel in an endless list. The channel name comes
 * from the fragment arguments and is handed to the repository's lister.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.entity.store.StarAuthorEntity
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.OriginalIndexRepo
import com.talderex.book.reader.viewbinder.StarAuthorItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class StarAuthorItemListFragment : BaseEndlessRecyclerListFragment<StarAuthorEntity>() {

    override fun onCreateLister(): Lister<StarAuthorEntity> {
        // Reads `name`, so this is where the lazy argument lookup first runs.
        return OriginalIndexRepo.getStarAuthorLister(name)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(StarAuthorEntity::class.java, StarAuthorItemViewBinder())
    }

    companion object {
        const val KEY_CHANNEL_NAME = "key_channel_name"
    }

    /**
     * Falls back to an empty string when there are no arguments or no channel key, so the lister
     * always gets a non-null name.
     */
    private val name : String by lazy {
        arguments?.getString(KEY_CHANNEL_NAME, "") ?: ""
    }
}
