/*
 * Checks that events passed to the application's trackingService reach the events endpoint of
 * TestBackend, and only while the andTrackingInternal flag is on. Each test sets that flag as a
 * Remote Config default before it tracks anything. Each test then polls the server's recorded
 * events by name. The two landing-page tests also match on their own page-view id, so an event
 * sent by another test is not mistaken for theirs. The third test drives real screens: a login, a
 * search typed into SearchProductsActivity, the product list that the search starts, and a
 * wishlist add from that list.
 */
package de.alrolia.shop.model.tracking

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import android.view.inputmethod.EditorInfo
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.activity.addToFavoritesListener
import de.alrolia.shop.view.search.SearchProductsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 43: the app's events go to the events endpoint, only while the remote flag allows tracking. */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /**
     * Matches by event name only; callers narrow the result further by a body substring.
     */
    private fun landingEvents() = TestBackend.server.events().filter { it.name == "landing-page-displayed" }

    @Test
    fun aPageViewReachesTheEventsEndpoint() {
        // With no fetched values, Remote Config returns its defaults, so this sets the flag the
        // service sees.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to true))
        app.trackingService.track(TrackingEventFactory.landingPageDisplayed("welcome", "page-view-1"))
        // Sending is asynchronous, so this polls for the event whose body carries this test's
        // page-view id.
        val event = TestBackend.await { landingEvents().firstOrNull { "page-view-1" in it.body } }
        // The body is checked as raw JSON text, so the expected key/value pair must match exactly,
        // with no spaces around the colon.
        assertTrue(event!!.body.contains("\"landingPageId\":\"welcome\""))
        assertTrue(event.body.contains("\"platform\""))
    }

    @Test
    fun nothingIsSentWhileTrackingIsOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to false))
        app.trackingService.track(TrackingEventFactory.landingPageDisplayed("welcome", "page-view-2"))
        // The block never yields a value, so this only lets time pass up to the given limit. That
        // gives any event that should not be sent a chance to arrive before the check.
        TestBackend.await(2) { null }
        // Only events carrying page-view-2 count, so the event sent by the first test does not
        // fail this one.
        assertEquals(emptyList<Any>(), landingEvents().filter { "page-view-2" in it.body })
    }

    @Test
    fun aSearchAndAWishlistAddFromItsResultsReachTheEventsEndpoint() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to true))
        // The login comes first so that the search event can carry the customer id of this
        // account.
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val search = Robolectric.buildActivity(SearchProductsActivity::class.java, Intent(app, SearchProductsActivity::class.java)).setup().get()
        search.binding.searchInput.setText("Fjord")
        // The IME search action on the input is what starts the search, as pressing search on the
        // keyboard does.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val searched = TestBackend.await { TestBackend.server.events().firstOrNull { it.name == "customer-searched" } }
        // The search event must carry both the typed term and the id of the account logged in
        // above.
        assertTrue(searched!!.body.contains("\"searchTerm\":\"Fjord\"") && searched.body.contains("\"customerId\":\"1001\""))

        // The search started ProductListActivity; its intent is taken from the started-activities
        // queue and the activity is built from it.
        val list = Robolectric.buildActivity(ProductListActivity::class.java, TestBackend.await { shadowOf(app).nextStartedActivity }).setup().get()
        val product = TestBackend.await { list.productsAdapter?.items?.firstOrNull() as Product? }!!
        list.onProductAdded(product)
        // addToFavoritesListener(product) returns a handler that takes a variant; calling it with
        // the first variant performs the wishlist add.
        list.addToFavoritesListener(product)(product.variants.first())
        val added = TestBackend.await { TestBackend.server.events().firstOrNull { it.name == "product-event/product-added-to-wishlist" } }
        // The wishlist event names both the product and the variant that were passed in.
        assertTrue(added!!.body.contains("\"productId\":\"${product.id}\"") && added.body.contains("\"variantId\":\"${product.variants.first().id}\""))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
