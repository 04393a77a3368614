// Stand-in for the app's REST backend (test code, compiled with the tests, not with the app): a small HTTP server on
// the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port, serving every path of HomeService, MineService,
// CommonService and UserService with the {code, msg, data} envelope (code 1 = success, 0 = refused, 401 = no session).
// Its data lives in memory, loaded from a JSON data file (system property stubserver.data, default the bundled
// stubs/server/data.json), and every request does the real work on it.
package cn.talravo.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A business refusal: answered with HTTP 200 and {code, msg, data:null}. */
class Refuse(val code: Int, msg: String) : RuntimeException(msg)

/** A success with its own msg. */
class Reply(val msg: String, val data: Any?)

/** One uploaded part. */
class Part(val fileName: String, val contentType: String, val bytes: ByteArray)

/** One request: parameters from the query string and the body (form, multipart or JSON) merged. */
class Req(val method: String, val path: String, val token: String?, private val params: Map<String, String>, val files: Map<String, Part>) {
    var userId = 0

    /** First present value among the names; names match ignoring case and underscores (new_password = newPassword). */
    fun p(vararg names: String): String? = names.asSequence().mapNotNull { params[norm(it)] }.firstOrNull()
    fun str(vararg names: String) = p(*names)?.trim() ?: ""
    fun int(vararg names: String, def: Int = 0) = p(*names)?.trim()?.toIntOrNull() ?: def

    companion object {
        fun norm(k: String) = k.lowercase().replace("_", "")
    }
}

class StubServer private constructor(val dataFile: File) {

    companion object {
        /** System property naming the data file. */
        const val DATA_PROPERTY = "stubserver.data"
        const val OK = 1
        const val REFUSED = 0
        const val NO_SESSION = 401
        private val SNAKE = Regex("_([a-z])")

        /** Starts a server on 127.0.0.1 and a free port; dataFile, else the property stubserver.data, else the bundled file. */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: String? = null): StubServer =
            StubServer(File(dataFile ?: System.getProperty(DATA_PROPERTY) ?: defaultDataFile().path)).also { it.open() }

        /** stubs/server/data.json under the working directory or one of its parents. */
        @JvmStatic
        fun defaultDataFile(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/data.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            return File("stubs/server/data.json")
        }
    }

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val lock = Any()
    private val routes = HashMap<String, Pair<Boolean, (Req) -> Any?>>()
    private val sessions = HashMap<String, Pair<Int, Long>>()
    private val smsCodes = HashMap<String, String>()
    private val files = HashMap<String, Part>()
    private val random = Random()
    private lateinit var http: HttpServer
    private lateinit var pool: ExecutorService

    /** The whole data model as loaded from the data file and changed since (tables are JSON arrays of objects). */
    lateinit var db: JsonObject
        private set
    lateinit var baseUrl: String
        private set
    val port get() = http.address.port
    /** "METHOD /path" of every request served, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    private fun open() {
        db = JsonParser.parseString(dataFile.readText(Charsets.UTF_8)).asJsonObject
        val apk = appVersion().s("download_url")
        if (apk.isNotEmpty() && !apk.startsWith("http")) {
            val size = appVersion().i("apk_size").takeIf { it > 0 } ?: 65536
            files[apk.trimStart('/')] = Part(apk.substringAfterLast('/'), "application/vnd.android.package-archive", ByteArray(size) { (it % 251).toByte() })
        }
        for (o in rows("orders")) if (o.has("end_in")) o.addProperty("end_time", now() + o.lg("end_in"))
        routes()
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        pool = Executors.newCachedThreadPool()
        http.executor = pool
        http.createContext("/") { ex -> serve(ex) }
        http.start()
        baseUrl = "http://127.0.0.1:$port/"
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    // ---------------------------------------------------------------- accessors for in-process tests

    /** The 4-character code last sent to mobile for event, or null. */
    fun lastSmsCode(mobile: String, event: String): String? = synchronized(lock) { smsCodes["$mobile|$event"] }

    fun rows(table: String): List<JsonObject> = synchronized(lock) { table(table).map { it.asJsonObject } }
    fun user(mobile: String): JsonObject? = rows("users").firstOrNull { it.s("mobile") == mobile && !it.b("deleted") }
    fun order(orderNo: String): JsonObject? = rows("orders").firstOrNull { it.s("order_no") == orderNo }
    fun balance(userId: Int): BigDecimal = synchronized(lock) { walletLog(userId).lastOrNull()?.let { BigDecimal(it.s("after")) } ?: BigDecimal("0.00") }
    fun appVersion(): JsonObject = db.getAsJsonObject("config").getAsJsonObject("app_version")
    fun file(path: String): ByteArray? = synchronized(lock) { files[path.trimStart('/')]?.bytes }

    /** Logs mobile in without HTTP and returns its token. */
    fun createSession(mobile: String): String = synchronized(lock) { issueToken(user(mobile) ?: throw IllegalArgumentException(mobile)).first }

    /** The review done by an admin: lawyer_status 2 → 1. */
    fun approveLawyer(mobile: String) = synchronized(lock) { user(mobile)?.addProperty("lawyer_status", 1) }

    // ---------------------------------------------------------------- HTTP

    private fun serve(ex: HttpExchange) {
        try {
            val body = ex.requestBody.readBytes()
            val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").replace(Regex("/+"), "/")
            requests.add("${ex.requestMethod} $path")
            val file = synchronized(lock) { files[path.trimStart('/')] }
            when {
                file != null -> send(ex, 200, file.contentType, file.bytes)
                path.equals("/area.json", true) -> send(ex, 200, "application/json; charset=utf-8", gson.toJson(db.get("areas")).toByteArray())
                else -> {
                    val route = routes[path.lowercase()]
                    if (route == null) {
                        send(ex, 404, "application/json; charset=utf-8", envelope(404, "请求地址不存在", null))
                        return
                    }
                    val params = HashMap<String, String>()
                    val parts = HashMap<String, Part>()
                    parseForm(ex.requestURI.rawQuery, params)
                    val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
                    when {
                        type.startsWith("multipart/", true) -> parseMultipart(body, type, params, parts)
                        type.startsWith("application/json", true) && body.isNotEmpty() ->
                            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject.entrySet().forEach { (k, v) ->
                                params[Req.norm(k)] = if (v.isJsonArray) v.asJsonArray.joinToString(",") { it.asString } else if (v.isJsonNull) "" else v.asString
                            }
                        body.isNotEmpty() -> parseForm(String(body, Charsets.UTF_8), params)
                    }
                    val req = Req(ex.requestMethod, path, ex.requestHeaders.getFirst("token"), params, parts)
                    send(ex, 200, "application/json; charset=utf-8", synchronized(lock) { answer(req, route.first, route.second) })
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            send(ex, 500, "text/plain; charset=utf-8", e.toString().toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun answer(r: Req, open: Boolean, fn: (Req) -> Any?): ByteArray {
        val session = r.token?.let { sessions[it] }
        if (session != null && session.second < now()) sessions.remove(r.token)
        val user = session?.takeIf { it.second >= now() }?.let { find("users", it.first) }?.takeIf { !it.b("deleted") }
        if (user != null) r.userId = user.i("id")
        else if (!open) return envelope(NO_SESSION, "token 失效，请重新登录", null)
        return try {
            val out = fn(r)
            if (out is Reply) envelope(OK, out.msg, out.data) else envelope(OK, "请求成功", out)
        } catch (e: Refuse) {
            envelope(e.code, e.message ?: "", null)
        }
    }

    private fun envelope(code: Int, msg: String, data: Any?): ByteArray {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        o.add("data", twin(json(data)))
        return gson.toJson(o).toByteArray(Charsets.UTF_8)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        // one request a connection: a kept-alive connection that the JDK server has dropped ends the next call early
        ex.responseHeaders.set("Connection", "close")
        if (ex.requestMethod.equals("HEAD", true)) {
            ex.responseHeaders.set("Content-Length", bytes.size.toString())
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[Req.norm(k)] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun parseMultipart(body: ByteArray, type: String, params: MutableMap<String, String>, parts: MutableMap<String, Part>) {
        val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
        if (boundary.isEmpty()) return
        val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            pos += delim.size
            if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
            while (pos < body.size && (body[pos] == '\r'.code.toByte() || body[pos] == '\n'.code.toByte())) pos++
            val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), pos)
            if (headEnd < 0) break
            val head = String(body, pos, headEnd - pos, Charsets.UTF_8)
            val next = indexOf(body, "\r\n".toByteArray() + delim, headEnd + 4)
            if (next < 0) break
            val content = body.copyOfRange(headEnd + 4, next)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val partType = Regex("(?im)^content-type:\\s*(.+)$").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
            if (fileName != null) parts[name] = Part(fileName, partType, content)
            else params[Req.norm(name)] = String(content, Charsets.UTF_8)
            pos = next + 2
        }
    }

    private fun indexOf(a: ByteArray, b: ByteArray, from: Int): Int {
        outer@ for (i in from..a.size - b.size) {
            for (j in b.indices) if (a[i + j] != b[j]) continue@outer
            return i
        }
        return -1
    }

    // ---------------------------------------------------------------- JSON and data helpers

    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
        is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), json(x)) } }
        else -> gson.toJsonTree(v)
    }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, json(v)) } }

    /** Adds the camelCase twin of every snake_case key (total_page → totalPage), so either bean spelling reads it. */
    private fun twin(e: JsonElement): JsonElement = when {
        e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(twin(it)) } }
        e.isJsonObject -> JsonObject().also { o ->
            for ((k, v) in e.asJsonObject.entrySet()) o.add(k, twin(v))
            for ((k, v) in e.asJsonObject.entrySet()) {
                val camel = SNAKE.replace(k) { it.groupValues[1].uppercase() }
                if (camel != k && !o.has(camel)) o.add(camel, twin(v))
            }
        }
        else -> e
    }

    private fun JsonObject.s(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    private fun JsonObject.i(k: String): Int = s(k).toBigDecimalOrNull()?.toInt() ?: 0
    private fun JsonObject.lg(k: String): Long = s(k).toBigDecimalOrNull()?.toLong() ?: 0L
    private fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.let { it.asJsonPrimitive.isBoolean && it.asBoolean || it.asString == "1" } ?: false
    private fun JsonObject.arr(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

    private fun table(name: String): JsonArray = db.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray().also { db.add(name, it) }
    private fun find(name: String, id: Int): JsonObject? = table(name).map { it.asJsonObject }.firstOrNull { it.i("id") == id }
    private fun insert(name: String, row: JsonObject): JsonObject {
        row.addProperty("id", (table(name).maxOfOrNull { it.asJsonObject.i("id") } ?: 0) + 1)
        table(name).add(row)
        return row
    }
    private fun config() = db.getAsJsonObject("config")

    private fun now() = System.currentTimeMillis() / 1000
    private fun fmt(sec: Long, pattern: String = "yyyy-MM-dd HH:mm") =
        SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("GMT+8") }.format(Date(sec * 1000))
    private fun parseTime(text: String, pattern: String): Long? = try {
        SimpleDateFormat(pattern).apply { timeZone = TimeZone.getTimeZone("GMT+8"); isLenient = false }.parse(text).time / 1000
    } catch (e: Exception) { null }
    private fun money(v: BigDecimal) = v.setScale(2, RoundingMode.HALF_UP).toPlainString()
    private fun absolute(path: String) = if (path.isEmpty() || path.startsWith("http")) path else baseUrl + path.trimStart('/')

    private fun refuse(msg: String): Nothing = throw Refuse(REFUSED, msg)

    /** Page of items: page <= 1 is the first page, size from page_size/limit, default 10. */
    private fun <T> slice(items: List<T>, r: Req): Triple<List<T>, Int, Int> {
        val page = maxOf(1, r.int("page", "current_page"))
        val size = r.int("page_size", "limit", def = 10).takeIf { it > 0 } ?: 10
        return Triple(items.drop((page - 1) * size).take(size), page, size)
    }
    private fun pages(total: Int, size: Int) = (total + size - 1) / size

    /** BaseListBean: {list, total_page, total_count}. */
    private fun baseList(items: List<JsonElement>, r: Req): JsonObject {
        val (rows, page, size) = slice(items, r)
        return obj("list" to rows, "total_page" to pages(items.size, size), "total_count" to items.size, "current_page" to page)
    }

    /** PageListBean: {data, current_page, last_page, total, per_page}. */
    private fun pageList(items: List<JsonElement>, r: Req): JsonObject {
        val (rows, page, size) = slice(items, r)
        return obj("data" to rows, "current_page" to page, "last_page" to maxOf(1, pages(items.size, size)), "total" to items.size, "per_page" to size)
    }

    // ---------------------------------------------------------------- users, sessions, sms

    private fun me(r: Req) = find("users", r.userId)!!

    private fun issueToken(u: JsonObject): Pair<String, Long> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val exp = now() + (config().i("token_days").takeIf { it > 0 } ?: 30) * 86400L
        sessions[token] = u.i("id") to exp
        return token to exp
    }

    private fun endSessions(userId: Int) = sessions.entries.removeIf { it.value.first == userId }

    private fun userBean(u: JsonObject): JsonObject {
        val (token, exp) = issueToken(u)
        return obj("userinfo" to obj("user_id" to u.i("id"), "id" to u.i("id"), "token" to token, "expiretime" to exp,
            "lawyer_status" to u.i("lawyer_status"), "is_lawyer_reviewed" to (u.i("lawyer_status") == 1),
            "mobile" to u.s("mobile"), "username" to u.s("username"), "nickname" to u.s("nickname"), "avatar" to u.s("avatar"),
            "gender" to u.i("gender"), "bio" to u.s("bio"), "address" to u.s("address")))
    }

    private fun person(id: Int): JsonObject {
        val u = find("users", id) ?: JsonObject()
        return obj("id" to id, "avatar" to u.s("avatar"), "nickname" to u.s("nickname").ifEmpty { u.s("username") }, "username" to u.s("username").ifEmpty { u.s("nickname") })
    }

    private fun mobileOk(m: String) { if (!Regex("1\\d{10}").matches(m)) refuse("请输入11位手机号码") }
    private fun passwordOk(p: String) { if (p.length !in 6..16) refuse("密码长度为6-16位") }
    private fun codeOk(mobile: String, event: String, code: String) {
        if (code.isEmpty() || smsCodes["$mobile|$event"] != code) refuse("验证码错误")
    }

    // ---------------------------------------------------------------- domain views

    private fun statusText(s: Int) = when (s) { 0 -> "邀约中"; 1 -> "咨询中"; 2 -> "已结束"; else -> "已失效" }

    /** A consultation (order type 1) whose time ran out ends by itself. */
    private fun expireOrders() {
        for (o in rows("orders")) if (o.i("order_status") == 1 && o.s("order_type") == "1" && o.lg("end_time") in 1 until now()) o.addProperty("order_status", 2)
    }

    private fun orderOut(o: JsonObject): JsonObject {
        val c = find("users", o.i("u_id")) ?: JsonObject()
        return obj("id" to o.i("id"), "order_no" to o.s("order_no"), "u_id" to o.i("u_id"), "lawyer_id" to o.i("lawyer_id"),
            "order_type" to o.s("order_type"), "order_status" to o.i("order_status"), "order_status_text" to statusText(o.i("order_status")),
            "avatar" to c.s("avatar"), "username" to c.s("username"), "nickname" to c.s("nickname"),
            "order_attrs" to o.arr("attrs"), "order_paid" to o.get("order_paid"), "order_service" to o.i("order_service"),
            "category_id" to o.i("category_id"), "package_id" to o.i("package_id"), "service_id" to o.i("service_id"),
            "create_time" to fmt(o.lg("createtime")), "end_time" to o.lg("end_time"))
    }

    private fun onSquare(o: JsonObject, me: Int) = o.i("lawyer_id") == 0 && o.i("order_status") == 0 && o.arr("rejected_by").none { it.asInt == me }

    private fun visibleOrder(r: Req): JsonObject {
        expireOrders()
        val no = r.str("order_no")
        return rows("orders").firstOrNull { it.s("order_no") == no && (it.i("lawyer_id") == r.userId || onSquare(it, r.userId)) } ?: refuse("订单不存在")
    }

    private fun myOrderById(r: Req): JsonObject =
        find("orders", r.int("order_id"))?.takeIf { it.i("lawyer_id") == r.userId } ?: refuse("订单不存在")

    private fun named(table: String, id: Int) = find(table, id)?.s("name") ?: ""

    private fun areaPath(p: Int, c: Int, d: Int): List<JsonObject>? {
        val prov = db.arr("areas").map { it.asJsonObject }.firstOrNull { it.i("id") == p } ?: return null
        val city = prov.arr("children").map { it.asJsonObject }.firstOrNull { it.i("id") == c } ?: return null
        val county = city.arr("children").map { it.asJsonObject }.firstOrNull { it.i("id") == d } ?: return null
        return listOf(prov, city, county)
    }

    private fun ids(text: String) = text.split(',').mapNotNull { it.trim().toIntOrNull() }.distinct()

    private fun profileOut(userId: Int): JsonObject {
        val p = rows("profiles").firstOrNull { it.i("lawyer_id") == userId } ?: JsonObject()
        val area = if (p.has("province_id")) areaPath(p.i("province_id"), p.i("city_id"), p.i("country_id")) else null
        return obj("id" to p.i("id"), "lawyer_id" to userId, "lawyer_old" to p.i("lawyer_old"),
            "province_id" to area?.let { p.i("province_id") }, "city_id" to area?.let { p.i("city_id") }, "country_id" to area?.let { p.i("country_id") },
            "introduce" to p.s("introduce"), "score" to p.s("score"), "legal_category_ids" to p.s("legal_category_ids"),
            "legal_service_ids" to p.s("legal_service_ids"), "business_license" to p.s("business_license"), "lawyer_office" to p.s("lawyer_office"),
            "province_text" to (area?.get(0)?.s("name") ?: ""), "city_text" to (area?.get(1)?.s("name") ?: ""), "country_text" to (area?.get(2)?.s("name") ?: ""),
            "is_recommend" to p.i("is_recommend"),
            "category_list" to ids(p.s("legal_category_ids")).mapNotNull { find("legal_categories", it) },
            "service_list" to ids(p.s("legal_service_ids")).mapNotNull { find("legal_services", it) })
    }

    private fun lawyerDetail(userId: Int): JsonObject {
        val u = find("users", userId)?.takeIf { it.s("role") == "lawyer" && !it.b("deleted") } ?: refuse("律师不存在")
        val lawyer = profileOut(userId)
        lawyer.addProperty("legal_service_num", rows("orders").count { it.i("lawyer_id") == userId && it.i("order_status") == 2 })
        val articles = rows("articles").filter { it.i("lawyer_id") == userId && it.s("status") == "1" }.sortedByDescending { it.lg("createtime") }
            .map { obj("id" to it.i("id"), "image" to it.s("image"), "title" to it.s("title"), "desc" to it.s("content")) }
        return obj("id" to userId, "avatar" to u.s("avatar"), "nickname" to u.s("nickname"), "lawyer" to lawyer, "article_list" to articles)
    }

    private fun commentOut(c: JsonObject, all: List<JsonObject>): JsonObject {
        val children = if (c.i("parent_id") == 0) all.filter { it.i("parent_id") == c.i("id") }.sortedBy { it.i("id") } else emptyList()
        return obj("id" to c.i("id"), "consultation_id" to c.i("consultation_id"), "parent_id" to c.i("parent_id"), "content" to c.s("content"),
            "createtime" to c.lg("createtime"), "user" to person(c.i("user_id")),
            "to_user" to (if (c.i("to_user_id") > 0) person(c.i("to_user_id")) else null),
            "to_comment_count" to children.size, "children" to children.map { commentOut(it, all) })
    }

    private fun commentTree(cid: Int): List<JsonObject> {
        val all = rows("consultation_comments").filter { it.i("consultation_id") == cid }
        return all.filter { it.i("parent_id") == 0 }.sortedBy { it.i("id") }.map { commentOut(it, all) }
    }

    private fun questionOut(q: JsonObject): JsonObject {
        val asker = person(q.i("user_id"))
        return obj("id" to q.i("id"), "title" to q.s("title"), "content" to q.s("content"), "cover" to q.s("cover"),
            "category_id" to q.i("category_id"), "category_name" to named("ptc_categories", q.i("category_id")),
            "create_time" to q.lg("createtime"), "avatar" to asker.s("avatar"), "nickname" to asker.s("nickname"),
            "images" to q.arr("images").joinToString(",") { it.asString }, "hot" to q.i("hot"),
            "comment_count" to rows("consultation_comments").count { it.i("consultation_id") == q.i("id") },
            "comments" to commentTree(q.i("id")))
    }

    private fun courseOut(c: JsonObject) = obj("id" to c.i("id"), "name" to c.s("name"), "desc" to c.s("desc"), "image" to c.s("image"),
        "video_url" to c.s("video_url"), "start_time" to c.lg("start_time"), "start_time_text" to fmt(c.lg("start_time")))

    private fun liveOut(l: JsonObject): JsonObject {
        val owner = person(l.i("lawyer_id"))
        val key = l.s("push_key")
        val allow = l.i("is_allow_live")
        val live = l.i("live_status")
        return obj("id" to l.i("id"), "image" to absolute(l.s("image")), "avatar" to owner.s("avatar"), "name" to l.s("name"), "desc" to l.s("desc"),
            "im_group_id" to l.s("im_group_id"), "push_address" to "rtmp://push.live.example/live/$key", "push_key" to key,
            "play_address_rtmp" to "rtmp://play.live.example/live/$key", "play_address_flv" to "http://play.live.example/live/$key.flv",
            "play_address_hls" to "http://play.live.example/live/$key.m3u8", "play_address_udp" to "webrtc://play.live.example/live/$key",
            "video_url" to l.s("video_url"), "start_time" to l.lg("start_time"), "end_time" to l.lg("end_time"), "content" to l.s("content"),
            "createtime" to l.lg("createtime"), "updatetime" to l.lg("updatetime"), "lawyer_id" to l.i("lawyer_id"),
            "nickname" to owner.s("nickname"), "username" to owner.s("username"), "user_number" to l.lg("user_number"),
            "live_status" to live, "status" to l.i("status"), "start_time_text" to fmt(l.lg("start_time")), "end_time_text" to fmt(l.lg("end_time")),
            "is_allow_live" to allow, "is_allow_live_text" to when (allow) { 1 -> "审核通过"; 2 -> "审核未通过"; else -> "审核中" },
            "live_status_text" to when (live) { 1 -> "直播中"; 2 -> "已结束"; else -> "未开始" })
    }

    private fun myRoom(r: Req): JsonObject = rows("lives").firstOrNull { it.i("id") == r.int("key") && it.i("lawyer_id") == r.userId } ?: refuse("直播间不存在")

    private fun articleOut(a: JsonObject) = obj("id" to a.i("id"), "lawyer_id" to a.i("lawyer_id"), "title" to a.s("title"), "desc" to a.s("content"),
        "content" to a.s("content"), "image" to a.s("image"), "type" to a.i("type_id").toString(), "type_id" to a.i("type_id"),
        "type_text" to named("article_types", a.i("type_id")), "status" to a.s("status"), "createtime" to a.lg("createtime"))

    private fun myArticle(r: Req): JsonObject = find("articles", r.int("article_id"))?.takeIf { it.i("lawyer_id") == r.userId } ?: refuse("文章不存在")

    private fun articleFields(r: Req, a: JsonObject): JsonObject {
        val type = r.int("type_id")
        if (find("article_types", type) == null) refuse("请选择文章分类")
        val title = r.str("title").ifEmpty { refuse("请输入文章标题") }
        val content = r.str("content").ifEmpty { refuse("请输入文章内容") }
        val cover = r.str("cover_image", "image").ifEmpty { refuse("请上传封面图") }
        a.addProperty("type_id", type); a.addProperty("title", title); a.addProperty("content", content); a.addProperty("image", cover)
        return a
    }

    /** The user's money log, oldest first, with before/after computed from the signed amounts. */
    private fun walletLog(userId: Int): List<JsonObject> {
        var bal = BigDecimal.ZERO
        return rows("money_logs").filter { it.i("user_id") == userId }.sortedBy { it.i("id") }.map {
            val m = BigDecimal(it.s("money"))
            val o = obj("id" to it.i("id"), "memo" to it.s("memo"), "createtime" to it.lg("createtime"), "before" to money(bal), "after" to money(bal + m), "money" to money(m))
            bal += m
            o
        }
    }

    private fun noticeOut(n: JsonObject) = obj("id" to n.i("id"), "type" to n.s("kind"), "title" to n.s("title"), "content" to n.s("content"),
        "createtime" to n.lg("createtime"), "is_read" to n.i("is_read"), "from_user" to (if (n.i("from_user_id") > 0) person(n.i("from_user_id")) else null),
        "consultation_id" to n.i("consultation_id"), "article_id" to n.i("article_id"))

    /** The page of notices of one kind; the notices on it are read from now on. */
    private fun notices(r: Req, kind: String): JsonObject {
        val mine = rows("notices").filter { it.i("user_id") == r.userId && it.s("kind") == kind }.sortedByDescending { it.lg("createtime") }
        val out = pageList(mine.map { noticeOut(it) }, r)
        slice(mine, r).first.forEach { it.addProperty("is_read", 1) }
        return out
    }

    private fun unread(r: Req, kind: String) = obj("count" to rows("notices").count { it.i("user_id") == r.userId && it.s("kind") == kind && it.i("is_read") == 0 })

    private fun chatOut(c: JsonObject): JsonObject {
        val peer = person(c.i("user_id"))
        val order = find("orders", c.i("order_id")) ?: JsonObject()
        return obj("id" to c.i("id"), "user_id" to c.i("user_id"), "order_id" to c.i("order_id").toString(), "order_no" to order.s("order_no"),
            "order_type" to order.i("order_type"), "order_service" to order.i("order_service"), "order_status" to order.i("order_status"),
            "nickname" to peer.s("nickname"), "avatar" to peer.s("avatar"), "createtime" to c.lg("createtime"))
    }

    // ---------------------------------------------------------------- routes

    private fun route(path: String, open: Boolean = false, fn: (Req) -> Any?) { routes[path.lowercase()] = open to fn }

    private fun routes() {
        // ---- CommonService
        route("/lawyer/v1/common/upload") { r ->
            val part = r.files["file"] ?: r.files.values.firstOrNull() ?: refuse("请选择上传的文件")
            if (part.bytes.isEmpty()) refuse("上传的文件为空")
            val ext = part.fileName.substringAfterLast('.', "").ifEmpty { part.contentType.substringAfter('/', "bin").substringBefore(';') }
            val path = "uploads/${fmt(now(), "yyyyMMdd")}/${files.size + 1}${random.nextInt(1000)}.$ext"
            files[path] = part
            obj("url" to path)
        }

        // ---- UserService
        route("/lawyer/v1/user/loginUser", open = true) { r ->
            val u = user(r.str("mobile", "account"))?.takeIf { it.s("role") == "lawyer" && it.s("password") == r.str("password") }
                ?: refuse("账号或密码错误")
            Reply("登录成功", userBean(u))
        }
        route("/lawyer/v1/user/generateUserSig") { r -> obj("sig" to "sig-${r.userId}-${UUID.randomUUID()}", "identifier" to r.userId.toString()) }
        route("/lawyer/v1/user/checkLogin") { null }
        route("/lawyer/v1/user/sendSms", open = true) { r ->
            val mobile = r.str("mobile").also { mobileOk(it) }
            val event = r.str("event").ifEmpty { refuse("短信类型不能为空") }
            val known = user(mobile) != null
            if (event == "resetpwd" && !known) refuse("该手机号未注册")
            if ((event == "changemobile" || event == "register") && known) refuse("该手机号已被注册")
            smsCodes["$mobile|$event"] = (1000 + random.nextInt(9000)).toString()
            Reply("发送成功", null)
        }
        route("/lawyer/v1/user/checkSms", open = true) { r ->
            codeOk(r.str("mobile"), r.str("event"), r.str("code", "captcha"))
            Reply("验证成功", null)
        }
        route("/lawyer/v1/user/resetPwd", open = true) { r ->
            if (r.str("type").ifEmpty { "mobile" } != "mobile") refuse("不支持的找回方式")
            val mobile = r.str("mobile")
            val password = r.str("new_password", "newpassword", "password").also { passwordOk(it) }
            codeOk(mobile, "resetpwd", r.str("code", "captcha"))
            val u = user(mobile) ?: refuse("该手机号未注册")
            u.addProperty("password", password)
            smsCodes.remove("$mobile|resetpwd")
            Reply("密码修改成功", null)
        }
        route("/lawyer/v1/user/registerUser", open = true) { r ->
            val mobile = r.str("mobile").also { mobileOk(it) }
            val password = r.str("password").also { passwordOk(it) }
            if (user(mobile) != null) refuse("该手机号已被注册")
            val code = r.str("code", "captcha")
            val key = smsCodes.entries.firstOrNull { it.key.startsWith("$mobile|") && it.value == code && code.isNotEmpty() }?.key ?: refuse("验证码错误")
            smsCodes.remove(key)
            val u = insert("users", obj("role" to "lawyer", "mobile" to mobile, "password" to password, "username" to mobile,
                "nickname" to "律师${mobile.takeLast(4)}", "avatar" to "", "gender" to 0, "bio" to "", "address" to "", "lawyer_status" to 0, "createtime" to now()))
            Reply("注册成功", userBean(u))
        }
        route("/lawyer/v1/user/changeMobile") { r ->
            val mobile = r.str("mobile").also { mobileOk(it) }
            if (user(mobile) != null) refuse("该手机号已被注册")
            codeOk(mobile, "changemobile", r.str("code", "captcha"))
            smsCodes.remove("$mobile|changemobile")
            me(r).addProperty("mobile", mobile)
            endSessions(r.userId)
            Reply("手机号修改成功，请重新登录", null)
        }
        route("/lawyer/v1/user/loadScheme", open = true) { obj("content" to config().s("privacy_html")) }
        route("/lawyer/v1/user/loadUserScheme", open = true) { obj("content" to config().s("agreement_html")) }
        route("/lawyer/v1/user/updateProfileUser") { r ->
            val u = me(r)
            val nickname = r.str("nickname").ifEmpty { refuse("请输入昵称") }
            val gender = r.int("gender", def = -1).takeIf { it == 0 || it == 1 } ?: refuse("请选择性别")
            r.p("avatar")?.trim()?.takeIf { it.isNotEmpty() }?.let { u.addProperty("avatar", it) }
            u.addProperty("nickname", nickname); u.addProperty("gender", gender); u.addProperty("bio", r.str("bio"))
            r.p("address")?.let { u.addProperty("address", it.trim()) }
            Reply("修改成功", null)
        }
        route("/lawyer/v1/user/deleteAccount") { r -> me(r).addProperty("deleted", true); endSessions(r.userId); Reply("账号已注销", null) }
        route("/lawyer/v1/user/loginOut") { r -> sessions.remove(r.token); Reply("已退出登录", null) }
        route("/lawyer/v1/user/updateUmengToken") { r -> me(r).addProperty("umeng_token", r.str("umeng_android_token").ifEmpty { refuse("推送标识为空") }); null }
        route("/lawyer/v1/user/addFeedback") { r ->
            val content = r.str("content")
            if (content.codePointCount(0, content.length) < 20) refuse("请输入至少20个字符")
            insert("feedbacks", obj("user_id" to r.userId, "content" to content, "createtime" to now()))
            Reply("反馈成功", null)
        }

        // ---- HomeService: catalogues, profile, home page
        route("/lawyer/v1/common/getLegalCategories") { table("legal_categories") }
        route("/lawyer/v1/common/getLegalServices") { table("legal_services") }
        route("/lawyer/v1/common/getConsultationPackages") { table("packages") }
        route("/lawyer/v1/pictureTextConsultation/getPTCCategories") { table("ptc_categories") }
        route("/lawyer/v1/info/getLawyerInfo") { r -> profileOut(r.userId) }
        route("/lawyer/v1/info/editLawyerInfo") { r ->
            val license = r.str("business_license").ifEmpty { refuse("请上传执业证") }
            val area = areaPath(r.int("province_id", def = -1), r.int("city_id", def = -1), r.int("country_id", def = -1)) ?: refuse("请选择正确的所在地区")
            val old = r.int("lawyer_old", def = -1).takeIf { it in 0..50 } ?: refuse("请选择执业年限")
            val office = r.str("lawyer_office").ifEmpty { refuse("请输入律所名称") }
            val introduce = r.str("introduce").ifEmpty { refuse("请输入个人介绍") }
            val cats = ids(r.str("legal_category_ids"))
            if (cats.size !in 1..3 || cats.any { find("legal_categories", it) == null }) refuse("请选择1至3个擅长领域")
            val services = ids(r.str("legal_service_ids"))
            if (services.isEmpty() || services.any { find("legal_services", it) == null }) refuse("请选择服务项目")
            val p = rows("profiles").firstOrNull { it.i("lawyer_id") == r.userId } ?: insert("profiles", obj("lawyer_id" to r.userId, "score" to "5.0", "is_recommend" to 0))
            p.addProperty("business_license", license); p.addProperty("lawyer_old", old); p.addProperty("lawyer_office", office)
            p.addProperty("introduce", introduce); p.addProperty("legal_category_ids", cats.joinToString(",")); p.addProperty("legal_service_ids", services.joinToString(","))
            p.addProperty("province_id", area[0].i("id")); p.addProperty("city_id", area[1].i("id")); p.addProperty("country_id", area[2].i("id"))
            if (me(r).i("lawyer_status") == 0) me(r).addProperty("lawyer_status", 2)
            Reply("提交成功", profileOut(r.userId))
        }
        route("/lawyer/v1/info/getLawyerDetail") { r -> lawyerDetail(r.userId) }
        route("/api/lawyer/getLawyerDetail", open = true) { r -> lawyerDetail(r.int("id")) }
        route("/lawyer/v1/index/version", open = true) {
            val v = appVersion()
            obj("version" to v.i("version"), "title" to v.s("title"), "explain" to v.s("explain"), "download_url" to absolute(v.s("download_url")), "is_enforce" to v.i("is_enforce"))
        }
        route("/api/index/zhiboempty", open = true) { obj("content" to config().s("empty_html")) }

        // ---- orders: case square, my orders
        route("/lawyer/v1/LayCaseSquare/getUnionOrders") { r ->
            expireOrders()
            val cat = r.int("category_id"); val pkg = r.int("package_id"); val svc = r.int("order_type")
            baseList(rows("orders").filter {
                onSquare(it, r.userId) && (cat == 0 || it.i("category_id") == cat) && (pkg == 0 || it.i("package_id") == pkg) && (svc == 0 || it.i("service_id") == svc)
            }.sortedByDescending { it.lg("createtime") }.map { orderOut(it) }, r)
        }
        route("/lawyer/v1/LayCaseOrder/getUnionOrders") { r ->
            expireOrders()
            val status = r.str("order_status").toIntOrNull()
            baseList(rows("orders").filter { it.i("lawyer_id") == r.userId && (status == null || it.i("order_status") == status) }
                .sortedByDescending { it.lg("createtime") }.map { orderOut(it) }, r)
        }
        route("/lawyer/v1/LayCaseOrder/getUnconfirmedUnionOrders") { r ->
            expireOrders()
            baseList(rows("orders").filter { it.i("lawyer_id") == r.userId && it.i("order_status") == 0 }.sortedByDescending { it.lg("createtime") }.map { orderOut(it) }, r)
        }
        route("/lawyer/v1/LayCaseOrder/getOrderData") { r -> orderOut(visibleOrder(r)) }
        route("/lawyer/v1/LayCaseSquare/getOrderData") { r -> orderOut(visibleOrder(r)) }
        route("/lawyer/v1/LayCaseOrder/lawyerConfirmOrder") { r ->
            expireOrders()
            val o = order(r.str("order_no")) ?: refuse("订单不存在")
            if (o.i("order_status") != 0) refuse("订单状态已变更，无法接单")
            if (o.i("lawyer_id") != 0 && o.i("lawyer_id") != r.userId) refuse("该订单已被其他律师接单")
            if (o.i("lawyer_id") == 0 && !onSquare(o, r.userId)) refuse("订单不存在")
            o.addProperty("lawyer_id", r.userId)
            o.addProperty("order_status", 1)
            if (o.s("order_type") == "1") o.addProperty("end_time", now() + (config().i("consult_seconds").takeIf { it > 0 } ?: 86400))
            Reply("接单成功", null)
        }
        route("/lawyer/v1/LayCaseOrder/lawyerRejectOrder") { r ->
            val o = visibleOrder(r)
            if (o.i("order_status") != 0) refuse("订单状态已变更，无法拒绝")
            if (o.i("lawyer_id") == r.userId) o.addProperty("order_status", 3)
            else o.add("rejected_by", o.arr("rejected_by").also { it.add(r.userId) })
            Reply("订单已拒绝", null)
        }
        route("/lawyer/v1/order_expense/setOrderToEnd") { r ->
            expireOrders()
            val o = myOrderById(r)
            if (o.i("order_status") != 1) refuse("订单不在服务中，无法结单")
            o.addProperty("order_status", 2)
            Reply("订单已结束", null)
        }
        route("/lawyer/v1/OrderExpense/addOrderExpense") { r ->
            val o = myOrderById(r)
            if (o.s("order_type") != "2") refuse("该订单不能发送费用单")
            if (o.i("order_status") != 1) refuse("订单不在服务中")
            val price = r.str("total_price").toBigDecimalOrNull()?.takeIf { it.signum() > 0 && it.scale() <= 2 } ?: refuse("请输入正确的费用金额")
            val duration = r.str("duration").ifEmpty { refuse("请输入服务时长") }
            val date = r.str("delivery_date")
            val day = parseTime(date, "yyyy-MM-dd") ?: refuse("请选择交付日期")
            val today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
            val first = today.timeInMillis / 1000
            today.add(Calendar.YEAR, 1)
            if (day < first || day > today.timeInMillis / 1000) refuse("交付日期须在今天至一年内")
            val e = insert("expenses", obj("order_id" to o.i("id"), "order_type" to o.i("order_type"), "total_price" to money(price), "duration" to duration, "delivery_date" to date, "createtime" to now()))
            obj("id" to e.i("id"), "order_id" to o.i("id").toString(), "order_type" to o.i("order_type"), "total_price" to e.s("total_price"), "duration" to duration, "delivery_date" to date)
        }

        // ---- chats
        route("/lawyer/v1/user_chat/addUserChat") { r ->
            val o = myOrderById(r)
            if (o.i("u_id") != r.int("user_id")) refuse("用户与订单不符")
            if (o.i("order_status") != 1) refuse("订单不在服务中，无法发起沟通")
            chatOut(rows("chats").firstOrNull { it.i("lawyer_id") == r.userId && it.i("order_id") == o.i("id") }
                ?: insert("chats", obj("lawyer_id" to r.userId, "user_id" to o.i("u_id"), "order_id" to o.i("id"), "createtime" to now())))
        }
        route("/lawyer/v1/user_chat/getUserChatData") { r ->
            expireOrders()
            val chats = rows("chats").filter { it.i("lawyer_id") == r.userId && it.i("user_id") == r.int("user_id") }
            if (chats.isEmpty()) refuse("暂无与该用户的会话")
            chatOut(chats.sortedByDescending { it.i("id") }.firstOrNull { find("orders", it.i("order_id"))?.i("order_status") == 1 } ?: refuse("该订单已结束，无法继续沟通"))
        }
        route("/lawyer/v1/user_chat/getUserChatList") { r -> rows("chats").filter { it.i("lawyer_id") == r.userId }.sortedByDescending { it.i("id") }.map { chatOut(it) } }

        // ---- Q&A
        route("/lawyer/v1/pictureTextConsultation/getPTCList") { r ->
            val cat = r.str("category_id").toIntOrNull() ?: 0
            val list = rows("consultations").filter { cat == 0 || it.i("category_id") == cat }.map { questionOut(it) }
            baseList(when (r.str("sort_order")) {
                "hot" -> list.sortedByDescending { it.i("hot") }
                "comment" -> list.sortedByDescending { it.i("comment_count") }
                else -> list.sortedByDescending { it.lg("create_time") }
            }, r)
        }
        route("/lawyer/v1/pictureTextConsultation/getDetail") { r -> questionOut(find("consultations", r.int("consultation_id"))?.also { it.addProperty("hot", it.i("hot") + 1) } ?: refuse("咨询不存在")) }
        route("/lawyer/v1/pictureTextConsultation/getComments") { r ->
            find("consultations", r.int("consultation_id")) ?: refuse("咨询不存在")
            obj("comments" to commentTree(r.int("consultation_id")))
        }
        route("/lawyer/v1/pictureTextConsultation/addComment") { r ->
            val q = find("consultations", r.int("p_t_consultation_id", "consultation_id")) ?: refuse("咨询不存在")
            val content = r.str("content").ifEmpty { refuse("请输入评论内容") }
            val toId = r.str("to_comment_id")
            val target = if (toId.isEmpty() || toId == "0") null
                else find("consultation_comments", toId.toIntOrNull() ?: -1)?.takeIf { it.i("consultation_id") == q.i("id") } ?: refuse("回复的评论不存在")
            val c = insert("consultation_comments", obj("consultation_id" to q.i("id"), "user_id" to r.userId,
                "parent_id" to (target?.let { t -> t.i("parent_id").takeIf { it > 0 } ?: t.i("id") } ?: 0),
                "to_comment_id" to (target?.i("id") ?: 0), "to_user_id" to (target?.i("user_id") ?: 0), "content" to content, "createtime" to now()))
            val notify = target?.i("user_id") ?: q.i("user_id")
            if (notify != r.userId) insert("notices", obj("user_id" to notify, "kind" to "comment", "title" to "收到新的回复", "content" to content,
                "from_user_id" to r.userId, "consultation_id" to q.i("id"), "is_read" to 0, "createtime" to now()))
            Reply("评论成功", commentOut(c, rows("consultation_comments")))
        }

        // ---- courses
        route("/lawyer/v1/live/getLiveCourseList") { r -> baseList(rows("courses").sortedByDescending { it.lg("start_time") }.map { courseOut(it) }, r) }
        route("/lawyer/v1/live/getLiveCourseData") { r -> courseOut(find("courses", r.int("id")) ?: refuse("课程不存在")) }
        route("/lawyer/v1/live/getLiveCommentList") { r ->
            baseList(rows("course_comments").filter { it.i("course_id") == r.int("id") }.sortedByDescending { it.i("id") }.map {
                val u = person(it.i("user_id"))
                obj("id" to it.i("id"), "course_id" to it.i("course_id"), "user_id" to it.i("user_id"), "avatar" to u.s("avatar"),
                    "username" to u.s("nickname"), "createtime" to it.lg("createtime"), "content" to it.s("content"))
            }, r)
        }
        route("/lawyer/v1/live/addLiveComment") { r ->
            find("courses", r.int("id")) ?: refuse("课程不存在")
            insert("course_comments", obj("course_id" to r.int("id"), "user_id" to r.userId, "content" to r.str("content").ifEmpty { refuse("请输入评论内容") }, "createtime" to now()))
            Reply("评论成功", null)
        }

        // ---- live rooms
        route("/lawyer/v1/live/getLiveRoomList") { r ->
            baseList(rows("lives").filter { it.i("is_allow_live") == 1 && it.i("live_status") == 1 }.sortedByDescending { it.lg("user_number") }.map { liveOut(it) }, r)
        }
        route("/lawyer/v1/live/getLiveRoom") { r -> pageList(rows("lives").filter { it.i("lawyer_id") == r.userId }.sortedByDescending { it.i("id") }.map { liveOut(it) }, r) }
        route("/lawyer/v1/live/getLiveRoomData") { r -> liveOut(find("lives", r.int("id")) ?: refuse("直播间不存在")) }
        route("/lawyer/v1/live/applyLiveRoom") { r ->
            val name = r.str("name").ifEmpty { refuse("请输入直播名称") }
            val desc = r.str("desc").ifEmpty { refuse("请输入直播简介") }
            val image = r.str("image").ifEmpty { refuse("请上传直播封面") }
            val start = parseTime(r.str("start_time"), "yyyy-MM-dd HH:mm") ?: refuse("请选择开始时间")
            val end = parseTime(r.str("end_time"), "yyyy-MM-dd HH:mm") ?: refuse("请选择结束时间")
            if (end <= start) refuse("结束时间须晚于开始时间")
            val content = r.str("content").ifEmpty { refuse("请输入直播内容") }
            val l = insert("lives", obj("lawyer_id" to r.userId, "name" to name, "desc" to desc, "image" to image, "content" to content,
                "start_time" to start, "end_time" to end, "is_allow_live" to 0, "live_status" to 0, "status" to 1, "user_number" to 0,
                "video_url" to "", "createtime" to now(), "updatetime" to now()))
            l.addProperty("push_key", "${100000 + random.nextInt(900000)}")
            l.addProperty("im_group_id", "live_${l.i("id")}")
            Reply("申请已提交，请等待审核", null)
        }
        route("/lawyer/v1/Live/queryLiveRoomByKey") { r ->
            val key = r.str("key").ifEmpty { refuse("请输入直播间密钥") }
            liveOut(rows("lives").firstOrNull { it.i("lawyer_id") == r.userId && it.i("is_allow_live") == 1 && it.s("push_key") == key } ?: refuse("未找到可开播的直播间"))
        }
        route("/lawyer/v1/live/newOpenLiveRoomByKey") { r ->
            val l = myRoom(r)
            if (l.i("is_allow_live") != 1) refuse("直播间未通过审核")
            l.addProperty("live_status", 1); l.addProperty("updatetime", now())
            liveOut(l)
        }
        route("/lawyer/v1/live/newCloseLiveRoomByKey") { r -> myRoom(r).apply { addProperty("live_status", 2); addProperty("user_number", 0); addProperty("updatetime", now()) }; Reply("直播已结束", null) }
        route("/lawyer/v1/Live/destroyGroup") { r ->
            rows("lives").firstOrNull { it.i("lawyer_id") == r.userId && it.s("im_group_id") == r.str("im_group_id") }?.addProperty("im_group_id", "") ?: refuse("群组不存在")
            null
        }

        // ---- notices
        route("/lawyer/v1/notice/getCommentNoticeList") { r -> notices(r, "comment") }
        route("/lawyer/v1/notice/getSystemNoticeList") { r -> notices(r, "system") }
        route("/lawyer/v1/notice/getCommentNoticeUnreadCount") { r -> unread(r, "comment") }
        route("/lawyer/v1/notice/getSystemNoticeUnreadCount") { r -> unread(r, "system") }

        // ---- wallet
        route("/lawyer/v1/recharge/getMoneyLogList") { r ->
            val log = walletLog(r.userId)
            val (rows, page, size) = slice(log.reversed(), r)
            obj("amount" to money(balance(r.userId)), "log_list" to rows, "total_page" to pages(log.size, size), "total_count" to log.size, "current_page" to page)
        }
        route("/lawyer/v1/recharge/withdraw") { r ->
            val account = r.str("account").ifEmpty { refuse("请输入账户名") }
            val name = r.str("name").ifEmpty { refuse("请输入姓名") }
            val amount = r.str("money").toBigDecimalOrNull() ?: refuse("请输入提现金额")
            if (amount.signum() <= 0) refuse("提现金额必须大于0")
            if (amount.stripTrailingZeros().scale() > 2) refuse("提现金额最多保留两位小数")
            if (amount > balance(r.userId)) refuse("余额不足")
            insert("money_logs", obj("user_id" to r.userId, "money" to money(amount.negate()), "memo" to "提现", "createtime" to now()))
            insert("withdrawals", obj("user_id" to r.userId, "account" to account, "name" to name, "money" to money(amount), "status" to 0, "createtime" to now()))
            Reply("提现成功", null)
        }

        // ---- MineService: articles
        route("/lawyer/v1/articleCategory/all_lists") { table("article_types") }
        route("/lawyer/v1/articleCategory/lists") { rows("article_types").filter { !it.has("enabled") || it.b("enabled") } }
        route("/lawyer/v1/article/lists") { r ->
            val type = r.int("type_id")
            pageList(rows("articles").filter { it.i("lawyer_id") == r.userId && (type == 0 || it.i("type_id") == type) }.sortedByDescending { it.i("id") }.map { articleOut(it) }, r)
        }
        route("/lawyer/v1/article/editStatus") { r ->
            val status = r.str("status").takeIf { it == "0" || it == "1" } ?: refuse("状态有误")
            Reply(if (status == "1") "已显示" else "已隐藏", articleOut(myArticle(r).also { it.addProperty("status", status) }))
        }
        route("/lawyer/v1/article/del") { r -> val a = myArticle(r); table("articles").remove(a); Reply("删除成功", null) }
        route("/lawyer/v1/article/add") { r ->
            val a = articleFields(r, obj("lawyer_id" to r.userId, "status" to "1", "createtime" to now()))
            insert("articles", a)
            Reply("发布成功", null)
        }
        route("/lawyer/v1/article/edit") { r -> articleFields(r, myArticle(r)); Reply("修改成功", null) }
    }
}
