/*
 * Shows a campaign time banner whose background image and text depend on the banner type in the
 * given data. A one-time effect reads that type: the two timer types raise a flag that a second
 * effect watches to build a countdown, while the default type writes a fixed days-left text. Tick
 * callbacks rewrite the label and timer text held in remembered state. The finish callback hides
 * the whole banner, and disposal cancels whatever countdown is stored.
 */
package de.alrolia.shop.premium_campaigns.ui.components.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import countdown.TimerWithCallbacks
import de.alrolia.shop.R
import de.alrolia.shop.premium_campaigns.ui.TimerBannerData
import de.alrolia.shop.premium_campaigns.ui.TimeBannerType
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun TimeBannerView(data: TimerBannerData) {
    val context = LocalContext.current

    // Shared between the effects so the running timer can be cancelled on dispose.
    var countDownModel by remember { mutableStateOf<TimerWithCallbacks?>(null) }
    // Stays empty until the first tick or the default branch fills it, so the second text shows
    // nothing at first.
    var timerText by remember { mutableStateOf("") }
    // Only the timer's finish callback sets this to false. After that the banner drops out of
    // composition and never comes back.
    var shouldNotHideView by remember { mutableStateOf(true) }
    // Keys the countdown effect, so the timer is built only after the type-dispatch effect sets
    // this to true.
    var shouldStartTimer by remember { mutableStateOf(false) }
    // Holds a string resource id rather than text. Each tick replaces it with the tomorrow or
    // today label.
    var endInText by remember { mutableStateOf(R.string.casual_timer_ending_soon_text) }
    var bannerBackground by remember { mutableStateOf(R.drawable.casual_campaign_remaining_time_banner_background) }

    // Runs once with false and does nothing. It runs again when the flag flips to true and then
    // builds the timer from data.remainingMillis.
    LaunchedEffect(shouldStartTimer) {
        if (shouldStartTimer) {
            countDownModel = TimerWithCallbacks(millisInFuture = data.remainingMillis,
                onTick = { daysUntilFinished: Int, hoursUntilFinished: Int, minutesUntilFinished: Int, secondsUntilFinished: Int ->
                    if (daysUntilFinished == 1) {
                        // Exactly one remaining day uses days, hours and minutes. Any other day
                        // count, including 0, uses hours, minutes and seconds; for example, 0
                        // days, 2 h, 5 m and 9 s formats the today string with 2, 5 and 9.
                        timerText = String.format(
                            context.getString(R.string.campaign_ends_tomorrow),
                            daysUntilFinished,
                            hoursUntilFinished,
                            minutesUntilFinished
                        )
                        endInText = R.string.ends_tomorrow
                    } else {
                        timerText = String.format(
                            context.getString(R.string.campaign_ends_today),
                            hoursUntilFinished,
                            minutesUntilFinished,
                            secondsUntilFinished
                        )
                        endInText = R.string.ends_today
                    }
                },
                onFinish = {
                    shouldNotHideView = false
                })
        }
    }
    // onDispose cancels the timer stored at that moment. For the default type it stays null, so
    // nothing is cancelled.
    DisposableEffect(LocalLifecycleOwner.current) {
        onDispose {
            countDownModel?.cancel()
        }
    }

    // The constant key makes this run once per entry into composition, choosing the background and
    // whether a countdown starts.
    LaunchedEffect(key1 = true) {
        when (data.timeBannerType) {
            TimeBannerType.RUNNING_OUT_SOON_TIMER -> {
                shouldStartTimer = true
                bannerBackground = R.drawable.casual_campaign_big_remaining_time_banner_background
            }
            TimeBannerType.LAUD_TIMER -> {
                shouldStartTimer = true
                bannerBackground = R.drawable.campaign_timer_background
            }
            // Never raises shouldStartTimer, so the text stays fixed from data.days and the label
            // keeps its initial resource.
            TimeBannerType.DEFAULT -> {
                timerText =
                    context.getString(R.string.casual_timer_time_left_text, data.days)
                bannerBackground = R.drawable.casual_campaign_remaining_time_banner_background
            }
        }
    }

    if (shouldNotHideView) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Background fills the width, and the Row of two texts is centred over it in the same
            // Box.
            Image(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                painter = painterResource(bannerBackground),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )
            Row(
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = endInText), textAlign = TextAlign.Center, style = AppTypography.typography.h2.copy(
                        color = colorResource(id = R.color.black_333333), fontSize = 14.sp
                    )
                )
                Text(
                    text = timerText, textAlign = TextAlign.Center, style = AppTypography.typography.h2.copy(
                        color = colorResource(id = R.color.black_333333), fontSize = 14.sp
                    )
                )
            }
        }
    }
}
