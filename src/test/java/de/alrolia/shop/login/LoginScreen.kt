package de.alrolia.shop.login

import android.content.Intent
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.R
import utils.Language
import de.alrolia.shop.TestBackend
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.fragment.LoginFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login screen as the user sees it: LoginActivity's LoginFragment, typed into and submitted. */
class LoginScreen(intent: Intent? = null) {
    init { passedTutorial() }

    val activity: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is LoginFragment } as LoginFragment

    /** Types the e-mail and password and presses the tab's submit button; returns the next screen's class name. */
    fun submit(email: String, password: String): String? {
        val binding = fragment.binding!!
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        binding.signupLabel!!.performClick()
        return next()
    }

    /** The intent of the screen [next] saw started last. */
    var started: Intent? = null

    fun next(): String? = TestBackend.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.also { started = it }?.component?.className
}

/** What the tutorial leaves behind: it was passed, and Germany was chosen. */
fun passedTutorial() {
    val app = RuntimeEnvironment.getApplication() as AlroliaApplication
    app.sharedPreferences.preferences.edit().putString("tutorialPassed", "true").putString("language", "de").commit()
    app.languageResourceProvider.language = Language.de
}
