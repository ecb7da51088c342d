/*
 * Tests AppPreferences built over three SharedPreferences stores: a plain one, one named
 * "encrypted" (an ordinary private store here) and an old one. Building AppPreferences moves a
 * previous install's login, token, language and onboarding flag out of the old store so the new
 * accessors return them, and empties the old store. An old store holding only the SDK key is not
 * moved. clearUserSession drops the token, refresh id and user id.
 */
package de.alrolia.shop.model.preferences

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import utils.Language

/** The session state the start, login and logout rest on, and the move of an old install's preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Kept as a field so a test can fill it before AppPreferences is built and inspect it
     * afterwards.
     */
    private val old = context.getSharedPreferences("old", Context.MODE_PRIVATE)

    /**
     * The move happens when AppPreferences is built, so the old store must be filled before this
     * is called.
     */
    private fun preferences() = AppPreferences(
        context.getSharedPreferences("plain", Context.MODE_PRIVATE),
        context.getSharedPreferences("encrypted", Context.MODE_PRIVATE),
        old,
    )

    @Test
    fun anOldInstallKeepsItsLoginAndLanguage() {
        // commit() writes synchronously, so the values are in the old store before preferences()
        // reads it.
        old.edit().putString("userPassword", "Anna#2026").putString("token", "t-1")
            .putString("language", "nl").putBoolean("onboardingDisplayed", true).commit()
        val preferences = preferences()
        assertTrue(preferences.isLoggedIn())
        assertTrue(preferences.hasValidToken())
        assertEquals(Language.nl, preferences.getLanguage())
        // The onboarding flag is read straight from the store exposed as sharedPreferences, where
        // the move puts it.
        assertTrue(preferences.sharedPreferences.getBoolean("onboardingDisplayed", false))
        // An empty old store shows that every moved key was also removed from it.
        assertTrue(old.all.isEmpty())
    }

    @Test
    fun anOldStoreWithOnlyFacebookKeysIsLeftAlone() {
        old.edit().putString("com.facebook.sdk.appId", "1").commit()
        val preferences = preferences()
        assertFalse(preferences.isLoggedIn())
        // The SDK key is still there: the old store is not cleared when it holds no login to move.
        assertEquals(setOf("com.facebook.sdk.appId"), old.all.keys)
    }

    @Test
    fun logoutClearsTheSession() {
        val preferences = preferences()
        preferences.setToken("t-2")
        preferences.setRefreshId("r-2")
        preferences.setUserId("u-2")
        assertTrue(preferences.hasValidToken())
        assertTrue(preferences.hasRefreshToken())
        preferences.clearUserSession()
        assertFalse(preferences.hasValidToken())
        assertFalse(preferences.hasRefreshToken())
        // After the session is cleared, the user id reads as an empty string rather than the value
        // set above.
        assertEquals("", preferences.getUserId())
    }
}
