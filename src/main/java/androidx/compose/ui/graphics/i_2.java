/*
 * Marks a render node as having overlapping rendering and sets the stable insets on a window
 * insets builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class i_2 {
    public static void e(RenderNode renderNode) {
        // The flag is always set to true, so this helper cannot clear it.
        renderNode.setHasOverlappingRendering(true);
    }

    public static void f(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
