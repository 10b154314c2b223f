/*
 * Decides which upcoming book packages to buy automatically from the reader's balance and which to
 * queue for download. Packages without a url go to prePurchasePackages, which buys them in order
 * while the balance lasts. Packages with a url that are not READY go to preDownloadPackages, which
 * schedules them and advances the caller's paging counter. Each method returns whether it found
 * anything to act on.
 */
package com.talderex.book.reader.manager

import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.talderex.book.reader.alipay.PurchaseException
import com.talderex.book.reader.content.Book
import com.talderex.book.reader.content.pack.WorksData
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.entity.reader.PackMeta
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.repo.PackagesPurchaseRepo
import com.talderex.book.reader.task.WorksDownloadManager
import com.talderex.book.reader.util.Utils

class ReaderDelegate {
    /**
     * Returns false when offline or when the manifest has auto-charge turned off. Purchase
     * failures may surface as PurchaseException.
     */
    @Throws(PurchaseException::class)
    fun prePurchasePackages(
        book: Book,
        works: BaseWorks?,
        manifest: Manifest,
        packList: List<PackMeta>,
        activity: ComponentActivity
    ): Boolean {
        Logger.d("prePurchasePackages [${packList.map { it.packageId }} ]")
        if (!Utils.isNetworkAvailable() || !manifest.is_auto_charge) {
            return false
        }

        // 只针对 manifest 自身没有提供 url 的，才需要预购。
        var balanceOnly = works?.availableCouponAndBalance ?: 0
        // The balance is reduced even for a package it cannot cover, so after one failure every
        // later package fails too. For example, balance 100 with prices 40, 80 and 10 gives: 40
        // bought (60 left), 80 refused (-20 left), 10 refused.
        return packList.filter { TextUtils.isEmpty(it.url) }
            .map {
                val toc =
                    book.toc.getTocById(it.packageId) ?: return@prePurchasePackages false
                val price = toc.price
                val enable = price <= balanceOnly
                balanceOnly -= price
                if (enable) {
                    Logger.d("买完 ${it.packageId} 还剩 $balanceOnly")
                } else {
                    Logger.d("钱不够了，${it.packageId} 买不了了")
                }
                enable to it
            }
            .filter {
                it.first
            }.map {
                val pkg = it.second
                Logger.d("预购买 ${pkg.packageId} ${pkg.payload?.title} ")
                pkg.packageId
            }.toList().let {
                // One id triggers a single purchase and two ids a batch purchase. Any other count
                // only logs. The result is still true for any non-empty list.
                when (it.size) {
                    1 -> {
                        Logger.d("预购买单章")
                        PackagesPurchaseRepo.purchaseSinglePackage(
                            activity, manifest.id, it[0], autoPurchase = true
                        )
                    }

                    2 -> {
                        Logger.d("预购买多章")
                        PackagesPurchaseRepo.purchasePackages(
                            activity, manifest.id, it, autoPurchase = true
                        )
                    }

                    else -> {
                        Logger.d("没的买")
                    }
                }
                it.isNotEmpty()
            }
    }

    /**
     * Returns true only when at least one package was queued for download.
     */
    fun preDownloadPackages(
        manifest: Manifest,
        packList: List<PackMeta>,
        getCurrentPackageToPaging: () -> Int,
        setPackageToPaging: (Int) -> Unit
    ): Boolean {
        return packList.filter {
            // WorksData.get is called again for every package the filter checks.
            val data = WorksData.get(manifest)
            !TextUtils.isEmpty(it.url) && data.getPackageData(it.packageId).status != WorksData.Status.READY
        }.map {
            val pkg = it
            Logger.d("预下载 ${pkg.packageId} ${pkg.payload?.title}")
            pkg.packageId
        }.toList().let {
            // The paging counter always moves by the number of packages queued, which may be zero.
            // For example, a counter of 3 with two packages queued becomes 5.
            setPackageToPaging.invoke(getCurrentPackageToPaging.invoke() + it.size)
            if (it.isNotEmpty()) {
                WorksDownloadManager.scheduleDownloadPackages(it, WorksData.get(manifest))
            }
            it.isNotEmpty()
        }
    }


}
