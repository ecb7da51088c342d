/*
 * Checks the invite tab inside the campaigns holder of a logged-in home screen: the URL its
 * WebView loads, that an access-token header goes with it, and that a mailto link is handed to
 * another app as an ACTION_VIEW intent. A hand-made WebResourceRequest feeds the request-based
 * shouldOverrideUrlLoading overload, since no real page navigates under Robolectric.
 */
package de.alrolia.shop.account

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import de.alrolia.shop.TestBackend
import de.alrolia.shop.shopping_feed.services.TellAFriendFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 40: the shopping feed's third tab loads the invite page with the user's session, and hands share links to other apps. */
@RunWith(RobolectricTestRunner::class)
class TellAFriendTest {
    /**
     * Reports a main-frame GET with a user gesture, no redirect and no headers, so only the URL
     * can steer the client's decision.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun theInviteTabLoadsTheInvitePageAndSharesByMail() {
        val home = homeLoggedIn()
        val holder = home.viewPagerAdapter.fragments[0] as CampaignsHolderFragment
        // The holder's pager adapter fills in later, so the wait repeats until slot 2 exists; the
        // safe cast yields null while it is missing.
        val tab = TestBackend.await { holder.pagerAdapter?.fragments?.get(2) as TellAFriendFragment? }!!
        // The fragment's view exists only once it is created, so each try searches a fresh view
        // for the WebView.
        val web = TestBackend.await { tab.view?.let { webViewIn(it) } }!!
        val shadow = shadowOf(web)
        assertEquals("https://www.shop-de.example/invite?source=secondary_navigation&app-device=android", shadow.lastLoadedUrl)
        // orEmpty turns a missing header into an empty string, so a missing token fails the
        // assertion instead of throwing.
        assertTrue(shadow.lastAdditionalHttpHeaders["x-auth-access-token"].orEmpty().isNotEmpty())

        // True means the WebView does not load the mailto link; the client starts an activity for
        // it instead, read back on the next line.
        assertTrue(shadow.webViewClient.shouldOverrideUrlLoading(web, request("mailto:friend@example.test?subject=Invite")))
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, share.action)
        assertEquals("mailto:friend@example.test?subject=Invite", share.dataString)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
