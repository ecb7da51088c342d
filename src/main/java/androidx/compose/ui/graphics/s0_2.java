/*
 * Writes the configuration's color mode field directly, replacing its previous value.
 */
package androidx.compose.ui.graphics;

import android.content.res.Configuration;

public final class s0_2 {
    public static void g(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
