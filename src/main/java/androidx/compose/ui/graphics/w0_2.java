/*
 * Wraps a single untyped target whose meaning depends on which interface method is called: a
 * Crashlytics core, an RGB color space or a push intent. Each method casts the target to the type
 * it needs. An instance therefore works only through the method that matches what it was built
 * with, and the other methods throw ClassCastException.
 */
package androidx.compose.ui.graphics;

import android.content.Intent;
import android.graphics.ColorSpace;
import android.util.Log;

import crashlytics.CrashlyticsCore;
import crashlytics.NativeComponent;
import deferred.NativeComponentRegistry;
import deferred.Promise;
import push.PushLauncher;
import tasks.Task;
import tasks.TaskHandler;

public final class w0_2 implements androidx.compose.ui.graphics.colorspace.i_2, NativeComponentRegistry.ComponentListener, TaskHandler {
    public final Object a;

    public w0_2(Object target) {
        this.a = target;
    }

    @Override
    public final void b(Promise promise) {
        CrashlyticsCore core = (CrashlyticsCore) this.a;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) promise.get();
        // Publishes the resolved component into the core's holder, where later readers of
        // availableNativeComponent can find it.
        core.availableNativeComponent.set(component);
    }

    @Override
    public final double d(double x) {
        // Applies the color space's opto-electronic transfer function to x.
        return ((ColorSpace.Rgb) this.a).getOetf().applyAsDouble(x);
    }

    @Override
    public final void f(Task task) {
        PushLauncher.start((Intent) this.a);
    }
}
