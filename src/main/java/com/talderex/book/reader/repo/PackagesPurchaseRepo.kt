package com.talderex.book.reader.repo

import android.net.Uri
import androidx.activity.ComponentActivity
import com.talderex.book.reader.entity.PriceSinglePackageEntity
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.helper.PurchaseHelper
import com.talderex.book.reader.helper.ReferrerHelper
import com.talderex.book.reader.util.ReaderUri
import com.talderex.book.reader.util.ReaderUriUtils

object PackagesPurchaseRepo {
    /** Ids of the works chosen to be bought whole. */
    private val checkedWholeWorks = mutableSetOf<Int>()

    /** Ids of the single packages (chapters) chosen to be bought, by works id. */
    private val checkedSinglePackages = mutableMapOf<Int, List<Int>>()

    fun addWholeWork(works: WorksV1) {
        checkedWholeWorks.add(works.id)
    }

    /** Drops every choice, of whole works and of single packages. */
    fun removeAll() {
        checkedWholeWorks.clear()
        checkedSinglePackages.clear()
    }

    /**
     * A completed works is chosen whole; the chapters of one still running are chosen one by one
     * through initCheckedStatusByChapterList.
     */
    fun checkChaptersOrWork(works: WorksV1) {
        if (works.isCompleted()) addWholeWork(works)
    }

    /** The checked packages of the list become the works' choice, in place of the whole works. */
    fun initCheckedStatusByChapterList(worksId: Int, packages: List<PriceSinglePackageEntity>) {
        checkedWholeWorks.remove(worksId)
        checkedSinglePackages[worksId] = packages.filter { it.checked }.map { it.id }
    }

    fun getCheckedSinglePackagesIds(): List<Int> = checkedSinglePackages.values.flatten()

    fun getPackagesIdsToPurchaseWithSource(uri: Uri): List<String> {
        val worksId = ReaderUriUtils.getWorksId(uri)
        val packageIds = ReaderUriUtils.getPackageIds(uri)
        // The source is looked up once per works, and every package of that works shares it.
        val sourceName = ReferrerHelper.getWorksReferrerSource(worksId)

        return packageIds.map {
            // Each package ID carries the works referrer source as "id:source", so 12 with source
            // "home" becomes "12:home". With no source the bare ID is sent.
            if (sourceName == null) "$it" else "$it:$sourceName"
        }
    }

    fun getAudioIdsToPurchaseWithSource(uri: Uri): List<String> {
        return ReaderUriUtils.getAudioIds(uri)
    }

    fun getWorksPurchasingUri(worksId: Int): Uri {
        return ReaderUri.works(worksId)
    }

    fun getPackagesPurchasingUri(worksId: Int, vararg packages: Int): Uri {
        // One package gets the single-pack URI. Any other count, including zero, goes through the
        // multi-pack form.
        return if (packages.size == 1) {
            ReaderUri.pack(worksId, packages[0])
        } else {
            ReaderUri.packs(worksId, packages.toList())
        }
    }

    fun purchaseSinglePackage(context: ComponentActivity, worksId: Int, packageId: Int, autoPurchase: Boolean? = false) {
        // Always starts with ALIPAY as the method and true as the second argument; autoPurchase is
        // passed through unchanged.
        PurchaseHelper(context)
                .doPurchase(ReaderUri.pack(worksId, packageId), true, PurchaseHelper.Method.ALIPAY, autoPurchase = autoPurchase)
    }

    fun purchasePackages(context: ComponentActivity, worksId: Int, packagesId: List<Int>, autoPurchase: Boolean? = false) {
        PurchaseHelper(context)
                .doPurchase(ReaderUri.packs(worksId, packagesId), true, PurchaseHelper.Method.ALIPAY, autoPurchase = autoPurchase)
    }

    fun purchaseAudio(context: ComponentActivity, worksId: Int, packagesId: List<String>, autoPurchase: Boolean? = false) {
        // Only the audio purchase is started inside doAsync. Package purchases run on the calling
        // thread.
        doAsync {
            PurchaseHelper(context)
                .doPurchase(ReaderUri.audio(worksId, packagesId), true, PurchaseHelper.Method.ALIPAY, autoPurchase = autoPurchase)
        }
    }
}
