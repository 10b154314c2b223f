/*
 * Stands in for the app's API server (the host of constant/Host.kt, under /api/v2/, whose web site's agreement pages it serves too): serves the
 * small data set of data.json beside it over the JDK's com.sun.net.httpserver on a free port of
 * 127.0.0.1. Works by id (author as text, or as an object from X-Accept-Version 2), their
 * manifests, tables of contents and chapter packages (AES/CBC over the package's JSON, the AES key
 * RSA-encrypted to the posted `pk`; a chapter not owned gets no key), search over titles, authors
 * and contents, the user, the shelf and reading history; the "singles" of data.json are one object
 * a path (picked by the query), the "collections" and any other path a list of records that GET
 * pages (start/limit, X-Total-Count) and filters by its query, POST/PUT add or update and DELETE
 * removes, for the life of the server. auth/token answers a session for the data set's user (the
 * device grant an anonymous user of its own); purchases and orders answer unpaid (only a test's own
 * markPaid makes a chapter paid) and purchases/bill prices what is not owned yet; push and
 * analytics calls are accepted and ignored. Agreements answer their version until the user agrees
 * (POST); app/latest_version the newest release of the asked platform; ark/login_hint the account
 * last signed in; ark/user_info/avatar keeps the posted picture and serves it under pictures/, as the user's avatar. misc/mqtt has no broker here: a topic would send the app to the broker its code names.
 */
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ApiServer private constructor(private val server: HttpServer) {
    private val data = JsonParser.parseReader(
        ApiServer::class.java.getResourceAsStream("data.json")!!.reader()).asJsonObject
    private val works = data.getAsJsonArray("works").map { it.asJsonObject }
    private val user = data.getAsJsonObject("user")
    private val lists = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val singles = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val paid = ConcurrentHashMap.newKeySet<Int>()
    private val keys = ConcurrentHashMap<Int, Pair<ByteArray, ByteArray>>()
    /** The pictures posted (a new avatar) by their file name under pictures/: the bytes and their content type. */
    private val pictures = ConcurrentHashMap<String, Pair<ByteArray, String>>()
    private val nextId = AtomicInteger(10_000)
    private val searched = ConcurrentHashMap<String, Int>()
    private val agreed = ConcurrentHashMap<String, Int>()
    @Volatile private var signedIn = false
    private val anonymous = ConcurrentHashMap<String, Int>()
    @Volatile private var restrictedPassword: String? = null

    /** The base to put in the app's `app_api_host` preference: `http://127.0.0.1:PORT`. */
    val host get() = "http://127.0.0.1:${server.address.port}"

    init {
        reset()
        server.createContext("/") { ex -> try { answer(ex) } finally { ex.close() } }
        server.start()
    }

    /** Back to the data set as shipped: what was posted is dropped, nothing is paid. */
    fun reset() {
        lists.clear(); singles.clear(); paid.clear(); pictures.clear(); searched.clear(); agreed.clear(); signedIn = false
        anonymous.clear(); restrictedPassword = null
        data.getAsJsonObject("agreements").entrySet().forEach { (path, a) -> a.asJsonObject.int("agreed")?.let { agreed[path] = it } }
        data.getAsJsonObject("collections").entrySet().forEach { (path, list) ->
            lists[path] = list.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
        }
        data.getAsJsonObject("singles").entrySet().forEach { (path, list) ->
            singles[path] = list.asJsonArray.map { it.asJsonObject.deepCopy() }.toMutableList()
        }
        singles["people/me"] = mutableListOf(user.deepCopy())
    }

    fun stop() = server.stop(0)

    /** A test's own call: the chapter, or every chapter of the works, [id] counts as bought from now on. */
    fun markPaid(id: Int) {
        paid += works.find { it.int("id") == id }?.let { w -> chapters(w).map { it.int("id")!! } } ?: listOf(id)
    }

    private class Reply(val code: Int, val body: JsonElement?, val total: Int? = null, val bytes: ByteArray? = null, val type: String? = null)

    private class Call(val method: String, val path: String, val parts: List<String>, val input: JsonObject, val version: Int,
                       val token: String? = null, val files: Map<String, Pair<ByteArray, String>> = emptyMap())

    private fun answer(ex: HttpExchange) {
        val bytes = ex.requestBody.readBytes()
        val text = bytes.toString(Charsets.UTF_8)
        val parts = formParts(bytes, ex.requestHeaders.getFirst("Content-Type"))
        val input = JsonObject().apply { params(ex.requestURI.rawQuery).forEach { (k, v) -> add(k, value(v)) } }
        if (parts != null) parts.filterValues { it.second == null }.forEach { (k, v) -> input.add(k, value(v.first.toString(Charsets.UTF_8))) }
        else if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject.entrySet().forEach { (k, v) -> input.add(k, v) }
        else params(text).forEach { (k, v) -> input.add(k, value(v)) }
        val path = ex.requestURI.path.trim('/').removePrefix("api/v2").trim('/')
        val version = ex.requestHeaders.getFirst("X-Accept-Version")?.toIntOrNull() ?: 1
        val reply = try {
            route(Call(ex.requestMethod, path, path.split('/'), input, version,
                ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "),
                parts.orEmpty().mapNotNull { (k, v) -> v.second?.let { k to (v.first to it) } }.toMap()))
        } catch (e: NoSuchElementException) {
            Reply(404, obj("code" to 404, "msg" to "not found: $path"))
        }
        reply.total?.let { ex.responseHeaders.add("X-Total-Count", it.toString()) }
        val out = reply.bytes ?: Gson().toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", reply.type ?: if (reply.bytes != null) "application/octet-stream" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.code, if (out.isEmpty()) -1 else out.size.toLong())
        ex.responseBody.write(out)
    }

    private fun route(c: Call): Reply {
        val p = c.parts
        return when {
            c.path == "auth/token" -> token(c.input)
            c.path == "people/me" && c.token?.startsWith("token-anon-") == true -> Reply(200, obj("id" to c.token.removePrefix("token-anon-").toInt(),
                "name" to "", "avatar" to "", "type" to 0, "is_douban" to false))
            c.path == "purchases/bill" -> Reply(200, bill(c.input.str("item")))
            c.path == "people/me/vip_profile" && c.method == "GET" -> single(c, c.path).apply {
                (body as JsonObject).apply { addProperty("id", me().str("id")); listOf("name", "avatar").forEach { add(it, me().get(it)) } }
            }
            p[0] == "restricted_mode" && c.method == "POST" -> restrictedMode(c)
            p[0] == "works_rec_vote" -> vote(c)
            p[0] == "donations" && p.getOrNull(1) in setOf("donators", "chart") -> donors(c)
            p[0] == "works" && p.size == 3 && p[2] == "honors" -> Reply(200, obj("achieved_count" to honors(p[1].toInt()).size,
                "works_id" to p[1].toInt(), "works_title" to worksById(p[1].toInt()).str("title"), "activity_honors" to JsonArray()).apply {
                add("normal_honors", JsonArray().apply { honors(p[1].toInt()).forEach(::add) }) })
            p[0] == "works" && p.getOrNull(2) == "author_messages" && p.getOrNull(3) == "qa_assistant" ->
                Reply(200, obj("enabled" to (worksById(p[1].toInt()).get("qa_assistant")?.asBoolean == true)))
            c.path == "message_center/meta" -> Reply(200, messageCenterMeta())
            p[0] == "ark" -> ark(c)
            p[0] == "pictures" && c.method == "GET" -> pictures.getValue(p.getOrElse(1) { "" }).let { (b, type) -> Reply(200, null, bytes = b, type = type) }
            p[0] in IGNORED -> Reply(200, JsonObject())
            p.last() == "verify" -> Reply(200, obj("is_valid" to false, "deal_batch_id" to null))
            c.method == "POST" && (p.last() in ORDERS || p[0] == "purchases") -> nextId.getAndIncrement().let { id -> Reply(200, obj(
                "id" to id, "deposit_id" to id, "is_paid" to false, "status" to "unpaid", "order_string" to "", "has_finished" to false,
                "amount" to (c.input.int("amount") ?: bill(c.input.str("item")).int("amount_to_pay")), "order" to "deposit_id=$id")) }
            c.path == "people/${user.int("id")}" -> single(Call(c.method, "people/me", c.parts, c.input, c.version), "people/me")
            // the signed-in user's own profile: the user the stand-in keeps, counted as people/ID/follow holds follows
            p[0] == "people" && p.size == 3 && p[2] == "profile" && c.method == "GET" && p[1] == me().str("id") -> Reply(200, counted(me().deepCopy()))
            // another user's profile (data.json's people), blocked as the block list (people/me/blocklist) says; PUT people/ID/block adds to it, DELETE removes;
            // followed and counted as people/ID/follow (a POST follows, a DELETE unfollows) says
            p[0] == "people" && p.size == 3 && p[2] == "profile" && c.method == "GET" && list("people").any { it.str("id") == p[1] } ->
                Reply(200, counted(list("people").first { it.str("id") == p[1] }.deepCopy()).apply { addProperty("is_blocked", list("people/me/blocklist").any { it.str("id") == p[1] })
                    addProperty("is_followed", list("people/${p[1]}/follow").any(::mine)) })
            // who follows a user and whom it follows (followees of no type), as people/ID/follow holds follows, in FollowProfile's shape
            p[0] == "people" && p.size == 3 && p[2] == "followers" && c.method == "GET" -> page(followers(p[1]).map(::person), c.input)
            p[0] == "people" && p.size == 3 && p[2] == "followees" && c.method == "GET" && c.input.str("type") == null -> page(followees(p[1]).map(::person), c.input)
            p[0] == "people" && p.size == 3 && p[2] == "block" -> list("people/me/blocklist").let { l -> synchronized(l) {
                l.removeIf { it.str("id") == p[1] }
                if (c.method == "PUT") l += list("people").first { it.str("id") == p[1] }.deepCopy().apply { addProperty("is_blocked", true) }
                Reply(200, JsonObject())
            } }
            // an author's page: an original's agent (agents/ID) or a published works' writer (contributor/ID) with its works; ID/follow follows it or (DELETE) no longer
            p[0] in AUTHORS && p.size == 2 && p[1].toIntOrNull() != null && c.method == "GET" -> Reply(200, author(p[0], p[1].toInt()))
            p[0] in AUTHORS && p.size == 3 && p[2] == "follow" ->
                Reply(200, JsonObject().also { list(p[0]).first { it.str("id") == p[1] }.addProperty("is_followed", c.method != "DELETE") })
            // the authors the user follows (type=author), as ID/follow keeps them: an agent as its user with its agent_id, a contributor as itself
            p[0] == "people" && p.size == 3 && p[2] == "followees" && c.input.str("type") == "author" && p[1] == me().str("id") -> page(AUTHORS.keys.flatMap { k ->
                list(k).filter { it.get("is_followed")?.asBoolean == true }.map { a -> author(k, a.int("id")!!).apply {
                    addProperty("agent_id", if (k == "agents") a.int("id") else 0); addProperty("kind", if (k == "agents") "user" else k)
                    if (k == "agents") addProperty("id", a.int("user_id")) } } }, c.input)
            // the agents the user follows (agents/following, WorksAgentManager's lister), each as agents/ID reads, as ID/follow keeps them
            c.path == "agents/following" && c.method == "GET" -> page(list("agents").filter { it.get("is_followed")?.asBoolean == true }.map { author("agents", it.int("id")!!) }, c.input)
            c.path == "search" -> search(c).also { c.input.str("word")?.takeIf { it.isNotBlank() }?.let { w -> searched.merge(w.lowercase(), 1, Int::plus) } }
            c.path == "search/hot_words" -> Reply(200, obj("title" to "Popular searches").apply {
                add("keywords", JsonArray().apply {
                    (searched.entries.sortedByDescending { it.value }.map { it.key } + works.mapNotNull { it.str("title") }).distinct()
                        .forEachIndexed { i, w -> add(obj("text" to w, "hot_level" to if (i < 3) 1 else 0)) }
                })
            })
            c.path == "search/content" -> page(works.flatMap { w -> matchingParagraphs(w, c.input.str("word")).take(1).map { (_, text) ->
                obj("match_count" to matchingParagraphs(w, c.input.str("word")).size, "query" to c.input.str("word"), "excerpt" to text)
                    .apply { add("works", summary(w, 2).apply { addProperty("excerpt", text) }) } } }, c.input)
            p[0] == "search" && p.getOrNull(1) == "works" && p.getOrNull(3) == "content" -> searchInWorks(c)
            c.path == "suggest" -> page(works.filter { matches(it, c.input.str("q")) }.map { w ->
                obj("type" to "works", "key_words" to c.input.str("q")).apply {
                    add("data", obj("id" to w.int("id"), "works_id" to w.str("id"), "title" to w.str("title"),
                        "author" to w.str("author"), "cover_url" to w.str("cover_url"), "url" to "ark://p/works/${w.int("id")}", "reason" to ""))
                }
            }, c.input)
            c.path == "works" && c.method == "GET" -> page(works.filter { listed(it, c.input) }.map { summary(it, c.version) }, c.input)
            c.path == "works/list_meta" -> worksListMeta(c.input)
            c.path == "works/kinds" -> page(data.getAsJsonArray("kinds").map { it.asJsonObject.deepCopy() }.onEach { k ->
                val ids = listOfNotNull(k.str("id")) + k.getAsJsonArray("child_ids")?.map { it.asString }.orEmpty()
                k.addProperty("works_count", works.count { w -> w.getAsJsonArray("kind_ids")?.any { it.asString in ids } == true })
            }, c.input)
            p.size == 2 && p[0] in INDEXES && p[1] == "tab" && c.method == "GET" && !c.input.has("type") ->
                records(Call(c.method, c.path, p, c.input.deepCopy().apply { addProperty("type", "index") }, c.version))
            p.size == 3 && p[0] in INDEXES && p[1] == "chart_meta" && p[2] == "all" -> page(listOf(chartChannels(p[0])), c.input)
            p.size == 2 && p[0] in INDEXES && p[1] == "chart_meta" -> Reply(200, chartMeta(c.input.str("type")) ?: throw NoSuchElementException())
            p.size == 2 && p[0] in INDEXES && p[1] == "page_meta" -> pageMeta(p[0], c.input)
            p[0] == "works" && p.size == 3 && p[2] == "reviews" -> records(Call(c.method, "reviews", listOf("reviews"),
                c.input.deepCopy().apply { addProperty("works_id", p[1].toInt()); if (c.method == "POST") { add("author", author()); remove("text")?.let { add("content", it) } } }, c.version))
            p[0] == "works" && p.size == 3 && p[2] == "mixed_comments" -> page(mixedComments(p[1].toInt()), c.input)
            p[0] == "works" && p.size >= 3 && p[2] == "discussions" -> discussion(c, listOf("works", p[1], "comments") + p.drop(3))
            // a review's comments are kept as a works' discussions are, the review counting them; its up-votes as a comment's likes
            p[0] == "reviews" && p.size >= 3 && p[2] == "comments" -> discussion(c, p).also {
                if (c.method != "GET") list("reviews").find { it.str("id") == p[1] }?.addProperty("comment_count", list("reviews/${p[1]}/comments").size) }
            p[0] == "reviews" && p.size == 3 && p[2] == "votes" && c.method != "GET" -> upVote(p[1].toInt(), c.method == "POST")
            p[0] == "comments" && p.size == 3 && p[2] in setOf("vote", "unvote") -> like(p[1].toInt(), p[2] == "vote")
            p[0] == "reviews" && p.size == 4 && p[2] == "review" -> records(Call(c.method, "reviews/${p[1]}", listOf("reviews", p[1]), c.input, c.version))
            // a note's comments (by its id or uuid) are kept as a works' discussions are, under its uuid; note() counts them
            p[0] == "annotations" && p.size >= 3 && p[2] == "comments" -> noteOf(p[1])?.let { n ->
                discussion(c, listOf("annotations", n.str("uuid")!!, "comments") + p.drop(3), n.int("id")) } ?: Reply(404, obj("code" to 404, "msg" to "no note ${p[1]}"))
            c.method == "GET" && (p[0] == "annotations" && (p.size == 2 || p.size == 3 && p[2] == "rec") ||
                p[0] == "works" && p.size == 4 && p[2] == "annotations" && p[3].toIntOrNull() == null) -> note(if (p[0] == "works") p[3] else p[1], p.size == 3)
            p[0] == "works" && p.size >= 2 && p[1].toIntOrNull() != null && (p.size == 2 || p[2] in WORKS_PARTS) -> worksPath(c)
            p[0] == "pkg" -> Reply(200, null, bytes = packageFile(p[1].toInt()))
            c.path == "library" && c.method != "GET" -> shelf(c)
            // a shelf group: posted with works_ids, one folder whose works_list holds them; listed and answered with their count and covers
            c.path == "library/folder" && c.method == "POST" -> (records(Call(c.method, c.path, p, c.input.deepCopy().apply { remove("works_ids") }, c.version)).body as JsonObject).let { f ->
                records(Call(c.method, "${c.path}/${f.int("id")}/works_list", p, obj("works_ids" to c.input.get("works_ids")), c.version))
                Reply(200, folder(f))
            }
            c.path == "library/folder" && c.method == "GET" -> page(list(c.path).map { folder(expand(it)) }, c.input)
            // the shelf filtered by the posted works ids and by each field the shelf record or its works holds (the filter panel's root_kind, has_owned...);
            // the panel's 有声 asks root_kind 600, the audio works
            c.path == "library/filter" -> page(list("library").filter { r -> c.input.get("works_ids")?.let { r.int("works_id") in ids(it) } ?: true }
                .map(::expand).filter { r -> filters(c.input).all { (k, v) -> if (k == "root_kind" && v == "600") r.getAsJsonObject("works")?.get("is_audio")?.asBoolean == true else
                    listOf(r, r.getAsJsonObject("works")).firstOrNull { it?.has(k) == true }?.str(k)?.let { it == v } ?: true } }, c.input)
            p[0] == "library" && p.getOrNull(2) == "sticky" -> Reply(200, list("library").first { it.int("works_id") == p[1].toInt() }
                .apply { addProperty("is_sticky", c.method != "DELETE") })
            c.path == "reading_history_v2" && c.method == "DELETE" -> {
                val ids = Regex("\\d+").findAll(c.input.str("works_ids").orEmpty()).map { it.value.toInt() }.toSet()
                list("reading_history_v2").let { l -> synchronized(l) { l.removeIf { c.input.str("remove_all") == "true" || it.int("works_id") in ids } } }
                Reply(200, JsonObject())
            }
            c.path == "comment_page" -> commentPage(c.input)
            data.getAsJsonObject("agreements").has(c.path) -> agreement(c)
            c.method == "GET" && data.getAsJsonObject("web_pages").has(c.path) -> webPage(data.getAsJsonObject("web_pages").getAsJsonObject(c.path))
            c.path == "app/latest_version" -> latestVersion(c.input)
            c.path == "misc/fonts" -> font(c.input.str("name"))
            p[0] == "audio_files" -> Reply(200, null, bytes = wav(works.flatMap(::tracks).first { it.str("id") == p[1].removeSuffix(".wav") }))
            p[0] == "font_files" -> Reply(200, null, bytes = fontZip(p[1].removeSuffix(".zip")))
            c.path == "misc/mqtt" -> Reply(404, obj("code" to 404, "msg" to "no push broker here"))
            // the works the user bought a chapter of (those the mine page counts), searched by `q`
            c.path == "works/purchased" -> page(works.filter { w -> chapters(w).any { it.int("price")!! > 0 && owned(it) } &&
                (c.input.str("q") == null || matches(w, c.input.str("q"))) }.map { summary(it, c.version) }, c.input)
            // the category page's kinds of a source, the user's coupons (available or not), the fandom index, a works' messages (kept; newest first, by cursor)
            c.path == "works/mixed_kinds" -> page(mixedKinds(c.input.str("source")), c.input)
            c.path == "people/coupons" -> page(coupons().filter { it.get("is_available").asBoolean == (c.input.str("filter") != "unavailable") }, c.input)
            c.path == "people/me" && c.method == "GET" -> single(c, c.path).apply { (body as JsonObject).add("coupon_count", obj(
                "available" to coupons().count { it.get("is_available").asBoolean }, "unavailable" to coupons().count { !it.get("is_available").asBoolean })) }
            c.path == "fandom/index" -> Reply(200, fandomIndex(c.input.str("q")))
            // a fandom's page (by id or title): the fandom as the index counts it, and its works
            p[0] == "fandom" && (p.size == 2 || p.size == 3 && p[2] == "works") -> list("fandoms").first { it.str("id") == p[1] || it.str("title") == p[1] }.let { f ->
                if (p.size == 3) page(fandomWorks(f).filter { listed(it, c.input) }.map { summary(it, c.version) }, c.input)
                else Reply(200, fandom(f).apply { listOf("is_lighted" to JsonPrimitive(false), "cover_url" to JsonPrimitive(""),
                    "hot_fanfiction_tags" to JsonArray()).forEach { (k, v) -> add(k, f.get(k) ?: v) } })
            }
            p[0] == "works" && p.size == 3 && p[2] == "author_messages" -> if (c.method == "GET") page(list(c.path).filter { m ->
                c.input.int("older_than")?.let { m.int("id")!! < it } != false && c.input.int("newer_than")?.let { m.int("id")!! > it } != false
            }.sortedByDescending { it.int("id") }.map(::expand), c.input) else records(Call(c.method, c.path, p, c.input.deepCopy().apply {
                if (!has("attachments")) add("attachments", JsonArray())
                addProperty("contains_editor_mention", get("at_editor")?.asBoolean == true); addProperty("from_editor", false)
            }, c.version))
            // the works conversations (作品会话): each works whose messages are kept, by its newest message, newest first
            c.path == "message_center/agent" && c.method == "GET" -> page(lists.filterKeys { Regex("works/\\d+/author_messages").matches(it) }
                .mapNotNull { (k, l) -> synchronized(l) { l.maxByOrNull { it.int("id")!! } }?.let { worksById(k.split('/')[1].toInt()) to it } }
                .sortedByDescending { it.second.int("id") }.map { (w, m) -> obj("type" to "conversation", "data" to obj("id" to w.int("id"),
                    "uri" to "ark://p/works_message?works_id=${w.int("id")}&title=" + URLEncoder.encode(w.str("title"), "UTF-8"),
                    "content" to m.str("text").orEmpty(), "unread_count" to 0, "time" to m.str("create_time"),
                    "works" to obj("cover" to w.str("cover_url"), "title" to w.str("title")))) }, c.input)
            // the wish list as the app reads it (version 2): one group of its works, with their total price
            c.path == "wishlist" && c.method == "GET" -> list("wishlist").mapNotNull { r -> works.find { it.int("id") == r.int("works_id") } }.let { ws ->
                page(if (ws.isEmpty()) emptyList() else listOf(obj("total_price" to ws.sumOf { it.int("price")!! }).apply {
                    add("works_list", JsonArray().apply { ws.forEach { w -> add(obj("id" to w.int("id"), "title" to w.str("title"),
                        "author" to w.str("author"), "cover_url" to w.str("cover_url"), "is_salable" to (w.get("is_salable")?.asBoolean ?: true),
                        "is_in_bundle" to false, "is_bundle" to false, "price" to w.int("price"), "current_sales_price" to w.int("price"), "vip_price" to 0)
                        .apply { add("real_price", obj("type" to 0, "price" to w.int("price"))) }) } })
                }), c.input)
            }
            // the author centre's contest section (签约作者活动): one object whose list holds the data set's competitions
            c.path == "agents/competitions" && c.method == "GET" -> Reply(200, obj("title" to "签约作者活动").apply {
                add("list", JsonArray().apply { list(c.path).map(::expand).forEach(::add) }) })
            c.path == "mine/index" -> Reply(200, obj("purchased_count" to works.count { w -> chapters(w).any { it.int("price")!! > 0 && owned(it) } },
                "normal_balance" to user.int("amount_left"), "favorite_count" to list("library").size, "wishlist_count" to list("wishlist").size,
                "coupon_count" to coupons().count { it.get("is_available").asBoolean }))
            c.method == "POST" && p.last() == "read" && lists.containsKey(p.dropLast(2).joinToString("/")) ->
                Reply(200, list(p.dropLast(2).joinToString("/")).first { it.int("id") == p[p.size - 2].toInt() }.apply { addProperty("has_read", true) })
            singleKey(c.path) != null -> single(c, singleKey(c.path)!!)
            else -> records(c)
        }
    }

    /** Reading a works puts it first in the reading history. */
    private fun read(worksId: Int) = list("reading_history_v2").let { l ->
        synchronized(l) {
            l.removeIf { it.int("works_id") == worksId }
            l.add(0, obj("id" to worksId, "works_id" to worksId, "history_access_time" to java.time.OffsetDateTime.now().withNano(0).toString()))
        }
    }

    private fun token(input: JsonObject): Reply {
        if (input.str("grant_type") == "device" || input.str("refresh_token")?.startsWith("refresh-anon-") == true) {
            val id = input.str("device_id")?.let { d -> anonymous.getOrPut(d) { nextId.getAndIncrement() } }
                ?: input.str("refresh_token")!!.removePrefix("refresh-anon-").toInt()
            return Reply(200, obj("access_token" to "token-anon-$id", "refresh_token" to "refresh-anon-$id", "expires_in" to 7 * 24 * 3600, "user_id" to id))
        }
        val ok = when (input.str("grant_type")) {
            "password" -> input.str("password") == data.str("password")
            "refresh_token" -> input.str("refresh_token") == "refresh-${user.int("id")}"
            "ark_token" -> input.str("ark_token") == "ark-${user.int("id")}"
            null -> false
            else -> true
        }
        if (!ok) return Reply(400, obj("code" to 1011, "msg" to "wrong credentials"))
        signedIn = true
        return Reply(200, obj("access_token" to "token-${user.int("id")}", "refresh_token" to "refresh-${user.int("id")}",
            "expires_in" to 7 * 24 * 3600, "user_id" to user.int("id"), "douban_user_name" to user.str("name")))
    }

    /**
     * The account service: the user's phone with the data set's SMS code gives an auth code,
     * which gives the token that auth/token takes as `ark_token`; the profile is the user's.
     * It keeps a number of the default district +86 as its digits alone (as the app reads `bound_phone`).
     */
    private fun ark(c: Call): Reply {
        val id = user.int("id")
        return when (c.path.removePrefix("ark/")) {
            "phone/code" -> Reply(200, obj("retry_after" to 60))
            "phone/login" -> if (c.input.str("phone")?.removePrefix("+86") == me().str("bound_phone") && c.input.str("code") == data.str("sms_code"))
                Reply(200, obj("auth_code" to "auth-$id")) else Reply(400, obj("code" to 1012, "msg" to "wrong verification code"))
            "token" -> if (c.input.str("auth_code") == "auth-$id") Reply(200, obj("access_token" to "ark-$id",
                "refresh_token" to "ark-refresh-$id", "expires_in" to 7 * 24 * 3600, "user_id" to id))
                else Reply(400, obj("code" to 1013, "msg" to "invalid auth code"))
            "login_hint" -> Reply(200, if (signedIn) obj("name" to user.str("name"), "avatar" to user.str("avatar")) else JsonObject())
            "user_info" -> {
                if (c.method != "GET") me().apply { listOf("name", "gender", "birthday").forEach { k -> c.input.get(k)?.let { add(k, it) } } }
                profile()
            }
            // the picture of the `avatar` part, kept and served at a URL of this server, becomes the user's avatar
            "user_info/avatar" -> c.files["avatar"]?.let { picture ->
                val name = "avatar-${nextId.getAndIncrement()}.png"
                pictures[name] = picture
                me().addProperty("avatar", "$host/pictures/$name")
                profile()
            } ?: Reply(400, obj("code" to 400, "msg" to "no avatar"))
            "phone/verify" -> Reply(200, obj("verified" to (c.input.str("phone")?.removePrefix("+86") == me().str("bound_phone") && c.input.str("code") == data.str("sms_code"))))
            "phone/bind" -> if (c.input.str("code") == data.str("sms_code")) Reply(200, me().apply {
                addProperty("bound_phone", c.input.str("phone")?.removePrefix("+86")); addProperty("is_phone_bound", true) }.deepCopy())
                else Reply(400, obj("code" to 1012, "msg" to "wrong verification code"))
            else -> records(c)
        }
    }

    /** The account's profile (ark/user_info) of the user as it stands now. */
    private fun profile() = Reply(200, obj("id" to user.int("id"), "name" to me().str("name"), "avatar" to me().str("avatar"),
        "gender" to me().int("gender"), "birthday" to me().str("birthday"), "bound_phone" to me().str("bound_phone")))

    /** The data set's user as it stands now (people/me), changed by what the user's profile calls put. */
    private fun me() = singles["people/me"]!!.first()

    /** The ids of those who follow the user [id]: the `user` of each follow people/ID/follow holds. */
    private fun followers(id: String) = list("people/$id/follow").mapNotNull { (it.get("user") as? JsonObject)?.str("id") }

    /** The ids of the users (data.json's people and the data set's user) whom the user [id] follows. */
    private fun followees(id: String) = (list("people").mapNotNull { it.str("id") } + me().str("id")!!).filter { id in followers(it) }

    /** A user's profile [o] with its counts of followers and followees. */
    private fun counted(o: JsonObject) = o.apply { addProperty("follower_count", followers(str("id")!!).size); addProperty("following_count", followees(str("id")!!).size) }

    /** A user as a follow list's row reads it (FollowProfile): followed by the signed-in user or not. */
    private fun person(id: String) = (list("people").firstOrNull { it.str("id") == id } ?: me()).let { r ->
        obj("id" to r.int("id"), "name" to r.str("name"), "avatar" to r.str("avatar"), "agent_id" to (r.int("agent_id") ?: 0), "type" to r.int("type"),
            "kind" to "user", "is_followed" to list("people/$id/follow").any(::mine), "is_blocked" to list("people/me/blocklist").any { it.str("id") == id })
    }

    /** What buying [item] (a works, its packages, or chapters by id) comes to: the price of what is not owned yet, less the balance. */
    private fun bill(item: String?): JsonObject {
        val uri = java.net.URI(item ?: "ark://p/")
        val parts = uri.path.orEmpty().trim('/').split('/')
        val w = works.find { parts.getOrNull(0) == "works" && it.int("id") == parts.getOrNull(1)?.toIntOrNull() }
        val asked = params(uri.rawQuery)["ids"]?.split(',')?.mapNotNull { it.toIntOrNull() } ?: listOfNotNull(parts.getOrNull(3)?.toIntOrNull())
        val chapters = w?.let(::chapters).orEmpty().filter { (asked.isEmpty() || it.int("id") in asked) && !owned(it) }
        val total = chapters.sumOf { it.int("price")!! }
        val balance = minOf(me().int("amount_left") ?: 0, total)
        return obj("total_price" to total, "discount_to_use" to 0, "balance_from_deposit" to (me().int("amount_left") ?: 0),
            "balance_to_use" to balance, "amount_to_pay" to total - balance).apply {
            add("works_list", JsonArray().apply { w?.let { add(summary(it, 1)) } })
        }
    }

    /** Teenager mode: enabling keeps the password set then; disabling, and the login past its limits, need that password. */
    private fun restrictedMode(c: Call): Reply {
        val state = singles["restricted_mode"]!!.first()
        val right = c.input.str("password") == restrictedPassword
        when {
            c.path == "restricted_mode/login" -> if (!right) return Reply(400, obj("code" to 1030, "msg" to "密码错误"))
            c.input.str("action") == "enable" -> { restrictedPassword = c.input.str("password"); state.addProperty("is_enabled", true) }
            !right -> return Reply(400, obj("code" to 1030, "msg" to "密码错误"))
            else -> { restrictedPassword = null; state.addProperty("is_enabled", false) }
        }
        return Reply(200, state.deepCopy())
    }

    /**
     * Recommendation votes: the user gets the data set's tickets a day and may give a works up to its limit; a vote
     * cast is kept (recent, history) and counts against both.
     */
    private fun vote(c: Call): Reply {
        val cast = list("works_rec_vote/recent")
        val rules = data.getAsJsonObject("rec_votes")
        fun counts(worksId: Int?): JsonObject {
            val left = rules.int("gained_today")!! - cast.sumOf { it.int("count")!! }
            val forWorks = cast.filter { it.int("works_id") == worksId }.sumOf { it.int("count")!! }
            return obj("left_count" to left, "can_be_voted_count" to maxOf(0, minOf(left, rules.int("per_works")!! - forWorks)), "vote_header" to null)
        }
        return when (c.path) {
            "works_rec_vote/mine" -> Reply(200, obj("rec_vote_count_used_today" to cast.sumOf { it.int("count")!! },
                "rec_vote_count_gained_today" to rules.int("gained_today")))
            "works_rec_vote/recent", "works_rec_vote/history" -> page(cast.filter { r -> c.input.int("works_id")?.let { it == r.int("works_id") } ?: true }
                .reversed().map(::expand), c.input)
            else -> if (c.method == "GET") Reply(200, counts(c.input.int("works_id"))) else {
                val count = c.input.int("count") ?: 0
                if (count < 1 || count > counts(c.input.int("works_id")).int("can_be_voted_count")!!) return Reply(400, obj("code" to 1040, "msg" to "票数不足"))
                synchronized(cast) { cast += obj("id" to nextId.getAndIncrement().toString(), "works_id" to c.input.int("works_id"), "count" to count,
                    "create_time" to java.time.OffsetDateTime.now().withNano(0).toString()).apply {
                    add("user", obj("id" to user.int("id"), "name" to me().str("name"), "avatar" to me().str("avatar"))) } }
                Reply(200, counts(c.input.int("works_id")))
            }
        }
    }

    /** Donors of a works, from its donations (one a user, the largest giver first), and the chart of their amounts. */
    private fun donors(c: Call): Reply {
        val worksId = c.input.int("works_id")
        val byUser = list("donations").filter { it.int("works_id") == worksId }.groupBy { it.getAsJsonObject("user").int("id") }
            .map { (_, ds) -> ds[0].getAsJsonObject("user") to ds.sumOf { it.int("amount")!! } }.sortedByDescending { it.second }
        if (c.path == "donations/donators") return page(byUser.map { it.first.deepCopy().apply { addProperty("type", 1) } }, c.input)
        fun info(i: Int, u: JsonObject, amount: Int) = obj("index" to i, "amount" to amount, "donator" to u)
        val mine = byUser.indexOfFirst { it.first.int("id") == user.int("id") }
        return Reply(200, JsonObject().apply {
            add("rankings", JsonArray().apply { byUser.take(c.input.int("limit") ?: 20).forEachIndexed { i, (u, a) -> add(info(i + 1, u, a)) } })
            add("my_ranking", if (mine >= 0) info(mine + 1, byUser[mine].first, byUser[mine].second)
                else info(0, obj("id" to user.int("id"), "name" to me().str("name"), "avatar" to me().str("avatar")), 0))
        })
    }

    private fun honors(worksId: Int) = list("works_honors").filter { it.int("works_id") == worksId }

    /** An agreement's version while the user has not agreed to it (else none); POST agrees to it. */
    private fun agreement(c: Call): Reply {
        val version = data.getAsJsonObject("agreements").getAsJsonObject(c.path).int("version")!!
        if (c.method == "POST") agreed[c.path] = version
        return Reply(200, obj("version" to version.takeIf { agreed[c.path] != it }))
    }

    /** A page of the web site (the agreements the app shows in its web view): data.json's title and paragraphs as HTML. */
    private fun webPage(page: JsonObject): Reply {
        val title = page.str("title")
        val text = page.getAsJsonArray("paragraphs").joinToString("") { "<p>${it.asString}</p>" }
        return Reply(200, null, bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head>" +
            "<body><h1>$title</h1>$text</body></html>").toByteArray(), type = "text/html; charset=utf-8")
    }

    /** The newest release for the asked platform; it must be installed when the asked version is below its min_version. */
    private fun latestVersion(input: JsonObject): Reply {
        fun parts(v: String?) = v.orEmpty().split('.').map { it.toIntOrNull() ?: 0 }
        val order = Comparator<String?> { a, b ->
            parts(a).zip(parts(b)).map { (x, y) -> x.compareTo(y) }.firstOrNull { it != 0 } ?: parts(a).size.compareTo(parts(b).size)
        }
        val release = data.getAsJsonArray("releases").map { it.asJsonObject }
            .filter { r -> input.str("platform").let { it == null || it == r.str("platform") } }
            .maxWithOrNull(compareBy(order) { it.str("version_name") }) ?: throw NoSuchElementException()
        return Reply(200, obj("version_name" to release.str("version_name"), "release_notes" to release.str("release_notes"),
            "download_url" to release.str("download_url"), "force_upgrade" to (order.compare(input.str("version"), release.str("min_version")) < 0)))
    }

    /**
     * The category page's kinds of a source (`original`: the works that are originals, `audio`: the audio works, else the other
     * ebooks): each root kind with those of its kinds the source's works are of, counted, then the tags of those works.
     */
    private fun mixedKinds(source: String?): List<JsonObject> {
        val listed = works.filter { w ->
            when (source) {
                "audio" -> w.get("is_audio")?.asBoolean == true
                "original" -> (w.int("identities") ?: 0) and 1 != 0
                else -> w.get("is_audio")?.asBoolean != true && (w.int("identities") ?: 0) and 1 == 0
            }
        }
        val kinds = data.getAsJsonArray("kinds").map { it.asJsonObject }
        fun count(kind: JsonObject) = listed.count { w -> w.getAsJsonArray("kind_ids")?.any { it.asString == kind.str("id") } == true }
        val roots = kinds.filter { it.get("is_root")?.asBoolean == true }.map { root -> root to kinds.filter { it.str("parent_id") == root.str("id") && count(it) > 0 } }
            .filter { it.second.isNotEmpty() }.map { (root, children) ->
                obj("type" to "kind", "name" to root.str("name"), "subname" to "").apply {
                    add("data", JsonArray().apply { children.forEach { k -> add(obj("id" to k.int("id"), "kind_id" to k.str("id"), "name" to k.str("name"),
                        "works_count" to count(k), "uri" to "ark://p/works_list?kind=${k.int("id")}", "cover_url" to "")) } })
                }
            }
        val tags = listed.flatMap { w -> w.getAsJsonArray("tags")?.map { it.asJsonObject }.orEmpty() }.distinctBy { it.int("id") }
        return roots + listOfNotNull(tags.takeIf { it.isNotEmpty() }?.let { ts ->
            obj("type" to "plot", "name" to "Tags", "subname" to "").apply {
                add("data", JsonArray().apply { ts.forEach { t -> add(obj("id" to t.int("id"), "name" to t.str("name"), "uri" to "ark://p/tag/${t.int("id")}", "is_hot" to false)) } })
            }
        })
    }

    /** The user's coupons: used up (`S`), past their expiry (`E`) or available. */
    private fun coupons() = list("people/coupons").map { c ->
        c.deepCopy().apply {
            val expired = java.time.OffsetDateTime.parse(c.str("expire_time")).isBefore(java.time.OffsetDateTime.now())
            addProperty("status", if (c.str("status") == "S") "S" else if (expired) "E" else "A")
            addProperty("is_available", c.str("status") != "S" && !expired)
        }
    }

    /** The fandoms whose title answers [q] (all without it), each as [fandom] counts it. */
    private fun fandomIndex(q: String?): JsonObject {
        val found = list("fandoms").filter { f -> q.isNullOrBlank() || listOf(f.str("title"), f.str("pinyin_title")).any { it?.contains(q, ignoreCase = true) == true } }
        return obj("banner_url" to "", "total" to found.size, "unlighted_count" to found.count { it.get("is_lighted")?.asBoolean != true }).apply {
            add("fandoms", JsonArray().apply { found.sortedBy { it.str("pinyin_title") }.forEach { add(fandom(it)) } })
        }
    }

    /** A fandom with how many works of it there are, their comments and shelf entries. */
    private fun fandom(f: JsonObject): JsonObject {
        val ids = fandomWorks(f).map { it.int("id")!! }
        return obj("id" to f.int("id"), "title" to f.str("title"), "pinyin_title" to f.str("pinyin_title"), "works_count" to ids.size,
            "comment_count" to ids.sumOf { list("works/$it/comments").size }, "library_count" to list("library").count { it.int("works_id") in ids })
    }

    /** The works of data.json that the fandom [f] names. */
    private fun fandomWorks(f: JsonObject) = ids(f.get("works_ids")).mapNotNull { id -> works.find { it.int("id") == id } }

    private fun search(c: Call): Reply {
        val word = c.input.str("word") ?: c.input.str("q")
        val found = works.filter { w -> matches(w, word) && filters(c.input).all { (k, v) -> k in SEARCH_KEYS || !w.has(k) || w.str(k) == v } }
        val start = c.input.str("start")?.toIntOrNull() ?: 0
        val limit = c.input.str("limit")?.toIntOrNull() ?: 20
        return Reply(200, obj("total" to found.size).apply {
            add("keyword_tokens", JsonArray().apply { word?.split(' ')?.filter { it.isNotBlank() }?.forEach(::add) })
            add("works_list", JsonArray().apply { found.drop(start).take(limit).forEach { add(summary(it, 2)) } })
        })
    }

    private fun searchInWorks(c: Call): Reply {
        val w = worksById(c.parts[2].toInt())
        val hits = matchingParagraphs(w, c.input.str("word"))
        return Reply(200, obj("total" to hits.size, "can_preview" to true, "query" to c.input.str("word")).apply {
            add("works", summary(w, 2))
            add("paragraphs", JsonArray().apply {
                hits.take(c.input.str("limit")?.toIntOrNull() ?: 20).forEach { (ch, text) ->
                    add(obj("content" to text, "package_id" to ch.str("id"), "id" to "${ch.int("id")}-${paragraphs(ch).indexOf(text) + 2}",
                        "toc_title" to ch.str("title"), "can_preview" to owned(ch), "is_column_or_serial" to false))
                }
            })
        })
    }

    private fun worksPath(c: Call): Reply {
        // a serial's chapter is a works of its own (its discussion is listed under its id): it answers naming its serial
        if (c.parts.size == 2) chapterAsWorks(c.parts[1].toInt())?.let { return Reply(200, it) }
        val w = worksById(c.parts[1].toInt())
        val chapters = chapters(w)
        return when (c.parts.getOrNull(2)) {
            null -> Reply(200, summary(w, c.version))
            "manifest" -> Reply(200, summary(w, 1).apply {
                addProperty("is_preview", c.input.str("is_preview") == "true" || !chapters.all(::owned))
                addProperty("can_tts", true)
                addProperty("can_llm_tts", false)
                addProperty("is_auto_charge", false)
                // an ebook not bought lists its trial, the chapters owned; a column or serial each chapter, its preview paged
                val listed = if ((w.int("identities") ?: 0) and 6 != 0) chapters else chapters.filter(::owned)
                add("packages", JsonArray().apply { listed.forEach { ch -> add(obj("id" to ch.int("id"), "etag" to "e${ch.int("id")}")) } })
            })
            "toc" -> page(chapters.map { ch ->
                obj("title" to ch.str("title"), "package_id" to ch.int("id"), "paragraph_id" to 1, "level" to 0,
                    "abstract" to paragraphs(ch)[0], "price" to ch.int("price"), "publish_time" to "2026-01-01T00:00:00+00:00",
                    "has_owned" to owned(ch), "volume_name" to "", "word_count" to paragraphs(ch).sumOf { it.length },
                    "is_withdrawn" to false)
            }.let { if (c.input.str("reverse") == "true") it.reversed() else it }, c.input)
            // its readers' recommendations (works_recommends): the others' as popular, the user's own as mine
            "recommends" -> list("works_recommends").filter { it.int("works_id") == w.int("id") }.map(::expand)
                .partition { it.int("user_id") != user.int("id") }.let { (others, own) ->
                    if (c.parts.size == 4) page(own, c.input) else Reply(200, obj("popular_count" to others.size).apply {
                        add("popular", JsonArray().apply { others.forEach(::add) }); add("mine", own.firstOrNull()) })
                }
            // the contest it is in, or its enrollment in one (`competition`, `competition_enroll` of data.json); not found when none
            "competition" -> Reply(200, w.getAsJsonObject(if (c.parts.size == 4) "competition_enroll" else "competition") ?: throw NoSuchElementException())
            "similar_works" -> Reply(200, obj("title" to "Readers also liked").apply {
                add("works_list", JsonArray().apply { works.filter { it !== w && it.int("root_kind") == w.int("root_kind") }.forEach { add(summary(it, 1)) } })
            })
            "audio_tracks" -> page(tracks(w).map { t ->
                obj("id" to t.str("id"), "seq" to t.str("seq"), "title" to t.str("title"), "duration" to t.int("seconds"),
                    "price" to t.int("price"), "create_time" to "2026-01-01T00:00:00+00:00", "is_salable" to (t.int("price")!! > 0),
                    "can_play" to (t.int("price") == 0), "has_owned" to (t.int("price") == 0))
            }, c.input)
            // a track not owned answers without a play url, which the player reads as one to buy
            "audio_track" -> tracks(w).first { it.str("id") == c.parts[3] }.let { Reply(200, obj("id" to it.str("id"),
                "play_url" to "$host/audio_files/${it.str("id")}.wav".takeIf { _ -> it.int("price") == 0 })) }
            // the works' price and each chapter's (a chapter owned as purchased), the free part as a percentage of the chapters
            "pricing" -> Reply(200, obj("id" to w.int("id"), "price" to w.int("price"), "promotion_price" to w.int("price"), "vip_price" to 0,
                "unit_price" to "", "etag" to "", "coupon" to 0, "balance" to (me().int("amount_left") ?: 0),
                "sample_percentage" to 100 * chapters.count { it.int("price") == 0 } / maxOf(chapters.size, 1)).apply {
                add("packages", JsonArray().apply { chapters.forEach { ch -> add(obj("id" to ch.int("id"), "title" to ch.str("title"),
                    "price" to ch.int("price"), "promotion_price" to ch.int("price"), "vip_price" to 0, "has_purchased" to owned(ch),
                    "etag" to "e${ch.int("id")}", "isWithdrawn" to false)) } })
            })
            "packages" -> {
                val ids = c.input.get("package_ids")?.let { e -> Regex("\\d+").findAll(e.toString()).map { it.value.toInt() }.toSet() }
                val pk = c.input.str("pk") ?: return Reply(400, obj("code" to 400, "msg" to "pk is required"))
                page(chapters.filter { ids.isNullOrEmpty() || it.int("id") in ids }.map { meta(w, it, pk) }, c.input)
            }
            else -> {
                if (c.parts[2] == "progress" && c.method != "GET") read(w.int("id")!!)
                if (singleKey(c.path) != null) single(c, singleKey(c.path)!!) else records(c)
            }
        }
    }

    private fun owned(ch: JsonObject) = ch.int("price") == 0 || ch.int("id") in paid

    /** The package's meta: a chapter owned carries its package's url and the AES key encrypted to [pk]. */
    private fun meta(w: JsonObject, ch: JsonObject, pk: String): JsonObject {
        val id = ch.int("id")!!
        val m = obj("id" to id, "etag" to "e$id", "bucket_id" to "", "editor_version" to 2,
            "has_paragraph_spacing" to false, "ignore_soft_return" to false, "pack_version" to 1)
        m.add("payload", obj("abstract" to paragraphs(ch)[0], "price" to ch.int("price"), "author" to w.str("author"),
            "title" to ch.str("title"), "publish_time" to "2026-01-01T00:00:00+00:00"))
        if (!owned(ch)) return m
        val (key, iv) = keys.getOrPut(id) {
            KeyGenerator.getInstance("AES").apply { init(128) }.generateKey().encoded to ByteArray(16).also { SecureRandom().nextBytes(it) }
        }
        val rsa = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(pk)))
        m.addProperty("key", Base64.getEncoder().encodeToString(
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, rsa) }.doFinal(key)))
        m.addProperty("iv", Base64.getEncoder().encodeToString(iv))
        m.addProperty("url", "$host/pkg/$id")
        return m
    }

    /** The package file: AES/CBC/PKCS5Padding over the chapter's JSON, with the key its meta handed out. */
    private fun packageFile(id: Int): ByteArray {
        val ch = works.flatMap(::chapters).first { it.int("id") == id }
        val (key, iv) = keys[id]?.takeIf { owned(ch) } ?: throw NoSuchElementException()
        val json = obj("id" to id, "title" to ch.str("title")).apply {
            add("paragraphs", JsonArray().apply {
                add(obj("id" to 1, "type" to "headline", "text" to ch.str("title"), "level" to 1, "seq" to 0))
                paragraphs(ch).forEachIndexed { i, p -> add(obj("id" to i + 2, "type" to "paragraph", "text" to p, "seq" to i + 1)) }
            })
            add("illus", JsonObject())
        }
        return Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
            .doFinal(json.toString().toByteArray())
    }

    /** The shelf group with the count and the covers of the works its works_list holds. */
    private fun folder(f: JsonObject) = f.apply {
        val held = list("library/folder/${f.int("id")}/works_list").mapNotNull { r -> works.find { it.int("id") == r.int("works_id") } }
        addProperty("works_count", held.size)
        add("cover_urls", JsonArray().apply { held.forEach { add(it.str("cover_url")) } })
    }

    /** POST library adds the posted works (or every works of the reading history); DELETE removes the listed ones. */
    private fun shelf(c: Call): Reply {
        val shelf = list("library")
        val ids = if (c.input.str("add_from_reading_history") == "true") list("reading_history_v2").mapNotNull { it.int("works_id") }
            else ids(c.input.get("works_ids"))
        synchronized(shelf) {
            if (c.method == "DELETE") shelf.removeIf { it.int("works_id") in ids }
            else ids.filter { id -> works.any { it.int("id") == id } && shelf.none { it.int("works_id") == id } }
                .forEach { shelf += obj("id" to it, "works_id" to it, "update_time" to "2026-12-14T00:00:00+00:00") }
        }
        return Reply(200, JsonObject())
    }

    private fun tracks(w: JsonObject) = w.getAsJsonArray("tracks")?.map { it.asJsonObject }.orEmpty()

    /** A track's sound: as many seconds of silence as the track lasts, as 8 kHz 16-bit mono PCM in a WAV file. */
    private fun wav(track: JsonObject): ByteArray {
        val size = track.int("seconds")!! * 16_000
        return java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + size); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(8000); putInt(16_000); putShort(2); putShort(16); put("data".toByteArray()); putInt(size)
        }.array()
    }

    /**
     * Whether the works answers a works list's query: `kind`/`kinds` by its kind ids, a tag list
     * (`type=tag`, `id`) or `tags` by its tags' ids, an author's (`type=provider` or `contributor`, `id`)
     * by its `agent_id` or `writer_ids`, any other field by its own value.
     */
    private fun listed(w: JsonObject, input: JsonObject): Boolean {
        val query = filters(input).toMap()
        fun ids(key: String) = w.getAsJsonArray(key)?.map { if (it.isJsonObject) it.asJsonObject.str("id") else it.asString }.orEmpty()
        return query.all { (k, v) ->
            when {
                k == "kind" || k == "kinds" -> v.split(',').any { it in ids("kind_ids") }
                k == "tags" || k == "id" && query["type"] == "tag" -> v.split(',').any { it in ids("tags") }
                // an author's works: an original's agent (type provider), a published works' writers (type contributor)
                k == "id" && query["type"] == "provider" -> w.str("agent_id") == v
                k == "id" && query["type"] == "contributor" -> v in ids("writer_ids")
                k in LIST_KEYS -> true
                else -> !w.has(k) || w.str(k) == v
            }
        }
    }

    /** A works list's head: the kind's or the tag's name and how many works it lists, with the tags of those works. */
    private fun worksListMeta(input: JsonObject): Reply {
        val listed = works.filter { listed(it, input) }
        val tags = listed.flatMap { it.getAsJsonArray("tags")?.map { t -> t.asJsonObject }.orEmpty() }.distinctBy { it.int("id") }
        val title = if (input.str("type") == "tag") tags.firstOrNull { it.str("id") == input.str("id") }?.str("name")
            else (input.str("kind") ?: input.str("kinds"))?.let { k -> listed.firstOrNull()?.str("kind_name") ?: k }
        return Reply(200, obj("title" to (title ?: "All works"), "description" to "${listed.size} works", "icon" to "",
            "need_filter" to (input.str("type") != "tag")).apply { add("tags", JsonArray().apply { tags.forEach(::add) }) })
    }

    /** A chart type's head, from data.json's `chart_types`. */
    private fun chartMeta(type: String?): JsonObject? = data.getAsJsonObject("chart_types").getAsJsonObject(type)?.let { t ->
        obj("title" to t.str("title"), "description" to t.str("description"), "default_period" to null, "period" to null,
            "share_img" to "", "url" to "").apply { add("background", obj("url" to "", "color" to t.str("color"))) }
    }

    /** The index's charts: a channel for each channel its chart rows name (titled as its tab), with the types of its rows. */
    private fun chartChannels(index: String): JsonObject {
        val rows = list("$index/chart")
        return obj("name" to "Charts", "index_type" to 0).apply {
            add("items", JsonArray().apply {
                rows.mapNotNull { it.str("channel") }.distinct().forEach { channel ->
                    add(obj("channel" to channel, "name" to (list("$index/tab").firstOrNull { it.str("channel") == channel }?.str("text") ?: channel)).apply {
                        add("types", JsonArray().apply {
                            rows.filter { it.str("channel") == channel }.mapNotNull { it.str("type") }.distinct().forEach { type ->
                                add(obj("name" to data.getAsJsonObject("chart_types").getAsJsonObject(type)?.str("name"), "type" to type, "meta" to chartMeta(type)))
                            }
                        })
                    })
                }
            })
        }
    }

    /** A channel page's head: the title of the index's (or the original index's) tab it names (channel, and `widget_type` as the tab's name), the subtypes of its works list as tabs. */
    private fun pageMeta(index: String, input: JsonObject): Reply {
        val channel = input.str("channel")
        val tab = (list("$index/tab") + list("original_index/tab")).firstOrNull { t -> (channel == null || t.str("channel") == channel) &&
            (input.str("widget_type")?.let { t.str("name") == it } ?: (t.str("type") == "index")) } ?: throw NoSuchElementException()
        val subtypes = list("$index/works_list").filter { r -> (channel == null || r.str("channel") == channel) && r.str("type") == input.str("type") }
            .mapNotNull { it.str("subtype") }.distinct()
        return Reply(200, obj("title" to tab.str("text"), "banner" to "", "share_url" to "").apply {
            add("tabs", JsonArray().apply { subtypes.forEach(::add) })
        })
    }

    /** A font of data.json's `fonts`: its name and the url of its zip. */
    private fun font(name: String?): Reply = if (data.getAsJsonObject("fonts").has(name))
        Reply(200, obj("name" to name, "url" to "$host/font_files/$name.zip")) else Reply(404, obj("code" to 404, "msg" to "no font $name"))

    /** The font's zip: the one font file of the data set under each file name the font lists. */
    private fun fontZip(name: String): ByteArray {
        val files = data.getAsJsonObject("fonts").getAsJsonArray(name) ?: throw NoSuchElementException()
        val font = ApiServer::class.java.getResourceAsStream(data.str("font_file")!!)!!.use { it.readBytes() }
        return java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { zip -> files.forEach { zip.putNextEntry(java.util.zip.ZipEntry(it.asString)); zip.write(font) } }
        }.toByteArray()
    }

    /** The works' discussions, reviews and notes in one list, newest first, each as its type and record. */
    private fun mixedComments(worksId: Int) = (list("works/$worksId/comments").map { "discussion" to it } +
        list("reviews").filter { it.int("works_id") == worksId }.map { "review" to it } +
        list("works/$worksId/annotations").map { "annotation" to it })
        .sortedByDescending { it.second.str("create_time") }.map { (type, r) -> obj("type" to type, "target" to expand(r)) }

    /**
     * A works' discussions are its comments (as a review's or a note's are, under [parts]): one posted (its `text`) is listed
     * among them as their `content`, with the works (or review, or note: [target]) as its `target_id`, no `admin_remark` yet
     * and the comment it replies to (`ref_id`) as its `ref_comment`.
     */
    private fun discussion(c: Call, parts: List<String>, target: Int? = c.parts[1].toInt()): Reply {
        val text = c.input.str("text")
        return records(Call(c.method, parts.joinToString("/"), parts, c.input.deepCopy().apply { if (text != null) {
            remove("text"); addProperty("content", text); addProperty("target_id", target); addProperty("admin_remark", "")
            c.input.int("ref_id")?.let { id -> list(parts.joinToString("/")).find { it.int("id") == id }?.let { add("ref_comment", it.deepCopy()) } }
        } }, c.version))
    }

    /** A like on a comment, or its undoing: the comment's count and whether the user likes it. */
    private fun like(id: Int, up: Boolean): Reply {
        val comment = lists.filterKeys { it.endsWith("comments") }.values.firstNotNullOfOrNull { l -> l.find { it.int("id") == id } }
            ?: return Reply(404, obj("code" to 404, "msg" to "no comment $id"))
        comment.addProperty("n_likes", (comment.int("n_likes") ?: 0) + if (up) 1 else -1)
        comment.addProperty("has_liked", up)
        return Reply(200, JsonObject())
    }

    /** An up-vote on a review, or its undoing: the user among its voters (reviews/ID/votes), their count and whether the user voted. */
    private fun upVote(id: Int, up: Boolean): Reply {
        val review = list("reviews").find { it.int("id") == id } ?: return Reply(404, obj("code" to 404, "msg" to "no review $id"))
        val voters = list("reviews/$id/votes")
        synchronized(voters) { voters.removeIf { it.int("id") == user.int("id") }; if (up) voters += author() }
        review.addProperty("useful_count", voters.size)
        review.addProperty("is_up_voted", up)
        return Reply(200, JsonObject())
    }

    /** A note of any works by its id or uuid. */
    private fun noteOf(idOrUuid: String) = lists.filterKeys { it.startsWith("works/") && it.endsWith("/annotations") }.values
        .flatMap { l -> synchronized(l) { l.toList() } }.firstOrNull { it.str("uuid") == idOrUuid || it.str("id") == idOrUuid }

    /** A note of any works by its id or uuid, with the count of its comments; as `rec`, with its marked text as a list. */
    private fun note(idOrUuid: String, rec: Boolean): Reply {
        val note = noteOf(idOrUuid) ?: return Reply(404, obj("code" to 404, "msg" to "no note $idOrUuid"))
        val chapter = works.find { it.int("id") == note.int("works_id") }?.let(::chapters)?.find { it.int("id") == note.int("package_id") }
        return Reply(200, expand(note).apply {
            addProperty("n_comments", list("annotations/${note.str("uuid")}/comments").size)
            if (rec) add("content", JsonArray().apply { add(note.str("content").orEmpty()) })
            if (rec) addProperty("chapter_title", chapter?.str("title"))
        })
    }

    /** An agent or contributor as its page reads it: its record, the count of the works naming it and the one of them published last. */
    private fun author(kind: String, id: Int): JsonObject = list(kind).first { it.int("id") == id }.deepCopy().apply {
        val written = works.filter { listed(it, obj("type" to AUTHORS[kind], "id" to id)) }
        addProperty("works_count", written.size)
        if (!has("is_followed")) addProperty("is_followed", false)
        written.filter { it.has("latest_publish_time") }.maxByOrNull { it.str("latest_publish_time")!! }?.let { w ->
            add("last_update_works", obj("id" to w.int("id"), "title" to w.str("title"), "update_time" to w.str("latest_publish_time")))
        }
    }

    private fun author() = obj("id" to user.int("id"), "name" to user.str("name"), "avatar" to user.str("avatar"))

    /** Where a comment stands in its list: the start of the page of [limit] that holds it. */
    private fun commentPage(input: JsonObject): Reply {
        val id = input.int("id")
        val list = lists.filterKeys { it.endsWith("comments") }.values.firstOrNull { l -> l.any { it.int("id") == id } }
            ?: return Reply(400, obj("code" to 1024, "msg" to "no such comment"))
        val limit = input.int("limit") ?: 20
        return Reply(200, obj("start" to list.indexOfFirst { it.int("id") == id } / limit * limit))
    }

    /** The singles' key for [path], where one of them names it (a `*` stands for one segment). */
    private fun singleKey(path: String) = singles.keys.firstOrNull { k ->
        k.split('/').let { ks -> ks.size == path.split('/').size && ks.zip(path.split('/')).all { (a, b) -> a == "*" || a == b } }
    }

    /** One object a path: GET picks the variant whose fields match the query; POST/PUT update it (or add the path's own). */
    private fun single(c: Call, key: String): Reply {
        val variants = singles.getOrPut(key) { mutableListOf() }
        synchronized(variants) {
            val own = variants.filter { it.str("_path") == c.path || (key == c.path && !it.has("_path")) }
            val picked = own.firstOrNull { v -> filters(c.input).all { (k, value) -> !v.has(k) || v.str(k) == value } }
                ?: own.firstOrNull().takeIf { c.method != "GET" && c.method != "DELETE" }
            return when (c.method) {
                "GET" -> Reply(200, clean(picked ?: throw NoSuchElementException()).let(::expand))
                "DELETE" -> Reply(200, JsonObject().also { variants.remove(picked) })
                else -> Reply(200, clean((picked ?: JsonObject().also { if (key != c.path) it.addProperty("_path", c.path); variants += it })
                    .apply { c.input.entrySet().forEach { (k, v) -> add(k, v) } }))
            }
        }
    }

    private fun clean(o: JsonObject) = o.deepCopy().apply { remove("_path") }

    /** Any other path: a list of records kept for the server's life. */
    private fun records(c: Call): Reply {
        val parent = c.path.substringBeforeLast('/', "")
        val byId = c.path.substringAfterLast('/').toIntOrNull()?.takeIf { lists.containsKey(parent) }
        val list = list(if (byId != null) parent else c.path)
        synchronized(list) {
            return when {
                byId != null && c.method == "DELETE" -> Reply(if (list.removeIf { it.int("id") == byId }) 200 else 404, JsonObject())
                byId != null && c.method == "GET" -> Reply(200, expand(list.first { it.int("id") == byId }))
                byId != null -> Reply(200, list.first { it.int("id") == byId }.apply { c.input.entrySet().forEach { (k, v) -> add(k, v) } })
                c.method == "DELETE" -> {
                    val ids = Regex("\\d+").findAll(listOfNotNull(c.input.get("id"), c.input.get("ids"), c.input.get("works_ids"),
                        c.input.get("works_id")).joinToString()).map { it.value.toInt() }.toSet()
                    // naming no id, the user's own records of the path: what the user's POST added there (a follow, a like)
                    list.removeIf { it.int("id") in ids || it.int("works_id") in ids || ids.isEmpty() && mine(it) }
                    Reply(200, JsonObject())
                }
                // a field the record lacks does not filter it out, but a record that does not say it is hidden is not
                c.method == "GET" -> page(list.filter { r -> filters(c.input).all { (k, v) -> if (r.has(k)) r.str(k) == v else k != "hidden" || v != "true" } }
                    .map { if (c.path in FLAT) flat(it) else expand(it) }, c.input)
                c.path.endsWith("/remove") -> {
                    val ids = ids(c.input.get("works_ids") ?: c.input.get("works_id") ?: c.input.get("id"))
                    list(parent).let { l -> synchronized(l) { l.removeIf { it.int("works_id") in ids || it.int("id") in ids } } }
                    Reply(200, JsonObject())
                }
                !c.input.has("id") && c.input.get("works_ids") != null -> {
                    val added = ids(c.input.get("works_ids")).map { id ->
                        c.input.deepCopy().apply { remove("works_ids"); addProperty("id", id); addProperty("works_id", id) }
                    }
                    list.removeIf { r -> added.any { it.int("id") == r.int("id") } }
                    list += added
                    Reply(200, JsonObject())
                }
                else -> {
                    val record = c.input.deepCopy().apply {
                        remove("pk")
                        if (!has("id")) addProperty("id", nextId.getAndIncrement())
                        if (c.method == "POST" && !has("user")) add("user", obj("id" to user.int("id"), "name" to user.str("name"), "avatar" to user.str("avatar")))
                        if (c.method == "POST" && !has("create_time")) addProperty("create_time", java.time.OffsetDateTime.now().withNano(0).toString())
                    }
                    list.removeIf { it.int("id") == record.int("id") }
                    list += record
                    Reply(200, expand(record))
                }
            }
        }
    }

    /** A record the data set's user posted (its `user`, as records' POST stamps it). */
    private fun mine(r: JsonObject) = (r.get("user") as? JsonObject)?.int("id") == user.int("id")

    private fun ids(e: JsonElement?) = Regex("\\d+").findAll(e?.toString().orEmpty()).map { it.value.toInt() }.toList()

    private fun list(path: String) = lists.getOrPut(path) { mutableListOf() }

    /** The message center's counts: the unread records of each of its lists, the newest announcement and message. */
    private fun messageCenterMeta(): JsonObject {
        fun unread(path: String) = list(path).count { it.get("has_read")?.asBoolean == false }
        val interactions = listOf("comments", "likes", "follows").associateWith { unread("message_center/interactions/$it") }
        val announcement = list("announcements").lastOrNull()
        val message = list("user_messages").lastOrNull()
        return obj("normal_group_count" to unread("message_center/notifications"), "agent_group_count" to unread("message_center/agent"),
            "interaction_group_count" to interactions.values.sum(), "conversation_count" to unread("user_messages"),
            "announcement_count" to list("announcements").size, "announcement_title" to announcement?.str("title"),
            "announcement_uri" to announcement?.str("uri").orEmpty(),
            "announcement_create_time" to (announcement?.str("create_time") ?: "2026-01-01T00:00:00+00:00")).apply {
            interactions.forEach { (kind, n) -> addProperty("${kind}_group_count", n) }
            add("message", obj("count" to unread("user_messages"), "create_time" to message?.str("create_time"),
                "title" to message?.str("text"), "from_user_id" to message?.int("from_user_id")))
        }
    }

    private fun filters(input: JsonObject) = input.entrySet()
        .filter { it.key !in PAGING && it.value.isJsonPrimitive }
        .map { it.key to it.value.asString }

    private fun page(all: List<JsonObject>, input: JsonObject): Reply {
        val start = input.str("start")?.toIntOrNull() ?: 0
        val limit = input.str("limit")?.toIntOrNull() ?: input.str("count")?.toIntOrNull() ?: 20
        return Reply(200, JsonArray().apply { all.drop(start).take(limit).forEach(::add) }, total = all.size)
    }

    private fun worksById(id: Int) = works.first { it.int("id") == id }
    private fun chapterAsWorks(id: Int) = works.firstOrNull { w -> w.int("id") != id && chapters(w).any { it.int("id") == id } }?.let { w ->
        chapters(w).first { it.int("id") == id }.deepCopy().apply {
            remove("paragraphs"); addProperty("column_works_id", w.int("id").toString()); addProperty("author", w.str("author"))
        }
    }
    private fun chapters(w: JsonObject) = w.getAsJsonArray("chapters").map { it.asJsonObject }
    private fun paragraphs(ch: JsonObject) = ch.getAsJsonArray("paragraphs").map { it.asString }

    private fun matches(w: JsonObject, q: String?) = !q.isNullOrBlank() &&
        listOf(w.str("title"), w.str("author"), w.str("abstract")).any { it?.contains(q, ignoreCase = true) == true }

    private fun matchingParagraphs(w: JsonObject, q: String?) = if (q.isNullOrBlank()) emptyList()
        else chapters(w).flatMap { ch -> paragraphs(ch).filter { it.contains(q, ignoreCase = true) }.map { ch to it } }

    /** The works as the server answers it: the author as text, or from version 2 as an object. */
    private fun summary(w: JsonObject, version: Int) = w.deepCopy().apply {
        remove("chapters")
        addProperty("has_owned", chapters(w).all(::owned) && tracks(w).all(::owned))
        addProperty("is_in_library", lists["library"].orEmpty().any { it.int("works_id") == w.int("id") })
        addProperty("cover", w.str("cover_url"))
        addProperty("kind", w.str("kind_name"))
        addProperty("promotion_price", w.int("price"))
        addProperty("is_in_wishlist", lists["wishlist"].orEmpty().any { it.int("works_id") == w.int("id") })
        addProperty("writer", w.str("author"))
        // its writers' pages (contributor/ID), each by its name
        w.getAsJsonArray("writer_ids")?.let { ids -> add("writers", JsonArray().apply { ids.mapNotNull { id -> list("contributor").find { it.int("id") == id.asInt } }
            .forEach { add(obj("name" to it.str("name"), "url" to "ark://p/contributors/${it.int("id")}")) } }) }
        add("profile_tags", JsonArray().apply { w.getAsJsonArray("tags")?.forEach { t -> add(obj("id" to t.asJsonObject.int("id"),
            "name" to t.asJsonObject.str("name"), "uri" to "ark://p/tag/${t.asJsonObject.int("id")}")) } })
        addProperty("unit", chapters(w).sumOf { ch -> paragraphs(ch).sumOf { it.length } })
        remove("tracks")
        add("related_audio_works", JsonArray().apply {
            works.filter { it.int("audio_of") == w.int("id") }.forEach { a ->
                add(obj("id" to a.str("id"), "title" to a.str("title"), "cover_url" to a.str("cover_url"), "audio_narrators" to a.get("audio_narrators")))
            }
        })
        if (version >= 2) {
            add("author", obj("name" to w.str("author"), "avatar" to ""))
            addProperty("banner_url", w.str("cover_url"))
            addProperty("review_count", lists["works/${w.int("id")}/comments"].orEmpty().size)
        }
    }

    /** Records naming works carry them: `works_ids` as `works`, `item_works_ids` as `items`, `works_id` as `works`. */
    private fun expand(e: JsonElement): JsonObject = expandAny(e.deepCopy()).asJsonObject

    private fun expandAny(e: JsonElement): JsonElement {
        if (e.isJsonArray) e.asJsonArray.forEach(::expandAny)
        if (!e.isJsonObject) return e
        val o = e.asJsonObject
        o.entrySet().toList().forEach { (_, v) -> expandAny(v) }
        fun named(ids: JsonElement) = JsonArray().apply { ids.asJsonArray.forEach { id -> works.find { it.int("id") == id.asInt }?.let { add(summary(it, 1)) } } }
        o.get("works_ids")?.takeIf { it.isJsonArray }?.let { o.add("works", named(it)) }
        o.get("item_works_ids")?.let { o.add("items", named(it)) }
        o.int("works_id")?.let { id -> if (!o.has("works")) works.find { it.int("id") == id }?.let { o.add("works", summary(it, 1)) } }
        return o
    }

    /** A reading-history record: the works' own fields with the record's. */
    private fun flat(r: JsonObject) = works.find { it.int("id") == r.int("works_id") }?.let { w ->
        summary(w, 1).apply { r.entrySet().forEach { (k, v) -> add(k, v) }; addProperty("id", w.int("id")) }
    } ?: r

    companion object {
        private val IGNORED = setOf("push", "analysis", "analytics", "log", "logs", "track", "applog", "ads")
        private val ORDERS = setOf("purchase", "deposit", "order", "orders", "vip_subscription", "subscribe")
        private val WORKS_PARTS = setOf("manifest", "toc", "packages", "progress", "audio_tracks", "audio_track", "pricing", "similar_works", "recommends", "competition")
        private val SEARCH_KEYS = setOf("word", "q", "source")
        private val FLAT = setOf("reading_history_v2", "marked_read", "original_index/works_list", "ebook_index/works_list", "audio_index/works_list")
        /** The authors' paths, each with the works list type that lists their works. */
        private val AUTHORS = mapOf("agents" to "provider", "contributor" to "contributor")
        private val INDEXES = setOf("original_index", "ebook_index", "audio_index")
        private val LIST_KEYS = setOf("type", "sort", "from")
        private val PAGING = setOf("start", "limit", "count", "reverse", "version", "include_withdrawn", "date")

        /** Starts a server on a free port of 127.0.0.1. */
        fun start() = ApiServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))

        private fun params(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /** A multipart form's parts by name, each its bytes and, for a file, its content type; null for a body of another type. */
        private fun formParts(body: ByteArray, type: String?): Map<String, Pair<ByteArray, String?>>? {
            val boundary = type?.takeIf { it.startsWith("multipart/") }?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
            return String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                val fileType = if ("filename=" in head) Regex("(?i)content-type: *([^\r\n]+)").find(head)?.groupValues?.get(1) ?: "application/octet-stream" else null
                name to (part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) to fileType)
            }.toMap()
        }

        /** A form or query value: a number where it reads as one, else text. */
        private fun value(v: String) = v.toLongOrNull()?.let { JsonPrimitive(it) } ?: JsonPrimitive(v)

        private fun JsonObject.str(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString
        private fun JsonObject.int(k: String) = str(k)?.toIntOrNull()
        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            pairs.forEach { (k, v) ->
                when (v) {
                    is Number -> addProperty(k, v); is Boolean -> addProperty(k, v)
                    is JsonElement -> add(k, v); null -> add(k, null); else -> addProperty(k, v.toString())
                }
            }
        }
    }
}
