/*
 * A Robolectric test of the first run. It checks the manifest's application class and launcher
 * activity, and that starting the application puts the advertising id on the tracking platform. It
 * then launches the splash and expects it to start the tutorial. Each check that depends on
 * asynchronous work goes through TestBackend.await, which runs the main looper until a result
 * appears.
 */
package de.alrolia.shop

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.view.activity.SplashScreenActivity
import de.alrolia.shop.view.activity.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's application and launcher, and the first-run routing to the tutorial. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunGoesFromTheSplashToTheTutorial() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AlroliaApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        // The application's start puts the device's advertising id on the tracking platform.
        val aaid = AdvertisingIdClient.getAdvertisingIdInfo(app).id
        // The device id arrives asynchronously, so await polls until it equals the advertising id;
        // after ten seconds without a match await returns null and the assertion fails.
        assertEquals(aaid, TestBackend.await { TrackingEventFactory.platform.deviceId.takeIf { it == aaid } })

        Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup()
        // Robolectric does not launch started activities itself: nextStartedActivity pops the next
        // queued intent, and await retries until the splash has queued one.
        val next = TestBackend.await { shadowOf(app).nextStartedActivity }
        assertEquals(TutorialActivity::class.java.name, next?.component?.className)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
