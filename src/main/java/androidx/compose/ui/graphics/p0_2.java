/*
 * Sets the ID of the view that keyboard navigation treats as the next cluster going forward.
 */
package androidx.compose.ui.graphics;

import android.view.View;

public final class p0_2 {
    public static void d(int nextClusterForwardId, View view) {
        view.setNextClusterForwardId(nextClusterForwardId);
    }
}
