/*
 * Builds and runs HTTP calls against one API resource and reads the JSON answer into a given type.
 * A client holds a uri, a target Type and a header map. getSubClient derives child clients by
 * appending path segments and copying the headers, so settings such as version or includes carry
 * down. Every call passes through request(), which places parameters in the url or body, adds a
 * User-Agent and a Bearer token unless the headers already set them, runs the shared OkHttpClient
 * and turns failed statuses into exceptions through toException. parse and parseList read the
 * body, and Lister repeats calls with start and limit to page through a list.
 */
package com.talderex.book.reader.network.client;

import android.net.Uri;
import android.text.TextUtils;

import com.talderex.book.reader.app.App;
import com.talderex.book.reader.constant.Host;
import com.talderex.book.reader.entity.Session;
import com.talderex.book.reader.network.ConnectionUtils;
import com.talderex.book.reader.network.OkhttpManager;
import com.talderex.book.reader.network.exception.AccessTokenExpiredException;
import com.talderex.book.reader.network.exception.ArkBizException;
import com.talderex.book.reader.network.exception.BadRequestException;
import com.talderex.book.reader.network.exception.NotFoundException;
import com.talderex.book.reader.network.exception.RestException;
import com.talderex.book.reader.network.exception.RestServerException;
import com.talderex.book.reader.network.param.QueryString;
import com.talderex.book.reader.network.param.RequestParam;
import com.talderex.book.reader.util.AppInfo;
import com.talderex.book.reader.util.JsonUtils;
import com.talderex.book.reader.util.Pref;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One resource of the app's API: its uri and the class its JSON is read into. Requests go
 * through the app's OkHttp client with the session's token; an error status becomes the
 * RestException that names it.
 */
public class RestClient<T> {
    public static final String API_PATH = "api/v2/";
    public static final String HEADER_VERSION = "X-Accept-Version";
    public static final String HEADER_INCLUDES = "X-Includes";
    /**
     * loadMore reads this response header as the list's total size.
     */
    public static final String HEADER_TOTAL = "X-Total-Count";

    /**
     * Volatile so the double-checked locking in getHttpClient publishes a fully built client. One
     * client is shared by every instance.
     */
    private static volatile OkHttpClient sClient;

    protected final Uri mUri;
    protected final Type mType;
    /**
     * Insertion order is kept, so headers are sent in the order added. getHeaders returns this
     * live map, so callers can change it in place.
     */
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();

    /**
     * The relative uri is resolved once, here, so a later change of the host preference does not
     * move existing clients.
     */
    public RestClient(String uri, Class<T> type) {
        this(resolveUri(uri), type);
    }

    public RestClient(Uri uri, Class<T> type) {
        this(uri, (Type) type);
    }

    /**
     * Accepts any Type, so subclasses can target parameterized types that a Class cannot express,
     * as DoubanMobileClient does with its wrapped response.
     */
    protected RestClient(Uri uri, Type type) {
        mUri = uri;
        mType = type;
    }

    /**
     * The API's root: in a debug build with the mock switch on, the mock host (plain http unless
     * it names its scheme); else the app_api_host preference, else the default host, over https.
     */
    public static Uri getBaseUri() {
        String host;
        String scheme = "https";
        // All three must hold; otherwise the preference or the default host is used.
        if (AppInfo.isDebug() && Pref.ofApp().getBoolean("app_debug_mock_on", false)
                && !TextUtils.isEmpty(Host.INSTANCE.getMockHost())) {
            host = Host.INSTANCE.getMockHost();
            scheme = "http";
        } else {
            // The preference may hold an empty string, which the next check replaces with the
            // default.
            host = Pref.ofApp().getString("app_api_host", Host.INSTANCE.getDefaultHost());
            if (TextUtils.isEmpty(host)) {
                host = Host.INSTANCE.getDefaultHost();
            }
        }
        if (!host.contains("://")) {
            host = scheme + "://" + host;
        }
        if (!host.endsWith("/")) {
            host += "/";
        }
        return Uri.parse(host + API_PATH);
    }

    /**
     * A path such as "works/12/toc" under the API root; an absolute uri stays as it is.
     */
    public static Uri resolveUri(String uri) {
        Uri parsed = Uri.parse(uri);
        // A uri with a scheme is absolute and used unchanged.
        if (parsed.getScheme() != null) {
            return parsed;
        }
        String base = getBaseUri().toString();
        // The base always ends with "/", so one leading slash is dropped to avoid "//". For
        // example, "/works/12" and "works/12" resolve alike.
        return Uri.parse(base + (uri.startsWith("/") ? uri.substring(1) : uri));
    }

    public static OkHttpClient getHttpClient() {
        if (sClient == null) {
            // The second check inside the lock stops two racing threads from each building a
            // client.
            synchronized (RestClient.class) {
                if (sClient == null) {
                    sClient = OkhttpManager.INSTANCE.getClientBuilder().build();
                }
            }
        }
        return sClient;
    }

    public Uri getUri() {
        return mUri;
    }

    public Type getType() {
        return mType;
    }

    public RestClient<T> addHeader(String name, String value) {
        // put replaces any earlier value of the same name; each setter returns this so calls can
        // be chained.
        mHeaders.put(name, value);
        return this;
    }

    public RestClient<T> addHeaders(Map<String, String> headers) {
        mHeaders.putAll(headers);
        return this;
    }

    public RestClient<T> removeHeader(String name) {
        mHeaders.remove(name);
        return this;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public RestClient<T> version(int version) {
        return addHeader(HEADER_VERSION, String.valueOf(version));
    }

    /**
     * A null or empty argument removes the header; includes("a", "b") sends "a,b".
     */
    public RestClient<T> includes(String... includes) {
        if (includes == null || includes.length == 0) {
            return removeHeader(HEADER_INCLUDES);
        }
        return addHeader(HEADER_INCLUDES, TextUtils.join(",", includes));
    }

    // ---- sub-resources

    public RestClient<T> getSubClient(String path) {
        return getSubClient(path, mType);
    }

    public <E> RestClient<E> getSubClient(String path, Class<E> type) {
        return getSubClient(path, (Type) type);
    }

    protected <E> RestClient<E> getSubClient(String path, Type type) {
        String base = mUri.toString();
        // Every leading slash is stripped, so the path is always appended under the current uri.
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        // An empty path keeps the same uri. A slash is added only when the base lacks one, so
        // ".../works" with "/12/toc" gives ".../works/12/toc".
        Uri uri = path.isEmpty() ? mUri : Uri.parse(base + (base.endsWith("/") ? "" : "/") + path);
        RestClient<E> client = new RestClient<>(uri, type);
        // The child gets its own copy of the headers, so later changes on either client do not
        // reach the other.
        client.mHeaders.putAll(mHeaders);
        return client;
    }

    /**
     * The same resource with its own copy of the headers.
     */
    public RestClient<T> copy() {
        return getSubClient("");
    }

    public RestClient<T> getSubClientWithId(Object id) {
        return getSubClient(String.valueOf(id));
    }

    public <E> RestClient<E> getSubClientWithId(Object id, Class<E> type) {
        return getSubClient(String.valueOf(id), type);
    }

    public RestClient<T> getSubClientWithId(Object id, String path) {
        // For example, id 12 and path "toc" give the sub-path "12/toc".
        return getSubClient(id + "/" + path);
    }

    public <E> RestClient<E> getSubClientWithId(Object id, String path, Class<E> type) {
        return getSubClient(id + "/" + path, type);
    }

    // ---- requests

    public T get() throws RestException {
        return get(null);
    }

    public T get(RequestParam<?> params) throws RestException {
        return parse(request("GET", params));
    }

    public T getEntity() throws RestException {
        return get(null);
    }

    public T getWithId(Object id) throws RestException {
        // The child keeps this client's type and headers, so it reads one entity of the same
        // class.
        return getSubClientWithId(id).get(null);
    }

    public T post() throws RestException {
        return post(null);
    }

    public T post(RequestParam<?> params) throws RestException {
        return parse(request("POST", params));
    }

    /**
     * Multipart uploads go through the same client as every other request.
     */
    public T postWithHttpUrlConnection(RequestParam<?> params) throws RestException {
        return post(params);
    }

    public T put() throws RestException {
        return put(null);
    }

    public T put(RequestParam<?> params) throws RestException {
        return parse(request("PUT", params));
    }

    public T delete() throws RestException {
        return delete(null);
    }

    public T delete(RequestParam<?> params) throws RestException {
        return parse(request("DELETE", params));
    }

    /**
     * Deletes the resource itself; the answer's body is not read.
     */
    public void deleteEntity() throws RestException {
        // A failed status still throws, since request() maps it before returning.
        request("DELETE", null);
    }

    public String getResponseString() throws RestException {
        return getStringResult(null);
    }

    public String getStringResult(RequestParam<?> params) throws RestException {
        // The body comes back unparsed; an answer without a body gives "".
        return request("GET", params).body;
    }

    public List<T> getList(RequestParam<?> params) throws RestException {
        return parseList(request("GET", params).body);
    }

    /**
     * The status, headers and body of one answer.
     */
    protected static class Result {
        public final int code;
        public final String body;
        public final okhttp3.Headers headers;

        Result(int code, String body, okhttp3.Headers headers) {
            this.code = code;
            this.body = body;
            this.headers = headers;
        }
    }

    protected Result request(String method, RequestParam<?> params) throws RestException {
        return request(getHttpClient(), method, params);
    }

    protected Result request(OkHttpClient client, String method, RequestParam<?> params) throws RestException {
        // OkHttp's parser rejects anything that is not an http or https url, which is reported
        // here before any call is made.
        HttpUrl url = HttpUrl.parse(mUri.toString());
        if (url == null) {
            throw new RestException("not a valid url: " + mUri);
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        RequestBody body = null;
        // Only POST and PUT are treated as carrying a body.
        boolean hasBody = "POST".equals(method) || "PUT".equals(method);
        // Query-string parameters always go into the url, and for methods without a body, other
        // parameter types do too.
        if (params != null && (params.getType() == RequestParam.Type.QUERY_STRING || !hasBody)) {
            params.applyTo(urlBuilder);
            // With a DELETE, non-empty parameters that are not a query string are sent both in the
            // url and as a body; a GET never gets a body.
            if (params.getType() != RequestParam.Type.QUERY_STRING && !params.isEmpty() && !"GET".equals(method)) {
                body = params.toRequestBody();
            }
        } else if (params != null) {
            if (params.getType() == RequestParam.Type.MULTI_PART) {
                // Uri values must become bytes before toRequestBody builds the multipart parts.
                readUris(params);
            }
            body = params.toRequestBody();
        }
        // OkHttp refuses POST or PUT without a body, so an empty JSON body stands in when there
        // are no parameters.
        if (body == null && hasBody) {
            body = RequestParam.json().toRequestBody();
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build()).method(method, body);
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // The app's own User-Agent is added only when the caller has not set one.
        if (!mHeaders.containsKey("User-Agent")) {
            request.header("User-Agent", ConnectionUtils.getUserAgent());
        }
        // The token is read from preferences on every call, so a new login applies to clients
        // already built.
        String token = getAccessToken();
        if (!TextUtils.isEmpty(token) && !mHeaders.containsKey("Authorization")) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response. The body is read whole before the status check
        // so toException can see an error's text.
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                throw toException(response.code(), text);
            }
            return new Result(response.code(), text, response.headers());
        } catch (IOException e) {
            throw new RestException(e);
        }
    }

    /**
     * Replaces each uri value, such as a picked image, with the bytes it points to.
     */
    private static void readUris(RequestParam<?> params) throws RestException {
        // setValue changes the caller's params in place, so after this call they hold bytes
        // instead of uris.
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            if (!(entry.getValue() instanceof Uri)) {
                continue;
            }
            // The whole content is read into memory before the request is built.
            try (java.io.InputStream in = App.get().getContentResolver().openInputStream((Uri) entry.getValue())) {
                if (in == null) {
                    throw new RestException("cannot open " + entry.getValue());
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                entry.setValue(out.toByteArray());
            } catch (IOException e) {
                throw new RestException(e);
            }
        }
    }

    private static String getAccessToken() {
        // No saved session means no token, so no Authorization header is sent.
        Session session = Pref.ofApp().getObject("pref_cache_session", Session.class);
        return session == null ? null : session.accessToken;
    }

    /**
     * 400 with a JSON body carrying the server's "code" is a business error the user may read;
     * 401 means the token has expired; 404 that the resource does not exist.
     */
    public static RestException toException(int code, String body) {
        // The raw error is kept as the cause of whichever exception is returned.
        RestServerException error = new RestServerException(code, body);
        switch (code) {
            case 400:
                try {
                    JSONObject json = new JSONObject(body);
                    // "msg" wins over "message"; when neither is present, optString gives "".
                    String msg = json.optString("msg", json.optString("message"));
                    if (json.has("code")) {
                        // For example, a 400 with {"code":1001,"msg":"x"} gives
                        // ArkBizException(1001, "x"), while {"message":"y"} without "code" gives
                        // BadRequestException(0, "y").
                        return new ArkBizException(json.optInt("code"), msg, error);
                    }
                    return new BadRequestException(0, msg, error);
                } catch (Exception e) {
                    // A 400 body that is not a JSON object is passed on as the message unchanged.
                    return new BadRequestException(0, body, error);
                }
            case 401:
                return new AccessTokenExpiredException(error);
            case 404:
                return new NotFoundException(error);
            default:
                return error;
        }
    }

    @SuppressWarnings("unchecked")
    protected <E> E parse(String body, Type type) throws RestException {
        try {
            // String is checked first, so an empty body is returned as "" rather than null.
            if (type == String.class) {
                return (E) body;
            }
            // For every other type, an empty body reads as null.
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            if (type == JSONObject.class) {
                return (E) new JSONObject(body);
            }
            if (type == JSONArray.class) {
                return (E) new JSONArray(body);
            }
            // Any other type, including parameterized ones, is read by Gson through JsonUtils.
            return JsonUtils.fromJson(body, type);
        } catch (Exception e) {
            // Every parse failure is wrapped with the uri and target type, so it surfaces as a
            // RestException.
            throw new RestException("cannot read the answer of " + mUri + " as " + type, e);
        }
    }

    protected T parse(Result result) throws RestException {
        return parse(result.body, mType);
    }

    /**
     * A list answer is a JSON array; an object answer holding one array is read from that array.
     */
    protected List<T> parseList(String body) throws RestException {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(body)) {
            return list;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(body);
        } catch (Exception e) {
            throw new RestException("cannot read the answer of " + mUri + " as a list", e);
        }
        JsonArray array = null;
        if (json.isJsonArray()) {
            array = json.getAsJsonArray();
        } else if (json.isJsonObject()) {
            // Takes the first array-valued field in the object's order; for example,
            // {"total":3,"items":[…]} gives items.
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonArray()) {
                    array = entry.getValue().getAsJsonArray();
                    break;
                }
            }
        }
        // A primitive, or an object with no array field, gives an empty list.
        if (array == null) {
            return list;
        }
        for (JsonElement item : array) {
            // Each item is serialized back to text and parsed alone, so one bad item fails the
            // whole list.
            list.add(this.<T>parse(item.toString(), mType));
        }
        return list;
    }

    public Lister lister() {
        return new Lister();
    }

    /**
     * Pages through the resource's list with "start" and "limit"; a short page is the last.
     */
    public class Lister {
        protected QueryString mFilter;
        /**
         * mStart is the caller's offset, and mLoadedCount counts items fetched since the last
         * reset.
         */
        protected int mStart = 0;
        /**
         * A limit of -1 omits the limit parameter, and loadMore then never assumes more pages.
         */
        protected int mLimit = 20;
        protected int mLoadedCount = 0;
        /**
         * -1 means no usable X-Total-Count has been seen yet.
         */
        protected int mTotalCount = -1;
        protected boolean mHasMore = true;
        protected boolean mListByPost = false;
        protected RequestParam<?> mRequestParams;

        /**
         * Pages by POST, with the filter, the paging values and the added parameters as one JSON
         * body, instead of by GET with a query string.
         */
        public void setListByPost(boolean listByPost) {
            mListByPost = listByPost;
        }

        public boolean getListByPost() {
            return mListByPost;
        }

        /**
         * Values sent with every page besides the filter.
         */
        public Lister addRequestParams(RequestParam<?> params) {
            if (mRequestParams == null) {
                // These parameters are always a JSON parameter set. putAll merges repeated calls,
                // with later keys winning.
                mRequestParams = RequestParam.json();
            }
            mRequestParams.getParams().putAll(params.getParams());
            return this;
        }

        public Lister filter(RequestParam<?> filter) {
            if (filter == null) {
                mFilter = null;
            } else if (filter instanceof QueryString) {
                // A QueryString is kept by reference, so the paging values written later land in
                // the caller's object.
                mFilter = (QueryString) filter;
            } else {
                // Any other parameter type is copied into a new query string.
                mFilter = RequestParam.queryString().appendAll(filter);
            }
            return this;
        }

        public QueryString getFilter() {
            return mFilter;
        }

        public int getLimit() {
            return mLimit;
        }

        public void setLimit(int limit) {
            mLimit = limit;
        }

        public int getStart() {
            return mStart;
        }

        public void setStart(int start) {
            mStart = start;
        }

        public int getLoadedCount() {
            return mLoadedCount;
        }

        public void setLoadedCount(int loadedCount) {
            mLoadedCount = loadedCount;
        }

        public int getTotalCount() {
            return mTotalCount;
        }

        public boolean hasMore() {
            return mHasMore;
        }

        public void setHasMore(boolean hasMore) {
            mHasMore = hasMore;
        }

        public void reset() {
            // mStart and the filter are left alone, so a reset lister begins again from the same
            // offset.
            mLoadedCount = 0;
            mTotalCount = -1;
            mHasMore = true;
        }

        /**
         * Puts the paging values for the next page into the filter; subclasses page otherwise.
         */
        protected void filterIterate(boolean backward) {
            if (mFilter == null) {
                mFilter = new QueryString();
            }
            // For example, with mStart 0 and limit 20, the second page asks for start 20 after 20
            // items have loaded.
            mFilter.append("start", mStart + mLoadedCount);
            if (mLimit != -1) {
                mFilter.append("limit", mLimit);
            }
        }

        public List<T> loadMore() throws RestException {
            filterIterate(false);
            Result result;
            if (mListByPost) {
                RequestParam<?> body = RequestParam.json();
                if (mFilter != null) {
                    // The added parameters are put after the filter, so they win on a shared key.
                    body.getParams().putAll(mFilter.getParams());
                }
                if (mRequestParams != null) {
                    body.getParams().putAll(mRequestParams.getParams());
                }
                result = request("POST", body);
            } else if (mRequestParams != null) {
                // The added parameters go in first and the filter is appended to them.
                QueryString query = RequestParam.queryString().appendAll(mRequestParams);
                if (mFilter != null) {
                    query.appendAll(mFilter);
                }
                result = request("GET", query);
            } else {
                result = request("GET", mFilter);
            }
            List<T> page = parseList(result.body);
            // The count grows by what was actually parsed, not by the limit.
            mLoadedCount += page.size();
            String total = result.headers.get(HEADER_TOTAL);
            if (total != null) {
                try {
                    mTotalCount = Integer.parseInt(total);
                } catch (NumberFormatException ignored) {
                    // the count stays unknown
                }
            }
            // With a total, loaded 40 of 45 means more and 45 of 45 does not. Without a total, a
            // page at least as long as the limit means more.
            mHasMore = mTotalCount >= 0 ? mStart + mLoadedCount < mTotalCount
                    : mLimit != -1 && page.size() >= mLimit;
            return page;
        }

        /**
         * Every page, from the first.
         */
        public List<T> list() throws RestException {
            // Counts are reset but mStart is not, so the listing begins at the caller's offset.
            reset();
            List<T> all = new ArrayList<>();
            do {
                List<T> page = loadMore();
                all.addAll(page);
                // An empty page ends the loop even if hasMore is still true, for example when the
                // reported total exceeds what the server returns.
                if (page.isEmpty()) {
                    break;
                }
            } while (hasMore());
            return all;
        }
    }
}
