/*
 * Sets a view's focusable mode and autofill importance, and turns on detection of unbuffered I/O
 * in a strict mode builder.
 */
package androidx.compose.ui.graphics;

import android.os.StrictMode;
import android.view.View;

public final class o0 {
    public static void h(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void i(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void j(View view) {
        // The value 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
