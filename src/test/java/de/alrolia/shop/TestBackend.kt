package de.alrolia.shop

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.device.AndroidKeyStoreStandIn
import app.shop.ui.AppHelpers
import java.io.File
import java.time.Duration
import java.util.Locale

/** The backend stand-in for a test run, started once and named by the app's setting before the app is created; the device's keystore stand-in comes with it. */
object TestBackend {
    /** AppHelpers keeps the chosen language for the process, and the language sets the JVM's locale: a test that picks one starts afresh. */
    fun freshLanguage() {
        AppHelpers.prefs = null
        AppHelpers.prefsCache = null
        Locale.setDefault(Locale.US)
    }

    val server = BackendStandIn(File("../stubs/backend/seed.json"), quiet = true)

    fun start(): BackendStandIn {
        AndroidKeyStoreStandIn.install()
        if (server.port < 0) {
            server.start()
            System.setProperty("alrolia.backend", "http://127.0.0.1:${server.port}")
        }
        return server
    }

    /** Runs the main looper, in steps of real time too, until [done] holds or [seconds] pass. */
    fun <T> await(seconds: Int = 10, done: () -> T?): T? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }
}
