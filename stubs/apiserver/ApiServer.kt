/*
 * Stands in for the app's API server (the host of constant/Host.kt, under /api/v2/): serves the
 * small data set of data.json beside it over the JDK's com.sun.net.httpserver on a free port of
 * 127.0.0.1. Works, their manifests, tables of contents and chapter packages (AES/CBC over the
 * paragraphs' JSON, the AES key RSA-encrypted to the posted `pk`), search, and every other path
 * as a list of records that GET pages (start/limit, X-Total-Count) and filters by its query,
 * POST/PUT add or update and DELETE removes, for the life of the server. Login answers a session
 * for the data set's user; orders answer unpaid (only a test's own markPaid makes a chapter
 * paid); push and analytics calls are accepted and ignored.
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
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec

class ApiServer private constructor(private val server: HttpServer) {
    private val data = JsonParser.parseReader(
        ApiServer::class.java.getResourceAsStream("data.json")!!.reader()).asJsonObject
    private val works = data.getAsJsonArray("works").map { it.asJsonObject }
    private val store = ConcurrentHashMap<String, MutableList<JsonObject>>()
    private val paid = ConcurrentHashMap.newKeySet<Int>()
    private var nextId = 10_000

    /** The base to put in the app's `app_api_host` preference: `http://127.0.0.1:PORT`. */
    val host get() = "http://127.0.0.1:${server.address.port}"

    init {
        data.getAsJsonObject("collections").entrySet().forEach { (path, list) ->
            store[path] = list.asJsonArray.map { it.asJsonObject }.toMutableList()
        }
        server.createContext("/") { ex -> try { answer(ex) } finally { ex.close() } }
        server.start()
    }

    fun stop() = server.stop(0)

    /** A test's own call: the chapter [packageId] counts as bought from now on. */
    fun markPaid(packageId: Int) { paid += packageId }

    private class Reply(val code: Int, val body: JsonElement?, val total: Int? = null, val bytes: ByteArray? = null)

    private fun answer(ex: HttpExchange) {
        val query = params(ex.requestURI.rawQuery)
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject
            else JsonObject().apply { params(text).forEach { (k, v) -> add(k, value(v)) } }
        val path = ex.requestURI.path.trim('/').removePrefix("api/v2").trim('/')
        val reply = try {
            route(ex.requestMethod, path, query, body)
        } catch (e: NoSuchElementException) {
            Reply(404, error(404, "not found: $path"))
        }
        reply.total?.let { ex.responseHeaders.add("X-Total-Count", it.toString()) }
        val out = reply.bytes ?: Gson().toJson(reply.body).toByteArray()
        ex.responseHeaders.add("Content-Type", if (reply.bytes != null) "application/octet-stream" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(reply.code, if (out.isEmpty()) -1 else out.size.toLong())
        ex.responseBody.write(out)
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: JsonObject): Reply {
        val parts = path.split('/')
        val input = JsonObject().apply {
            query.forEach { (k, v) -> add(k, value(v)) }
            body.entrySet().forEach { (k, v) -> add(k, v) }
        }
        return when {
            parts[0] in listOf("login", "register", "auth", "bind") -> Reply(200, session())
            parts[0] in listOf("push", "analysis", "analytics", "log", "track", "applog") -> Reply(200, JsonObject())
            path.contains("order") || (method == "POST" && path.contains("purchase")) -> Reply(200, JsonObject().apply {
                addProperty("id", nextId++); addProperty("is_paid", false); addProperty("status", "unpaid")
            })
            parts[0] == "people" && parts.getOrNull(1) == "me" || path == "mine/index" -> Reply(200, data.getAsJsonObject("user"))
            parts[0] == "search" && method == "GET" -> page(works.filter { matches(it, input.str("q") ?: input.str("query") ?: input.str("word") ?: "") }
                .map(::summary), input)
            path == "works" && method == "GET" -> page(works.map(::summary).filter { w -> filters(input).all { (k, v) -> w.str(k) == v } }, input)
            parts[0] == "works" && parts.size >= 2 && parts[1].toIntOrNull() != null && method != "DELETE" -> worksPath(method, parts, input)
            parts[0] == "pkg" -> Reply(200, null, bytes = packageFile(parts[1].toInt()))
            else -> records(method, path, input)
        }
    }

    private fun worksPath(method: String, parts: List<String>, input: JsonObject): Reply {
        val w = works.first { it.int("id") == parts[1].toInt() }
        val chapters = w.getAsJsonArray("chapters").map { it.asJsonObject }
        return when (parts.getOrNull(2)) {
            null -> Reply(200, summary(w))
            "manifest" -> Reply(200, summary(w).apply {
                add("packages", JsonArray().apply { chapters.forEach { c -> add(obj("id" to c.int("id"), "etag" to "e${c.int("id")}")) } })
            })
            "toc" -> page(chapters.map { c ->
                obj("title" to c.str("title"), "package_id" to c.int("id"), "paragraph_id" to 1, "level" to 0,
                    "abstract" to (c.getAsJsonArray("paragraphs")[0].asString), "price" to c.int("price"),
                    "publish_time" to "2026-01-01T00:00:00+00:00", "has_owned" to owned(c),
                    "volume_name" to "", "word_count" to c.getAsJsonArray("paragraphs").sumOf { it.asString.length },
                    "is_withdrawn" to false)
            }, input)
            "packages" -> {
                val ids = input.get("package_ids")?.let { e -> Regex("\\d+").findAll(e.toString()).map { it.value.toInt() }.toList() }
                val pk = input.str("pk") ?: return Reply(400, error(400, "pk is required"))
                page(chapters.filter { ids == null || it.int("id") in ids }.map { meta(w, it, pk) }, input)
            }
            else -> records(method, parts.joinToString("/"), input)
        }
    }

    private fun owned(c: JsonObject) = c.int("price") == 0 || c.int("id") in paid

    private fun meta(w: JsonObject, c: JsonObject, pk: String): JsonObject {
        val m = obj("id" to c.int("id"), "etag" to "e${c.int("id")}", "bucket_id" to "", "editor_version" to 1,
            "has_paragraph_spacing" to false, "ignore_soft_return" to false, "pack_version" to 1)
        m.add("payload", obj("abstract" to c.getAsJsonArray("paragraphs")[0].asString, "price" to c.int("price"),
            "author" to w.getAsJsonArray("author")[0].asJsonObject.str("name"), "title" to c.str("title"),
            "publish_time" to "2026-01-01T00:00:00+00:00"))
        if (!owned(c)) return m
        val key = keys.getOrPut(c.int("id")) { KeyGenerator.getInstance("AES").apply { init(128) }.generateKey().encoded }
        val rsa = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(pk)))
        m.addProperty("key", Base64.getEncoder().encodeToString(
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, rsa) }.doFinal(key)))
        m.addProperty("iv", Base64.getEncoder().encodeToString(ivs.getOrPut(c.int("id")) { ByteArray(16).also { SecureRandom().nextBytes(it) } }))
        m.addProperty("url", "$host/pkg/${c.int("id")}")
        return m
    }

    private val keys = ConcurrentHashMap<Int, ByteArray>()
    private val ivs = ConcurrentHashMap<Int, ByteArray>()

    /** The package file: AES/CBC/PKCS5Padding over the chapter's JSON, with the key its meta handed out. */
    private fun packageFile(id: Int): ByteArray {
        val c = works.flatMap { it.getAsJsonArray("chapters").map { c -> c.asJsonObject } }.first { it.int("id") == id }
        if (!owned(c) || keys[id] == null) throw NoSuchElementException()
        val paragraphs = JsonArray()
        paragraphs.add(obj("id" to 1, "type" to "headline", "text" to c.str("title"), "level" to 1, "seq" to 0))
        c.getAsJsonArray("paragraphs").forEachIndexed { i, p -> paragraphs.add(obj("id" to i + 2, "type" to "paragraph", "text" to p.asString, "seq" to i + 1)) }
        val json = obj("id" to id, "title" to c.str("title")).apply { add("paragraphs", paragraphs); add("illus", JsonObject()) }
        return Cipher.getInstance("AES/CBC/PKCS5Padding")
            .apply { init(Cipher.ENCRYPT_MODE, javax.crypto.spec.SecretKeySpec(keys[id], "AES"), IvParameterSpec(ivs[id])) }
            .doFinal(json.toString().toByteArray())
    }

    /** Any other path: a list of records kept for the server's life. */
    private fun records(method: String, path: String, input: JsonObject): Reply {
        val parent = path.substringBeforeLast('/', "")
        val last = path.substringAfterLast('/')
        val byId = last.toIntOrNull()?.takeIf { store.containsKey(parent) }
        val list = store.getOrPut(if (byId != null) parent else path) { mutableListOf() }
        synchronized(list) {
            return when {
                byId != null && method == "DELETE" -> Reply(if (list.removeIf { it.int("id") == byId }) 200 else 404, JsonObject())
                byId != null && method == "GET" -> Reply(200, list.first { it.int("id") == byId })
                byId != null -> Reply(200, list.first { it.int("id") == byId }.apply { input.entrySet().forEach { (k, v) -> add(k, v) } })
                method == "DELETE" -> {
                    val id = input.str("id")?.toIntOrNull() ?: input.str("works_id")?.toIntOrNull()
                    list.removeIf { it.int("id") == id || it.int("works_id") == id }
                    Reply(200, JsonObject())
                }
                method == "GET" -> page(list.filter { r -> filters(input).all { (k, v) -> r.str(k) == v } }.map(::withWorks), input)
                else -> {
                    val record = input.deepCopy().apply { remove("pk"); if (!has("id")) addProperty("id", nextId++) }
                    list.removeIf { it.int("id") == record.int("id") }
                    list += record
                    Reply(200, record)
                }
            }
        }
    }

    private fun filters(input: JsonObject) = input.entrySet()
        .filter { it.key !in setOf("start", "limit", "count", "reverse", "version", "include_withdrawn") && it.value.isJsonPrimitive }
        .map { it.key to it.value.asString }

    private fun page(all: List<JsonObject>, input: JsonObject): Reply {
        val start = input.str("start")?.toIntOrNull() ?: 0
        val limit = input.str("limit")?.toIntOrNull() ?: input.str("count")?.toIntOrNull() ?: 20
        return Reply(200, JsonArray().apply { all.drop(start).take(limit).forEach(::add) }, total = all.size)
    }

    private fun matches(w: JsonObject, q: String) = q.isNotBlank() && (listOf(w.str("title"), w.str("abstract")) +
        w.getAsJsonArray("author").map { it.asJsonObject.str("name") } +
        w.getAsJsonArray("chapters").flatMap { c -> c.asJsonObject.getAsJsonArray("paragraphs").map { it.asString } })
        .any { it?.contains(q, ignoreCase = true) == true }

    private fun summary(w: JsonObject) = w.deepCopy().apply {
        remove("chapters")
        addProperty("has_owned", w.getAsJsonArray("chapters").all { owned(it.asJsonObject) })
    }

    /** A record naming works by `works_ids` (a channel, a chart) carries those works. */
    private fun withWorks(r: JsonObject) = r.getAsJsonArray("works_ids")?.let { ids ->
        r.deepCopy().apply { add("works", JsonArray().apply { ids.forEach { id -> works.find { it.int("id") == id.asInt }?.let { add(summary(it)) } } }) }
    } ?: r

    private fun session() = data.getAsJsonObject("user").let { user ->
        obj("access_token" to "token-${user.int("id")}", "refresh_token" to "refresh-${user.int("id")}",
            "expires_in" to 7 * 24 * 3600, "user_id" to user.int("id"), "douban_user_name" to user.str("name"),
            "account_info" to obj("id" to user.str("id"), "name" to user.str("name"), "uid" to user.str("uid")))
    }

    private fun error(code: Int, msg: String) = obj("code" to code, "msg" to msg)

    companion object {
        /** Starts a server on a free port of 127.0.0.1. */
        fun start() = ApiServer(HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0))

        private fun params(raw: String?) = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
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
