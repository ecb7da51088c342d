/*
 * Web page event callbacks; only onPageFinished is required, and the others default to doing
 * nothing.
 */
package de.alrolia.shop.view.webview;

public interface WebViewListener {

    void onPageFinished();

    default void onProgressChanged(int newProgress) {
    }

    default void onTitleReceived(String title) {
    }

    default void onUrlLoaded(String targetUrl) {
    }
}
