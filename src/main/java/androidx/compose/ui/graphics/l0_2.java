/*
 * Builds a new formatter for year-month-day dates with 24-hour time to the second.
 */
package androidx.compose.ui.graphics;

import java.time.format.DateTimeFormatter;

public final class l0_2 {
    public static DateTimeFormatter f() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }
}
