package de.alrolia.shop.tutorial

import android.content.Context
import android.widget.TextView
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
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
import utils.widgets.SafeViewPager

/** Job 04: on a first run the tutorial shows its pages and asks for a country; the choice sets the language and restarts the tutorial in it. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("alrolia_shared_prefs.xml", Context.MODE_PRIVATE)

    @Test
    fun aFirstRunPicksACountryAndTheTutorialRestartsInItsLanguage() {
        prefs.edit().putBoolean("isAdjustConsentAccepted", true).commit()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = tutorial.findViewById<SafeViewPager>(R.id.viewPagerTutorials)!!
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        assertFalse(Tutorial.countriesDialog(tutorial).isCancelable)

        val next = Tutorial.pickCountry(tutorial, "Netherlands")
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        assertEquals("nl", next.getStringExtra("tutorial country code"))
        assertEquals("nl", TestBackend.await { prefs.getString("language", null) })
        assertFalse(prefs.getBoolean("isAdjustConsentAccepted", true))

        val restarted = Robolectric.buildActivity(TutorialActivity::class.java, next).setup().get()
        assertEquals("Inloggen", restarted.findViewById<TextView>(R.id.textViewLogin)!!.text.toString())
        assertNull(restarted.supportFragmentManager.findFragmentByTag("countriesDialog"))
    }

    @Test
    fun aCountryChosenBeforeLeavesTheDialogCancelable() {
        prefs.edit().putString("language", "pl").commit()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertTrue(Tutorial.countriesDialog(tutorial).isCancelable)
    }

    @Test
    fun anUnsupportedLanguageIsStoredAsEnglish() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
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
