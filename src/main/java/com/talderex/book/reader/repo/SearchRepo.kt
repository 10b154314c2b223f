/*
 * Wraps the app's search endpoints in one singleton manager. Each method builds an include list
 * and query parameters, usually copying them from a WorksFilter's URI. It then hands them to a
 * sub-manager, a lister or a new RestClient for the matching path. Include and version settings
 * are applied to the object returned by getSubManager before its get or list call, so that order
 * must be kept. The nested HotWordsRepo keeps hot search words and their title as JSON in app
 * preferences and exposes them through LiveData.
 */
package com.talderex.book.reader.repo

import com.talderex.book.reader.util.NetworkUtils
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.entity.DummyEntity
import com.talderex.book.reader.entity.SearchRecUrls
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.entity.search.BaseSearchSuggestion
import com.talderex.book.reader.entity.search.Contributor
import com.talderex.book.reader.entity.search.SearchSerpFeatures
import com.talderex.book.reader.entity.shelf.ShelfItem
import com.talderex.book.reader.entity.store.chart.SearchHotChartItem
import com.talderex.book.reader.event.WorksListEntity
import com.talderex.book.reader.helper.Logger
import com.talderex.book.reader.helper.WorksFilter
import com.talderex.book.reader.manager.BaseManager
import com.talderex.book.reader.manager.DataFilter
import com.talderex.book.reader.manager.ILister
import com.talderex.book.reader.manager.Lister
import com.talderex.book.reader.manager.ListerWrapper2
import com.talderex.book.reader.network.client.RestClient
import com.talderex.book.reader.network.exception.RestException
import com.talderex.book.reader.network.param.QueryString
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.NetworkUtils.removeIncludes
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.view.HotWord
import com.talderex.book.reader.view.SearchWords
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedList

object SearchRepo : BaseManager<WorksV1>(
    "",
    WorksV1::class.java
) {
    /**
     * Requests made through this manager itself start with the default works-list includes, and
     * cache is given null.
     */
    init {
        includes(*WorksListEntity.DEFAULT_INCLUDES)
        cache(null)
    }

    /**
     * The store search asks for fields nested under works_list, so each default include is
     * prefixed. For example, a default "title" becomes "works_list.title", and the extra writer,
     * audio and selling-point fields are added the same way. total and keyword_tokens stay
     * top-level.
     */
    fun searchStore(keyword: CharSequence, filter: WorksFilter?, source: String, start: Int = 0): SearchResult? {
        // The ownership, wishlist and library-count fields are dropped before prefixing, so they
        // are never requested for store results.
        val worksListIncludes = NetworkUtils.removeIncludes(WorksListEntity.DEFAULT_INCLUDES,
            listOf(
                "has_owned",
                "is_in_wishlist",
                "in_library_count"
            )
        )
        val includes = LinkedList<String>().apply {
            addAll(worksListIncludes.map { "works_list.$it" })
            addAll(listOf("total", "keyword_tokens"))
            addAll(
                listOf(
                    "works_list.writer",
                    "works_list.kind_name",
                    "works_list.finalized_cn",
                    "works_list.is_audio",
                    "works_list.audio_narrators",
                    "works_list.selling_point",
                    "works_list.audio_source_authors"
                )
            )
        }.toTypedArray()
        // WorksListRepo may adjust the include array according to the filter; it is called even
        // when filter is null.
        val realIncludes = WorksListRepo.initIncludesByFilter(includes, filter)
        val searchResultManager = getSubManager("search", SearchResult::class.java)
        searchResultManager.includes(*realIncludes)
        searchResultManager.version(3)
        // No request is sent without a filter, but the sub-manager has already been given its
        // includes and version by this point.
        if (filter == null) {
            return null
        }
        // The filter's own URI parameters come first, then word, source and start. start defaults
        // to 0 for the first page.
        val dataFilter =
            DataFilter.fromUri(filter.toUri()).append("word", keyword)
                .append("source", source).append("start", start)
        return searchResultManager.get(dataFilter.toQueryString()) as SearchResult?
    }

    /**
     * Full-text search across books: the basic book fields are nested under works, plus each hit's
     * match_count and excerpt.
     */
    fun searchContent(text: String, filter: WorksFilter?): ILister<SearchContentResult> {
        val listOfBasicInfo = listOf(
            "abstract",
            "author",
            "cover_label",
            "cover_url",
            "cover",
            "identities",
            "is_salable",
            "root_kind",
            "title",
            "id",
            "tags",
            "unit",
            "writer",
            "kind_name"
        )
        val includes = LinkedList<String>().apply {
            addAll(listOfBasicInfo.map { "works.$it" })
            addAll(listOf("match_count", "excerpt"))
        }.toTypedArray()
        val subManager = getSubManager("search/content", SearchContentResult::class.java)
            .apply { includes(*includes) }
        // A null filter means the request carries only the word parameter.
        val dataFilter = if (filter != null) DataFilter.fromUri(filter.toUri()) else DataFilter()
        // Tag every loaded item with the query text
        return ListerWrapper2(
            subManager.list().filter(dataFilter.append("word", text))
        ) { _, item ->
            item.query = text
        }
    }

    /**
     * Searches inside one book, whose id is part of the path. Results are capped at 100 per
     * request by the limit parameter. total, paragraphs and can_preview are requested alongside
     * the nested book fields.
     */
    fun searchWorksContent(worksId: String, text: String?): SearchWorksContentResult {
        val brief_info = listOf(
            "abstract",
            "author",
            "cover_label",
            "cover_url",
            "cover",
            "identities",
            "is_salable",
            "root_kind",
            "title",
            "id",
            "tags",
            "unit",
            "kind_name"
        )
        val includes = LinkedList<String>().apply {
            addAll(brief_info.map { "works.$it" })
            addAll(listOf("total", "paragraphs"))
            add("can_preview")
        }.toTypedArray()
        return getSubManager("search/works/$worksId/content", SearchWorksContentResult::class.java)
            .apply { includes(*includes) }
            .get(QueryString().append("word", text).append("limit", 100))
    }

    /**
     * Returns what a single loadMore call yields on a fresh list of hot-chart items.
     */
    fun searchChart(): MutableList<SearchHotChartItem> {
        return getSubManager("search/hot_charts", SearchHotChartItem::class.java).list().loadMore()
    }

    /**
     * The keyword goes under word, then every query parameter of the filter's URI is copied over.
     * For example, a filter URI with kind=1 and sort=hot produces word, kind and sort.
     */
    fun searchSerpFeatures(keyword: String?, filter: WorksFilter): SearchSerpFeatures {
        val subManager = getSubManager("search/serp_features", SearchSerpFeatures::class.java)
        val dataFilter = RequestParam.queryString()
        dataFilter.append("word", keyword)
        val uri: Uri = filter.toUri()
        // Android's getQueryParameter returns only the first value of a repeated key, so repeated
        // keys are not carried over whole.
        uri.queryParameterNames.forEach {
            dataFilter.append(it, uri.getQueryParameter(it))
        }
        return subManager.get(dataFilter)
    }

    /**
     * Like searchSerpFeatures, but the keyword goes under q. The request goes through restClient
     * directly instead of a sub-manager.
     */
    fun searchContributor(keyword: String?, filter: WorksFilter): List<Contributor> {
        val requestParam = RequestParam.queryString()
        requestParam.append("q", keyword)
        val uri: Uri = filter.toUri()
        uri.queryParameterNames.forEach {
            requestParam.append(it, uri.getQueryParameter(it))
        }
        return restClient.getSubClient(
            "search/contributor", Contributor::class.java
        ).lister().filter(
            requestParam
        ).list()
    }

    /**
     * Builds its Lister by hand at version 3 and shares this manager's staleness map, so library
     * results follow the same staleness bookkeeping.
     */
    fun searchLibrary(keyword: CharSequence): Lister<ShelfItem> {
        val dataFilter = DataFilter().append("word", keyword)
        val apiPath = "search/library"
        val subClient = restClient.getSubClient(apiPath, ShelfItem::class.java)
        val subLister = Lister(subClient, ShelfItem::class.java)
        subLister.version(3)
        return subLister
            .stalenessMap(mStalenessMap)
            .filter(dataFilter)
    }

    /**
     * The includes are set on the SearchRepo object itself, not on a sub-manager, before
     * defaultLister() is called. The change therefore lands on shared state used by this manager.
     */
    fun worksLister(filter: WorksFilter?): Lister<WorksV1> {
        val includes = WorksListEntity.DEFAULT_INCLUDES.toMutableList().apply {
            add("finalized_cn")
            add("is_audio")
        }.toTypedArray()
        includes(*includes)
        val lister = defaultLister().restPath("works")
        // Without a filter the works lister is returned unfiltered.
        if (filter != null) {
            lister.filter(DataFilter.fromUri(filter.toUri()))
        }
        return lister
    }

    /**
     * The sub-manager is used only for its rest client; suggestions are fetched with the keyword
     * under q.
     */
    fun searchSuggestion(keyword: CharSequence): List<BaseSearchSuggestion> {
        val dataFilter = QueryString().append("q", keyword)
        return getSubManager("suggest", BaseSearchSuggestion::class.java)
            .restClient
            .lister()
            .filter(dataFilter)
            .list()
    }

    /**
     * A RestException is rethrown through wrapDataLoadException, so callers see the manager's
     * data-load error type.
     */
    fun recUrlList(): MutableList<SearchRecUrls> {
        return try {
            val restClient = RestClient("search/rec_urls", SearchRecUrls::class.java)
            restClient.lister().list()
        } catch (e: RestException) {
            throw wrapDataLoadException(e)
        }
    }

    /**
     * Sends the click as a PUT with a JSON body. Failures are wrapped the same way as in
     * recUrlList.
     */
    fun trackSearchResultClicked(
        worksId: String,
        word: String,
        source: String
    ) {
        try {
            val param = RequestParam.json()
                .append("word", word)
                .append("works_id", worksId)
                .append("source", source)

            RestClient("search/click", DummyEntity::class.java).put(param)
        } catch (e: RestException) {
            throw wrapDataLoadException(e)
        }

    }

    /**
     * A non-empty tag leaves the lister's default limit in place. The tag parameter is sent in
     * both cases.
     */
    fun getRecTags(tag: String = "", worksId: Int): List<Tag> {
        val subClient = RestClient("search/tag", Tag::class.java)
        val subLister = subClient.lister()
        if (tag.isEmpty()) {
            // 只获取10个种子tag
            subLister.limit = 10
        }
        val requestParam = RequestParam.queryString()
            .append("works_id", worksId)
            .append("tag", tag)
        subLister.filter(requestParam)

        return subLister.list()
    }

    /**
     * All three LiveData fields are filled from the preference cache when this object is first
     * used. currentHotWord and autoUpdateHotWord each pick their own random word, so they may
     * differ, and either is null when the cache is empty.
     */
    object HotWordsRepo {

        private const val PREF_KEY = "hot_word"

        private const val PREF_KEY_TITLE = "search_word_title"

        var currentHotWord: MutableLiveData<HotWord?> =
            MutableLiveData(hotSearchWordsList().randomOrNull())

        var autoUpdateHotWord: MutableLiveData<HotWord?> =
            MutableLiveData(hotSearchWordsList().randomOrNull())

        var allHotWord: MutableLiveData<List<HotWord>> = MutableLiveData(hotSearchWordsList())

        /**
         * Fetches with version header 3 and posts a random word to currentHotWord only.
         * autoUpdateHotWord and allHotWord are left unchanged. The title and list are then stored
         * as JSON. Any exception is logged and swallowed, so the previous cache stays in place.
         */
        fun syncHotSearchWords() {
            try {
                val restClient = RestClient("search/hot_words", SearchWords::class.java)
                restClient.addHeader("X-Accept-Version", "3")
                val searchWords = restClient.entity as SearchWords
                val list = searchWords.keywords
                currentHotWord.postValue(list.randomOrNull())
                Pref.ofApp().set(PREF_KEY_TITLE, JsonUtils.toJson(searchWords.title))
                Pref.ofApp().set(PREF_KEY, JsonUtils.toJson(list))
            } catch (e: Exception) {
                Logger.e(e)
            }
        }

        /**
         * Hits the network only when the cache is empty. Unlike syncHotSearchWords, exceptions
         * propagate to the caller and no LiveData is updated.
         */
        fun getHotSearchWordsFromRemoteOrCache(): List<HotWord> {
            var list = hotSearchWordsList()
            if (list.isEmpty()) {
                val restClient = RestClient("search/hot_words", SearchWords::class.java)
                restClient.addHeader("X-Accept-Version", "3")
                val searchWords = restClient.entity as SearchWords
                list = searchWords.keywords
                Pref.ofApp().set(PREF_KEY_TITLE, JsonUtils.toJson(searchWords.title))
                Pref.ofApp().set(PREF_KEY, JsonUtils.toJson(list))
            }
            return list
        }

        /**
         * Reads the JSON list stored by the two methods above. Any parse or read failure is logged
         * and turned into an empty list.
         */
        fun hotSearchWordsList(): List<HotWord> {
            return try {
                val jsonString = Pref.ofApp().getString(PREF_KEY)
                Gson().fromJson(
                    jsonString,
                    object : TypeToken<List<HotWord>>() {}.type
                )
            } catch (e: Exception) {
                Logger.e(e)
                return listOf()
            }
        }

        /**
         * The title was stored as a JSON string, so it is decoded with Gson. A failure yields an
         * empty string.
         */
        fun searchWordsTitle(): String {
            return try {
                val jsonString = Pref.ofApp().getString(PREF_KEY_TITLE)
                Gson().fromJson(jsonString, object : TypeToken<String>() {}.type)
            } catch (e: Exception) {
                Logger.e(e)
                return ""
            }
        }
    }

    /**
     * Uses the same click endpoint as trackSearchResultClicked, with the source fixed to input.
     * works_id is added only when non-empty. RestException is not wrapped here.
     */
    fun logSearchSuggestionClick(
        word: String,
        url: String,
        worksId: String? = null,
    ) {
        RestClient("search/click", DummyEntity::class.java)
            .put(RequestParam.json().apply {
                append("url", url)
                append("word", word)
                append("source", "input")
                appendIf(worksId.isNullOrEmpty().not(), "works_id", worksId)
            })
    }
}
