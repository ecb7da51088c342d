// Stands in for the app's backend (auth, shop API, shop frontend API, second-hand seller portal, shopping feed,
// profile, checkout and events services), which cannot be reached here. One HTTP server on one port serves them all,
// each under its own path prefix, with in-memory state seeded from seed.json.
package stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A bag line of one user. */
data class BagItem(val productId: String, val variantId: String, val quantity: Int)

/** A product on one user's wishlist. */
data class WishItem(val productId: String, val variantUuid: String?)

/** One call the events service received: the path below /events/ and the JSON body as sent. */
data class ReceivedEvent(val name: String, val body: String)

/** Thrown by a handler to answer with the app's error form. */
class ApiFailure(val status: Int, val code: String, message: String) : Exception(message)

class BackendStandIn(seedFile: File = File("stubs/backend/seed.json"), private val quiet: Boolean = false) {

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val seed: JsonObject = File(seedFile.path).reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val lock = Any()
    private var server: HttpServer? = null
    private var counter = 0

    /** The most products one page of a product search holds, whatever limit is asked (as a backend caps it); a test lowers it to page a short list. */
    @Volatile var pageLimit = 100

    // State, all keyed in seed order so that every answer is the same from run to run.
    private val users = LinkedHashMap<String, JsonObject>() // by lower-case e-mail
    private val accessTokens = LinkedHashMap<String, String>() // token -> e-mail
    private val refreshIds = LinkedHashMap<String, String>() // refresh id -> e-mail
    private val resetCodes = LinkedHashMap<String, String>() // e-mail -> code
    private val confirmationCodes = LinkedHashMap<String, String>() // code -> e-mail
    private val bags = LinkedHashMap<String, MutableList<BagItem>>()
    private val wishlists = LinkedHashMap<String, MutableList<WishItem>>()
    private val subscriptions = LinkedHashMap<String, MutableList<Pair<String, String>>>() // e-mail -> (type, id)
    private val profiles = LinkedHashMap<String, JsonObject>()
    private val returns = mutableListOf<JsonObject>()
    private val events = mutableListOf<ReceivedEvent>()
    private val deviceTokens = mutableListOf<String>()
    private val confirmationMails = mutableListOf<String>() // e-mails a confirmation mail went to, in order
    private val requests = mutableListOf<String>()
    private val products = LinkedHashMap<String, JsonObject>()
    private val shAccounts = LinkedHashMap<String, JsonObject>() // user id -> seller account
    private val shProducts = LinkedHashMap<String, JsonObject>()
    private val shOrders = LinkedHashMap<String, JsonObject>()
    private val uploads = mutableListOf<String>()
    private val reclamationImages = LinkedHashMap<Int, ByteArray>() // uploaded return photo id -> the image file's bytes

    init {
        for (u in arr(seed, "users")) {
            val user = u.asJsonObject.deepCopy()
            users[str(user, "email").lowercase()] = user
            str(user, "confirmationCode").takeIf { it.isNotEmpty() }?.let { confirmationCodes[it] = str(user, "email").lowercase() }
        }
        arr(seed, "products").forEach { products[str(it.asJsonObject, "id")] = it.asJsonObject }
        arr(seed, "returns").forEach { returns += it.asJsonObject.deepCopy() }
        val sh = seed.getAsJsonObject("secondHand") ?: JsonObject()
        arr(sh, "accounts").forEach { shAccounts[str(it.asJsonObject, "userId")] = it.asJsonObject.deepCopy() }
        arr(sh, "products").forEach { shProducts[str(it.asJsonObject, "id")] = it.asJsonObject.deepCopy() }
        arr(sh, "orders").forEach { shOrders[str(it.asJsonObject, "orderId")] = it.asJsonObject.deepCopy() }
    }

    /** Starts on 127.0.0.1 at [port] (0 picks a free one) and returns the bound port. */
    fun start(port: Int = 0): Int = synchronized(lock) {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange -> serve(exchange) }
        s.executor = null // the server's own dispatcher thread handles each exchange; it ends with stop()
        s.start()
        server = s
        s.address.port
    }

    /** Stops the server; its dispatcher thread ends before this returns. */
    fun stop() {
        val s = synchronized(lock) { server.also { server = null } } ?: return
        s.stop(0)
    }

    val port: Int get() = synchronized(lock) { server?.address?.port ?: -1 }

    /** Base URL for a prefix, e.g. baseUrl("auth") = "http://127.0.0.1:<port>/auth/". */
    fun baseUrl(prefix: String): String = "http://127.0.0.1:$port/$prefix/"

    // ---- accessors for tests ----
    fun events(): List<ReceivedEvent> = synchronized(lock) { events.toList() }
    fun resetCode(email: String): String? = synchronized(lock) { resetCodes[email.lowercase()] }
    fun confirmationCode(email: String): String? =
        synchronized(lock) { confirmationCodes.entries.firstOrNull { it.value == email.lowercase() }?.key }
    fun hasUser(email: String): Boolean = synchronized(lock) { users.containsKey(email.lowercase()) }
    fun passwordOf(email: String): String? = synchronized(lock) { users[email.lowercase()]?.let { str(it, "password") } }
    fun accessTokenOf(email: String): String? =
        synchronized(lock) { accessTokens.entries.lastOrNull { it.value == email.lowercase() }?.key }
    fun bag(email: String): List<BagItem> = synchronized(lock) { bags[email.lowercase()]?.toList() ?: emptyList() }
    fun wishlist(email: String): List<WishItem> = synchronized(lock) { wishlists[email.lowercase()]?.toList() ?: emptyList() }
    fun subscriptions(email: String): List<Pair<String, String>> =
        synchronized(lock) { subscriptions[email.lowercase()]?.toList() ?: emptyList() }
    fun returns(): List<String> = synchronized(lock) { returns.map { gson.toJson(it) } }
    fun reclamationImage(id: Int): ByteArray? = synchronized(lock) { reclamationImages[id] }
    fun deviceTokens(): List<String> = synchronized(lock) { deviceTokens.toList() }
    fun confirmationMails(): List<String> = synchronized(lock) { confirmationMails.toList() }
    fun profile(email: String): String? = synchronized(lock) { profiles[email.lowercase()]?.let { gson.toJson(it) } }
    fun sellerProducts(): List<String> = synchronized(lock) { shProducts.values.map { gson.toJson(it) } }
    fun sellerAccount(userId: String): String? = synchronized(lock) { shAccounts[userId]?.let { gson.toJson(it) } }
    fun sellerOrder(orderId: String): String? = synchronized(lock) { shOrders[orderId]?.let { gson.toJson(it) } }
    /** Every request served so far, as "METHOD /path?query -> status". */
    fun requests(): List<String> = synchronized(lock) { requests.toList() }

    // ---- plumbing ----
    private class Call(
        val method: String, val segs: List<String>, val query: Map<String, String>,
        val headers: Map<String, String>, val bodyText: String,
    ) {
        val body: JsonObject by lazy {
            runCatching { JsonParser.parseString(bodyText).takeIf { it.isJsonObject }?.asJsonObject }.getOrNull() ?: JsonObject()
        }
        fun header(name: String) = headers[name.lowercase()]
        fun q(name: String) = query[name]

        /** Matches the rest of the path against a pattern like "product/{}/recommendations"; returns the {} parts. */
        fun match(method: String, pattern: String): List<String>? {
            if (method != this.method) return null
            val p = pattern.split('/').filter { it.isNotEmpty() }
            if (p.size != segs.size) return null
            val caught = mutableListOf<String>()
            for (i in p.indices) if (p[i] == "{}") caught += segs[i] else if (p[i] != segs[i]) return null
            return caught
        }
    }

    private class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8", val bytes: ByteArray? = null)

    private fun log(line: String) { if (!quiet) println("[backend] $line") }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val raw = ex.requestURI.rawPath
            val segs = raw.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = LinkedHashMap<String, String>()
            ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                val k = URLDecoder.decode(it.substringBefore('='), "UTF-8")
                if (k !in query) query[k] = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            // A multipart body (an uploaded file) is read byte for byte.
            val body = ex.requestBody.readBytes().toString(if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("multipart/") == true) Charsets.ISO_8859_1 else Charsets.UTF_8)
            synchronized(lock) {
                try {
                    route(ex.requestMethod.uppercase(), segs, query, headers, body)
                } catch (f: ApiFailure) {
                    error(f.status, f.code, f.message ?: "")
                }.also { requests += "${ex.requestMethod} ${ex.requestURI} -> ${it.status}" }
            }
        } catch (t: Throwable) {
            error(500, "internal", t.toString())
        }
        val bytes = reply.bytes ?: reply.body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", reply.type)
        if (reply.status == 204 || ex.requestMethod == "HEAD") {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.sendResponseHeaders(reply.status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
        ex.close()
    }

    private fun route(method: String, segs: List<String>, query: Map<String, String>, headers: Map<String, String>, body: String): Reply {
        val first = segs.firstOrNull() ?: ""
        // The seller portal interface names absolute paths ("/account", "/catalogs/..."), which Retrofit resolves
        // against the host root and so lose the /seller/ prefix; they are served at the root as well.
        val (prefix, rest) = when (first) {
            "account", "catalogs", "customer" -> "seller" to segs
            "user" -> "frontend" to segs // absolute https://frontend-api.../user/test-groups, host rewritten to here
            else -> first to segs.drop(1)
        }
        val c = Call(method, rest, query, headers, body)
        return when (prefix) {
            "auth" -> auth(c)
            "shop", "frontend" -> shop(c)
            "seller" -> seller(c)
            "feed" -> feed(c)
            "profile" -> profile(c)
            "checkout" -> checkout(c)
            "events" -> events(c)
            else -> null
        } ?: throw ApiFailure(404, "not_found", "No endpoint for $method /${segs.joinToString("/")}")
    }

    private fun json(value: JsonElement, status: Int = 200) = Reply(status, gson.toJson(value))
    private fun text(value: String, status: Int = 200) = Reply(status, value, "text/plain; charset=utf-8")
    private val ok get() = json(JsonObject())
    private fun error(status: Int, code: String, message: String) = json(obj(
        "error" to obj("code" to code, "message" to message, "internalCode" to "STANDIN_$status", "status" to status)), status)

    private fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o ->
        pairs.forEach { (k, v) -> o.add(k, if (v is JsonElement) v else if (v == null) JsonNull.INSTANCE else gson.toJsonTree(v)) }
    }
    private fun list(items: Iterable<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }
    private fun arr(o: JsonObject?, key: String): JsonArray = o?.get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    private fun str(o: JsonObject?, key: String): String =
        o?.get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun next(): Int = ++counter
    private fun data(value: JsonElement) = obj("data" to value)

    /** The e-mail of the user whose token the call carries, or null. */
    private fun userOf(c: Call): String? {
        val token = c.header("x-auth-access-token")?.takeIf { it.isNotEmpty() } ?: c.header("x-access-token")
            ?: c.header("authorization")?.removePrefix("Bearer ")?.trim()
        // Without an access token the session's refresh id (sent on every call) names the user.
        return if (token != null) accessTokens[token] else c.header("x-auth-refresh-id")?.let { refreshIds[it] }
    }
    private fun requireUser(c: Call): String = userOf(c) ?: throw ApiFailure(401, "unauthorized", "Missing or unknown access token")
    private fun userId(email: String) = str(users[email], "id")

    /** A JWT (unsigned) with these claims, as the app decodes it: exp for the token's expiry, sub for the visitor id. */
    private fun jwt(claims: JsonObject): String {
        val enc = java.util.Base64.getUrlEncoder().withoutPadding()
        fun part(o: JsonObject) = enc.encodeToString(gson.toJson(o).toByteArray(Charsets.UTF_8))
        return part(obj("alg" to "none", "typ" to "JWT")) + "." + part(claims) + ".standin"
    }

    /** An access token of one hour for the user, numbered [n] so that each is new. */
    private fun accessToken(email: String, n: Int) =
        jwt(obj("sub" to userId(email), "jti" to "at-$n", "exp" to System.currentTimeMillis() / 1000 + 3600))

    private fun issueTokens(email: String): JsonObject {
        val n = next()
        val token = accessToken(email, n)
        val refresh = "rf-${userId(email)}-$n"
        accessTokens[token] = email
        refreshIds[refresh] = email
        log("tokens for $email: $token / $refresh")
        return obj("token" to token, "refreshId" to refresh)
    }

    // ---- auth service: AuthApi and the device token calls ----
    private fun auth(c: Call): Reply? {
        c.match("POST", "register")?.let { return register(c) }
        c.match("POST", "register/checkout")?.let { return register(c) }
        c.match("GET", "confirm")?.let {
            val code = c.header("x-confirmation-code") ?: ""
            if (code !in confirmationCodes) throw ApiFailure(404, "confirmation_unknown", "Unknown confirmation code")
            return ok
        }
        c.match("POST", "confirm")?.let {
            val email = confirmationCodes.remove(c.header("x-confirmation-code") ?: "")
                ?: throw ApiFailure(404, "confirmation_unknown", "Unknown confirmation code")
            val password = str(c.body, "password")
            if (password.length < 6) throw ApiFailure(422, "password_too_short", "Password must have at least 6 characters")
            users[email]!!.apply { addProperty("password", password); addProperty("confirmed", true) }
            users[email]!!.addProperty("newsletter", c.header("x-newsletter-settings") ?: "")
            log("confirmed $email")
            return json(issueTokens(email))
        }
        c.match("POST", "login")?.let {
            val email = str(c.body, "email").lowercase()
            val user = users[email]
            if (user == null || str(user, "password") != str(c.body, "password") || str(user, "password").isEmpty())
                throw ApiFailure(401, "invalid_credentials", "E-mail or password is wrong")
            if (user.get("confirmed")?.asBoolean == false) throw ApiFailure(403, "not_confirmed", "Account is not confirmed")
            return json(issueTokens(email))
        }
        c.match("POST", "refresh")?.let {
            val email = refreshIds[c.header("x-auth-refresh-id") ?: ""] ?: throw ApiFailure(401, "unauthorized", "Unknown refresh id")
            val token = accessToken(email, next())
            accessTokens[token] = email
            return json(obj("token" to token))
        }
        c.match("POST", "logout")?.let {
            val token = c.header("x-auth-access-token") ?: c.header("x-access-token") ?: ""
            accessTokens.remove(token)
            return ok
        }
        c.match("POST", "password-forgotten")?.let {
            val email = str(c.body, "email").lowercase()
            if (email in users) {
                val code = "RESET-${100000 + next()}"
                resetCodes[email] = code
                log("password reset code for $email: $code")
            }
            return ok // the same answer for unknown e-mails, so none can be probed
        }
        c.match("GET", "password-reset")?.let {
            if ((c.header("x-reset-code") ?: "") !in resetCodes.values) throw ApiFailure(400, "reset_code_invalid", "Reset code is invalid")
            return ok
        }
        c.match("POST", "password-reset")?.let {
            val code = c.header("x-reset-code") ?: ""
            val email = resetCodes.entries.firstOrNull { it.value == code }?.key
                ?: throw ApiFailure(400, "reset_code_invalid", "Reset code is invalid")
            val password = str(c.body, "password")
            if (password.length < 6) throw ApiFailure(422, "password_too_short", "Password must have at least 6 characters")
            users[email]!!.addProperty("password", password)
            resetCodes.remove(email)
            accessTokens.values.removeAll { it == email }
            log("password reset for $email")
            return ok
        }
        c.match("POST", "cancel")?.let {
            val email = requireUser(c)
            users.remove(email)
            accessTokens.values.removeAll { it == email }
            refreshIds.values.removeAll { it == email }
            log("account cancelled: $email")
            return ok
        }
        // DeviceApi: fetchDeviceToken / registerDevice (no interface in the app; any device* path issues a token)
        if (c.segs.firstOrNull()?.startsWith("device") == true && (c.method == "POST" || c.method == "GET" || c.method == "PUT")) {
            val token = jwt(obj("sub" to "visitor-${next()}"))
            deviceTokens += token
            log("device token issued: $token")
            return json(obj("token" to token))
        }
        return null
    }

    private fun register(c: Call): Reply {
        val email = str(c.body, "email").lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiFailure(422, "email_invalid", "E-mail is not valid")
        if (email in users) {
            // An unconfirmed account gets its confirmation mail again; the answer stays 409.
            if (users[email]!!.get("confirmed")?.asBoolean == false) confirmationCodes.entries.firstOrNull { it.value == email }?.let {
                confirmationMails += email
                log("confirmation code re-sent to $email: ${it.key}")
            }
            throw ApiFailure(409, "email_taken", "An account with this e-mail exists")
        }
        val id = (2000 + next()).toString()
        users[email] = obj("id" to id, "email" to email, "password" to "", "confirmed" to false,
            "newsletter" to (c.body.get("initialNewsletterOptin")?.asBoolean ?: false))
        val code = "CONF-$id"
        confirmationCodes[code] = email
        confirmationMails += email
        log("registered $email, confirmation code: $code")
        return json(obj("uuid" to "user-$id", "id" to id.toInt()), 201)
    }

    // ---- shop API and shop frontend API: ShopApi, SubscriptionApi, and the calls to CampaignsApi/WishListApi ----
    private fun campaigns() = arr(seed, "campaigns").map { it.asJsonObject }
    private fun product(id: String) = products[seedId(id, "p")] ?: throw ApiFailure(404, "product_not_found", "No product $id")

    /** The app's links and the ids it builds name a product or campaign by number with the shop type in front,
     *  "<shopTypeId>_<n>" (DeepLinkingParser): 1_3 is the seed's product p3, 1_200 its campaign c200. */
    private fun seedId(id: String, letter: String) = id.replace(Regex("^\\d_"), "").let { if (it.isNotEmpty() && it.all(Char::isDigit)) letter + it else it }

    /** The start page, with the products that its product teasers and carousels name by id. */
    private fun startPage(): JsonObject {
        val page = (seed.get("startpage") ?: data(JsonObject())).deepCopy().asJsonObject
        val d = page.getAsJsonObject("data") ?: return page
        val ids = arr(d, "items").flatMap { arr(it.asJsonObject.getAsJsonObject("data"), "products").map { id -> id.asString } }
        d.add("products", list(ids.distinct().mapNotNull { products[it] }))
        return page
    }

    private fun shop(c: Call): Reply? {
        c.match("GET", "app/startpage")?.let { return json(startPage()) }
        c.match("GET", "navigation")?.let { return json(seed.get("navigation") ?: data(JsonObject())) }
        c.match("GET", "user/test-groups")?.let { return json(seed.get("testGroups") ?: obj("groups" to null)) }
        c.match("GET", "texts/{}")?.let { (lang) ->
            return json(seed.getAsJsonObject("texts")?.get(lang) ?: throw ApiFailure(404, "texts_not_found", "No texts for $lang"))
        }
        c.match("GET", "app/user-data")?.let {
            val email = userOf(c)
            val size = email?.let { e -> bags[e]?.sumOf { it.quantity } } ?: 0
            return json(data(obj("cartSize" to size, "userId" to email?.let { userId(it) })))
        }
        c.match("GET", "app/categories")?.let { return json(data(arr(seed, "categories"))) }
        // The app sends a campaign id as "<shopTypeId>_<id>" (e.g. 1_c300, OnBoardingInteractorImpl); the part after "_" names it.
        c.match("GET", "filters/brands")?.let { return json(data(brands(c.q("campaign")?.substringAfter('_')))) }
        c.match("GET", "filters/brands/suggested")?.let { return json(data(brands(null))) }
        c.match("GET", "search/suggestions/brand")?.let {
            val phrase = (c.q("phrase") ?: "").lowercase()
            val hit = arr(seed, "brands").map { it.asJsonObject }
                .firstOrNull { phrase.isNotEmpty() && str(it, "name").lowercase().startsWith(phrase) }
            return json(obj("foundMatch" to (hit != null), "brandId" to str(hit, "id")))
        }
        c.match("GET", "v2/search")?.let { return json(search(c)) }
        c.match("GET", "search")?.let { return json(search(c)) }
        c.match("GET", "campaigns")?.let { return json(data(list(campaigns()))) }
        c.match("GET", "campaigns/{}")?.let { (id) -> return json(data(campaign(id))) }
        c.match("GET", "campaign/teaser/{}")?.let { (id) ->
            val campaign = campaign(id)
            val category = arr(arr(seed, "categories").firstOrNull()?.asJsonObject, "children")
                .firstOrNull { str(it.asJsonObject, "id") == str(campaign, "category") }
            // A premium campaign's page (fancy banner, banners, premium products) comes as "data" (PremiumCampaignRepository).
            return json(obj("campaign" to campaign, "category" to category, "data" to seed.getAsJsonObject("premiumPages")?.get(str(campaign, "id"))))
        }
        c.match("GET", "campaign/{}/brands")?.let { (id) -> return json(data(brands(id))) }
        c.match("GET", "product/{}")?.let { (id) -> return json(product(id)) }
        c.match("GET", "product/{}/recommendations")?.let { (id) ->
            val p = product(id)
            fun others(key: String) = products.values.filter { it != p && str(it.getAsJsonObject(key), "id") == str(p.getAsJsonObject(key), "id") }
            return json(obj("complementary" to page(products.values.filter { it != p }.take(4)),
                "campaign" to page(others("campaign")), "brand" to page(others("brand"))))
        }
        c.match("GET", "product/{}/recommendations/complementary")?.let { (id) ->
            val p = product(id)
            return json(page(products.values.filter { it != p }.take(4)))
        }
        // wishlist (products)
        c.match("GET", "wishlist/products")?.let {
            // A guest (device token only) has an empty wishlist.
            val email = userOf(c) ?: return json(obj("products" to JsonArray()))
            return json(obj("products" to list(wishlists[email].orEmpty().mapNotNull { products[it.productId] })))
        }
        c.match("POST", "wishlist/products")?.let {
            val email = requireUser(c)
            val id = str(c.body, "id").ifEmpty { str(c.body, "productId") }
            product(id)
            val uuid = str(c.body, "variantUuid").ifEmpty { null }
            val wl = wishlists.getOrPut(email) { mutableListOf() }
            if (wl.none { it.productId == id && it.variantUuid == uuid }) wl += WishItem(id, uuid)
            // the app counts the change as made only when the answer holds "true" (ProductsInteractor)
            return text("true")
        }
        c.match("DELETE", "wishlist/products/{}")?.let { (id) ->
            val email = requireUser(c)
            val uuid = c.q("variantUuid")
            val removed = wishlists[email]?.removeAll { it.productId == id && (uuid == null || it.variantUuid == uuid) } ?: false
            if (!removed) throw ApiFailure(404, "wishlist_item_not_found", "Product $id is not on the wishlist")
            return text("true")
        }
        // subscriptions: followed brands and campaigns
        c.match("GET", "user/subscriptions")?.let { return json(subscriptionList(requireUser(c), c.q("item-type"))) }
        c.match("GET", "wishlist")?.let { return json(subscriptionList(requireUser(c), c.q("item-type"))) }
        c.match("POST", "user/subscriptions")?.let {
            val email = requireUser(c)
            val item = c.body.getAsJsonObject("item") ?: throw ApiFailure(422, "item_missing", "Body needs an item")
            val entry = str(item, "type") to str(item, "id")
            val subs = subscriptions.getOrPut(email) { mutableListOf() }
            if (entry !in subs) subs += entry
            return json(JsonObject())
        }
        c.match("DELETE", "user/subscriptions")?.let {
            val email = requireUser(c)
            val entry = (c.q("item-type") ?: "") to (c.q("item-id") ?: "")
            if (subscriptions[email]?.remove(entry) != true) throw ApiFailure(404, "subscription_not_found", "Not subscribed")
            return json(JsonObject())
        }
        c.match("GET", "user/subscription-recommendations")?.let {
            val email = requireUser(c)
            val type = c.q("item-type") ?: "brand"
            val followed = subscriptions[email].orEmpty().filter { it.first == type }.map { it.second }.toSet()
            val pool = if (type == "campaign") campaigns() else arr(seed, "brands").map { it.asJsonObject }
            return json(data(list(pool.filter { str(it, "id") !in followed }
                .map { obj("id" to "rec-$type-${str(it, "id")}", "item" to obj("id" to str(it, "id"), "type" to type, "url" to "", "shopTypeId" to 1)) })))
        }
        c.match("GET", "wishlist/recommended")?.let { return shop(Call("GET", listOf("user", "subscription-recommendations"), c.query, c.headers, "")) }
        // bag
        c.match("POST", "cart/items")?.let {
            val email = requireUser(c)
            val p = product(str(c.body, "productId"))
            val variantId = str(c.body, "variantId")
            val variant = arr(p, "variants").map { it.asJsonObject }.firstOrNull { str(it, "id") == variantId || str(it, "uuid") == variantId }
                ?: throw ApiFailure(404, "variant_not_found", "No variant $variantId")
            val qty = (c.body.get("quantity")?.asInt ?: 1).coerceAtLeast(1)
            val bag = bags.getOrPut(email) { mutableListOf() }
            val old = bag.firstOrNull { it.productId == str(p, "id") && it.variantId == str(variant, "id") }
            val total = (old?.quantity ?: 0) + qty
            if (total > (variant.get("stockAvailable")?.asInt ?: 0)) throw ApiFailure(409, "out_of_stock", "Not enough stock for ${str(variant, "id")}")
            if (old != null) bag[bag.indexOf(old)] = old.copy(quantity = total) else bag += BagItem(str(p, "id"), str(variant, "id"), qty)
            return json(JsonObject())
        }
        c.match("GET", "cart")?.let { return json(cart(requireUser(c))) }
        c.match("DELETE", "cart/items/{}")?.let { (variantId) ->
            val email = requireUser(c)
            if (bags[email]?.removeAll { it.variantId == variantId } != true) throw ApiFailure(404, "cart_item_not_found", "No bag line $variantId")
            return json(cart(email))
        }
        // orders, returns and return labels
        c.match("GET", "account/orders")?.let { return json(data(list(ordersOf(requireUser(c))))) }
        c.match("GET", "account/reclamations/orders")?.let {
            val email = requireUser(c)
            val no = c.q("purchaseOrderId")
            val orders = ordersOf(email).filter { it.get("returnable")?.asBoolean == true && (no.isNullOrEmpty() || no == "0" || str(it, "purchaseOrderId") == no) }
            return json(obj("items" to list(orders.map { returnable(it) }), "hasMore" to false))
        }
        c.match("GET", "account/reclamations/order/{}")?.let { (id) -> return json(data(returnable(order(requireUser(c), id)))) }
        c.match("POST", "account/reclamations/carriers")?.let { requireUser(c); return json(data(arr(seed, "carriers"))) }
        c.match("POST", "account/reclamations")?.let { return json(createReturn(c), 201) }
        c.match("POST", "account/returns")?.let { return json(createReturn(c), 201) }
        c.match("GET", "account/reclamation/{}")?.let { (id) -> return json(data(returnDetails(requireUser(c), returnOf(requireUser(c), id)))) }
        c.match("GET", "account/returns/{}")?.let { (id) -> return json(data(returnOf(requireUser(c), id))) }
        c.match("GET", "account/reclamations/history")?.let {
            val email = requireUser(c)
            return json(obj("items" to list(returnsOf(email).reversed().map { returnDetails(email, it) }), "hasMore" to false))
        }
        c.match("GET", "account/returns")?.let { return json(data(list(returnsOf(requireUser(c))))) }
        c.match("GET", "account/return/{}/label/availability")?.let { (id) ->
            val r = returnOf(requireUser(c), id)
            return json(obj("status" to if (r.get("labelAvailable")?.asBoolean == true) "available" else "pending", "account" to str(r, "carrier")))
        }
        c.match("GET", "account/return/{}/label/{}")?.let { (id, format) ->
            val email = requireUser(c)
            val r = returnOf(email, id)
            // The label names the return, its carrier and its items; asked for "png" (the QR label), it is an image of them.
            val carrier = arr(seed, "carriers").map { it.asJsonObject }.firstOrNull { str(it, "code") == str(r, "carrier") }
            val lines = listOf("Retoure $id", "Versand: ${str(carrier, "name").ifEmpty { str(r, "carrier") }}") +
                arr(returnDetails(email, r), "products").map { "${it.asJsonObject.get("quantity")} x ${str(it.asJsonObject, "name")}" }
            r.addProperty("labelFormat", format)
            return json(obj("content" to java.util.Base64.getEncoder().encodeToString(if (format == "png") labelImage(lines) else labelPdf(lines))))
        }
        c.match("POST", "account/reclamations/image")?.let {
            requireUser(c)
            val n = next()
            uploads += "img-$n"
            // The file part's content: after its headers, up to the closing boundary.
            reclamationImages[n] = c.bodyText.substringAfter("\r\n\r\n").substringBeforeLast("\r\n--").toByteArray(Charsets.ISO_8859_1)
            return json(obj("id" to n, "url" to "https://img.shop.example/reclamations/img-$n.jpg"))
        }
        return null
    }

    /** A one-page PDF that writes [lines] one under the other. */
    private fun labelPdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 14 Tf 50 ${780 - 24 * i} Td (${l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n").append(offsets.joinToString("") { "%010d 00000 n \n".format(it) })
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** A PNG that draws [lines] in black on white. */
    private fun labelImage(lines: List<String>): ByteArray {
        val img = java.awt.image.BufferedImage(480, 40 + 28 * lines.size, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = java.awt.Color.WHITE
        g.fillRect(0, 0, img.width, img.height)
        g.color = java.awt.Color.BLACK
        g.font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 18)
        lines.forEachIndexed { i, l -> g.drawString(l, 20, 36 + 28 * i) }
        g.dispose()
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun brands(campaignId: String?): JsonArray {
        val pool = products.values.filter { campaignId.isNullOrEmpty() || str(it.getAsJsonObject("campaign"), "id") == campaignId }
        return list(arr(seed, "brands").map { it.asJsonObject }.mapNotNull { b ->
            val n = pool.count { str(it.getAsJsonObject("brand"), "id") == str(b, "id") }
            // A campaign without products yet (upcoming) names its brands in "brandIds".
            val named = campaignId != null && campaigns().any { str(it, "id") == campaignId && arr(it, "brandIds").any { id -> id.asString == str(b, "id") } }
            if (n == 0 && !named && !campaignId.isNullOrEmpty()) null else b.deepCopy().apply { addProperty("count", n) }
        })
    }

    private fun campaign(id: String) = campaigns().firstOrNull { str(it, "id") == seedId(id, "c") } ?: throw ApiFailure(404, "campaign_not_found", "No campaign $id")

    private fun page(items: List<JsonObject>, total: Int = items.size) =
        obj("data" to list(items), "pagination" to obj("count" to items.size, "totalCount" to total))

    /** A product is in its top category and in its sub-category (the navigation's key without "shop_"). */
    private fun inCategory(p: JsonObject, id: String) = id == str(p, "category") || id == str(p, "subCategory")

    private fun search(c: Call): JsonObject {
        val landing = c.q("landing-page-id") ?: ""
        val type = c.q("data-type") ?: ""
        val phrase = (c.q("query") ?: c.q("q") ?: c.q("searchTerm") ?: c.q("phrase") ?: c.q("search") ?: "").lowercase().trim('"')
        val campaignId = seedId(c.q("campaign") ?: "", "c")
        val category = c.q("category") ?: c.q("categories") ?: ""
        val brand = c.q("brand") ?: c.q("brands") ?: ""
        val colors = (c.q("color") ?: "").split('|', ',').filter { it.isNotEmpty() }
        val sizes = (c.q("size") ?: "").split('|', ',').filter { it.isNotEmpty() }
        var hits = products.values.filter { p ->
            (colors.isEmpty() || str(p.getAsJsonObject("color"), "id") in colors) &&
                (sizes.isEmpty() || arr(p, "variants").any { str(it.asJsonObject, "name") in sizes }) &&
            (landing.isEmpty() || landing == "0" || when (type) {
                "brand" -> str(p.getAsJsonObject("brand"), "id") == landing
                "category" -> inCategory(p, landing)
                else -> str(p.getAsJsonObject("campaign"), "id") == landing || inCategory(p, landing)
            }) && (phrase.isEmpty() || str(p, "name").lowercase().contains(phrase) || str(p.getAsJsonObject("brand"), "name").lowercase().contains(phrase)) &&
                (category.isEmpty() || category.split(',', '|').any { inCategory(p, it) }) &&
                (brand.isEmpty() || brand.split(',', '|').contains(str(p.getAsJsonObject("brand"), "id"))) &&
                (campaignId.isEmpty() || str(p.getAsJsonObject("campaign"), "id") == campaignId)
        }
        when (c.q("sort")) {
            "price-asc", "price_asc" -> hits = hits.sortedBy { it.getAsJsonObject("salesPrice")?.get("amount")?.asDouble ?: 0.0 }
            "price-desc", "price_desc" -> hits = hits.sortedByDescending { it.getAsJsonObject("salesPrice")?.get("amount")?.asDouble ?: 0.0 }
        }
        val offset = (c.q("offset")?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val limit = (c.q("limit")?.toIntOrNull() ?: 20).coerceIn(0, pageLimit)
        val shown = hits.drop(offset).take(limit)
        val cats = arr(arr(seed, "categories").firstOrNull()?.asJsonObject, "children").map { it.asJsonObject }
        val brandValues = list(arr(seed, "brands").map { it.asJsonObject }.map { b ->
            obj("id" to str(b, "id"), "name" to str(b, "name"), "count" to hits.count { str(it.getAsJsonObject("brand"), "id") == str(b, "id") })
        })
        // colour and size values of the hits, each with how many hits have it
        fun facet(values: List<Pair<String, String>>) = list(values.groupingBy { it }.eachCount().map { (v, n) -> obj("id" to v.first, "name" to v.second, "count" to n) })
        val colorValues = facet(hits.mapNotNull { it.getAsJsonObject("color") }.map { str(it, "id") to str(it, "name") })
        val sizeValues = facet(hits.flatMap { p -> arr(p, "variants").map { str(it.asJsonObject, "name") }.distinct().map { it to it } })
        val facets = listOf(obj("id" to "color", "name" to "Farbe", "values" to colorValues), obj("id" to "size", "name" to "Groesse", "values" to sizeValues))
        return data(obj(
            "products" to page(shown, hits.size),
            "filters" to obj("data" to list(listOf(obj("id" to "brand", "name" to "Marke", "values" to brandValues)) + facets)),
            "categories" to obj("data" to list(cats.map { k -> obj("id" to str(k, "id"), "name" to str(k, "name"), "count" to hits.count { str(it, "category") == str(k, "id") }) })),
            "grouped-filters" to obj("filters" to list(listOf(obj("id" to "brand", "name" to "Marke", "groups" to list(listOf(obj("name" to "Alle", "values" to brandValues))))) +
                facets.map { f -> obj("id" to str(f, "id"), "name" to str(f, "name"), "groups" to list(listOf(obj("name" to "Alle", "values" to f.get("values"))))) })),
            "user-profile" to obj("userProfileSizes" to JsonObject()),
        ))
    }

    private fun subscriptionList(email: String, type: String?) = data(list(subscriptions[email].orEmpty()
        .filter { type.isNullOrEmpty() || it.first == type }
        .map { (t, id) -> obj("id" to "$t-$id", "item" to obj("id" to id, "type" to t, "url" to "", "shopTypeId" to 1)) }))

    private fun cart(email: String): JsonObject {
        val lines = bags[email].orEmpty().map { line ->
            val p = product(line.productId)
            val v = arr(p, "variants").map { it.asJsonObject }.first { str(it, "id") == line.variantId }
            obj("productId" to line.productId, "variantId" to line.variantId, "quantity" to line.quantity, "name" to str(p, "name"),
                "size" to str(v, "name"), "brand" to p.get("brand"), "images" to p.get("images"), "salesPrice" to (v.get("salesPrice") ?: p.get("salesPrice")))
        }
        val total = lines.sumOf { (it.getAsJsonObject("salesPrice")?.get("amount")?.asDouble ?: 0.0) * it.get("quantity").asInt }
        return data(obj("items" to list(lines), "cartSize" to lines.sumOf { it.get("quantity").asInt },
            "total" to obj("amount" to Math.round(total * 100) / 100.0, "currency" to "EUR")))
    }

    private fun ordersOf(email: String) = arr(seed, "orders").map { it.asJsonObject }.filter { str(it, "userId") == userId(email) }
    private fun order(email: String, id: String) = ordersOf(email).firstOrNull { str(it, "id") == id || str(it, "purchaseOrderId") == id || timestamp(it).toString() == id }
        ?: throw ApiFailure(404, "order_not_found", "No order $id")
    private fun returnsOf(email: String) = returns.filter { str(it, "userId") == userId(email) }
    private fun returnOf(email: String, id: String) = returnsOf(email).firstOrNull { str(it, "returnId") == id }
        ?: throw ApiFailure(404, "return_not_found", "No return $id")

    private fun createReturn(c: Call): JsonObject {
        val email = requireUser(c)
        val orderId = str(c.body, "orderId").ifEmpty { str(c.body, "purchaseOrderId") }.ifEmpty { str(c.body, "id") }
        val order = order(email, orderId)
        val items = arr(c.body, "items").takeIf { it.size() > 0 } ?: arr(c.body, "products")
        if (items.size() == 0) throw ApiFailure(422, "items_missing", "A return needs at least one item")
        val id = "${9000 + next()}"
        returns += obj("returnId" to id, "userId" to userId(email), "orderId" to str(order, "id"), "purchaseOrderId" to order.get("purchaseOrderId"),
            "createdAt" to now(), "status" to "requested", "carrier" to str(c.body, "carrierCode").ifEmpty { str(c.body, "carrier") }.ifEmpty { "dhl" },
            "items" to items, "labelAvailable" to true, "request" to c.body)
        log("return $id recorded for $email, order ${str(order, "id")}")
        return obj("returnId" to id)
    }

    /** The time of the request, as the seed writes times (2026-11-20T10:15:00+01:00). */
    private fun now() = java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))

    private fun timestamp(o: JsonObject) = java.time.OffsetDateTime.parse(str(o, "createdAt")).toEpochSecond()

    /** An order as the returns screens read it: its lines as returnable products, the return reasons with their compensations. */
    private fun returnable(o: JsonObject): JsonObject {
        val reasons = arr(seed, "returnReasons").map { it.asJsonObject }
        val products = arr(o, "items").mapIndexed { i, e -> val it = e.asJsonObject
            obj("id" to "${str(o, "id")}-${i + 1}", "productId" to str(it, "productId").filter(Char::isDigit).toIntOrNull(), "variantId" to str(it, "variantId"),
                "price" to obj("amount" to it.get("price"), "currency" to str(o, "currency")), "name" to str(it, "name"), "quantity" to it.get("quantity"),
                "image" to str(it, "image"), "compensationOptions" to obj(*reasons.map { r -> str(r, "code") to arr(r, "compensations") }.toTypedArray()))
        }
        return obj("orderId" to str(o, "id"), "orderNumber" to o.get("purchaseOrderId"), "createdAt" to str(o, "createdAt"), "isReturnable" to true,
            "isClaimable" to true, "isRefund" to true, "timestamp" to timestamp(o), "productNames" to list(products.map { com.google.gson.JsonPrimitive(str(it, "name")) }),
            "labels" to list(reasons.map { r -> obj("code" to str(r, "code"), "text" to str(r, "text"), "isCommentRequired" to r.get("isCommentRequired")) }),
            "products" to list(products))
    }

    /** A recorded return as its details: the returned lines of its order with the reason, quantity and compensation asked for. */
    private fun returnDetails(email: String, r: JsonObject): JsonObject {
        val lines = arr(returnable(order(email, str(r, "orderId"))), "products").map { it.asJsonObject }
        val products = arr(r, "items").mapNotNull { e -> val item = e.asJsonObject
            lines.firstOrNull { str(it, "id") == str(item, "id") }?.deepCopy()?.also {
                it.addProperty("reason", str(item, "reasonCode")); it.add("quantity", item.get("quantity")); it.addProperty("compensation", str(item, "compensation"))
                it.addProperty("comment", str(item, "comment"))
            }
        }
        return obj("id" to str(r, "returnId").toLong(), "createdAt" to str(r, "createdAt"), "orderId" to str(r, "purchaseOrderId"), "status" to str(r, "status"),
            "isAccepted" to true, "type" to str(r.getAsJsonObject("request"), "type").ifEmpty { "RETURN" }, "products" to list(products))
    }

    // ---- second-hand seller portal: SecondHandApi ----
    private fun sellerUser(c: Call): String = userId(requireUser(c))

    private fun seller(c: Call): Reply? {
        val cat = seed.getAsJsonObject("secondHand")?.getAsJsonObject("catalogs") ?: JsonObject()
        val sh = seed.getAsJsonObject("secondHand") ?: JsonObject()
        c.match("GET", "catalogs/categories/{}")?.let { (id) ->
            requireUser(c)
            return json(arr(cat, "categories").map { it.asJsonObject }.firstOrNull { str(it, "id") == id }
                ?: throw ApiFailure(404, "category_not_found", "No category $id"))
        }
        c.match("GET", "catalogs/prices")?.let {
            requireUser(c)
            val price = c.q("price")?.toDoubleOrNull() ?: throw ApiFailure(422, "price_missing", "price is required")
            val factor = when (c.q("conditionId")) { "1" -> 0.7; "2" -> 0.55; else -> 0.4 }
            val mid = Math.round(price * factor * 100) / 100.0
            return json(obj("lowPrice" to Math.round(mid * 80) / 100.0, "mediumPrice" to mid, "highPrice" to Math.round(mid * 120) / 100.0))
        }
        c.match("GET", "catalogs/{}")?.let { (name) ->
            requireUser(c)
            if (!cat.has(name)) throw ApiFailure(404, "catalog_not_found", "No catalog $name")
            var values = arr(cat, name).map { it.asJsonObject }
            c.q("originId")?.let { o -> values = values.filter { str(it, "originId") in o.removePrefix("in:").split(',') } }
            c.q("name")?.removePrefix("partial:")?.let { n -> values = values.filter { str(it, "name").lowercase().contains(n.lowercase()) } }
            c.q("value")?.let { v -> values = values.filter { str(it, "value") == v || str(it, "name") == v } }
            return json(data(list(values)))
        }
        c.match("GET", "catalogs/state-provinces")?.let { requireUser(c); return json(data(arr(cat, "state-provinces"))) }
        c.match("GET", "v3/catalogs/shipping-options")?.let { requireUser(c); return json(sh.get("shippingOptions") ?: obj("data" to JsonArray(), "meta" to JsonObject())) }
        c.match("GET", "account")?.let { return json(shAccounts[sellerUser(c)] ?: throw ApiFailure(404, "seller_account_not_found", "No seller account")) }
        c.match("GET", "customer/details")?.let {
            val email = requireUser(c)
            val u = users[email]!!
            return json(shAccounts[userId(email)] ?: obj("email" to str(u, "email"), "firstName" to str(u, "firstName"), "lastName" to str(u, "lastName")))
        }
        c.match("POST", "account")?.let {
            val id = sellerUser(c)
            if (id in shAccounts) throw ApiFailure(409, "seller_account_exists", "Seller account exists")
            shAccounts[id] = c.body.deepCopy().apply { addProperty("userId", id) }
            return json(shAccounts[id]!!, 201)
        }
        c.match("PATCH", "account")?.let {
            val account = shAccounts[sellerUser(c)] ?: throw ApiFailure(404, "seller_account_not_found", "No seller account")
            c.body.entrySet().forEach { (k, v) -> if (k != "userId") account.add(k, v) }
            return Reply(204, "")
        }
        c.match("DELETE", "account")?.let {
            val id = sellerUser(c)
            shAccounts.remove(id) ?: throw ApiFailure(404, "seller_account_not_found", "No seller account")
            shProducts.values.removeAll { str(it, "userId") == id }
            return Reply(204, "")
        }
        c.match("GET", "account/products")?.let {
            val id = sellerUser(c)
            // The app reads a product's id as productUuid and its photos as userProductImages.
            return json(list(shProducts.values.filter { str(it, "userId") == id }.map { p ->
                p.deepCopy().apply {
                    addProperty("productUuid", str(p, "id"))
                    if (!has("userProductImages")) add("userProductImages", arr(p, "images"))
                }
            }))
        }
        c.match("POST", "account/products")?.let {
            val id = sellerUser(c)
            if (str(c.body, "name").isEmpty()) throw ApiFailure(422, "name_missing", "A product needs a name")
            val n = next()
            val pid = "sh-new-$n"
            shProducts[pid] = c.body.deepCopy().apply {
                addProperty("id", pid); addProperty("productUuid", pid); addProperty("userId", id); addProperty("variantUuid", "7f3b2a10-9999-4000-8000-%012d".format(n)); addProperty("editable", true)
            }
            log("seller product $pid created by user $id")
            return json(shProducts[pid]!!, 201)
        }
        c.match("PATCH", "account/products/{}")?.let { (pid) ->
            val p = ownProduct(c, pid)
            c.body.entrySet().forEach { (k, v) -> if (k !in setOf("id", "userId")) p.add(k, v) }
            return Reply(204, "")
        }
        c.match("DELETE", "account/products/{}")?.let { (pid) ->
            ownProduct(c, pid)
            shProducts.remove(pid)
            return Reply(204, "")
        }
        c.match("GET", "customer/products")?.let {
            // The asking customer's bought products: the lines of their shop orders, newest order first, as the listing form reads them.
            val email = requireUser(c)
            val term = URLDecoder.decode(c.q("searchTerm") ?: "", "UTF-8").lowercase() // the app encodes the term before Retrofit does
            fun catalog(name: String, key: String, value: String) = arr(cat, name).map { it.asJsonObject }.firstOrNull { str(it, key) == value }
            val all = ordersOf(email).reversed().flatMap { o -> arr(o, "items").map { o to it.asJsonObject } }.filter { (_, item) -> term.isEmpty() ||
                str(item, "name").lowercase().contains(term) || str(product(str(item, "productId")).getAsJsonObject("brand"), "name").lowercase().contains(term) }
            val limit = c.q("limit")?.toIntOrNull() ?: all.size
            val pageNo = (c.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            return json(list(all.drop((pageNo - 1) * limit).take(limit).map { (o, item) ->
                val p = product(str(item, "productId"))
                val uuid = str(arr(p, "variants").map { it.asJsonObject }.firstOrNull { str(it, "id") == str(item, "variantId") }, "uuid")
                val brand = p.getAsJsonObject("brand")
                // The second-hand catalogs name the shop's brand by its name, the shop's category by origin id and gender by alias.
                val category = catalog("categories", "originId", str(p, "category"))
                val price = item.get("price")?.asDouble ?: 0.0
                obj("variantUuid" to uuid, "product" to obj("variantUuid" to uuid, "name" to str(item, "name"),
                    "description" to str(p, "detailsHtml").replace(Regex("<[^>]*>"), ""), "size" to str(item, "size"),
                    "brand" to obj("id" to str(brand, "id"), "name" to str(brand, "name"), "originId" to str(catalog("brands", "name", str(brand, "name")), "originId")),
                    "category" to obj("id" to str(category, "id"), "name" to str(category, "name")),
                    "attributes" to obj("genders" to list(listOfNotNull(catalog("genders", "alias", str(p, "category"))?.get("alias"))),
                        "colors" to list(listOfNotNull(p.getAsJsonObject("color")?.get("id")))),
                    "images" to list(listOf(item.get("image"))), "prices" to obj("gross" to price, "net" to Math.round(price / 1.19 * 100) / 100.0),
                    "orderDate" to java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        .format(java.time.OffsetDateTime.parse(str(o, "createdAt")).atZoneSameInstant(java.time.ZoneOffset.UTC))))
            }))
        }
        c.match("POST", "account/images")?.let {
            requireUser(c)
            val n = next()
            uploads += "sh-img-$n"
            return json(obj("url" to "https://img.shop.example/secondhand/uploads/$n.jpg", "type" to (c.q("type") ?: "product")), 201)
        }
        c.match("GET", "account/payments/balances")?.let {
            val id = sellerUser(c)
            // One balance, the available amount (the sum of the seller's transactions), as the app's BalancesModel reads it.
            val mine = arr(sh, "transactions").map { it.asJsonObject }.filter { str(it, "sellerId") == id }
            return json(obj("balances" to list(listOf(obj("amount" to Math.round(mine.sumOf { it.get("amount").asDouble } * 100) / 100.0, "currency" to "EUR"))), "status" to "active"))
        }
        c.match("GET", "account/payments/transactions")?.let {
            val id = sellerUser(c)
            val all = arr(sh, "transactions").map { it.asJsonObject }.filter { str(it, "sellerId") == id }
            val pageNo = (c.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            // The app's TransactionPage: transactions (amount, currency, date, status, orderId) and pageInfo. The page
            // size is not sent: the app pages on while total - offset > pageSize, which with it absent (0) reads every page.
            return json(obj("transactions" to list(all.drop((pageNo - 1) * 20).take(20).map { t ->
                obj("amount" to (t.get("amount")?.asDouble ?: 0.0), "currency" to str(t, "currency"), "date" to str(t, "createdAt"),
                    "status" to str(t, "status").ifEmpty { "transferred" }, "orderId" to str(t, "orderId").ifEmpty { str(t, "id") })
            }), "pageInfo" to obj("total" to all.size, "offset" to (pageNo - 1) * 20)))
        }
        c.match("GET", "v3/account/orders")?.let {
            val id = sellerUser(c)
            val state = c.q("order_state")
            val mine = shOrders.values.filter { o -> str(o, "sellerId") == id &&
                (state.isNullOrEmpty() || str(arr(o, "stateHistories").lastOrNull()?.asJsonObject?.getAsJsonObject("state"), "alias") == state) }
            val limit = (c.q("limit")?.toIntOrNull() ?: 20).coerceAtLeast(1)
            val pageNo = (c.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
            return json(obj("data" to list(mine.drop((pageNo - 1) * limit).take(limit)),
                "pagination" to obj("pageSize" to limit, "currentPage" to pageNo, "totalPages" to (mine.size + limit - 1) / limit)))
        }
        c.match("PATCH", "account/orders/{}")?.let { (oid) ->
            val o = ownOrder(c, oid)
            val state = str(c.body, "state").ifEmpty { str(c.body, "orderState") }.ifEmpty { "confirmed" }
            arr(o, "stateHistories").add(obj("createdTime" to now(), "state" to obj("alias" to state, "name" to state)))
            c.body.entrySet().forEach { (k, v) -> if (k !in setOf("state", "orderState", "orderId", "sellerId")) o.add(k, v) }
            o.addProperty("updatedAt", now())
            return json(o)
        }
        c.match("GET", "account/orders/{}/labels")?.let { (oid) ->
            ownOrder(c, oid)
            // Asked for an image (the app's "image/png"), the label is a PNG: a square code of the order's id.
            if (c.header("accept")?.startsWith("image/") == true) return Reply(200, "", "image/png", labelPng(oid))
            return Reply(200, "%PDF-1.4\n% shipping label for order $oid (stand-in)\n%%EOF\n", "application/pdf")
        }
        return null
    }

    private fun ownProduct(c: Call, pid: String): JsonObject {
        val id = sellerUser(c)
        val p = shProducts[pid] ?: throw ApiFailure(404, "product_not_found", "No product $pid")
        if (str(p, "userId") != id) throw ApiFailure(403, "forbidden", "Product $pid belongs to another seller")
        return p
    }

    private fun labelPng(oid: String): ByteArray {
        val img = java.awt.image.BufferedImage(21, 21, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 21) for (y in 0 until 21) img.setRGB(x, y, if ((oid.hashCode() shr ((x * 21 + y) % 31)) and 1 == 1) 0 else 0xFFFFFF)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun ownOrder(c: Call, oid: String): JsonObject {
        val id = sellerUser(c)
        return shOrders[oid]?.takeIf { str(it, "sellerId") == id } ?: throw ApiFailure(404, "order_not_found", "No order $oid")
    }

    // ---- shopping feed: TeaserApi ----
    private fun feed(c: Call): Reply? {
        if (c.method != "GET" || c.segs.firstOrNull() != "teasers") return null
        val upcoming = c.segs.getOrNull(1) == "upcoming"
        val args = c.segs.drop(if (upcoming) 2 else 1)
        if (args.isEmpty() || args.size > 2) return null
        val country = args[0]
        args.getOrNull(1)?.let { customer -> if (users.values.none { str(it, "id") == customer }) throw ApiFailure(404, "customer_not_found", "No customer $customer") }
        val items = campaigns().filter { ("upcoming" in arr(it, "flags").map { f -> f.asString }) == upcoming }
        val info = seed.getAsJsonObject("feed") ?: JsonObject()
        return json(obj("identifier" to str(info, "identifier") + if (upcoming) "-upcoming" else "", "segmentName" to str(info, "segmentName"),
            "countryCode" to country, "total" to items.size, "count" to items.size,
            "metadata" to obj("personalized" to (c.q("enablePersonalization") == "true")),
            "_embedded" to obj("items" to list(items), "_links" to JsonObject())))
    }

    // ---- profile service: ProfileApi ----
    private fun profile(c: Call): Reply? {
        val part = (c.match("PUT", "profile/{}") ?: return null)[0]
        if (part != "preferences" && part != "family") return null
        val email = requireUser(c)
        profiles.getOrPut(email) { JsonObject() }.add(part, c.body)
        return Reply(204, "")
    }

    // ---- checkout: the web checkout (plain HTML pages on the shop's host), the order its form places, OrderSuccessApi ----
    private fun checkout(c: Call): Reply? {
        c.match("GET", "cart")?.let { return checkoutPage(requireUser(c), c.header("x-auth-access-token")?.takeIf { it.isNotEmpty() } ?: c.header("x-auth-refresh-id") ?: "") }
        c.match("POST", "cart/order")?.let { return placeOrder(c) }
        c.match("POST", "cart/quantity")?.let { return changeLine(c) }
        c.match("POST", "cart/remove")?.let { return changeLine(c) }
        val (id) = c.match("GET", "success-view/{}") ?: return null
        val email = requireUser(c)
        val o = order(email, id)
        val u = users[email]!!
        val cur = str(o, "currency")
        fun price(v: Double) = obj("gross" to v, "currency" to cur)
        val items = arr(o, "items").map { it.asJsonObject }.mapIndexed { i, it ->
            val q = it.get("quantity")?.asInt ?: 1
            val unit = it.get("price")?.asDouble ?: 0.0
            obj("itemId" to "${str(o, "id")}-${i + 1}", "legacyId" to str(it, "variantId"), "productId" to str(it, "productId"), "productType" to 1,
                "productName" to str(it, "name"), "variantLabel" to str(it, "size"), "quantity" to q, "unitPrice" to price(unit), "finalPrice" to price(unit * q))
        }
        val shipping = o.getAsJsonObject("shipping") ?: JsonObject()
        val addr = shipping.getAsJsonObject("address") ?: JsonObject()
        val ship = shipping.get("price")?.asDouble ?: 0.0
        val total = o.get("total")?.asDouble ?: 0.0
        return json(obj(
            "customer" to obj("id" to str(u, "id"), "legacyId" to str(u, "id"), "email" to str(u, "email")),
            "cart" to obj("items" to list(items)),
            "shipping" to obj("shippingMethod" to str(shipping, "name"), "deliveryAddress" to obj("firstName" to str(addr, "firstName"),
                "lastName" to str(addr, "lastName"), "street" to str(addr, "street"), "houseNumber" to str(addr, "houseNumber"),
                "postcode" to str(addr, "postCode"), "city" to str(addr, "city"), "country" to str(addr, "country"))),
            "summary" to obj("orderValue" to price(total), "subTotal" to price(total - ship), "discountedSubTotal" to price(total - ship),
                "savings" to price(0.0), "shippingAndHandling" to price(ship),
                "total" to obj("gross" to total, "savings" to 0.0, "net" to Math.round(total / 1.19 * 100) / 100.0,
                    "vat" to Math.round((total - total / 1.19) * 100) / 100.0, "currency" to cur)),
            "authTicket" to "ticket-${str(o, "id")}",
            "payment" to obj("method" to str(o.getAsJsonObject("payment"), "method"))))
    }

    private fun html(body: String) = Reply(200, "<!DOCTYPE html><html><body>$body</body></html>", "text/html; charset=utf-8")

    /** The bag as the web checkout shows it: its lines, each with a quantity form and a remove button, the total,
     *  and a form (address, payment) that places the order. */
    private fun checkoutPage(email: String, session: String): Reply {
        val cart = cart(email).getAsJsonObject("data")
        val lines = arr(cart, "items").map { it.asJsonObject }
        if (lines.isEmpty()) return html("<h1>Warenkorb</h1><p>Dein Warenkorb ist leer.</p>")
        val u = users[email]!!
        fun field(name: String, value: String) = "<label>$name <input name=\"$name\" value=\"$value\"></label>"
        fun lineForm(action: String, variantId: String, inner: String) = "<form method=\"post\" action=\"/cart/$action\">" +
            "<input type=\"hidden\" name=\"session\" value=\"$session\"><input type=\"hidden\" name=\"variantId\" value=\"$variantId\">$inner</form>"
        return html("<h1>Warenkorb</h1><ul>" + lines.joinToString("") {
            "<li>${str(it, "name")} (${str(it, "size")}) x ${it.get("quantity").asInt}" +
                lineForm("quantity", str(it, "variantId"), "<input name=\"quantity\" value=\"${it.get("quantity").asInt}\"><button type=\"submit\">Aendern</button>") +
                lineForm("remove", str(it, "variantId"), "<button type=\"submit\">Entfernen</button>") + "</li>"
        } + "</ul><p class=\"total\">Summe: ${"%.2f".format(java.util.Locale.ROOT, cart.getAsJsonObject("total").get("amount").asDouble)} EUR</p>" +
            "<form method=\"post\" action=\"/cart/order\"><input type=\"hidden\" name=\"session\" value=\"$session\">" +
            field("firstName", str(u, "firstName")) + field("lastName", str(u, "lastName")) + field("street", "Hafenstrasse") +
            field("houseNumber", "1") + field("postCode", "20457") + field("city", "Hamburg") +
            "<input type=\"hidden\" name=\"payment\" value=\"invoice\"><button type=\"submit\">Jetzt kaufen</button></form>")
    }

    /** A line's quantity form (a quantity of 0 removes it) or its remove button: the bag changes and the page shows it again. */
    private fun changeLine(c: Call): Reply {
        val form = c.bodyText.split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val session = form["session"].orEmpty()
        val email = accessTokens[session] ?: refreshIds[session] ?: throw ApiFailure(401, "unauthorized", "No session")
        val bag = bags[email] ?: mutableListOf()
        val line = bag.firstOrNull { it.variantId == form["variantId"] } ?: throw ApiFailure(404, "cart_item_not_found", "No bag line ${form["variantId"]}")
        val qty = if (c.segs.last() == "remove") 0 else form["quantity"]?.trim()?.toIntOrNull() ?: throw ApiFailure(422, "quantity_invalid", "No quantity")
        val stock = arr(product(line.productId), "variants").map { it.asJsonObject }.first { str(it, "id") == line.variantId }.get("stockAvailable")?.asInt ?: 0
        if (qty > stock) throw ApiFailure(409, "out_of_stock", "Not enough stock for ${line.variantId}")
        if (qty <= 0) bag.remove(line) else bag[bag.indexOf(line)] = line.copy(quantity = qty)
        return checkoutPage(email, session)
    }

    /** The checkout form's POST: the user's bag becomes an order (kept with the seed's orders), the bag empties,
     *  and the page leads on to the success address with the order's id. */
    private fun placeOrder(c: Call): Reply {
        val form = c.bodyText.split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val email = form["session"]?.let { accessTokens[it] ?: refreshIds[it] } ?: throw ApiFailure(401, "unauthorized", "No session")
        val items = arr(cart(email).getAsJsonObject("data"), "items").map { it.asJsonObject }.map {
            obj("productId" to str(it, "productId"), "variantId" to str(it, "variantId"), "name" to str(it, "name"), "size" to str(it, "size"),
                "quantity" to it.get("quantity").asInt, "price" to (it.getAsJsonObject("salesPrice")?.get("amount")?.asDouble ?: 0.0))
        }
        if (items.isEmpty()) throw ApiFailure(409, "cart_empty", "The bag is empty")
        val n = 6000 + next()
        val ship = 4.95
        val sum = items.sumOf { it.get("price").asDouble * it.get("quantity").asInt }
        val address = obj(*listOf("firstName", "lastName", "street", "houseNumber", "postCode", "city").map { it to form[it].orEmpty() }.toTypedArray(), "country" to "DE")
        seed.getAsJsonArray("orders").add(obj("id" to "o$n", "purchaseOrderId" to n, "userId" to userId(email), "createdAt" to now(),
            "state" to "placed", "returnable" to false, "items" to list(items), "shipping" to obj("name" to "Standard", "price" to ship, "address" to address),
            "payment" to obj("method" to form["payment"].orEmpty(), "name" to "Rechnung"), "total" to Math.round((sum + ship) * 100) / 100.0, "currency" to "EUR"))
        bags.remove(email)
        val success = "https://shop-de-staging.example/checkout/success?paymentId=pay-$n&id=o$n"
        return html("<meta http-equiv=\"refresh\" content=\"0; url=$success\"><a href=\"$success\">Weiter</a>")
    }

    /** The ids of the orders a user has, oldest first. */
    fun orderIds(email: String): List<String> = synchronized(lock) { ordersOf(email.lowercase()).map { str(it, "id") } }

    // ---- events service: EventsApi (paths unknown; every POST is kept) ----
    private fun events(c: Call): Reply? {
        if (c.match("GET", "received") != null) return json(list(events.map { obj("name" to it.name, "body" to it.body) }))
        if (c.method != "POST" && c.method != "PUT") return null
        events += ReceivedEvent(c.segs.joinToString("/"), c.bodyText)
        return Reply(202, "{}")
    }

    companion object {
        /** Starts the stand-in on the port given as first argument (0 or none: any free port) and prints the port. */
        @JvmStatic
        fun main(args: Array<String>) {
            val seed = File(args.getOrNull(1) ?: "stubs/backend/seed.json")
            val backend = BackendStandIn(seed)
            val port = backend.start(args.getOrNull(0)?.toIntOrNull() ?: 0)
            println(port)
            Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
        }
    }
}
