/*
 * Unit tests of RemoteConfigHelper's URL lookup and demo-user check. helper() sets Remote Config
 * defaults for the given keys, then builds the helper over AppPreferences. Plain Application
 * replaces the shop's application class, so only these keys and preferences are in play. The
 * signed-in email is changed through the shared preferences between lookups.
 */
package utils

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.alrolia.shop.model.preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The web page and checkout URLs come from Remote Config by language; demo users read the qa keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * AppPreferences is given three ordinary SharedPreferences files.
     */
    private val preferences = AppPreferences(
        context.getSharedPreferences("plain", Context.MODE_PRIVATE),
        context.getSharedPreferences("encrypted", Context.MODE_PRIVATE),
        context.getSharedPreferences("old", Context.MODE_PRIVATE),
    )

    private fun helper(vararg values: Pair<String, Any>): RemoteConfigHelper {
        // Only defaults are set and nothing is fetched, so the helper reads exactly these values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
        return RemoteConfigHelper(preferences)
    }

    @Test
    fun checkoutFallsBackOnlyForPolishAndDutch() {
        val helper = helper(
            "and_urlCHECKOUT_pl" to "https://www.shop-pl.example/checkout",
            "and_urlCHECKOUTNEW_pl" to "",
            "and_urlCHECKOUT_de" to "https://www.shop-de.example/checkout",
            "and_urlCHECKOUTNEW_de" to "",
            "and_urlFAQ_de" to "https://www.shop-de.example/faq",
        )
        // The empty and_urlCHECKOUTNEW_pl falls back to and_urlCHECKOUT_pl.
        assertEquals("https://www.shop-pl.example/checkout", helper.getUrlWithFallback("pl", UrlKey.CHECKOUTNEW))
        // The German key is just as empty, yet gives "", with no fallback.
        assertEquals("", helper.getUrlWithFallback("de", UrlKey.CHECKOUTNEW))
        assertEquals("https://www.shop-de.example/faq", helper.getUrlWithFallback("de", UrlKey.FAQ))
    }

    @Test
    fun demoUsersReadTheQaKeys() {
        val helper = helper(
            "demoUsersWithBooleanValuesEnabled" to "qa@shop.example",
            "and_urlFAQ_de" to "https://www.shop-de.example/faq",
            "and_qaUrlFAQ_de" to "https://qa.shop-de.example/faq",
        )
        preferences.setUserEmail("someone@shop.example")
        assertFalse(helper.isDemoUser())
        // An email not in the demo list reads the normal key.
        assertEquals("https://www.shop-de.example/faq", helper.getUrlWithFallback("de", UrlKey.FAQ))
        preferences.setUserEmail("qa@shop.example")
        assertTrue(helper.isDemoUser())
        // The listed email switches the lookup to and_qaUrlFAQ_de.
        assertEquals("https://qa.shop-de.example/faq", helper.getUrlWithFallback("de", UrlKey.FAQ))
    }
}
