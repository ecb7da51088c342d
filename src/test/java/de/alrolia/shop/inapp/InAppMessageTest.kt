/*
 * Starts the app as a returning guest through the splash screen to the home page, takes the inline
 * in-app view on the first page of the campaigns tab and loads a fixed HTML message into it.
 * Robolectric's WebView runs no script, so callBridge invokes the method registered under
 * "Android" by reflection, as the message's button would. The tests then check which screen the
 * app starts, or the view's visibility. The third test skips the inline view and hands an event to
 * the SDK's registered in-app handler instead. Each test builds its own home page.
 */
package de.alrolia.shop.inapp

import android.view.View
import android.webkit.WebView
import com.emarsys.inapp.ui.InlineInAppView
import de.alrolia.shop.TestBackend
import de.alrolia.shop.deeplinking.nextScreen
import de.alrolia.shop.deeplinking.returningGuest
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.fragment.CampaignsFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 42: an Emarsys inline in-app message on the home page's campaigns is shown; its button follows its link, its close hides it. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    private val app = returningGuest()
    /**
     * The button's onclick fires a DeepLink event whose JSON, HTML-escaped with &quot;, carries
     * the same url the first test passes to the bridge by hand.
     */
    private val message = "<html><body><button onclick=\"Android.triggerAppEvent('DeepLink', '{&quot;url&quot;:&quot;https://www.shop.example/warenkorb&quot;}')\">Zum Warenkorb</button></body></html>"

    private fun home(): HomePageActivity {
        // The splash screen must run first; nextScreen then takes the intent it started, and the
        // home page is built from that intent.
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return Robolectric.buildActivity(HomePageActivity::class.java, nextScreen(app)).setup().get()
    }

    /** The home page's inline message view, with the message Emarsys sends it loaded. */
    private fun inlineMessage(): InlineInAppView {
        val home = home()
        val holder = home.viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        // Waits until the holder's first pager fragment exists and has a view; the nullable cast
        // keeps the wait going while the pager adapter is not ready yet.
        val campaigns = TestBackend.await { (holder.pagerAdapter?.fragments?.get(0) as CampaignsFragment?)?.takeIf { it.view != null } }!!
        return campaigns.binding.ihpInlineMessage.inlineInAppView.apply { loadInApp(message) }
    }

    /** What the message's script calls on the SDK's bridge (Robolectric's WebView runs no script). */
    private fun InlineInAppView.callBridge(method: String, vararg args: String?) {
        val bridge = shadowOf(getChildAt(0) as WebView).getJavascriptInterface("Android")
        // Matches by name only, so the first declared method with that name is the one invoked;
        // isAccessible also lets a non-public method be called.
        bridge.javaClass.declaredMethods.first { it.name == method }.apply { isAccessible = true }.invoke(bridge, *args)
        TestBackend.await { true }
    }

    @Test
    fun anInlineMessageIsShownAndItsButtonOpensItsLink() {
        val view = inlineMessage()
        // Robolectric records the last loadDataWithBaseURL, so this checks that the message
        // reached the WebView unchanged.
        assertEquals(message, shadowOf(view.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data)
        view.callBridge("triggerAppEvent", "DeepLink", "{\"url\":\"https://www.shop.example/warenkorb\"}")
        val bag = nextScreen(app)!!
        assertEquals(HomePageActivity::class.java.name, bag.component!!.className)
        // The cart link opens the home page on page 3 rather than a web page.
        assertEquals(3, bag.getIntExtra("defaultPage", -1))
    }

    @Test
    fun closingTheMessageHidesIt() {
        val view = inlineMessage()
        view.callBridge("close")
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theHomePageFollowsTheLinkOfAnOverlayMessagesButton() {
        // Building the home page registers its in-app event handler, which the next line reads
        // from Emarsys.inApp.
        val home = home()
        // The event Emarsys hands the in-app event handler the home page registered when an overlay's button is pressed.
        com.emarsys.Emarsys.inApp.handler.handleEvent(home, "DeepLink", org.json.JSONObject().put("url", "https://www.shop.example/hilfe"))
        val web = nextScreen(app)!!
        // Unlike the cart link, this link leads to HtmlSitesActivity and carries the url as an
        // extra.
        assertEquals(HtmlSitesActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.shop.example/hilfe", web.getStringExtra("url"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
