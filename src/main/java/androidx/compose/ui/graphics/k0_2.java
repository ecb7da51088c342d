/*
 * Sets the color space that bitmap decoding with these options should prefer.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class k0_2 {
    public static void g(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
