/*
 * Bundles a FrameLayout root, a back ImageView and an AlroliaWebView into one ViewBinding. Nothing
 * is looked up or checked here, so whatever is passed, null included, is stored as it is, and
 * getRoot returns the given root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import de.alrolia.shop.view.webview.AlroliaWebView;

/** The views of a layout whose caller looks them up and hands them over. */
public final class ActivityHtmlSitesBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView imageViewBack;
    public final AlroliaWebView webViewHtmlSites;

    public ActivityHtmlSitesBinding(FrameLayout rootView, ImageView imageViewBack, AlroliaWebView webViewHtmlSites) {
        this.rootView = rootView;
        this.imageViewBack = imageViewBack;
        this.webViewHtmlSites = webViewHtmlSites;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
