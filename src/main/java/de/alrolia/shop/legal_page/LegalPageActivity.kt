/*
 * Shows a bundled HTML legal text in a full-screen WebView inside a Compose Scaffold, and passes
 * consent actions from the page to the consent use case. onCreate sets up the UI state: a
 * back-enabled flag, a stack of scroll positions and an optional target section read from the
 * intent. It hands the flag setter, section, view ref and stack to LegalPageWebViewClient. The
 * system back button and the header arrow both call handleBackPress. While backEnabled is true it
 * steps back through the WebView history; otherwise it closes the activity. Opt-out results come
 * back as message strings that are shown in a snackbar.
 */
package de.alrolia.shop.legal_page

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import de.alrolia.shop.R
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase
import de.alrolia.shop.view.ui.common.HeaderComposableModel
import de.alrolia.shop.view.ui.common.HeaderRowComposable as headerRowComposable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

class LegalPageActivity : BaseLegalPageActivity() {

    /**
     * Must be assigned before the page triggers an opt-out action, because reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var showUsercentricsBannerUseCase: ShowUsercentricsBannerUseCase

    /**
     * Steps back in the WebView when it has history to return to, and otherwise finishes the
     * activity. scrollPositions works as a stack, so each back step pops only the most recent
     * entry. A null or empty entry restores nothing.
     */
    private fun handleBackPress(
        backEnabled: Boolean,
        view: WebView,
        scrollPositions: SnapshotStateList<Int?>
    ) {
        if (backEnabled) {
            view.goBack()
            // Restore the scroll position of the previous page once it is shown again.
            scrollPositions.removeLastOrNull()?.let { scrolly ->
                view.postDelayed({ view.scrollY = scrolly }, 250L)
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val scope = rememberCoroutineScope()
            val snackbarHostState = remember { SnackbarHostState() }
            // Set only through setBackEnabled, which is handed to the web view client. Changing it
            // recomposes the screen, which registers the back callback and BackHandler again.
            val (backEnabled, setBackEnabled) = remember {
                mutableStateOf(false)
            }
            val scrollPositions = remember { mutableStateListOf<Int?>() }
            // The view itself is stored here, not a remembered value, because every back path
            // needs the concrete WebView to call goBack.
            val webViewRef = Ref.ObjectRef<WebView>()
            // Reads the SCROLL_TO extra as a Sections name, matching case exactly. For example,
            // "Newsletter" gives Sections.Newsletter. A missing extra becomes "", which makes
            // valueOf throw, so the result is null. rememberSaveable keeps the choice across
            // configuration changes.
            val sectionToScroll = rememberSaveable {
                mutableStateOf(
                    try {
                        Sections.valueOf(
                            intent?.extras?.getString("SCROLL_TO").orEmpty()
                        )
                    } catch (ignored: Exception) {
                        null
                    }
                )
            }
            // Registered again whenever backEnabled changes and captures that value. The previous
            // callback is removed then, or when the composition leaves. If back is
            // pressed before the WebView exists, it throws.
            DisposableEffect(backEnabled) {
                val callback = onBackPressedDispatcher.addCallback(this@LegalPageActivity) {
                    handleBackPress(
                        backEnabled,
                        webViewRef.element
                            ?: throw UninitializedPropertyAccessException("lateinit property webView has not been initialized"),
                        scrollPositions
                    )
                }
                onDispose { callback.remove() }
            }
            Scaffold(
                topBar = {
                    headerRowComposable(
                        HeaderComposableModel(
                            title = "",
                            R.drawable.ic_arrow_back
                        ),
                    ) {
                        // The header arrow uses the same logic as the system back button, so it
                        // finishes the activity when there is no page history.
                        handleBackPress(
                            backEnabled,
                            webViewRef.element
                                ?: throw UninitializedPropertyAccessException("lateinit property webView has not been initialized"),
                            scrollPositions
                        )
                    }
                },
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) { paddings ->
                AndroidView(
                    factory = {
                        WebView(it).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            overScrollMode = WebView.OVER_SCROLL_NEVER
                            // Lets the page in this WebView set and send third-party cookies.
                            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                            webViewClient = LegalPageWebViewClient(
                                setBackEnabled,
                                sectionToScroll,
                                webViewRef,
                                scrollPositions,
                                this@LegalPageActivity,
                            )
                            settings.javaScriptEnabled = true
                            // Every load goes to the network or asset and ignores cached copies.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            // Together with overview mode, this lays the page out at its declared
                            // viewport width and zooms out so it fits the screen.
                            settings.useWideViewPort = true
                            settings.loadWithOverviewMode = true
                            // Scripts in the page reach this bridge as the global object
                            // appInterface. The lambda receives the action type and a template id,
                            // and only the vendor opt-out case uses the id.
                            this.addJavascriptInterface(
                                ConsentJsInterface { consentAction, consentTemplateId ->
                                    when (consentAction) {
                                        // Calls from the JavaScript bridge arrive on a WebView
                                        // background thread, so the banner runnable is posted to
                                        // the UI thread.
                                        ResponseType.OpenInstantBanner -> {
                                            (this.context as Activity).runOnUiThread(
                                                UsercentricsBannerRunnable(
                                                    this@LegalPageActivity,
                                                    this
                                                )
                                            )
                                        }

                                        ResponseType.OptOutFromVendor -> {
                                            // The use case reports its outcome as a string.
                                            // showSnackbar suspends, so the message is shown
                                            // through the composition's coroutine scope.
                                            showUsercentricsBannerUseCase.optOutFromConsents(
                                                consentTemplateId
                                            ) {
                                                scope.launch {
                                                    snackbarHostState.showSnackbar(it)
                                                }
                                            }
                                        }

                                        ResponseType.OptOutFromAll -> {
                                            showUsercentricsBannerUseCase.optOut {
                                                scope.launch {
                                                    snackbarHostState.showSnackbar(it)
                                                }
                                            }
                                        }
                                    }
                                },
                                "appInterface"
                            )
                            // If the asset is missing, a minimal placeholder page is shown
                            // instead. Other I/O errors are not caught here.
                            val s = try {
                                val tmp =
                                    context.assets.open("legal_text_de.html").bufferedReader().use {
                                        it.readText()
                                    }
                                tmp
                            } catch (exception: FileNotFoundException) {
                                "<html><body><p>Not Found!</p></body></html>"
                            }
                            // Relative URLs in the asset HTML resolve against the given base. A
                            // null history URL leaves the default entry for this load.
                            loadDataWithBaseURL(
                                "shop.example",
                                s,
                                "text/html; charset=utf-8",
                                "UTF-8",
                                null,
                            )
                            // The ref is set as soon as the view exists, so a back press right
                            // after creation finds it.
                            webViewRef.element = this
                        }
                    },
                    modifier = Modifier.padding(paddings),
                    update = {
                        webViewRef.element = it
                    }
                )
                // Active only while there is page history. In that state it calls handleBackPress
                // with backEnabled true, so it always steps back rather than finishing.
                BackHandler(enabled = backEnabled) {
                    handleBackPress(
                        backEnabled,
                        webViewRef.element
                            ?: throw UninitializedPropertyAccessException("lateinit property webView has not been initialized"),
                        scrollPositions
                    )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Constant names must match the SCROLL_TO extra exactly for valueOf to find them.
         */
        enum class Sections {
            Newsletter
        }
    }
}
