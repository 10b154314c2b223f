/*
 * Decides whether a works chapter is purchased, withdrawn or ready on the device, and moves pinned
 * items to the front of a list. For column or serial works the check runs per chapter against the
 * cached table of contents and that chapter's package data. Other works are checked as a whole
 * against ownership and whether their data is partial. An explicit can_read_package value replaces
 * the price-and-ownership test in both branches.
 */
package com.talderex.book.reader.delegate

import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.location.Toc
import com.talderex.book.reader.manager.exception.DataLoadException
import com.talderex.book.reader.repo.getWorksRepo

object WorksUgcDelegate {
    enum class UgcStatus {
        NOT_PURCHASED, NOT_DOWNLOADED, DOWNLOADED, WITHDRAWN
    }

    @Throws(DataLoadException::class)
    fun getUgsStatus(worksId: Int, chapterId: Int, manifest: Manifest, can_read_package: Boolean? = null): UgcStatus {
        // With no cached works info, the chapter is treated as downloaded.
        val worksInfo = getWorksRepo().getFromCacheSafe(worksId) ?: return UgcStatus.DOWNLOADED
        if (worksInfo.isColumnOrSerial) {
            // A chapter that is missing from the cached table of contents is reported as
            // withdrawn.
            val tocItem = Toc.getTocFromCache(manifest.id).getTocById(chapterId)
                    ?: return UgcStatus.WITHDRAWN
            if (can_read_package != null) {
                if (!can_read_package) return UgcStatus.NOT_PURCHASED
            } else {
                if (tocItem.price > 0 && !tocItem.hasOwned) return UgcStatus.NOT_PURCHASED
            }
            // Any failure while loading the package is logged and counted as not downloaded.
            val packageData = try {
                WorksData.get(worksId).getPackageData(chapterId)
            } catch (e: Exception) {
                Logger.ec(e)
                null
            }
            return if (packageData?.isReady == true) {
                UgcStatus.DOWNLOADED
            } else {
                UgcStatus.NOT_DOWNLOADED
            }

        } else {
            if (can_read_package != null) {
                if (!can_read_package) return UgcStatus.NOT_PURCHASED
            } else {
                if (worksInfo.workPriced() && !worksInfo.hasOwned) return UgcStatus.NOT_PURCHASED
            }
            return if (WorksData.get(worksId).isPartial) {
                UgcStatus.NOT_DOWNLOADED
            } else {
                UgcStatus.DOWNLOADED
            }
        }
    }

    /**
     * 置顶处理
     *
     * @param validate 校验是否属于置顶 item
     */
    fun <T> sortDataList(dataList: MutableList<T>, validate: (T) -> Boolean) {
        val tip = arrayListOf<T>()
        val list = arrayListOf<T>()
        for (data in dataList) {
            if (!validate(data)) {
                list.add(data)
            } else {
                tip.add(data)
            }
        }
        // Pinned items come first, and each group keeps its original order: [a, B, c, D] with B
        // and D pinned becomes [B, D, a, c].
        tip.addAll(list)
        dataList.clear()
        dataList.addAll(tip)
    }

}
