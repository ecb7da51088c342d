/*
 * Puts a render node on a compositing layer with a null paint and toggles its clipping to bounds.
 * Also sets system window insets on an insets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class h_2 {
    public static void b(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void c(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void d(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
