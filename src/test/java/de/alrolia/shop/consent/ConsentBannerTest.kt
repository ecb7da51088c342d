/*
 * Covers the consent banner shown by the second tutorial start: accepting all, denying all,
 * choosing per service on a second dialog, and opting out of one vendor afterwards. Each test
 * waits for the registered-response flag in the app's shared preferences before reading the
 * per-vendor flags, since the answer is written asynchronously. The accept test also reads the
 * event log of TestBackend's server and checks that the tutorial's skip control stays locked until
 * consent is given.
 */
package de.alrolia.shop.consent

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.tutorial.Tutorial
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 12: after the country choice the tutorial shows the consent banner; the answer is stored per vendor and sent to the events service. */
@RunWith(RobolectricTestRunner::class)
class ConsentBannerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The per-vendor consent flags the banner's answers produce are read from this file.
     */
    private val prefs = app.getSharedPreferences("alrolia_shared_prefs.xml", Context.MODE_PRIVATE)

    /** Picks Germany on the first tutorial screen and opens the tutorial it restarts with. */
    private fun tutorialWithBanner(): Pair<TutorialActivity, AlertDialog> {
        // The first TutorialActivity only serves as the screen pickCountry acts on; the intent it
        // returns starts the tutorial that shows the banner.
        val first = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, Tutorial.pickCountry(first, "Germany")).setup().get()
        // The banner appears after setup, so the wait polls the latest dialog until it is an
        // AlertDialog.
        val banner = TestBackend.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        return tutorial to banner
    }

    @Test
    fun acceptingAllStoresTheConsentsAndUnlocksTheTutorial() {
        // Set before the tutorial is built, so the default is in place when the banner's answer is
        // handled.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to true))
        val (tutorial, banner) = tutorialWithBanner()
        val skip = tutorial.findViewById<View>(R.id.textViewSkip)!!
        // Checked again after accepting: the skip control must only become clickable once consent
        // is stored.
        assertFalse(skip.isClickable)

        banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // takeIf turns false into null, so the wait keeps polling until the flag is true.
        assertEquals(true, TestBackend.await { prefs.getBoolean("isUsercentricsResponseRegistered", false).takeIf { it } })
        assertTrue(prefs.getBoolean("isAdjustConsentAccepted", false))
        assertTrue(prefs.getBoolean("isEmarsysConsentAccepted", false))
        // lastOrNull takes the newest consent-status-changed event, so one logged by another test
        // does not decide the check unless it is the newest.
        val event = TestBackend.await { TestBackend.server.events().lastOrNull { it.name == "consent-status-changed" } }
        assertNotNull(event)
        assertTrue(event!!.body.contains("\"Adjust\":true"))

        assertTrue(skip.isClickable)
        skip.performClick()
        assertEquals(LoginActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
    }

    @Test
    fun denyingAllKeepsOnlyTheEssentialService() {
        val (_, banner) = tutorialWithBanner()
        banner.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The result is not asserted; the wait only makes sure the answer is stored before the
        // flags are read, and the Adjust flag is read with default true so a missing key fails.
        TestBackend.await { prefs.getBoolean("isUsercentricsResponseRegistered", false).takeIf { it } }
        assertFalse(prefs.getBoolean("isAdjustConsentAccepted", true))
        assertTrue(prefs.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false))
    }

    @Test
    fun theSecondLayerStoresTheChoicePerService() {
        val (_, banner) = tutorialWithBanner()
        banner.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The block always yields null, so this only gives the neutral button's click time to open
        // the second dialog.
        TestBackend.await(1) { null }
        // The banner stays the latest dialog until the second appears, so !== keeps it from being
        // taken.
        val second = TestBackend.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== banner } }!!
        val services = second.listView
        // Finds Adjust's row by its adapter item; first throws if no row holds Adjust.
        val adjust = (0 until services.adapter.count).first { services.adapter.getItem(it) == "Adjust" }
        shadowOf(services).performItemClick(adjust)
        // Neutral on the second layer saves the per-service choice: Adjust ticked, Emarsys left
        // off, as the asserts below read.
        second.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        TestBackend.await { prefs.getBoolean("isUsercentricsResponseRegistered", false).takeIf { it } }
        assertTrue(prefs.getBoolean("isAdjustConsentAccepted", false))
        assertFalse(prefs.getBoolean("isEmarsysConsentAccepted", true))
    }

    @Test
    fun optingOutOfOneVendorKeepsTheOthers() {
        val (tutorial, banner) = tutorialWithBanner()
        banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestBackend.await { prefs.getBoolean("isAdjustConsentAccepted", false).takeIf { it } }
        var message: String? = null
        // The opt-out reports through a callback; its message is captured for the assertion.
        tutorial.showUsercentricsBannerUseCase.optOutFromConsents("adjust") { message = it }
        assertEquals("Consent Saved Successfully", message)
        assertFalse(prefs.getBoolean("isAdjustConsentAccepted", true))
        assertTrue(prefs.getBoolean("isEmarsysConsentAccepted", false))
    }

    @Before
    fun freshProcess() = TestBackend.freshLanguage()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
