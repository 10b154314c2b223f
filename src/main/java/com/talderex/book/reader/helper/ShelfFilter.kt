/*
 * Holds a shelf list filter as a Uri whose query parameters carry the filter values, and makes it
 * Parcelable by writing only that Uri. Getters such as isCheckPurchased and filterCount parse mUri
 * on every access. edit() and builder() return a Builder that copies a Uri and replaces single
 * parameters; build() then wraps the result in a new ShelfFilter. fromUri converts other Uris into
 * this form, and dataFilter passes toUri() to DataFilter.fromUri.
 */
package com.talderex.book.reader.helper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.talderex.book.reader.constant.FilterItem
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.util.StringUtils
import com.talderex.book.reader.util.UriUtils

/**
 * Filter for shelf list.
 */
class ShelfFilter : BaseFilter, Parcelable {
    /**
     * fromUri passes a null Uri straight to this constructor.
     */
    constructor(uri: Uri?) : super(uri)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the Uri is written; CREATOR reads it back and rebuilds the filter from it.
        dest.writeParcelable(mUri, flags)
    }

    public override fun edit(): ShelfFilter.Builder {
        return Builder(mUri)
    }

    private fun getQueryParamWithoutNull(uri: Uri, key: String): String {
        return uri.getQueryParameter(key) ?: ""
    }

    /**
     * Counts distinct parameter names, so a repeated key counts once; for example,
     * ?root_kind=a&progress=b&progress=c gives 2.
     */
    val filterCount: Int
        get() = mUri.queryParameterNames.size

    /**
     * Any non-empty value counts as true, even "false".
     */
    open val isExcludeFolder: Boolean
        get() = !TextUtils.isEmpty(mUri.getQueryParameter(KEY_EXCLUDE_FOLDER))

    /**
     * A missing parameter reads as false, as do the values "false" and "0"; any other value, such
     * as "yes", reads as true.
     */
    open val isCheckDownloaded: Boolean
        get() = mUri.getBooleanQueryParameter(KEY_CHECK_DOWNLOADED, false)

    /**
     * Tells whether the marked-read filter is present with any value; isCheckMarkedRead reads its
     * boolean value.
     */
    fun hasMarkedReadFilter(): Boolean {
        val param = mUri.getQueryParameter(KEY_MARKED_READ)
        return !(param == null || param.isEmpty())
    }

    open val isCheckMarkedRead: Boolean
        get() = mUri.getBooleanQueryParameter(KEY_MARKED_READ, false)

    /**
     * updated_days=7 gives true, while 0, a negative number, a non-number or no parameter gives
     * false.
     */
    val isCheckNewlyUpdate: Boolean
        get() = (mUri.getQueryParameter(KEY_UPDATE)?.toIntOrNull() ?: 0) > 0

    fun hasPurchasedFilter(): Boolean {
        val param = mUri.getQueryParameter(KEY_PURCHASED)
        return !(param == null || param.isEmpty())
    }

    open val isCheckPurchased: Boolean
        get() = mUri.getBooleanQueryParameter(KEY_PURCHASED, false)

    override fun hashCode(): Int {
        // Every ShelfFilter has the same hash, because it depends only on the class.
        return javaClass.hashCode()
    }

    val dataFilter: DataFilter
        get() = DataFilter.fromUri(toUri())

    override fun describeContents(): Int {
        return 0
    }

    class Builder : BaseFilter.Builder {
        private val mUriBuilder: Uri.Builder

        constructor(uri: Uri?) {
            mUriBuilder = if (uri != null) {
                uri.buildUpon()
            } else {
                Uri.Builder().scheme("ark")
                        .authority("p").appendPath("shelf")
            }
        }

        /**
         * Sorting is ignored, and the builder is returned unchanged.
         */
        override fun sort(sort: FilterItem.Item): Builder {
            return this
        }

        fun id(id: Int): Builder {
            // Replaces the value instead of appending it, so repeated id() calls leave a single
            // works_id.
            replaceQueryParam(KEY_ID, id.toString())
            return this
        }

        fun removeId(): Builder {
            removeQueryParam(KEY_ID)
            return this
        }

        fun kind(tag: String?): Builder {
            // Removing first keeps one value per key, and a null tag only clears the parameter;
            // the setters below follow the same pattern.
            removeQueryParam(KEY_ROOT_KIND)
            tag?.also { appendQueryParam(KEY_ROOT_KIND, it) }
            return this
        }

        fun status(tag: String?): Builder {
            removeQueryParam(KEY_IS_FINISHED)
            tag?.also { appendQueryParam(KEY_IS_FINISHED, it) }
            return this
        }

        fun readingProgress(tag: String?): Builder {
            removeQueryParam(KEY_PROGRESS)
            tag?.also { appendQueryParam(KEY_PROGRESS, it) }
            return this
        }

        fun update(tag: kotlin.String?): Builder {
            removeQueryParam(KEY_UPDATE)
            tag?.also { appendQueryParam(KEY_UPDATE, it) }
            return this
        }

        fun markedRead(tag: String?): Builder {
            removeQueryParam(KEY_MARKED_READ)
            tag?.also { appendQueryParam(KEY_MARKED_READ, it) }
            return this
        }

        fun vipFree(tag: String?): Builder {
            removeQueryParam(KEY_VIP_CAN_READ)
            tag?.also { appendQueryParam(KEY_VIP_CAN_READ, it) }
            return this
        }

        fun purchased(puchased: String?): Builder {
            removeQueryParam(KEY_PURCHASED)
            puchased?.also { appendQueryParam(KEY_PURCHASED, it) }
            return this
        }
        fun excludeFolder(exclude: String?): Builder {
            removeQueryParam(KEY_EXCLUDE_FOLDER)
            exclude?.also { appendQueryParam(KEY_EXCLUDE_FOLDER, it) }
            return this
        }
        fun checkDownloaded(checkDownloaded: Boolean?): Builder {
            removeQueryParam(KEY_CHECK_DOWNLOADED)
            // Only true is stored, as the string "true"; false or null leaves the parameter
            // removed.
            checkDownloaded?.also { if (checkDownloaded) appendQueryParam(KEY_CHECK_DOWNLOADED, "true") }
            return this
        }

        fun removeQueryParam(key: String?): Builder {
            if (StringUtils.isNotEmpty(key)) {
                UriUtils.removeQueryParameter(mUriBuilder, key)
            }
            return this
        }

        fun replaceQueryParam(key: String?, value: String?): Builder {
            // If StringUtils.isNotEmpty rejects the key or the value, nothing is written and the
            // builder is returned as is.
            if (StringUtils.isNotEmpty(key, value)) {
                UriUtils.replaceQueryParameter(mUriBuilder, key, value)
            }
            return this
        }

        fun appendQueryParam(key: String?, value: String?): Builder {
            if (StringUtils.isNotEmpty(key, value)) {
                // Appends without removing, so a key can occur more than once; the setters above
                // remove the key first.
                mUriBuilder.appendQueryParameter(key, value)
            }
            return this
        }

        override fun build(): ShelfFilter {
            return ShelfFilter(mUriBuilder.build())
        }
    }

    companion object {
        const val KEY_ID = "works_id"
        const val KEY_ROOT_KIND = "root_kind"
        const val KEY_IS_FINISHED = "is_finalized"
        const val KEY_PROGRESS = "progress"
        const val KEY_UPDATE = "updated_days"
        const val KEY_MARKED_READ = "has_marked_read"
        const val KEY_VIP_CAN_READ = "vip_can_read"
        const val KEY_PURCHASED = "has_owned"
        const val KEY_EXCLUDE_FOLDER = "exclude_folder"
        const val KEY_CHECK_DOWNLOADED = "downloaded"

        fun createDefault(): ShelfFilter {
            return builder().build()
        }

        fun builder(): Builder {
            return Builder(null)
        }

        fun fromUri(uri: Uri?): ShelfFilter {
            if (uri == null) {
                return ShelfFilter(uri)
            }
            // Uris that UriUtils.isAppUri accepts are wrapped directly, without copying.
            if (UriUtils.isAppUri(uri)) {
                return ShelfFilter(uri)
            }

            // Any other Uri is rebuilt on the default shelf Uri: its scheme, authority and path
            // are dropped. Only an id, read through UriUtils from the segment after the first path
            // segment, and the copied query parameters are kept.
            val firstSegment = UriUtils.getFirstPathSegment(uri)
            val id = UriUtils.getIntPathSegmentNextTo(uri, firstSegment)
            val builder: Builder = builder().id(id)

            for (key in uri.queryParameterNames) {
                builder.appendQueryParam(key, uri.getQueryParameter(key))
            }

            // The returned filter is built from builder, so it carries the id and the copied
            // parameters.
            return builder.build()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShelfFilter> =
                object : Parcelable.Creator<ShelfFilter> {
                    override fun createFromParcel(source: Parcel): ShelfFilter {
                        // Reads back the single Uri written by writeToParcel, using Uri's class
                        // loader.
                        val uri: Uri = source.readParcelable(Uri::class.java.classLoader)
                        return ShelfFilter(uri)
                    }

                    override fun newArray(size: Int): Array<ShelfFilter?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
