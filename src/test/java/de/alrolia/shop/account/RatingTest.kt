/*
 * Drives the rating page two ways under Robolectric: from the account tab of a logged-in home
 * screen, and straight from an intent carrying the success-page extra. Both tests check which
 * local asset the page's WebView loads first. The first also fires the page-finished callback by
 * hand, then checks the JavaScript the activity loads next and which links its web client handles
 * itself.
 */
package de.alrolia.shop.account

import android.content.Intent
import android.webkit.WebView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.my_account.rating.RatingActivity
import de.alrolia.shop.view.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 27: the account tab's rating row opens the rating page, which fills in the user's e-mail and keeps Play links out. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Test
    fun theAccountTabOpensTheRatingPageFilledWithTheUsersEmail() {
        val home = homeLoggedIn()
        // Selecting the fifth bottom-navigation item by its id switches to the account tab; index
        // 4 is also the pager slot read two lines below, so the two must stay in step.
        home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(4).itemId
        // The block is already true at its first check, so the wait ends at once; it only lets the
        // tab switch settle before the fragment's binding is read.
        TestBackend.await { true }
        (home.viewPagerAdapter.fragments[4] as SettingsFragment).binding.textViewRating.performClick()
        // The click only records the started intent; the next intent for RatingActivity is taken
        // and built into a real activity here.
        val rating = Robolectric.buildActivity(RatingActivity::class.java, nextStarted(RatingActivity::class.java)!!).setup().get()
        val web = rating.findViewById<WebView>(R.id.webView)
        val shadow = shadowOf(web)
        assertEquals("file:///android_asset/rating.html", shadow.lastLoadedUrl)
        // Robolectric fires no page callbacks, so onPageFinished is called with the asset URL; the
        // activity answers by loading a javascript: URL, which replaces lastLoadedUrl.
        shadow.webViewClient.onPageFinished(web, shadow.lastLoadedUrl)
        assertTrue(shadow.lastLoadedUrl, shadow.lastLoadedUrl.startsWith("javascript:") && "'anna@example.test'" in shadow.lastLoadedUrl)
        // False means the WebView loads the local asset itself; true on the next line means the
        // client takes the outside https link, so it never loads in the page.
        assertFalse(shadow.webViewClient.shouldOverrideUrlLoading(web, "file:///android_asset/other.html"))
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=de.alrolia.shop"))
    }

    @Test
    fun fromTheOrderSuccessPageTheSuccessRatingPageLoads() {
        // Only this extra, set to true, picks the success-page asset; this test needs no login
        // because it never reads the user's e-mail.
        val intent = Intent(RuntimeEnvironment.getApplication(), RatingActivity::class.java).putExtra("rating_from_success_page", true)
        val rating = Robolectric.buildActivity(RatingActivity::class.java, intent).setup().get()
        assertEquals("file:///android_asset/success_page_rating.html", shadowOf(rating.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
