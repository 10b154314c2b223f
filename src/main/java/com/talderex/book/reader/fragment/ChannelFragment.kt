/*
 * Shows the store index of one named channel, given in the arguments, and pages backwards through
 * earlier days of it. fetchIndexData loads the newest page, records its date and resets the page
 * counter. Each fetchMoreIndexData then asks for the day before the last loaded date and bumps the
 * counter, which canFetchMoreIndexData checks to stop paging. The channel name is kept in app
 * preferences from onCreate until onDestroy, when it is overwritten with an empty string.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.store.StoreIndexEntity
import com.talderex.book.reader.fragment.base.BaseIndexFragment
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.IndexRepo
import com.talderex.book.reader.theme.ThemedAttrs
import com.talderex.book.reader.util.Pref
import java.util.Date

class ChannelFragment : BaseIndexFragment() {

    /**
     * Date of the most recently loaded page. It is null until the first fetch, and then load-more
     * passes a null date to the repo.
     */
    private var lastUpdateDate: Date? = null
    private var loadMoreCount: Int = 0

    private val channelName: String? by lazy {
        requireArguments().getString(KEY_CHANNEL_NAME)
    }
    private val titleName: String? by lazy {
        // Falls back to the default channel title only when the key is absent from the arguments.
        requireArguments().getString(KEY_TITLE_NAME, str(R.string.title_channel_default))
    }

    // One day before the last loaded date
    private val loadMoreDate: Date?
        get() = lastUpdateDate?.let { Date(it.time - 86400000L) }

    init {
        setTitle(str(R.string.title_channel_default))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Pref.ofApp().set("key_last_selected_channel_name", channelName)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        setTitle(titleName)

        val view = super.onCreateContentView(inflater, container, savedInstanceState)

        ThemedAttrs.ofView(view)
                .append(R.attr.backgroundColorArray, R.array.blue_10)
                .updateView()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()

        Pref.ofApp().set("key_last_selected_channel_name", "")
    }

    @Throws(DataLoadException::class)
    override fun fetchIndexData(): StoreIndexEntity? {
        val storeIndexEntity = IndexRepo.getByName(channelName)
        lastUpdateDate = storeIndexEntity.date
        // Resetting here means a refresh turns paging back on.
        loadMoreCount = 0
        setTitle(storeIndexEntity.title)
        return storeIndexEntity
    }

    @Throws(DataLoadException::class)
    override fun fetchMoreIndexData(): StoreIndexEntity? {
        val storeIndexEntity = IndexRepo.getByName(channelName, loadMoreDate)
        lastUpdateDate = storeIndexEntity.date
        loadMoreCount++
        return storeIndexEntity
    }

    /**
     * Avoid endless loadMoreIndexData
     */
    override fun canFetchMoreIndexData(): Boolean {
        // The counter is 0 after a refresh and is checked before each load-more, so seven
        // load-mores run: before the seventh it is 6 and passes, and after it the counter is 7 and
        // paging stops.
        return (loadMoreCount <= MAX_LOAD_MORE_COUNT)
    }

    companion object {
        const val KEY_CHANNEL_NAME = "key_channel_name"
        const val KEY_TITLE_NAME = "key_title_name"

        private const val MAX_LOAD_MORE_COUNT = 6
    }
}
