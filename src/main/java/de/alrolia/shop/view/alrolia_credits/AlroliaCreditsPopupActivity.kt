/*
 * Shows a credits popup as its own activity, with a Compose tree that stacks the AlroliaPopup
 * dialog under an info overlay that fades in above it. One remembered flag, showInfoPopup, is
 * shared by the popup body and the overlay, and each flips it, so the body opens the info view and
 * the overlay closes it. Each popup button sets an activity result and finishes, which hands
 * control back to the caller.
 */
package de.alrolia.shop.view.alrolia_credits

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.BaseActivity
import de.alrolia.shop.view.popup.AlroliaPopup

class AlroliaCreditsPopupActivity : BaseActivity() {

    /**
     * Back presses are ignored, so the activity closes only through the two popup buttons.
     */
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swaps the default window transition for this activity's opening animation pair.
        overridePendingTransition(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim)

        setContent {
            // Starts false, so the info overlay is hidden at launch; plain remember keeps it
            // across recompositions but not across activity recreation.
            var showInfoPopup by remember { mutableStateOf(false) }

            // Box draws its children in order, so the overlay composed second sits on top of the
            // popup and covers it at full size.
            Box {
                AlroliaPopup(
                    onCancelButtonPressed = {
                        setResult(RESULT_OK)
                        finish()
                    },
                    onOkButtonPressed = {
                        setResult(RESULT_CANCELED)
                        finish()
                    },
                    cancelButtonText = R.string.cancel_giftcard,
                    okButtonText = R.string.alrolia_credits,
                ) {
                    AlroliaCreditsPopupView {
                        showInfoPopup = !showInfoPopup
                    }
                }

                // Fades the overlay in from fully transparent and back out, each over 150 ms with
                // no delay; when hidden, its content leaves composition.
                AnimatedVisibility(
                    visible = showInfoPopup,
                    modifier = Modifier.fillMaxSize(),
                    enter = fadeIn(
                        initialAlpha = 0f,
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = FastOutSlowInEasing,
                        ),
                    ),
                    exit = fadeOut(
                        animationSpec = tween(
                            durationMillis = 150,
                            delayMillis = 0,
                            easing = FastOutSlowInEasing,
                        ),
                    ),
                ) {
                    // Flipping the same flag from inside the overlay sets it back to false, which
                    // starts the fade-out.
                    MoreInfoView {
                        showInfoPopup = !showInfoPopup
                    }
                }
            }
        }
    }
}
