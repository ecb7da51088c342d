package de.alrolia.shop.premium_campaigns

import de.alrolia.shop.AlroliaApplication
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.ComposeScreen.texts
import de.alrolia.shop.TestBackend
import de.alrolia.shop.deeplinking.returningGuest
import de.alrolia.shop.home.tapCampaignCard
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivity
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.remoteConfigWith
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 20: a guest opens the premium campaign (flag "premium", and_isPremiumCampaignEnabled) from its card in the campaigns tab, sees its products and opens one */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumCampaignTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun openPremiumCampaign(): PremiumCampaignActivity {
        returningGuest()
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        remoteConfigWith("and_isPremiumCampaignEnabled" to true)
        // The campaign as the tab lists it (CampaignsRepository's "1_c200"): its card, tapped as a user does.
        home.tapCampaignCard("Linnea Home")
        val opened = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(PremiumCampaignActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(PremiumCampaignActivity::class.java, opened).setup().get()
    }

    @Test
    fun thePremiumPageShowsTheCampaignsProductsAndOpensOne() {
        val page = openPremiumCampaign()
        // Its header names the campaign over the fancy banner of its premium page (campaign/teaser "data"); the legal footer is shown.
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { "Linnea Home" in it && "Leinen fuer jede Nacht" in it } } != null)
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { "Agb" in it } } != null)
        // The banner's super-title shows in its own colour, not the title's.
        val colours = ComposeScreen.nodes().filter { "Linnea" in it.texts() }.mapNotNull { node ->
            mutableListOf<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }.firstOrNull()?.layoutInput?.style?.color
        }
        assertTrue(colours.toString(), Color(0xFFB5651D) in colours)
        // Below the banner the campaign's products are listed; tapping one opens its details.
        val shown = TestBackend.await { ComposeScreen.texts().takeIf { "Kissenbezug Duene" in it } ?: null.also { ComposeScreen.scrollDown(400f) } }
        assertTrue(shown != null)
        assertTrue(ComposeScreen.click("Kissenbezug Duene"))
        val details = TestBackend.await { shadowOf(page).nextStartedActivity }!!
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
