/*
 * Logs a user in on the login screen, then replaces the stored access token with an unsigned JWT
 * whose exp lies an hour in the past. Both tests then call the user-data API directly. One checks
 * that a refresh runs first and that its token and a future timestamp are stored. The other sets
 * an unknown refresh id and checks that the refused refresh empties the tokens and starts
 * LoginActivity.
 */
package de.alrolia.shop.login

import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64

/** Job 44: the session behind every call: an expired access token is renewed with the refresh id, a refused one logs out. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    private val prefs get() = app.sharedPreferences

    /** Anna logs in on the login screen; then her access token expired an hour ago. */
    private fun annaWithAnExpiredToken(): String {
        assertEquals(HomePageActivity::class.java.name, LoginScreen().submit("anna@example.test", "Anna#2026"))
        val enc = Base64.getUrlEncoder().withoutPadding()
        // exp counts seconds: at 10_000_000 ms the claim holds 10_000 - 3600 = 6400.
        val claims = "{\"sub\":\"1001\",\"exp\":${System.currentTimeMillis() / 1000 - 3600}}"
        // Header, claims and signature, each base64url without padding, joined by dots in JWT
        // form.
        val expired = enc.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + enc.encodeToString(claims.toByteArray()) + ".x"
        prefs.setToken(expired)
        return expired
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheCall() {
        val expired = annaWithAnExpiredToken()
        val userData = runBlocking { app.userRepository.oneShopApi.fetchUserData() }
        assertEquals("1001", userData.getUserId())
        assertTrue(TestBackend.server.requests().any { it.startsWith("POST /auth/refresh") })
        assertNotEquals(expired, prefs.getToken())
        assertEquals(TestBackend.server.accessTokenOf("anna@example.test"), prefs.getToken())
        // The stored timestamp lies ahead of now, so it marks when the new token runs out, not
        // when it was saved.
        assertTrue(prefs.getTokenTimestamp() > System.currentTimeMillis())
    }

    @Test
    fun aRefusedRefreshLogsTheUserOut() {
        annaWithAnExpiredToken()
        prefs.setRefreshId("rf-unknown")
        // The call may throw once the refresh is refused; only its effects on the preferences and
        // on started screens are checked.
        runCatching { runBlocking { app.userRepository.oneShopApi.fetchUserData() } }
        assertEquals("", prefs.getToken())
        assertEquals("", prefs.getRefreshId())
        // Drains every recorded start until nextStartedActivity returns null, so LoginActivity is
        // found even if other screens were started before it.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), LoginActivity::class.java.name in started)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
