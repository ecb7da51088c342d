/*
 * Lazily creates one process-wide HandlerScheduler bound to the main Looper and hands it out from
 * getInstance. The holder is published with a compare-and-set loop rather than a lock. Concurrent
 * first callers may each build a holder, but only the first one stored is kept, and every caller
 * returns its scheduler.
 */
package app.scheduling2;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import rx.android.plugins.RxAndroidPlugins;

public final class MainThreadHolder {

    public static final AtomicReference<MainThreadHolder> INSTANCE_REF = new AtomicReference<>();

    public final HandlerScheduler scheduler;

    public MainThreadHolder() {
        RxAndroidPlugins.getInstance().getSchedulersHook().getClass();
        this.scheduler = new HandlerScheduler(Looper.getMainLooper());
    }

    public static HandlerScheduler getInstance() {
        MainThreadHolder instance;

        do {
            instance = INSTANCE_REF.get();
            if (instance == null) {
                instance = new MainThreadHolder();

                boolean instanceIsSet = false;
                while (!instanceIsSet) {
                    instanceIsSet = INSTANCE_REF.compareAndSet(null, instance);

                    // This gives up once another thread's holder is visible, and the locally built
                    // holder is then discarded.
                    if (!instanceIsSet && INSTANCE_REF.get() != null) {
                        break;
                    }
                }

                // Another thread stored its instance first; start over and use that one.
                if (!instanceIsSet) {
                    continue;
                }
            }
            break;

        } while (true);

        return instance.scheduler;
    }
}
