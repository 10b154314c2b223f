/*
 * Displays an endlessly scrolling list of the users that annotationRepo.listFavUsers returns for
 * one annotation UUID taken from the fragment arguments, each drawn by SimpleUserItemViewBinder.
 */
package com.talderex.book.reader.fragment

import com.talderex.book.reader.R
import com.talderex.book.reader.entity.UserInfo
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.repo.annotationRepo
import com.talderex.book.reader.viewbinder.SimpleUserItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import java.util.UUID

class NoteFavUserListFragment : BaseEndlessRecyclerListFragment<UserInfo>() {
    /**
     * Lazy, so the arguments are read on first access rather than at construction; a missing or
     * malformed argument string makes that first access throw.
     */
    val annotationUuid by lazy {
        UUID.fromString(arguments?.getString(KEY_ANNOTATION_UUID))
    }

    override fun onCreateLister(): Lister<UserInfo> {
        return annotationRepo.listFavUsers(annotationUuid)
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(UserInfo::class.java, SimpleUserItemViewBinder())
    }

    companion object {
        /**
         * Callers must put the annotation UUID string under this key in the fragment arguments.
         */
        val KEY_ANNOTATION_UUID = "annotation_uuid"
    }

    init {
        setTitle(str(R.string.title_fav_people_list))
    }

}
