package de.alrolia.shop.model.tracking

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 43: the app's events go to the events endpoint, only while the remote flag allows tracking. */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    private fun landingEvents() = TestBackend.server.events().filter { it.name == "landing-page-displayed" }

    @Test
    fun aPageViewReachesTheEventsEndpoint() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to true))
        app.trackingService.track(TrackingEventFactory.landingPageDisplayed("welcome", "page-view-1"))
        val event = TestBackend.await { landingEvents().firstOrNull { "page-view-1" in it.body } }
        assertTrue(event!!.body.contains("\"landingPageId\":\"welcome\""))
        assertTrue(event.body.contains("\"platform\""))
    }

    @Test
    fun nothingIsSentWhileTrackingIsOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("andTrackingInternal" to false))
        app.trackingService.track(TrackingEventFactory.landingPageDisplayed("welcome", "page-view-2"))
        TestBackend.await(2) { null }
        assertEquals(emptyList<Any>(), landingEvents().filter { "page-view-2" in it.body })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
