/*
 * Feeds a tag-picking screen. The caller sets worksId, then calls loadRecTags for default
 * suggestions or searchTags as the user types. The screen observes recTags and searchTags, which
 * are posted from a background thread. Search results gain an extra placeholder row for creating
 * the typed text as a tag when no result matches it.
 */
package com.talderex.book.reader.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.atomic.AtomicInteger

import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.repo.SearchRepo
import com.talderex.book.reader.viewbinder.SearchTag

class RecommendTagsFragmentViewModel : ViewModel() {

    var worksId: Int = 0
    val data = MutableLiveData<List<Any>>()

    val recTags = MutableLiveData<List<List<Tag>>>()

    val searchTags = MutableLiveData<List<SearchTag>>()

    private val searchSeq = AtomicInteger()

    /**
     * Queries with empty text and wraps the whole result as one group, so recTags always receives
     * a single-element list.
     */
    fun loadRecTags() {
        doAsync {
            val recTags = SearchRepo.getRecTags("", worksId)
            recTags.let {
                this@RecommendTagsFragmentViewModel.recTags.postValue(listOf(recTags))
            }
        }
    }

    fun searchTags(text: String) {
        if (text.isBlank()) return
        // Taken on the calling thread before the async work: typing "a" then "ab" gives 1 and 2,
        // and the late "a" result sees 2 and is dropped.
        val seq = searchSeq.incrementAndGet()
        doAsync {
            SearchRepo.getRecTags(text, worksId).let { tags ->
                // A newer search has started since this one; its result takes precedence.
                if (seq != searchSeq.get()) return@let
                val tagList = tags.map { SearchTag(it) }

                // With no matches, only the placeholder is posted; its inner Tag holds the typed
                // text with id 0.
                if (tagList.isEmpty()) {
                    val createTag = SearchTag(Tag().apply {
                        name = "创建为标签"
                        data = Tag().apply {
                            name = text
                            id = 0
                        }
                    }, isPlaceHolder = true)
                    searchTags.postValue(listOf(createTag))
                } else {
                    // Exact, case-sensitive comparison, so an existing tag with this name
                    // suppresses the create row.
                    if (tags.any { it.name == text }) { // current text is in tag list
                        searchTags.postValue(tagList)
                    } else {
                        val createTag = SearchTag(Tag().apply {
                            name = "创建为标签"
                            data = Tag().apply {
                                name = text
                                id = 0
                            }
                        }, isPlaceHolder = true)
                        searchTags.postValue(tagList.toMutableList().apply {
                            add(createTag)
                        })
                    }
                }
            }
        }
    }
}
