/*
 * Builds signed GET requests for word, reference-book and poetry searches and reports outcomes to
 * a WordSearchInfoCallback or to a WordSearchDialog. sdkInit has to run first: it stores the
 * package info, a signature string and a jd instance, and sets initComplete, which every request
 * method checks. Each public sdkGet method stores its callback in the shared mWordSearchCallback
 * and calls a private http method. That method resets a content bean, builds headers whose
 * authorization is generated from the request URL, builds the URL itself, and hands both to
 * DataService.launch in AtomicReferences. failureLogic maps thrown errors to a code and message;
 * jsonToData rewrites a response string by search type.
 */
package com.drarovex.sdk.search

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.drarovex.auth.JD
import com.drarovex.sdk.bean.WordSearchContentBean
import com.drarovex.sdk.bean.WordSearchContentInfoBean
import com.drarovex.sdk.network.DataService
import com.drarovex.sdk.network.JuDianOpenApiErrorCode
import com.drarovex.sdk.search.dialog.WordSearchDialog
import com.drarovex.sdk.utils.CommonUtils
import com.drarovex.sdk.utils.DeviceIdUtils
import com.drarovex.sdk.utils.SystemManager
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLHandshakeException
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * A singleton, so the fields below are process-wide state shared by every caller and every request
 * in flight.
 */
object JuDianSearchManager {

    /**
     * Stays null until sdkInit constructs it; getHeaderMap and getPoetryHeaderMap call it with !!,
     * so signing before a successful sdkInit throws inside their try and leaves authorization
     * empty.
     */
    private var jd: JD? = null

    /**
     * Passed unchanged to every WordSearchDialog built in sdkTextSearchDialog.
     */
    private val transparentDialogBackground = false
    /**
     * Set to true by sdkTextSearchDialog; while true, failureLogic also forwards each failure to
     * mWordSearchDialog.
     */
    internal var isShowDialog = false
    /**
     * Gate for every http method: when false they report ERROR_AUTH to the callback and send
     * nothing. Only sdkInit changes it.
     */
    private var initComplete = false
    /**
     * Empty until sdkInit derives it from the first signing signature; sent as the x-jd-apk-md5
     * header and included in the signed header map.
     */
    private var md5Str: String = ""
    private val mBackgroundColor: String? = null
    /**
     * Together with mBackgroundColor, passed into each WordSearchDialog; nothing shown here
     * assigns either.
     */
    private var mTextColor: String? = null
    /**
     * Read through textTypeface, which may replace it with a typeface loaded from mTypefacePath.
     */
    private var mTypeface: Typeface? = null
    private var mTypefacePath: String? = null
    /**
     * Assigned only in sdkTextSearchDialog. Reading it before that throws
     * UninitializedPropertyAccessException, so isShowDialog must not be true while it is still
     * unassigned when failureLogic runs.
     */
    internal lateinit var mWordSearchDialog: WordSearchDialog

    /**
     * Replaced with a fresh empty bean at the start of every request except the poetry detail path
     * that uses mPoetryContentBean.
     */
    var mContentBean: WordSearchContentInfoBean? = null

    // 监听结果
    var mWordSearchCallback: WordSearchInfoCallback? = null
    /**
     * Reset separately from mContentBean, so a poetry detail request does not clear the bean the
     * other searches use.
     */
    var mPoetryContentBean: WordSearchContentInfoBean? = null
    /**
     * Request start time in milliseconds; the sdk methods set it, and both header builders set it
     * again right before signing.
     */
    var searchStartTime = 0L

    /**
     * An empty PackageInfo until sdkInit replaces it. The header builders read and trim its
     * packageName, so that read depends on sdkInit having loaded the real package info first.
     */
    private var packageInfo: PackageInfo = PackageInfo()

    /**
     * Maps a request error to a code and message, logs them, then reports them to the current
     * callback and, in dialog mode, to the dialog. For example an HTTP 500 with a body of
     * {"error":1} gives code 500 and that body as the message.
     */
    internal fun failureLogic(e: Throwable) {
        val msg: String
        val code: Int
        when (e) {
            is HttpException -> {
                // A 429 status gets a fixed "too many requests" message instead of the server's
                // error body.
                msg = if (e.code() == 429) {
                    "请求过于频繁"

                } else {
                    // No Retrofit response means the message is empty; a response without a body
                    // gives "No error body".
                    val response = e.response()
                    if (response != null) {
                        val errorBody = response.errorBody()
                        readStringSafely(errorBody) ?: "No error body"
                    } else {
                        ""
                    }
                }
                // For HTTP errors the status code itself is the reported code, not one of the
                // JuDianOpenApiErrorCode values.
                code = e.code()
            }

            is SocketTimeoutException -> {
                code = JuDianOpenApiErrorCode().ERROR_API_REQUEST_TIMEOUT
                msg = "请求超时"
            }

            is UnknownHostException, is ConnectException -> {
                code = JuDianOpenApiErrorCode().ERROR_NET
                msg = "网络异常"
            }

            is SSLHandshakeException -> {
                code = JuDianOpenApiErrorCode().ERROR_SSL_HANDSHAKE
                msg = "请检查设备时间设置是否正确"
            }

            is EOFException -> {
                // An EOFException is reported as "no related data found" with code 0.
                code = 0
                msg = "未找到相关数据"
            }

            else -> {
                // Only unclassified errors get a stack trace; their message embeds the exception's
                // toString.
                e.printStackTrace()
                code = JuDianOpenApiErrorCode().ERROR_OTHER
                msg = "其他错误:$e"
            }
        }
        // The log always comes before the callbacks, so the pair is recorded even if a callback
        // throws.
        Log.e("JuDianOpenApi", " $code $msg")
        // A null callback is skipped, which is how dialog mode, where sdkTextSearchDialog clears
        // the callback, reports only to the dialog.
        mWordSearchCallback?.let {
            it.onFailed(code, msg)
        }
        if (isShowDialog) {
            mWordSearchDialog.onFailed(code, msg)
        }
    }

    /**
     * Builds the URL for a single poetry, its explanation, its appreciation or an author, with id
     * placed in the path. Any other searchType returns an empty string.
     */
    private fun getAuthorDetailRequestUrl(
        id: String,
        searchType: Int
    ): String {
        var url = ""

        // Explain and appreciation ask for fontIn=body; detail and author detail carry no query
        // string.
        when (searchType) {
            WordSearchType().TYPE_POETRY_DETAIL -> {
                url = "https://api.drarovex.com/sdk/poetry/${id}"

            }

            WordSearchType().TYPE_POETRY_EXPLAIN -> {
                url =
                    "https://api.drarovex.com/sdk/poetry/${id}/explain?fontIn=body"
            }

            WordSearchType().TYPE_POETRY_AUTHOR_DETAIL -> {
                url =
                    "https://api.drarovex.com/sdk/poetry/author/${id}"
            }

            WordSearchType().TYPE_POETRY_APPRECIATION -> {
                url =
                    "https://api.drarovex.com/sdk/poetry/${id}/appreciation?fontIn=body"
            }
        }
        return url
    }

    /**
     * Builds request headers for the non-list searches and signs them with jd. isPoetry true
     * selects version "1" and the poetry URL builders; false selects version "3" and
     * getRequestUrl. The URL given to generateAuthorization is rebuilt here from the same
     * arguments the caller passes to its own URL builder.
     */
    private fun getHeaderMap(
        text: String,
        searchType: Int,
        params: String? = null,
        size: Int? = null,
        page: Int? = null,
        sort: Array<String>? = null,
        id: String? = null,
        isPoetry: Boolean? =false
    ): Map<String, String> {
        // 使用utc时间，将格式设置为yyyyMMdd'T'HHmmss'Z'
        val xDate = CommonUtils.getDateToUTCString("yyyyMMdd'T'HHmmss'Z'")
        // packageName comes from the Java field, so a null value is not caught by Kotlin here and
        // would throw on trim outside the try below.
        val apkPackageName = packageInfo.packageName
        var APK_PACKAGE_NAME = apkPackageName.trim()
        // Sent as x-jd-version and chooses which URL builder the signature is computed over.
        val APP_VERSION = if (isPoetry == true) "1" else "3"
        var authorization = ""
        val headerMap = HashMap<String, String>()
        try {
            // The map that is signed holds host, date, package and signature string; the map that
            // is returned is the outer headerMap filled in after the try.
            val headerMap = HashMap<String, String>()
            headerMap["host"] = "https://api.drarovex.com"
            headerMap["x-jd-date"] = xDate
            headerMap["x-jd-apk-pkg"] = APK_PACKAGE_NAME
            headerMap["x-jd-apk-md5"] = md5Str
            // Set just before signing, so it marks when the request was prepared, later than the
            // time the sdk method recorded.
            searchStartTime = System.currentTimeMillis()
            // Version "3" passes params with !!, so callers on this path pass a non-null string
            // such as "" from httpBooks.
            if (APP_VERSION == "3") {
                authorization = jd!!.generateAuthorization(
                    "GET",
                    getRequestUrl(text, searchType, params!!, size, page),
                    null,
                    xDate,
                    headerMap
                )
            } else {
                // The four single-item poetry types sign the path-based URL; tags, authors and
                // other poetry searches sign the query URL from getPoetryRequestUrl.
                if (searchType == WordSearchType().TYPE_POETRY_AUTHOR_DETAIL ||
                    searchType == WordSearchType().TYPE_POETRY_DETAIL ||
                    searchType == WordSearchType().TYPE_POETRY_EXPLAIN ||
                    searchType == WordSearchType().TYPE_POETRY_APPRECIATION
                ) {
                    authorization = jd!!.generateAuthorization(
                        "GET",
                        getAuthorDetailRequestUrl(text,searchType),
                        null,
                        xDate,
                        headerMap
                    )

                } else {
                    authorization = jd!!.generateAuthorization(
                        "GET",
                        getPoetryRequestUrl(text,size,page,params,sort,id, searchType),
                        null,
                        xDate,
                        headerMap
                    )
                }
            }
        } catch (e: Exception) {
            // Any signing failure, including a null jd or params, is only printed; the request
            // still proceeds with an empty authorization.
            e.printStackTrace()
        }
        // These headers are added even when signing failed, so the server receives the request and
        // rejects it rather than the SDK stopping it.
        headerMap.apply {
            put("authorization",authorization)
            put("x-jd-apk-pkg",APK_PACKAGE_NAME)
            put("x-jd-date",xDate)
            put("x-jd-version",APP_VERSION)
            // Without jd the distinct-id header is left out and the init failure is logged
            // instead.
            if (jd!=null){
                put("x-jd-distinct-id",jd!!.distinctId)
            }else{
                Log.e("JuDianOpenApi","初始化失败，请检查初始化方法传值是否正确")
            }
            // Device details come from SystemManager and are not part of the signed map.
            put("x-jd-device", SystemManager.getUserDevice())
            try {
                put("x-jd-apk-md5",md5Str)
            }catch (e:Exception){
                Log.e("JuDianOpenApi","缺少apk签名")
            }

        }
        return headerMap
    }
    /**
     * Header builder for the poetry list search; same layout as getHeaderMap but always version
     * "1" and always signed over getPoetryListRequestUrl.
     */
    private fun getPoetryHeaderMap(
        appreciationAuthorId: Array<String>? = null,
        poetryAuthorId: Array<String>? = null,
        text: String,
        fields: Array<String>? = null,
        searchType: Int,
        params: String? = null,
        size: Int? = null,
        page: Int? = null,
        sort: Array<String>? = null,
    ): Map<String, String> {
        // 使用utc时间，将格式设置为yyyyMMdd'T'HHmmss'Z'
        val xDate = CommonUtils.getDateToUTCString("yyyyMMdd'T'HHmmss'Z'")
        val apkPackageName = packageInfo.packageName
        var APK_PACKAGE_NAME = apkPackageName.trim()
        // Fixed at "1", so poetry list requests never use the version "3" header.
        val APP_VERSION = "1"
        var authorization = ""
        val headerMap = HashMap<String, String>()
        try {
            val headerMap = HashMap<String, String>()
            headerMap["host"] = "https://api.drarovex.com"
            headerMap["x-jd-date"] = xDate
            headerMap["x-jd-apk-pkg"] = APK_PACKAGE_NAME
            headerMap["x-jd-apk-md5"] = md5Str
            searchStartTime = System.currentTimeMillis()
            // The URL signed here has no "&%20" replacement, while httpPoetryListSearch sends the
            // replaced form.
            authorization = jd!!.generateAuthorization(
                "GET",
                getPoetryListRequestUrl(appreciationAuthorId,poetryAuthorId,text, fields, size, page,params,sort),
                null,
                xDate,
                headerMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        headerMap.apply {
            put("authorization",authorization)
            put("x-jd-apk-pkg",APK_PACKAGE_NAME)
            put("x-jd-date",xDate)
            put("x-jd-version",APP_VERSION)
            if (jd!=null){
                put("x-jd-distinct-id",jd!!.distinctId)
            }else{
                Log.e("JuDianOpenApi","初始化失败，请检查初始化方法传值是否正确")
            }
            put("x-jd-device", SystemManager.getUserDevice())
            try {
                put("x-jd-apk-md5",md5Str)
            }catch (e:Exception){
                Log.e("JuDianOpenApi","缺少apk签名")
            }

        }
        return headerMap
    }
    /**
     * Builds the poetry list query: q, size and page first, then the raw params string, then each
     * non-empty array as a comma-joined parameter. For example text "春", size 10, page 1, sort
     * ["hot"] yields q=%E6%98%A5&size=10&page=1&sort=hot.
     */
    private fun getPoetryListRequestUrl(
        appreciationAuthorId: Array<String>?,
        poetryAuthorId: Array<String>?,
        text: String,
        fields: Array<String>?,
        size: Int?,
        page: Int?,
        params: String? = null,
        sort: Array<String>?,
    ): String {
        // If encoding fails the query carries an empty q and the error is only logged.
        var encodeText = ""
        try {
            //编码q
            encodeText = URLEncoder.encode(text, "utf-8")
        } catch (e: Exception) {
            Log.e("JuDianOpenApi","诗词作品搜索接口参数异常："+e)
        }
        // size and page are inserted as written, so a null becomes the text "null" in the query.
        var url = "https://api.drarovex.com/sdk/poetry?q=${encodeText}&size=${size}&page=${page}"
        // params is appended unencoded, so the caller must supply it already in query form.
        url=if (params!=null)url+ "&${params}"else url
        // joinToParamStr returns "" for null or empty arrays, so absent filters leave no empty
        // parameter behind.
        url += joinToParamStr("appreciationAuthorId",appreciationAuthorId)
        url += joinToParamStr("poetryAuthorId",poetryAuthorId)
        url += joinToParamStr("fields",fields)
        url +=joinToParamStr("sort",sort)
        return url
    }

    /**
     * Builds the URL for poetry tags, poetry authors and other poetry searches. The author type
     * queries by name, every other type by q; a non-empty id adds a poetryAuthorId filter and
     * non-blank params are appended raw at the end.
     */
    private fun getPoetryRequestUrl(
        text: String,
        size: Int?,
        page: Int?,
        params: String?,
        sort: Array<String>?,
        id: String?,
        searchType: Int
    ): String {
        var url = ""
        var encodeText = ""
        // Only the author search names its query parameter "name".
        val ptagType = if (searchType == WordSearchType().TYPE_POETRY_AUTHOR){
            "name"
        }else{
            "q"
        }
        try {
            //编码q
            encodeText = URLEncoder.encode(text, "utf-8")
        } catch (e: Exception) {
            Log.e("JuDianOpenApi","诗词搜索接口参数异常："+e)
        }
        // Tags return early and ignore text, size, page, sort and id; params "5" gives the tags
        // endpoint followed by "?&parentIds=5".
        if (searchType == WordSearchType().TYPE_POETRY_TAGS){
            url = "https://api.drarovex.com/sdk/poetry/tags?"
            // A blank or null params leaves the tags URL ending in "?".
            url+=if (params != null && params.trim().isNotEmpty()) "&parentIds=$params" else ""
            return url
        }else{
            // Only the author type prepends an endpoint; other types start from an empty url and
            // get only the query string.
            if (searchType == WordSearchType().TYPE_POETRY_AUTHOR){
                url +="https://api.drarovex.com/sdk/poetry/author"
            }
            // For the author type, text "李白" with size 20 and page 1 yields
            // name=%E6%9D%8E%E7%99%BD&size=20&page=1.
            url += "?$ptagType=${encodeText}&size=${size}&page=${page}"
        }
        // sort entries are joined with commas into a single sort parameter, unencoded.
        sort?.let {
            url += "&sort=${sort.joinToString(",")}"
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the sdk methods that pass "" add
        // no author filter.
        if (!TextUtils.isEmpty(id)){
            url += "&poetryAuthorId=${id}"

        }
        // Whitespace-only params count as absent; otherwise they are appended after a single "&".
        return if (params != null && params.trim().isNotEmpty()) "$url&$params" else url
    }

    /**
     * Builds the URL for the dictionary and book searches by searchType, percent-encoding text as
     * UTF-8. Non-blank params are split on commas and repeated as one parameter per value through
     * multipleParams; an unknown searchType returns "".
     */
    private fun getRequestUrl(
        text: String,
        searchType: Int,
        params: String,
        size: Int? = null,
        page: Int? = null,
    ): String {
        var url = ""
        var encodeText = ""
        // On an encoding error the query carries an empty q.
        try {
            encodeText = URLEncoder.encode(text, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Module search repeats its values as FIELDS and stroke-based basic search as
        // STROKE_FILTER; most other branches use BOOK_ID.
        when (searchType) {
            WordSearchType().TYPE_SEARCH_BY_MODULE -> {
                val variableArgs = HashMap<String, String>()
                variableArgs["q"] = text
                url = "https://api.drarovex.com/sdk/search/content?q=${encodeText}&fontIn=body&maxSize=100"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().FIELDS
                ) else ""
            }
            WordSearchType().TYPE_SEARCH_BY_BOOK -> {
                url = "https://api.drarovex.com/sdk/search/book/explain?q=${encodeText}&fontIn=body&maxSize=100"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                ) else ""
            }
            // The book list takes no query, so text and params are ignored.
            WordSearchType().TYPE_BOOKS -> {
                url = "https://api.drarovex.com/sdk/search/client"

            }
            WordSearchType().TYPE_EN2CH -> {
                url = "https://api.drarovex.com/sdk/search/book/explain/english?q=${encodeText}&fontIn=body&maxSize=100"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_CH2EN -> {
                url = "https://api.drarovex.com/sdk/search/book/explain/chinese_english?q=${encodeText}&fontIn=body&maxSize=100"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_PLACE -> {
                url = "https://api.drarovex.com/sdk/search/ancient_modern_place_name/basic?q=${encodeText}&fontIn=body"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_YEAR -> {
                url = "https://api.drarovex.com/sdk/search/epoch/conversion?q=${encodeText}"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_BASIC -> {
                url = "https://api.drarovex.com/sdk/search/word/basic?q=${encodeText}"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().STROKE_FILTER
                )  else ""
            }
            // The qualitative search takes only q; params are ignored.
            WordSearchType().TYPE_QUALITATIVE -> url =
                "https://api.drarovex.com/sdk/search/qualitative?q=${encodeText}"
            WordSearchType().TYPE_HEADWORD -> {
                url = "https://api.drarovex.com/sdk/search/book/explain/headword?q=${encodeText}&size=${size}&page=${page}"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_EXPLAIN -> {
                url = "https://api.drarovex.com/sdk/search/book/explain/explain?q=${encodeText}&size=${size}&page=${page}"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
            WordSearchType().TYPE_EXPLAIN_FUZZY -> {
                url = "https://api.drarovex.com/sdk/search/book/explain/fuzzy?q=${encodeText}&size=${size}&page=${page}"
                url += if (params.trim().isNotEmpty()) multipleParams(
                    params,
                    WordSearchParams().BOOK_ID
                )  else ""
            }
        }
        return url
    }

    /**
     * Requests the book list. It follows the same order as the other http methods: reset the bean,
     * check initComplete, build headers, launch. The URL is left to the launched closure, since no
     * URL reference is passed.
     */
    private fun httpBooks() {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()

        // Without a successful sdkInit only the callback hears of the failure; nothing is sent.
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        // Signed as TYPE_BOOKS with params "", which getHeaderMap requires to be non-null for
        // version "3".
        headers.set(getHeaderMap("", WordSearchType().TYPE_BOOKS,"",null,null,null,null,false))
        DataService.launch(
            JuDianSearchManagerHttpBooksClosure2(headers),
            JuDianSearchManagerHttpBooksClosure3
        )

    }
    /**
     * Shared by headword, explain and fuzzy explain searches; searchType picks the endpoint and
     * bookIds become repeated book parameters.
     */
    private fun httpFuzzySearch(text: String, size: Int, page: Int, bookIds: String, searchType: Int) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()

        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        // Headers and URL are built from identical arguments so that the signature is computed
        // over the URL that is requested.
        headers.set(getHeaderMap(text, searchType, bookIds, size, page, null, null,false))
        val url = AtomicReference<String?>()
        // The AtomicReferences carry the prepared values into the closure passed to
        // DataService.launch.
        url.set(getRequestUrl(text, searchType, bookIds, size, page))
        DataService.launch(
            JuDianSearchManagerHttpFuzzySearchClosure2(headers,url),
            JuDianSearchManagerHttpFuzzySearchClosure3
        )
    }
    @Throws(InterruptedException::class)
    private fun httpPoetryDetail(id: String, searchType: Int) {
        val headers = AtomicReference<Map<String, String>?>()
        mPoetryContentBean = WordSearchContentInfoBean()
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getHeaderMap(id, searchType,null,null,null,null,null,true))
        val url = AtomicReference<String?>()
        url.set(getAuthorDetailRequestUrl(id, searchType))
        // The request runs on DataService's threads and answers there, as the other searches do.
        DataService.launch(JuDianSearchManagerHttpPoetryDetailClosure2(headers,url,searchType), ::failureLogic)
    }
    /**
     * Serves detail, explanation, appreciation and author detail lookups by id, always signing
     * with version "1".
     */
    @Throws(InterruptedException::class)
    private fun httpPoetryDetailSearch(id: String, searchType: Int) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        // id stands in for the text argument; getHeaderMap uses it to build the path-based URL it
        // signs.
        headers.set(getHeaderMap(id, searchType,null,null,null,null,null,true))
        val url = AtomicReference<String?>()
        url.set(getAuthorDetailRequestUrl(id, searchType))
        // Detail, explain, appreciation and author detail all come through here; the request runs
        // on DataService's threads and answers there, so the caller is not blocked.
        DataService.launch(JuDianSearchManagerHttpPoetryDetailSearchClosure2(headers,url,searchType), ::failureLogic)
    }

    /**
     * Runs the poetry list search; unlike the other poetry searches it signs through
     * getPoetryHeaderMap.
     */
    private fun httpPoetryListSearch(
        appreciationAuthorId: Array<String>? = null,
        poetryAuthorId: Array<String>? = null,
        text: String,
        fields: Array<String>? = null,
        size: Int?,
        page: Int?,
        params: String? = null,
        sort: Array<String>?,
        searchType: Int
    ) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getPoetryHeaderMap(appreciationAuthorId,poetryAuthorId,text,fields,searchType,params,size,page,sort))
        val url = AtomicReference<String?>()
        // Each "&%20" in the built URL becomes "&", which removes an encoded space right after a
        // separator in the sent URL.
        url.set(getPoetryListRequestUrl(appreciationAuthorId,poetryAuthorId,text,fields,size,page,params,sort).replace("&%20","&"))
        DataService.launch(
            JuDianSearchManagerHttpPoetryListSearchClosure2(headers,url,searchType),
            JuDianSearchManagerHttpPoetryListSearchClosure3
        )
    }
    /**
     * Runs poetry tag, author and other poetry searches through getPoetryRequestUrl with version
     * "1" headers.
     */
    private fun httpPoetrySearch(
        text: String,
        size: Int?,
        page: Int?,
        params: String?,
        sort: Array<String>?,
        id: String?,
        searchType: Int
    ) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getHeaderMap(text, searchType, params,size,page,sort,id,true))
        val url = AtomicReference<String?>()
        // Sent with the same "&%20" replacement as the list search; the signed URL is built
        // without it.
        url.set(getPoetryRequestUrl(text, size, page, params,sort,id, searchType).replace("&%20","&"))
        DataService.launch(
            JuDianSearchManagerHttpPoetrySearchClosure2(headers,url,searchType),
            JuDianSearchManagerHttpPoetrySearchClosure3
        )
    }
    /**
     * Looks up explanations of text in the given books; bookIds is a comma-separated list that
     * becomes repeated book parameters.
     */
    private fun httpSearchByBook(text: String, bookIds: String) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()

        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getHeaderMap(text, WordSearchType().TYPE_SEARCH_BY_BOOK, bookIds,null,null,null,null,false))
        val url = AtomicReference<String?>()
        url.set(getRequestUrl(text, WordSearchType().TYPE_SEARCH_BY_BOOK,bookIds,null,null))
        DataService.launch(
            JuDianSearchManagerHttpSearchByBookClosure2(headers,url),
            JuDianSearchManagerHttpSearchByBookClosure3
        )
    }
    /**
     * Runs a search whose endpoint is chosen by type, with params in getRequestUrl's
     * comma-separated form.
     */
    private fun httpSearchType(text: String, type: Int, params: String) {
        val headers = AtomicReference<Map<String, String>?>()

        mContentBean = WordSearchContentInfoBean()

        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getHeaderMap(text, type,params,null,null,null,null,false))
        val url = AtomicReference<String?>()
        url.set(getRequestUrl(text, type, params))
        DataService.launch(
            JuDianSearchManagerHttpSearchTypeClosure2(headers,url,type),
            JuDianSearchManagerHttpSearchTypeClosure3
        )

    }

    /**
     * Module search; modules is a comma-separated list turned into repeated FIELDS parameters.
     * sdkTextSearchDialog calls it with "" so no filter is added.
     */
    private fun httpSearchWord(text: String, modules: String) {
        val headers = AtomicReference<Map<String, String>?>()
        mContentBean = WordSearchContentInfoBean()
        if (!initComplete) {
            mWordSearchCallback?.onFailed(
                JuDianOpenApiErrorCode().ERROR_AUTH,
                "权限不正确，请检查SDK TOKEN是否正确"
            )
            return
        }
        headers.set(getHeaderMap(text, WordSearchType().TYPE_SEARCH_BY_MODULE,modules,null,null,null,null,false))
        val url = AtomicReference<String?>()
        url.set(getRequestUrl(text, WordSearchType().TYPE_SEARCH_BY_MODULE,modules))

        DataService.launch(
            JuDianSearchManagerHttpSearchWordClosure2(headers,url),
            JuDianSearchManagerHttpSearchWordClosure3
        )

    }
    /**
     * Returns "&name=a,b" for ["a","b"] and "" for null or empty arrays, so it can be appended
     * unconditionally.
     */
    private fun joinToParamStr(paramsName: String, params: Array<String>?): String {
        var url = ""
        if (params != null) {
            if (params.isNotEmpty()) {
                url += "&" + paramsName + "=" + params.joinToString(",")
            }
        }
        return url
    }

    /**
     * Prepares a response string for delivery according to the search type. Listed types keep the
     * raw response as the data of a new bean; all other types are parsed with Gson and get font
     * URLs filled in before being serialized back.
     */
    internal fun jsonToData(searchResult: String, type: Int): String {
        var contentBean = WordSearchContentBean()
        // Types outside this list, such as module, book, translation, place, poetry explain and
        // appreciation searches, take the Gson branch below.
        if (type == WordSearchType().TYPE_YEAR
            || type == WordSearchType().TYPE_BASIC
            || type == WordSearchType().TYPE_QUALITATIVE
            || type == WordSearchType().TYPE_HEADWORD
            || type == WordSearchType().TYPE_EXPLAIN
            || type == WordSearchType().TYPE_EXPLAIN_FUZZY
            || type == WordSearchType().TYPE_POETRY_TAGS
            || type == WordSearchType().TYPE_POETRY
            || type == WordSearchType().TYPE_POETRY_DETAIL
            || type == WordSearchType().TYPE_POETRY_AUTHOR
            || type == WordSearchType().TYPE_POETRY_AUTHOR_DETAIL
        ) {
            // The raw string is stored unparsed; the return value is the bean's toString, whose
            // format is defined by WordSearchContentBean.
            contentBean.data = searchResult
            if (contentBean.data == null) {
                contentBean.message = "未找到相关数据"
            }
            return contentBean.toString()
        } else {
            // Parsing assumes searchResult is JSON of the WordSearchContentBean shape.
            val gson = Gson()
            contentBean = WordSearchContentBean()
            val fromJson = gson.fromJson(searchResult, WordSearchContentBean::class.java)
            if (fromJson.data == null) {
                fromJson.message = "未找到相关数据"
            }
            // A font with a non-empty id gets ttf and woff URLs derived from that id; a null or
            // empty id leaves the font untouched.
            if (fromJson.font != null) {
                val mFontBean = fromJson.font
                mFontBean?.let {
                    val id = mFontBean.id

                    if (id != null) {
                        if (id.isNotEmpty()) {
                            val jdFontUrl = "https://api.drarovex.com/font/$id.ttf?v=2"
                            val jdFontWoffUrl = "https://api.drarovex.com/font/$id.woff?v=2"
                            mFontBean.ttf = jdFontUrl
                            mFontBean.woff = jdFontWoffUrl
                        }
                    }
                }
            }

            // A fresh Gson instance serializes the modified bean, so the returned JSON includes
            // the added message and font URLs.
            return Gson().toJson(fromJson)

        }
    }

    private fun multipleModules(modules: String, paramTypeStr: String): String {
        var params = ""
        for (it in modules.split(",").toTypedArray()) {
            params += "&$paramTypeStr=$it"
        }
        return params
    }

    /**
     * Splits params on commas and repeats the given name for each value; "12,34" with name p gives
     * "&p=12&p=34". Values are not trimmed or encoded.
     */
    private fun multipleParams(params: String, paramTypeStr: String): String {
        var urlParams = ""
        for (it in params.split(",").toTypedArray()) {
            urlParams += "&$paramTypeStr=$it"
        }
        return urlParams
    }

    /**
     * Reads an error body for logging: null for a missing or empty body, the whole text up to
     * maxLength bytes, or a truncation marker plus the first maxLength bytes for larger bodies. A
     * 5000-byte body with the 4096 default returns the marker and 4096 bytes.
     */
    private fun readStringSafely(body: ResponseBody?, maxLength: Long = 4 * 1024): String? {
        if (body == null) return null

        return try {
            val source = body.source()
            // Requesting Long.MAX_VALUE buffers the whole body, so buffer.size is its full length.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()

            // Reading from clones leaves the buffered bytes in place; maxLength counts bytes, so a
            // multibyte character at the cut can be split.
            when {
                buffer.size == 0L -> null // 空流处理
                buffer.size <= maxLength -> buffer.clone().readString(Charset.defaultCharset())
                else -> "[错误日志截断读取 $maxLength bytes] " +
                        buffer.clone().readString(maxLength, Charset.defaultCharset())
            }
        } catch (e: Exception) {
            "Error reading response: ${e.message}"
        } finally {
            // The body is closed on every path, including the empty, truncated and error cases.
            body.close()
        }
    }

    /**
     * 作者列表
     * @param tags
     * @param text
     * @param size
     * @param page
     * @param sort
     */
    fun sdkGetAuthor(
        tags: String? = null,
        text: String,
        size: Int,
        page: Int,
        sort: Array<String>,
        callback: WordSearchInfoCallback
    ){
        // Every public entry point overwrites this shared callback, so failureLogic reports to
        // whichever callback was set last.
        this.mWordSearchCallback = callback
        // tags go in as params, so a non-blank value is appended raw to the author URL; id "" adds
        // no author filter.
        this.httpPoetrySearch(
            text,
            size,
            page,
            tags,
            sort,
            "",
            WordSearchType().TYPE_POETRY_AUTHOR
        )
    }

    /**
     * 获取作者详情
     * @param id
     */
    @Throws(InterruptedException::class)
    fun sdkGetAuthorDetail(id: String, callback: WordSearchInfoCallback){
        this.mWordSearchCallback = callback
        this.httpPoetryDetailSearch(
            id,
            WordSearchType().TYPE_POETRY_AUTHOR_DETAIL
        )
    }

    /**
     * 获取书籍列表
     * @param callback
     */
    fun sdkGetBooks(callback: WordSearchInfoCallback){
        this.mWordSearchCallback = callback
        // searchStartTime is set here and again when headers are built.
        this.searchStartTime = System.currentTimeMillis()
        httpBooks()
    }

    /**
     * 搜索内容
     * @param text
     * @param size
     * @param page
     * @param bookIds
     */
    fun sdkGetExplainInExplain(
        text: String,
        size: Int,
        page: Int,
        bookIds:String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpFuzzySearch(
            text,
            size,
            page,
            bookIds,
            WordSearchType().TYPE_EXPLAIN
        )
    }

    /**
     * 模糊搜索
     * @param text
     * @param size
     * @param page
     * @param bookIds
     * @param callback
     */
    fun sdkGetExplainInFuzzy(
        text: String,
        size: Int,
        page: Int,
        bookIds:String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpFuzzySearch(
            text,
            size,
            page,
            bookIds,
            WordSearchType().TYPE_EXPLAIN_FUZZY
        )
    }

    /**
     * 搜索词条
     * @param text 搜索词
     * @param size 获取的数据条数
     * @param page 第几页
     * @param bookIds 书ID
     */
    fun sdkGetExplainInHeadword(
        text: String,
        size: Int,
        page: Int,
        bookIds:String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpFuzzySearch(
            text,
            size,
            page,
            bookIds,
            WordSearchType().TYPE_HEADWORD
        )
    }

    /**
     * 诗词作品搜索
     * @param tag
     * @param poetryAuthorId
     * @param appreciationAuthorId
     * @param text
     * @param fields
     * @param size
     * @param page
     * @param sort
     * @param callback
     */
    fun sdkGetPoetry(
        tag: String?,
        poetryAuthorId: Array<String>? = null,
        appreciationAuthorId: Array<String>? = null,
        text: String,
        fields: Array<String>? = null,
        size: Int,
        page: Int,
        sort: Array<String>?,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        // 获取诗词列表
        this.httpPoetryListSearch(
            appreciationAuthorId,
            poetryAuthorId,
            text,
            fields,
            size,
            page,
            tag,
            sort,
            WordSearchType().TYPE_POETRY
        )
    }

    /**
     * 获取诗词赏析
     * @param id
     * @param callback
     */
    @Throws(InterruptedException::class)
    fun sdkGetPoetryAppreciation(
        id: String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpPoetryDetailSearch(
            id,
            WordSearchType().TYPE_POETRY_APPRECIATION
        )
    }

    /**
     * 获取诗词详情
     * @param id
     * @param callback
     */
    @Throws(InterruptedException::class)
    fun sdkGetPoetryDetail(
        id: String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpPoetryDetailSearch(
            id,
            WordSearchType().TYPE_POETRY_DETAIL
        )
    }

    /**
     * 获取诗词解析
     * @param id
     * @param callback
     */
    @Throws(InterruptedException::class)
    fun sdkGetPoetryExplain(
        id: String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpPoetryDetailSearch(
            id,
            WordSearchType().TYPE_POETRY_EXPLAIN
        )
    }

    /**
     * 标签列表
     * @param parentIds
     */
    fun sdkGetPoetryTags(
        parentIds:String? = null,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpPoetrySearch(
            "",
            null,
            null,
            parentIds,
            null,
            "",
            WordSearchType().TYPE_POETRY_TAGS
        )
    }

    /**
     * 按类搜索
     * @param text
     * @param callback
     */
    fun sdkGetStructType(
        text: String,
        callback: WordSearchInfoCallback
    ){
        this.mWordSearchCallback = callback
        this.httpSearchType(
            text,
            WordSearchType().TYPE_QUALITATIVE,
            ""
        )
    }

    /**
     * 获取释义-按书搜索
     * @param text
     * @param callback
     * @param bookIds
     */
    fun sdkGetWordByBook(text: String, callback: WordSearchInfoCallback, bookIds: String){
        this.mWordSearchCallback = callback
        this.searchStartTime = System.currentTimeMillis()
        httpSearchByBook(text,bookIds)
    }

    /**
     * 获取释义-按模块搜索
     * @param text
     * @param callback
     * @param modules
     */
    fun sdkGetWordInfoByModules(text: String, callback: WordSearchInfoCallback, modules :String){
        this.searchStartTime = System.currentTimeMillis()
        this.mWordSearchCallback = callback
        this.httpSearchWord(text,modules)
    }

    /**
     * 释义-按类型搜索
     * @param text
     * @param callback
     * @param type 类型：WORDS、EPOCH、PLACE_NAME、ENGLISH、CHINESE_ENGLISH、BASIC，不区分大小写
     * @param params
     */
    fun sdkGetWordSearchType(text: String, callback: WordSearchInfoCallback, type :String, params:String){
        this.mWordSearchCallback = callback
        // Any type not matched below falls back to the book search, the same as "WORDS".
        var searchType = WordSearchType().TYPE_SEARCH_BY_BOOK
        // Both sides are lowercased with the default locale, so "Epoch", "EPOCH" and "epoch" all
        // select TYPE_YEAR.
        if (type.lowercase(Locale.getDefault()) == "WORDS".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_SEARCH_BY_BOOK
        }else if (type.lowercase(Locale.getDefault()) == "EPOCH".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_YEAR
        }else if (type.lowercase(Locale.getDefault()) == "PLACE_NAME".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_PLACE
        }else if (type.lowercase(Locale.getDefault()) == "ENGLISH".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_EN2CH
        }else if(type.lowercase(Locale.getDefault()) == "CHINESE_ENGLISH".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_CH2EN
        }else if (type.lowercase(Locale.getDefault()) == "BASIC".lowercase(Locale.getDefault())){
            searchType = WordSearchType().TYPE_BASIC
        }
        this.httpSearchType(text,searchType,params)
    }


    /**
     * Returns mTypeface; when it is set and mTypefacePath is non-empty, each read rebuilds it from
     * that file with Typeface.createFromFile and stores the result.
     */
    val textTypeface: Typeface?
        get() {
            if (mTypeface != null) {
                if (!TextUtils.isEmpty(mTypefacePath)) {
                    mTypeface = Typeface.createFromFile(mTypefacePath)
                }
            }
            return mTypeface
        }

    val textTypefacePath: String?
        get() = mTypefacePath

    /**
     * 初始化授权等操作
     */
    fun sdkInit(mToken: String, context: Context) {
        // An empty token only logs and returns, leaving initComplete and jd as they were.
        if (mToken.isEmpty()) {
            Log.e(
                "JuDianOpenApi",
                "请检查token是否正确"
            )
            return
        }
        try {
            // GET_SIGNATURES makes packageInfo.signatures available for the signature string
            // below.
            packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )

            // Only the first signature is used; if reading fails the error is logged and md5Str
            // keeps its previous value.
            md5Str = CommonUtils.getSignValidString(
                packageInfo.signatures[0].toByteArray()
            ).toString()
        }catch (e:Exception){
            Log.e("JuDianOpenApi","获取应用签名异常"+e)
        }

        // Runs even when the signature step failed, so initComplete can become true while md5Str
        // is still empty.
        try {
            jd = JD(mToken,"search",DeviceIdUtils().getDeviceId(context))
            Log.i("JuDianOpenApi","聚典查词SDK初始化成功")
            // Set only after JD construction succeeds; a repeated sdkInit replaces jd and
            // recomputes this flag.
            initComplete = true
        }catch (e:Exception){
            initComplete = false
            Log.e("JuDianOpenApi","聚典查词SDK初始化失败",e)

        }

    }


    /**
     * 显示查词dialog
     * @param activity
     * @param text
     */
    fun sdkTextSearchDialog(
        activity: Activity,
        text: String?,
        offsetY: Int,
        maxHeight: Int
    ) {
        // Dialog mode stays on for later failures too, since nothing shown here sets it back to
        // false.
        isShowDialog = true
        // Clearing the callback leaves the dialog as the only receiver of this search's failures.
        mWordSearchCallback = null
        // text is forced non-null, so a null text throws NullPointerException before any dialog is
        // built; the request is launched before the dialog exists.
        this.httpSearchWord(text!!,"")

        // A new dialog replaces the previous one in mWordSearchDialog each time this method is
        // called.
        mWordSearchDialog = WordSearchDialog(
            activity,
            text,
            // show() adds the views later, so a failure known now goes in as the dialog's content.
            if (initComplete) "数据加载中" else "权限不正确，请检查SDK TOKEN是否正确",
            mBackgroundColor,
            mTextColor,
            transparentDialogBackground
        )
        mWordSearchDialog.setTypeTextParams(offsetY, maxHeight)
        mWordSearchDialog.show(activity.fragmentManager, "word_search_dialog")
    }

}
