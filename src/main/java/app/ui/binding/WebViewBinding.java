/*
 * Binding for a web content layout rooted in a RelativeLayout. It holds a ComposeView, two nested
 * bindings for the toolbar and status areas, an inner RelativeLayout, a SwipeRefreshLayout and
 * three web views, one of them a custom web view type. It stores the given views and returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.alrolia.shop.view.webview.AlroliaWebView;

public final class WebViewBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;

    public final ComposeView composeView;

    public final ProgressLayoutBinding toolbarHolder;

    public final RelativeLayout contentLayout;

    public final WebView webView;

    /**
     * refreshLayout and the web views are separate fields; the binding does not record which web
     * view sits inside the refresh layout.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final ThankYouBindingBase statusHolder;

    public final WebView secondaryWebView;

    public final AlroliaWebView alroliaWebView;

    /**
     * webView and secondaryWebView share a type, so swapping them still compiles.
     */
    public WebViewBinding(RelativeLayout root, ComposeView composeView,
            ProgressLayoutBinding toolbarHolder, RelativeLayout contentLayout,
            WebView webView, SwipeRefreshLayout refreshLayout,
            ThankYouBindingBase statusHolder, WebView secondaryWebView,
            AlroliaWebView alroliaWebView) {
        this.root = root;
        this.composeView = composeView;
        this.toolbarHolder = toolbarHolder;
        this.contentLayout = contentLayout;
        this.webView = webView;
        this.refreshLayout = refreshLayout;
        this.statusHolder = statusHolder;
        this.secondaryWebView = secondaryWebView;
        this.alroliaWebView = alroliaWebView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
