/*
 * Sets the flags on a ContentInfo builder, replacing whatever flags it held before.
 */
package androidx.compose.ui.graphics;

import android.view.ContentInfo;

public final class a2_2 {
    public static void b(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
