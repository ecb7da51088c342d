/*
 * Binds to a service with callbacks delivered on the given executor. The flags come first in this
 * helper's parameters but are passed between the intent and the executor.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class f_2 {
    public static boolean c(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
