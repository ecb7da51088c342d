package de.alrolia.shop.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestReachesHome() {
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        org.robolectric.shadows.ShadowLog.stream = System.out
        app.sharedPreferences.preferences.saveString("tutorialPassed", "true")
        app.sharedPreferences.preferences.saveBoolean("onboardingDisplayed", false)
        app.sharedPreferences.accountPreferences.saveBoolean("skipped_login", true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(HomePageActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
        TestBackend.await(5) { null }
        texts(home.window.decorView).forEach { println("[screen] $it") }
        println(TestBackend.server.requests().joinToString("\n"))
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
