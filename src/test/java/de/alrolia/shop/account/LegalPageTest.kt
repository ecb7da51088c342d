package de.alrolia.shop.account

import de.alrolia.shop.ComposeScreen
import android.content.Intent
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.fragment.LegalInformationFragment
import de.alrolia.shop.legal_page.LegalPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29: the data protection link of a German shop opens the legal page, which shows the legal text and scrolls to a section it was opened for; the legal information fragment shows its text. */
@RunWith(RobolectricTestRunner::class)
class LegalPageTest {
    private fun legalPage(intent: Intent) = Robolectric.buildActivity(LegalPageActivity::class.java, intent).setup().get()
        .let { page -> page to TestBackend.await { webViewIn(page.window.decorView) }!! }

    @Test
    fun theDataProtectionLinkOpensTheLegalText() {
        val home = homeLoggedIn()
        home.navigator.openDataProtection(home)
        val (_, web) = legalPage(nextStarted(LegalPageActivity::class.java)!!)
        val loaded = shadowOf(web).lastLoadDataWithBaseURL
        assertTrue(loaded.data, loaded.data.isNotEmpty() && "Not Found!" !in loaded.data)
    }

    @Test
    fun theNewsletterSectionIsScrolledTo() {
        val (page, web) = legalPage(Intent(org.robolectric.RuntimeEnvironment.getApplication(), LegalPageActivity::class.java).putExtra("SCROLL_TO", "Newsletter"))
        shadowOf(web).webViewClient.onPageFinished(web, "shop.example")
        assertTrue(shadowOf(web).lastEvaluatedJavascript, "getElementById('newsletter')" in shadowOf(web).lastEvaluatedJavascript)
        assertEquals(false, page.isFinishing)
    }

    /** LegalInformationFragment has no place in the program (no navigation graph names it): it is shown from its own start, in the home page. */
    @Test
    fun theLegalInformationFragmentShowsTheLegalText() {
        val home = homeLoggedIn()
        val fragment = LegalInformationFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = home.getString(R.string.registration_legal_information_short_first)
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { t -> t.any { it.startsWith(first) } } } != null)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
