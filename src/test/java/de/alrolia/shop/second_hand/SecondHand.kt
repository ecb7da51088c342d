/*
 * Shared Robolectric helpers for the second-hand tests. accountTab logs in for real, from the
 * splash screen through the login screen to the home page's account tab. SecondHandScreen builds
 * the hub activity and reads the Compose texts in its window. accountTab runs before a
 * SecondHandScreen is built, so the hub opens for a logged-in seller. Each wait goes through
 * TestBackend.await with a block that yields null until it is ready.
 */
package de.alrolia.shop.second_hand

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication() as AlroliaApplication

/** Logs in from the start (splash -> login) and opens the home page's account tab. */
fun accountTab(email: String = "anna@example.test", password: String = "Anna#2026"): Pair<HomePageActivity, SettingsFragment> {
    de.alrolia.shop.login.passedTutorial()
    Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    // nextStartedActivity pops the intent from Robolectric's started-activity queue, so the
    // splash's login intent is used up here.
    assertEquals(LoginActivity::class.java.name, TestBackend.await { shadowOf(app).nextStartedActivity?.component?.className })
    val next = LoginScreen().run {
        fragment.binding!!.emailInput.setText(email)
        fragment.binding!!.passwordInput.setText(password)
        fragment.binding!!.signupLabel!!.performClick()
        // The intent that the login click starts is kept and used below to build the home page
        // with the same extras.
        TestBackend.await { shadowOf(app).nextStartedActivity }!!
    }
    val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
    home.binding.bottomNavigation.selectedItemId = home.binding.bottomNavigation.menu.getItem(4).itemId
    // Awaiting true gives queued work one chance to run before the fragment is read.
    TestBackend.await { true }
    return home to home.viewPagerAdapter.fragments[4] as SettingsFragment
}

/** The second-hand hub as the navigator opens it ([intent] from a screen of the app, or the plain openSecondHand one). */
class SecondHandScreen(intent: Intent = Intent(app, SecondHandActivity::class.java)) {
    val activity: SecondHandActivity = Robolectric.buildActivity(SecondHandActivity::class.java, intent).setup().get()
    val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Uses the navigation host's primary fragment, which is the current destination, or else the
     * last added fragment; it is null when there is neither.
     */
    val current: Fragment? get() = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
    val root get() = activity.window.decorView

    /** Waits until the screen shows [text]. */
    fun await(text: String, seconds: Int = 10): Boolean = TestBackend.await(seconds) { ComposeScreen.texts(root).any { it == text }.takeIf { it } } == true
    /**
     * Reads only this activity's window; the tests pass a dialog's own decor view to reach the
     * dialog's texts.
     */
    fun texts() = ComposeScreen.texts(root)
}
