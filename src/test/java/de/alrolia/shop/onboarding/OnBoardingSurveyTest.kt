package de.alrolia.shop.onboarding

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import de.alrolia.shop.AlroliaApplication
import de.alrolia.shop.ComposeScreen
import de.alrolia.shop.R
import de.alrolia.shop.TestBackend
import de.alrolia.shop.remoteConfigWith
import de.alrolia.shop.login.LoginScreen
import de.alrolia.shop.view.activity.HomePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 11: after the account is confirmed the home page asks the onboarding survey; its answers reach the profile service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnBoardingSurveyTest {
    private val app = RuntimeEnvironment.getApplication() as AlroliaApplication

    /** Anna logs in; her account confirmation left "successfully_registered" (as AccountConfirmWebViewClient does); the home page opens. */
    private fun homeAfterConfirmation(): HomePageActivity {
        remoteConfigWith("andOnboardingQuestionnaire" to true)
        val screen = LoginScreen()
        val binding = screen.fragment.binding!!
        binding.emailInput.setText("anna@example.test")
        binding.passwordInput.setText("Anna#2026")
        binding.signupLabel!!.performClick()
        val next: Intent = TestBackend.await { shadowOf(app).nextStartedActivity }!!
        assertEquals(HomePageActivity::class.java.name, next.component!!.className)
        app.getSharedPreferences("alrolia_shared_prefs.xml", 0).edit().putBoolean("successfully_registered", true).commit()
        return Robolectric.buildActivity(HomePageActivity::class.java, next).setup().get()
    }

    @Test
    fun theSurveyAnswersReachTheProfile() {
        homeAfterConfirmation()
        assertTrue(TestBackend.await { ComposeScreen.texts().takeIf { app.getString(R.string.welcome_to_alrolia) in it } } != null)
        assertTrue(ComposeScreen.click(app.getString(R.string.lets_go)))
        // A tap that lands while the dialog is still settling is repeated, as a user would.
        TestBackend.await { ComposeScreen.texts().takeIf { app.getString(R.string.kids) in it } ?: null.also { ComposeScreen.click(app.getString(R.string.lets_go)) } }!!
        assertTrue(ComposeScreen.click(app.getString(R.string.kids)))
        TestBackend.await { true }
        assertTrue(ComposeScreen.click(app.getString(R.string.next)))
        // The interests are sent as soon as the step is left.
        val profile = TestBackend.await { TestBackend.server.profile("anna@example.test") }!!
        assertTrue(profile, profile.contains("\"preferences\"") && profile.contains("kids"))
        TestBackend.await { ComposeScreen.texts().takeIf { app.getString(R.string.what_are_your_favourite_brands) in it } }!!
        assertTrue(ComposeScreen.click(app.getString(R.string.next)))
        TestBackend.await { ComposeScreen.texts().takeIf { app.getString(R.string.do_you_have_kids) in it } }!!
        assertTrue(ComposeScreen.click(app.getString(R.string.yes_onboarding_survey)))
        TestBackend.await { true }
        // The age ranges' dropdown (the first tappable element after its title) opens; the youngest child is 3 to 5.
        val nodes = ComposeScreen.nodes()
        nodes.drop(nodes.indexOfFirst { app.getString(R.string.age_ranges) in ComposeScreen.run { it.texts() } })
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        TestBackend.await { ComposeScreen.texts().takeIf { app.getString(R.string.age_ranges_3_5) in it } }!!
        assertTrue(ComposeScreen.click(app.getString(R.string.age_ranges_3_5)))
        TestBackend.await { true }
        assertTrue(ComposeScreen.click(app.getString(R.string.to_my_feed)))
        val family = TestBackend.await { TestBackend.server.profile("anna@example.test")?.takeIf { it.contains("\"family\"") } }!!
        assertTrue(family, family.contains("\"yes\"") && family.contains("\"3_5_years\""))
        // The survey is closed and its flag used up.
        TestBackend.await { true }
        assertNull(ComposeScreen.texts().firstOrNull { it == app.getString(R.string.to_my_feed) })
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { TestBackend.start() }
    }
}
