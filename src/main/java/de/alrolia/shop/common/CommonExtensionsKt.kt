/*
 * Provides stateless extension functions shared across screens: campaign countdowns with
 * Joda-Time, keyboard hiding, launching a Custom Tab, an email chooser or the store page, sizing
 * dialog windows, and turning EditText edits into a Flow. Each function acts only on the receiver
 * or context it is given. openCustomTab builds its intent step by step, adding the icon,
 * animations, toolbar color and header bundle before it sets the URI and starts the activity.
 */
package de.alrolia.shop.common

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import de.alrolia.shop.R
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.utils.appendQueryParamIfAbsent
import de.alrolia.shop.my_account.rating.RatingActivity
import de.alrolia.shop.use_cases.DeviceTokenStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Returns 0 when more than one whole day remains, unless ignoreDayLimit is set; otherwise returns
 * the milliseconds until endDate, which are negative once it has passed. Example: an end 30 hours
 * ahead counts as 1 day, so 108,000,000 is returned; 3 days ahead gives 0.
 */
fun Campaign.remainingMillis(ignoreDayLimit: Boolean) =
    DateTime().let { now ->
        val endDate = DateTime(endDate.time)
        if (Days.daysBetween(now, endDate).days > 1 && !ignoreDayLimit) 0L else endDate.millis - now.millis
    }

/**
 * Counts whole days to endDate and adds one, so an end 30 hours ahead yields 2 and one 5 hours
 * ahead yields 1.
 */
fun Campaign.remainingDays() =
    DateTime().let { now ->
        Days.daysBetween(now, DateTime(endDate.time)).days + 1
    }

fun Fragment.hideKeyboard() {
    // requireActivity throws if the fragment is not attached.
    requireActivity().hideKeyboard()
}

fun FragmentActivity.hideKeyboard() {
    // Without a focused view there is no window token to hide the keyboard from, so nothing
    // happens.
    if (this.currentFocus != null) {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }
}

fun Context.openCustomTab(
    url: String,
    showBackArrow: Boolean = true,
    reporter: (Exception) -> Unit,
    appPreferences: AppPreferences,
    deviceTokenStore: DeviceTokenStore,
    aaid: String = ""
) {

    // Sent through the browser headers extra further down, so pages opened here receive the device
    // and refresh identifiers.
    val userToken = Bundle()
    userToken.putString("api-device", "android")
    userToken.putString("x-auth-device-token", deviceTokenStore.getDeviceToken())
    userToken.putString("x-auth-refresh-id", appPreferences.getRefreshId())

    val intentBuilder = Intent(Intent.ACTION_VIEW)
    if (showBackArrow) {
        // Custom Tabs takes the close icon as a Bitmap, so the drawable is converted at its
        // intrinsic size.
        val backIcon = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back_white)
        if (backIcon != null) {
            val width = backIcon.intrinsicWidth
            val height = backIcon.intrinsicHeight
            // render the icon into a bitmap of its intrinsic size
            val bitmap = if (backIcon is BitmapDrawable) {
                require(backIcon.bitmap != null) { "bitmap is null" }
                if (width == backIcon.bitmap.width && height == backIcon.bitmap.height) {
                    backIcon.bitmap
                } else {
                    Bitmap.createScaledBitmap(backIcon.bitmap, width, height, true)
                }
            } else {
                val bounds = backIcon.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                // createBitmap throws when the intrinsic size is not positive, and this runs
                // outside the try, so reporter never sees it.
                val drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Bounds are changed only for drawing and restored afterwards, so the drawable
                // keeps its previous bounds.
                backIcon.setBounds(0, 0, width, height)
                backIcon.draw(Canvas(drawn))
                backIcon.setBounds(left, top, right, bottom)
                drawn
            }
            intentBuilder.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", bitmap)
        }
    }

    // Enter animation, applied by startActivity; the exit animation below goes in as an extra and
    // plays when the tab closes.
    val args = ActivityOptions.makeCustomAnimation(
        this,
        R.anim.slide_in_from_right,
        R.anim.no_animation
    ).toBundle()

    intentBuilder.putExtra(
        "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
        ActivityOptions.makeCustomAnimation(
            this,
            R.anim.no_animation,
            R.anim.slide_out_to_right
        ).toBundle()
    )

    // the session extra is added even without a session
    if (!intentBuilder.hasExtra("android.support.customtabs.extra.SESSION")) {
        // The Custom Tabs protocol recognises an intent only when this key is present, so a null
        // binder is stored.
        val extras = Bundle()
        extras.putBinder("android.support.customtabs.extra.SESSION", null)
        intentBuilder.putExtras(extras)
    }

    intentBuilder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

    // OR with 0xFF000000 forces full opacity: a color of 0x00336699 becomes 0xFF336699.
    val backgroundColorWithAlpha = 0xFF000000.toInt() or androidx.core.content.ContextCompat.getColor(
        this,
        R.color.main
    )
    val toolbar = Bundle()
    toolbar.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", backgroundColorWithAlpha)

    intentBuilder.putExtras(toolbar)

    intentBuilder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

    try {
        intentBuilder.putExtra("com.android.browser.headers", userToken)
        var uri = Uri.parse(url)
            .appendQueryParamIfAbsent("app-device", "android")
            .appendQueryParamIfAbsent("app-version", "15.8.0")
            .appendQueryParamIfAbsent("device-id-type", "AAID")
            .appendQueryParamIfAbsent("device-id", aaid)

        // Any url containing .pdf, even in its query, is wrapped in a Google Docs viewer link,
        // with the full URI, parameters included, encoded as the url parameter.
        if (url.contains(".pdf")) {
            uri = Uri.parse("https://docs.google.com/gview?embedded=true&url=${Uri.encode(uri.toString())}")
        } else {
            // open the link in the default handler for web links
            val customTabsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com"))
            // A resolved package of android is the system chooser, meaning no default is set, so
            // the package stays unset and Android decides.
            val pi = packageManager.resolveActivity(customTabsIntent, PackageManager.MATCH_DEFAULT_ONLY)
            pi?.activityInfo?.packageName?.takeIf { it != "android" }?.let { packageName ->
                intentBuilder.setPackage(packageName)
            }
        }
        intentBuilder.setData(uri)
        startActivity(intentBuilder, args)
    } catch (ex: Exception) {
        // Any failure from building or starting the intent, including a missing browser, goes to
        // reporter instead of propagating.
        reporter(ex)
    }
}

fun Context.sendEmail(emailAddress: String) {
    // Encoding keeps characters such as + or ? in the address from being read as URI syntax.
    val uriText = "mailto:" + Uri.encode(emailAddress)
    val uri = Uri.parse(uriText)
    // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email; subject and
    // body start empty.
    val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
    sendIntent.putExtra(Intent.EXTRA_TEXT, "")
    startActivity(Intent.createChooser(sendIntent, ""))
}

fun openAppStore(activity: RatingActivity) {
    // Opens the store app first and falls back to the web page when no app handles the market
    // scheme; the fallback call has no catch of its own.
    try {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.app")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
            )
        )
    }
}

fun DialogFragment.setupFullWidthDialog() {
    // Each call does nothing while dialog or its window is null, so this must run after the dialog
    // is created, such as in onStart.
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog?.window?.setGravity(Gravity.BOTTOM)
    dialog?.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
}

@OptIn(ExperimentalCoroutinesApi::class)
fun EditText.textChanges(): Flow<CharSequence?> {
    // Each collector registers its own watcher, and awaitClose removes it when collection is
    // cancelled; onStart emits the current text before any edit.
    return callbackFlow {
        // The check runs when collection starts, so the collecting coroutine must be on the main
        // thread.
        check(android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) { "Must be called on the main application thread" }
        val listener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // trySend does not suspend, and its result is ignored.
                trySend(s)
            }
        }
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }
}
