/*
 * Sets a render node's horizontal translation, and detaches a web view's render-process client by
 * setting it to null.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.webkit.WebView;

public final class a_2 {
    public static void i(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    public static void k(WebView webView) {
        webView.setWebViewRenderProcessClient(null);
    }
}
