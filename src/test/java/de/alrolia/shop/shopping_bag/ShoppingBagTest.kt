/*
 * Robolectric tests of the shopping bag's web checkout. Each test signs a user in, opens
 * ShoppingBagActivity and reads the URL and headers its web view was handed. The class's OkHttp
 * client then plays the browser: it fetches that page, and submit() posts the page's forms by
 * parsing them with regexes. The results are checked both in the returned HTML and in the server's
 * record of that user's bag and orders. The backend is started once for the class, and each test
 * signs in its own user.
 */
package de.alrolia.shop.shopping_bag

import android.webkit.WebView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.ShoppingBagActivity
import app.network.LocalBackendInterceptor
import de.alrolia.shop.shop.findText
import de.alrolia.shop.view.webview.AlroliaWebView
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 24: the bag (ShoppingBagActivity's ShoppingBagFragment) opens the shop's web checkout, tagged as the app's. */
@RunWith(RobolectricTestRunner::class)
class ShoppingBagTest {

    /**
     * Checks only the address the web view was handed; no page is fetched.
     */
    @Test
    fun theBagOpensTheCheckout() {
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val bag = Robolectric.buildActivity(ShoppingBagActivity::class.java).setup().get()
        val web = bag.findViewById<WebView>(R.id.alroliaWebView)!!
        // ShadowWebView keeps the last loadUrl argument, and the load can come after setup()
        // returns, so it is awaited.
        val url = TestBackend.await { shadowOf(web).lastLoadedUrl }
        // The URL itself is the failure message. Both the staging cart prefix with a query and the
        // app-device tag must hold.
        assertTrue(url!!, url.startsWith("https://shop-de-staging.example/cart?") && url.contains("app-device=android"))
    }

    /** The web view's page as its browser gets it: the shop's host, routed to the stand-in by the app's own setting. */
    private val browser = OkHttpClient.Builder().addInterceptor(LocalBackendInterceptor()).build()

    @Test
    fun theCheckoutPlacesTheOrderAndTheSuccessPageShowsIt() {
        LoginScreen().submit("ben@example.test", "Ben#2026")
        // The item goes into the server's bag through the cart API, with the signed-in user's
        // token, before the bag screen opens, so the first page already lists it.
        val token = TestBackend.server.accessTokenOf("ben@example.test")!!
        browser.newCall(Request.Builder().url(TestBackend.server.baseUrl("shop") + "cart/items").header("x-auth-access-token", token)
            .post("{\"productId\":\"p1\",\"variantId\":\"p1-40\",\"quantity\":1}".toRequestBody()).build()).execute().close()
        val bag = Robolectric.buildActivity(ShoppingBagActivity::class.java).setup().get()
        val web = bag.findViewById<AlroliaWebView>(R.id.alroliaWebView)!!
        val url = TestBackend.await { shadowOf(web).lastLoadedUrl }!!
        // Null header values are dropped, since OkHttp's header() takes only non-null values.
        val headers = shadowOf(web).lastAdditionalHttpHeaders.filterValues { it != null }
        // Fetches the page the way the web view would, with the same headers, so the server sees
        // the same signed-in request.
        val page = browser.newCall(Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()).execute().body!!.string()
        assertTrue(page, page.contains("Regenjacke Fjord (40) x 1"))
        // The user submits the page's order form as it stands (its fields prefilled); the shop leads on to the success address.
        val placed = submit(url, page, "/cart/order")
        val success = Regex("url=([^\"]+)\"").find(placed)!!.groupValues[1]
        // Robolectric's WebView loads nothing by itself, so the test drives the app's
        // WebViewClient by hand with the success address.
        val client = web.alroliaWebViewClient!!
        // A false result means the client lets the page load. The test then fires the callbacks a
        // real load would, in their usual order: page start, then resource.
        if (!client.shouldOverrideUrlLoading(web, success)) {
            client.onPageStarted(web, success, null)
            client.onLoadResource(web, success)
        }
        // The last order the server recorded for this user must be the one the success address
        // names.
        val orderId = TestBackend.server.orderIds("ben@example.test").last()
        assertTrue(success, success.endsWith("id=$orderId"))
        assertTrue(TestBackend.server.bag("ben@example.test").isEmpty())
        // findText matches only shown TextViews, so this waits until the ordered product is
        // actually on screen.
        val row = TestBackend.await { findText(bag.window.decorView, "Regenjacke Fjord") }
        assertTrue(row != null)
        assertTrue(findText(bag.window.decorView, "invoice") != null)
    }

    /** Submits the page's form that posts to [action] (the one of bag line [variantId], if given) with [typed] entered in its fields. */
    private fun submit(url: String, page: String, action: String, variantId: String? = null, typed: Map<String, String> = emptyMap()): String {
        // The lazy (.*?) stops each match at its own </form>. first() picks the form containing
        // value="variantId", or the first form when variantId is null, and throws if none matches.
        val form = Regex("<form method=\"post\" action=\"$action\">(.*?)</form>").findAll(page).map { it.groupValues[1] }
            .first { variantId == null || "value=\"$variantId\"" in it }
        val body = FormBody.Builder().apply {
            // Only inputs whose name attribute comes before their value are sent. A typed entry
            // replaces the prefilled value by name; for example, quantity=2 overrides the form's
            // 1.
            Regex("<input[^>]*name=\"([^\"]+)\"[^>]*value=\"([^\"]*)\"").findAll(form).forEach { add(it.groupValues[1], typed[it.groupValues[1]] ?: it.groupValues[2]) }
        }.build()
        return browser.newCall(Request.Builder().url(url.toHttpUrl().resolve(action)!!).post(body).build()).execute().body!!.string()
    }

    /** In the bag's page the user changes one line's quantity and removes another: the bag and its total follow. */
    @Test
    fun aQuantityChangeAndARemovalUpdateTheBagAndItsTotal() {
        LoginScreen().submit("eva@example.test", "Eva#2026")
        val token = TestBackend.server.accessTokenOf("eva@example.test")!!
        for (variant in listOf("p1-38", "p1-40")) browser.newCall(Request.Builder().url(TestBackend.server.baseUrl("shop") + "cart/items").header("x-auth-access-token", token)
            .post("{\"productId\":\"p1\",\"variantId\":\"$variant\",\"quantity\":1}".toRequestBody()).build()).execute().close()
        val bag = Robolectric.buildActivity(ShoppingBagActivity::class.java).setup().get()
        val web = bag.findViewById<AlroliaWebView>(R.id.alroliaWebView)!!
        val url = TestBackend.await { shadowOf(web).lastLoadedUrl }!!
        val headers = shadowOf(web).lastAdditionalHttpHeaders.filterValues { it != null }
        val page = browser.newCall(Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()).execute().body!!.string()
        // Two lines at quantity 1 total 119.98, which fits 59.99 a piece.
        assertTrue(page, page.contains("Summe: 119.98 EUR"))
        // Posts the quantity form of the p1-40 line with quantity 2. That gives three pieces, 3 ×
        // 59.99 = 179.97.
        val changed = submit(url, page, "/cart/quantity", "p1-40", mapOf("quantity" to "2"))
        assertTrue(changed, changed.contains("Regenjacke Fjord (40) x 2") && changed.contains("Summe: 179.97 EUR"))
        // Posts from the changed page, since its forms reflect the current bag. Removing p1-38
        // leaves 2 × 59.99 = 119.98.
        val removed = submit(url, changed, "/cart/remove", "p1-38")
        assertTrue(removed, !removed.contains("(38)") && removed.contains("Summe: 119.98 EUR"))
        assertEquals(listOf("p1-40" to 2), TestBackend.server.bag("eva@example.test").map { it.variantId to it.quantity })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
