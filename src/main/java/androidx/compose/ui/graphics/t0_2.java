/*
 * Reads the minimum value of a color space's first component and builds a day.month.year formatter
 * with 24-hour minutes. Also registers a change receiver for the broadcasts matched by a filter.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

import receiver.ChangeReceiver;

import java.time.format.DateTimeFormatter;

public final class t0_2 {
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    public static DateTimeFormatter g() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    }

    public static void h(Context context, ChangeReceiver changeReceiver, IntentFilter intentFilter) {
        // The flag value 2 is Context.RECEIVER_EXPORTED, so broadcasts from other apps can reach
        // this receiver.
        context.registerReceiver(changeReceiver, intentFilter, 2);
    }
}
