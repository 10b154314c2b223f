/*
 * Holds the index screen's widget list as LiveData, plus a recommend loader and a flag, all kept
 * for as long as the ViewModel lives.
 */
package com.talderex.book.reader.fragment.tab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.entity.store.BaseIndexWidgetEntity
import com.talderex.book.reader.recommend.RecommendItem
import com.talderex.book.reader.recommend.RecommendListMoreLoader

class IndexViewModel : ViewModel() {
    val indexData = MutableLiveData<List<BaseIndexWidgetEntity>>()
    var recLoader: RecommendListMoreLoader<RecommendItem>? = null
    var hasRecommend = false
}
