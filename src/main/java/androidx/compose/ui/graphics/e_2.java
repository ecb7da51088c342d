/*
 * Sets a render node's vertical translation to the given value.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class e_2 {
    public static void d(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }
}
