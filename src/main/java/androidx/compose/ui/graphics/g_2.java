/*
 * Thin setters for a render node's alpha and outline clipping, plus the tappable-element insets on
 * a window insets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class g_2 {
    public static void c(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void d(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    public static void f(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
