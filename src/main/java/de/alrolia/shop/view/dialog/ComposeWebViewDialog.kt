/*
 * Shows a web page in a full-screen Compose dialog with a white top bar that holds a close button.
 * The close button, a back press with no page history, and the dialog's own dismiss requests all
 * call onDismissRequest.
 */
package de.alrolia.shop.view.dialog

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

@Composable
fun ComposeWebViewDialog(url: String, onDismissRequest: () -> Unit) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Row(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                IconButton(onClick = onDismissRequest) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
                }
            }
            WebViewComponent(url, onDismissRequest)
        }
    }
}

@Composable
fun WebViewComponent(url: String, onDismissRequest: () -> Unit) {
    val context = LocalContext.current

    // The remember call has no key, so a changed url reuses the same WebView and relies on the
    // update block.
    val webView = remember {
        WebView(context).apply {
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    DisposableEffect(webView) {
        // Frees the WebView when the component leaves composition.
        onDispose { webView.destroy() }
    }

    // A back press first steps back through the page history and dismisses only when there is
    // nothing left to go back to.
    BackHandler {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onDismissRequest()
        }
    }

    AndroidView(
        factory = { webView },
        update = { it.loadUrl(url) },
    )
}
