/*
 * Builds a day.month.year date formatter, and clips a canvas so that drawing skips the inside of
 * the given path.
 */
package androidx.compose.ui.graphics;

import android.graphics.Canvas;
import android.graphics.Path;

import java.time.format.DateTimeFormatter;

public final class r0_2 {
    public static DateTimeFormatter f() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static void g(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
