/*
 * Robolectric tests of the first-run tutorial and its country dialog. They seed and read the app's
 * preferences file, and drive the dialog through the Tutorial helper, which returns the intent the
 * tutorial restarts with. That intent is fed back into buildActivity to check the restarted
 * screen's language. Later tests start SplashScreenActivity to see where a next start leads.
 * TestBackend.freshLanguage runs before every test, and the backend starts once for the class.
 */
package de.alrolia.shop.tutorial

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import utils.widgets.SafeViewPager

/** Job 04: on a first run the tutorial shows its pages and asks for a country; the choice sets the language and restarts the tutorial in it. Job 02: a later start skips the passed tutorial. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests write values here before an activity starts, then read back what the app stored,
     * such as language and the consent flag.
     */
    private val prefs = app.getSharedPreferences("alrolia_shared_prefs.xml", Context.MODE_PRIVATE)

    @Test
    fun aFirstRunPicksACountryAndTheTutorialRestartsInItsLanguage() {
        // Consent is seeded as true so the check below shows that picking a country resets it.
        // That check also defaults to true, so a missing key fails it too.
        prefs.edit().putBoolean("isAdjustConsentAccepted", true).commit()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = tutorial.findViewById<SafeViewPager>(R.id.viewPagerTutorials)!!
        // Until a country is picked and its consent set up, signing up is not offered.
        assertFalse(tutorial.binding!!.buttonSignUp.isClickable)
        assertEquals(3, pager.adapter!!.count)
        // Moves to the last of the three pages before checking the dialog, which cannot be
        // dismissed while no country has been chosen.
        pager.currentItem = 2
        assertFalse(Tutorial.countriesDialog(tutorial).isCancelable)

        val next = Tutorial.pickCountry(tutorial, "Netherlands")
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        // The picked country travels as the "tutorial country code" extra of the restart intent.
        assertEquals("nl", next.getStringExtra("tutorial country code"))
        // Awaited, because the language can be stored after the click returns.
        assertEquals("nl", TestBackend.await { prefs.getString("language", null) })
        assertFalse(prefs.getBoolean("isAdjustConsentAccepted", true))

        val restarted = Robolectric.buildActivity(TutorialActivity::class.java, next).setup().get()
        // The Dutch login label shows that the restarted tutorial uses the picked language. No
        // dialog is shown again.
        assertEquals("Inloggen", restarted.findViewById<TextView>(R.id.textViewLogin)!!.text.toString())
        assertNull(restarted.supportFragmentManager.findFragmentByTag("countriesDialog"))
    }

    /**
     * Native graphics and a 360×760 dp screen make the rows really measure and lay out.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) @Config(qualifiers = "w360dp-h760dp")
    fun everyCountryShowsOnAPhoneAndCanBeTapped() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val dialog = Tutorial.countriesDialog(tutorial)
        // The dialog's window is laid out as the phone's screen holds it: full width, at most its height.
        val screen = tutorial.resources.displayMetrics
        val window = dialog.requireDialog().window!!.decorView
        // Width is exact and height at most the screen's, so the dialog can be shorter but not
        // taller, and rows that do not fit are not created.
        window.measure(MeasureSpec.makeMeasureSpec(screen.widthPixels, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screen.heightPixels, MeasureSpec.AT_MOST))
        window.layout(0, 0, window.measuredWidth, window.measuredHeight)
        // Runs work posted to the main looper, such as binding rows, before the children are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerViewCountries)!!
        // Only laid-out rows are children, so getting all three names proves all three fit on the
        // phone.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Germany", "Netherlands", "Poland"), rows.map { it.findViewById<TextView>(R.id.textViewCountryName)!!.text.toString() })
        // Only the current country (German by default) is ticked.
        assertEquals(listOf(true, false, false), rows.map { it.findViewById<View>(R.id.imageViewSelected)!!.visibility == View.VISIBLE })
        // The third row is Poland, so the restart must carry "pl".
        rows[2].performClick()
        assertEquals("pl", TestBackend.await { shadowOf(app).nextStartedActivity }!!.getStringExtra("tutorial country code"))
    }

    @Test
    fun leavingTheTutorialSendsTheNextStartToTheLogin() {
        val first = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // The tutorial is restarted with the intent Germany's row produced, as a user would see
        // it.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, Tutorial.pickCountry(first, "Germany")).setup().get()
        // Confirms the AlertDialog the restarted tutorial shows, before the login link is used.
        TestBackend.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = tutorial.findViewById<View>(R.id.textViewLogin)!!
        // takeIf turns "not yet clickable" into null, so the test waits until the link is enabled.
        TestBackend.await { login.isClickable.takeIf { it } }
        login.performClick()
        assertEquals(LoginActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)

        // A new start through the launch intent must go to login, which shows the passed tutorial
        // was remembered.
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        assertEquals(LoginActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity }?.component?.className)
    }

    @Test
    fun aCountryChosenBeforeLeavesTheDialogCancelable() {
        // With a language already stored, the dialog may be dismissed.
        prefs.edit().putString("language", "pl").commit()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertTrue(Tutorial.countriesDialog(tutorial).isCancelable)
    }

    @Test
    fun anUnsupportedLanguageIsStoredAsEnglish() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // French is not offered, so it is stored as "en".
        tutorial.countriesInteractor.setLanguage("fr")
        assertEquals("en", TestBackend.await { prefs.getString("language", null) })
    }

    @Before
    fun freshProcess() = TestBackend.freshLanguage()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
