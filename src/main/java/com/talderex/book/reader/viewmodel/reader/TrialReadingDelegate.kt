/*
 * Keeps trial-reading progress for preview manifests in one LiveData, copying each new state onto
 * the manifest and saving it to disc through doAsync. updateTrialReading creates the state on
 * first use, then later merges read paragraph ids and lowers the limit; init seeds it from the
 * manifest.
 */
package com.talderex.book.reader.viewmodel.reader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.entity.Manifest
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.viewmodel.reader.ReaderViewModel.TrialReading

class TrialReadingDelegate {
    val trialReading = MutableLiveData<TrialReading>()

    fun updateTrialReading(
        manifest: Manifest?,
        limit: Float = 0.05F, // trialReading.limit 默认半成
        paras: List<Long> = emptyList(),
        paraCount: Float = 0F,
    ): LiveData<TrialReading> {
        // Non-preview manifests leave the state untouched, while a null manifest still updates the
        // LiveData.
        if (manifest != null && !manifest.is_preview) {
            return trialReading
        }

        if (trialReading.value == null) {
            manifest?.trialReading = TrialReading(limit, paras.toHashSet())
            manifest?.doAsync {
                manifest.saveToDisc()
            }
            trialReading.postValue(TrialReading(limit, paras.toHashSet()))
        } else {
            trialReading.value?.run {
                // Fraction read before the merge: 10 ids over paraCount 200 gives 0.05, so the new
                // limit is 0.05 - 0.05 = 0.
                val haveRead: Float = if (para.isEmpty() || paraCount <= 0) {
                    0F
                } else {
                    para.size / paraCount
                }
                para.addAll(paras)
                val newTrialReading = TrialReading(0.05F - haveRead, para)
                manifest?.trialReading = newTrialReading
                manifest?.doAsync {
                    manifest.saveToDisc()
                }
                trialReading.postValue(newTrialReading)
            }
        }
        return trialReading

    }

    fun init(manifest: Manifest?) {
        if (manifest?.is_preview == true) {
            updateTrialReading(manifest)
        }
        manifest?.trialReading?.let {
            trialReading.postValue(it)
        }
    }
}
