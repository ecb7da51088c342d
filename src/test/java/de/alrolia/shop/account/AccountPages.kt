package de.alrolia.shop.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.SplashScreenActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Anna logs in, and the app started again (the splash sets Remote Config's defaults) routes her to the home page. */
fun homeLoggedIn(): HomePageActivity {
    val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    LoginScreen().submit("anna@example.test", "Anna#2026")
    Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val next = TestBackend.await { shadowOf(app).nextStartedActivity.takeIf { it?.component?.className == HomePageActivity::class.java.name } }
    return Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
}

/** The next activity started for [cls], passing over others (the notification permission request). */
fun <T : Activity> nextStarted(cls: Class<T>): Intent? =
    TestBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

/** The first WebView under [root]. */
fun webViewIn(root: View): WebView? = when (root) {
    is WebView -> root
    is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { webViewIn(root.getChildAt(it)) }
    else -> null
}
