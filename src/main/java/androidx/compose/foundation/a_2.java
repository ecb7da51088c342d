/*
 * Removes any render effect from a view by setting it to null.
 */
package androidx.compose.foundation;

import android.view.View;

public final class a_2 {
    public static void d(View view) {
        view.setRenderEffect(null);
    }
}
