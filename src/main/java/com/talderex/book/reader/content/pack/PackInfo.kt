/*
 * Holds a package's preview data and answers whether a works' coupons plus balance cover its
 * price. Instances come either from PackMetaManager's preview info or from a TocItem. The TocItem
 * path leaves the author empty and the real price null.
 */
package com.talderex.book.reader.content.pack

import com.talderex.book.reader.repo.PackMetaManager
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.TocItem
import com.talderex.book.reader.manager.cache.Identifiable
import com.talderex.book.reader.manager.exception.DataLoadException
import com.google.gson.annotations.SerializedName

data class PackInfo(
        @SerializedName("abstract") val abstractText: String?,
        val author: String?,
        val price: Int,
        val title: String?,
        val realPrice: BaseWorks.RealPrice?,
        override val id: Int,
) : Identifiable {

    fun afford(works: WorksV1?): Boolean {
        return try {
            // Null works, or a null available amount, counts as 0. For example, a price of 30 with
            // 25 available gives false, and a price of 30 with 30 available gives true.
            this.price <= (works?.availableCouponAndBalance ?: 0)
        } catch (e: DataLoadException) {
            // A DataLoadException while reading the amount is logged and treated as not
            // affordable.
            Logger.e(e, "获取afford失败")
            false
        }
    }

    companion object {
        /**
         * The package's preview info from the server; packages are known by their own id.
         */
        @Throws(DataLoadException::class)
        fun fetch(worksId: Int, packageId: Int): PackInfo? = PackMetaManager.getPackPreviewInfo(packageId)

        fun createFromTocItem(tocItem: TocItem?): PackInfo? {
            // A null TocItem gives null rather than an empty PackInfo.
            tocItem ?: return null

            return PackInfo(
                    tocItem.abstractText,
                    "",
                    tocItem.price,
                    tocItem.displayTitle,
                    null,
                    tocItem.packageId,
            )
        }
    }
}
