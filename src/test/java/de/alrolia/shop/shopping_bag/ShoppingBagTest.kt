package de.alrolia.shop.shopping_bag

import android.webkit.WebView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.ShoppingBagActivity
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

    @Test
    fun theBagOpensTheCheckout() {
        LoginScreen().submit("anna@example.test", "Anna#2026")
        val bag = Robolectric.buildActivity(ShoppingBagActivity::class.java).setup().get()
        val web = bag.findViewById<WebView>(R.id.alroliaWebView)!!
        val url = TestBackend.await { shadowOf(web).lastLoadedUrl }
        assertTrue(url!!, url.startsWith("https://shop-de-staging.example/cart?") && url.contains("app-device=android"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
