/*
 * Lists follow relations for one user profile in a mode picked by type: 0 uses followees, 1 uses
 * followers and 2 uses followeesForAuthor, each a userRepo lister keyed by the profile id. The
 * constructor stores type and profile (as JSON) in the arguments and sets the title and empty
 * hint. The lazy properties read those values back from the arguments. Once items are created, a
 * count header is put at position 0 and drawn by FollowerItemCountBinder. Types 0 and 1 take the
 * count from the profile, and type 2 loads it in the background.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.FollowProfile
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.base.BaseEndlessRecyclerListFragment
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.viewbinder.FollowerItemCountBinder
import com.talderex.book.reader.viewbinder.FollowerItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class FollowerListFragment(
    type: Int = 0,
    profile: UserProfile? = null
) : BaseEndlessRecyclerListFragment<FollowProfile>() {
    companion object {
        const val KEY_USER_ID = "key_user_id"
        const val KEY_TYPE = "key_type"
        const val KEY_PROFILE = "key_profile"
    }

    /**
     * Type and profile are kept in the arguments, which the system gives back to the fragment it
     * recreates with the no-argument constructor (after a rotation or a process restore).
     */
    val type: Int by lazy { arguments?.getInt(KEY_TYPE) ?: 0 }
    /**
     * Parsed from the stored JSON on first access, and later reads reuse that result.
     */
    val profile: UserProfile? by lazy {
        JsonUtils.fromJson(arguments?.getString(KEY_PROFILE), UserProfile::class.java)
    }

    /**
     * Reads KEY_USER_ID, which the init block does not bind, so it is 0 when the arguments lack
     * it.
     */
    val userId: Int by lazy {
        this@FollowerListFragment.arguments?.getInt(KEY_USER_ID) ?: 0
    }

    /**
     * Runs at construction, so type must be passed in; it and the profile go into the arguments, and
     * an unknown type keeps the default title.
     */
    init {
        // The constructor parameters type and profile shadow the lazy properties here, so this
        // block uses the passed values and not the arguments.
        bindArgument(KEY_TYPE, type).bindArgument(KEY_PROFILE, profile?.let { JsonUtils.toJson(it) })
        when (type) {
            0 -> {
                setTitle("关注")
                setPageEmptyHint("你还没有关注他人", emptyImage = R.drawable.empty_follow)
            }
            1 -> {
                setTitle("被关注")
                setPageEmptyHint("还没有人关注你", emptyImage = R.drawable.empty_follow)
            }
            2 -> {
                setTitle("关注的作者")
                setPageEmptyHint("你还没有关注作者", emptyImage = R.drawable.empty_follow)
            }
            else -> {
                setPageEmptyHint("暂无关注", emptyImage = R.drawable.empty_follow)
            }
        }
    }

    /**
     * The profile id falls back to 0 when there is no profile, and any type other than 0, 1 or 2
     * gives no lister.
     */
    override fun onCreateLister(): ILister<FollowProfile>? = when (type) {
        0 -> userRepo.followees(profile?.id ?: 0)
        1 -> userRepo.followers(profile?.id ?: 0)
        2 -> userRepo.followeesForAuthor(profile?.id ?: 0)
        else -> null
    }

    override fun onItemsRegister(adapter: MultiTypeAdapter) {
        adapter.register(FollowProfile::class.java, FollowerItemViewBinder(type))
        // The count header is added to items as a boxed Int, so it is registered under Integer's
        // object type to match it.
        adapter.register(Int::class.javaObjectType, FollowerItemCountBinder())
    }

    override fun onItemsCreated(items: MutableList<Any>) {
        super.onItemsCreated(items)

        // The loading bird is shown here and dismissed in onFirstDataLoadCompleted.
        showLoadingBird(false)

        when (type) {
            0 -> {
                profile?.let {
                    val count = it.following_count
                    // For example, a following_count of 12 puts 12 at index 0, notifies the
                    // adapter and scrolls to the top. A count of 0 adds no header.
                    if (count > 0) {
                        items.add(0, count)
                        adapter?.notifyItemInserted(0)
                        list.smoothScrollToPosition(0)
                    }
                }
            }
            1 -> {
                profile?.let {
                    val count = it.follower_count
                    if (count > 0) {
                        items.add(0, count)
                        adapter?.notifyItemInserted(0)
                        list.smoothScrollToPosition(0)
                    }
                }
            }
            2 -> {
                // the author count is not on the profile, so load it through a fresh lister
                items.doAsync {
                    // A separate lister is loaded once on this background thread only to read
                    // totalCount. A null lister gives a count of 0.
                    val lister = onCreateLister()
                    lister?.loadMore()
                    val count = lister?.let { it.totalCount } ?: 0
                    // The items list and adapter are changed only back on the UI thread, after the
                    // count is known.
                    uiThread {
                        if (count > 0) {
                            items.add(0, count)
                            adapter?.notifyItemInserted(0)
                            list.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    override fun onFirstDataLoadCompleted() {
        super.onFirstDataLoadCompleted()
        dismissLoadingBird()
    }

    override fun resetFirstDataLoadedFlag() = true
}
