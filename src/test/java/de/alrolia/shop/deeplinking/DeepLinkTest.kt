/*
 * Opens links through SplashScreenActivity as a returning guest and reads which screen the app
 * starts next and with which extras: product details, a home tab chosen by defaultPage, the web
 * page screen, or the product list of a campaign. returningGuest writes the preference values the
 * splash screen reads before it handles the link, and nextScreen skips started intents without a
 * component. One test also builds the product and list screens from those intents and waits for
 * their content to show.
 */
package de.alrolia.shop.deeplinking

import android.content.Intent
import android.net.Uri
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.shop.findText
import de.alrolia.shop.shop.shownNames
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A returning guest (tutorial and onboarding seen) on this device. */
fun returningGuest(): AlroliaApplication {
    val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    // Two preference stores are written: tutorial, language and onboarding values in one, the
    // skipped-login flag in the account store.
    app.sharedPreferences.preferences.saveString("tutorialPassed", "true")
    app.sharedPreferences.preferences.saveString("language", "de")
    app.sharedPreferences.preferences.saveBoolean("onboardingDisplayed", false)
    app.sharedPreferences.accountPreferences.saveBoolean("skipped_login", true)
    return app
}

/** The next screen the app starts, passing over intents without a component (permission requests). */
fun nextScreen(app: AlroliaApplication, seconds: Int = 10): Intent? =
    TestBackend.await(seconds) { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }

/** Job 03: a link opened on the device starts the splash screen, whose deep-link parser leads to the link's screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * The initializer runs for each test instance, so the preferences are written again before
     * every test.
     */
    private val app = returningGuest()

    private fun open(link: String): Intent {
        // setup() drives the splash screen through its start; the screen it starts is read back,
        // not the splash activity.
        Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return nextScreen(app)!!
    }

    @Test
    fun linksToAProductTheBagAndAWebPageOpenTheirScreens() {
        // Campaign 100 and product 500 sit in the path; productId becomes 1_500, the product
        // number after a 1_ prefix.
        val product = open("https://www.shop.example/kampagne/100/500")
        assertEquals(ProductDetailsActivity::class.java.name, product.component!!.className)
        assertEquals("1_500", product.getStringExtra("productId"))

        val bag = open("https://www.shop.example/warenkorb")
        assertEquals(HomePageActivity::class.java.name, bag.component!!.className)
        // defaultPage 3 selects the bag tab; the -1 default makes a missing extra fail.
        assertEquals(3, bag.getIntExtra("defaultPage", -1))

        val web = open("https://www.shop.example/hilfe")
        assertEquals(HtmlSitesActivity::class.java.name, web.component!!.className)
        // A path that leads to no app screen is passed on unchanged as the url extra.
        assertEquals("https://www.shop.example/hilfe", web.getStringExtra("url"))
    }

    /** A campaign's link and its product's link, as the shop's pages name them, show that campaign's products and that product. */
    @Test
    fun aCampaignLinkAndItsProductLinkShowTheirContent() {
        val product = open("https://www.shop.example/kampagne/200/3")
        assertEquals("1_3", product.getStringExtra("productId"))
        val pdp = Robolectric.buildActivity(ProductDetailsActivity::class.java, product).setup().get()
        assertNotNull(TestBackend.await { findText(pdp.window.decorView, "Leinen-Bettwaesche Ostsee") })

        val campaign = open("https://www.shop.example/kampagne/200")
        assertEquals(ProductListActivity::class.java.name, campaign.component!!.className)
        // The campaign number takes the same prefix: 200 becomes 1_200.
        assertEquals("1_200", campaign.getStringExtra("campaign_id"))
        val list = Robolectric.buildActivity(ProductListActivity::class.java, campaign).setup().get()
        // The names are compared in the order the list shows them.
        assertEquals(listOf("Leinen-Bettwaesche Ostsee", "Kissenbezug Duene"), TestBackend.await { list.shownNames()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun anUnknownLinkFallsBackToTheCampaigns() {
        val home = open("https://www.shop.example/irgendwas")
        assertEquals(HomePageActivity::class.java.name, home.component!!.className)
        // defaultPage 0 is the campaigns tab, used when no path segment is recognised.
        assertEquals(0, home.getIntExtra("defaultPage", -1))
    }

    @Test
    fun anUnknownLinkWithANumberOpensThatProduct() {
        // The trailing number alone is enough for a product: 4711 becomes 1_4711.
        val product = open("https://www.shop.example/irgendwas/4711")
        assertEquals(ProductDetailsActivity::class.java.name, product.component!!.className)
        assertEquals("1_4711", product.getStringExtra("productId"))
    }

    @Test
    fun anAdjustLinkToTheAccountOpensTheAccountTab() {
        // A custom-scheme link with an adj_t parameter; its account host leads to tab 4.
        val account = open("shopapp://account?adj_t=x1y2z3")
        assertEquals(HomePageActivity::class.java.name, account.component!!.className)
        assertEquals(4, account.getIntExtra("defaultPage", -1))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
