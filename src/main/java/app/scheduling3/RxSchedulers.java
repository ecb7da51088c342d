/*
 * Holds one process-wide set of three RxJava schedulers: computation event loops, a cached I/O
 * pool and a new-thread scheduler, each built with its own named thread factory. getInstance
 * creates the set lazily and publishes it through the atomic reference with compare-and-set.
 * Concurrent first callers may each build a set, but only one is kept and the others shut theirs
 * down. getIoScheduler goes through getInstance, so it needs no prior setup.
 */
package app.scheduling3;

import java.util.concurrent.atomic.AtomicReference;

import rx.plugins.RxJavaPlugins;
import rx.internal.schedulers.CachedThreadScheduler;
import rx.internal.schedulers.EventLoopsScheduler;
import rx.internal.schedulers.NewThreadScheduler;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.internal.util.RxThreadFactory;

public final class RxSchedulers {
    /**
     * Null until the first getInstance call; this class only ever sets it through compareAndSet
     * from null.
     */
    public static final AtomicReference<RxSchedulers> instance = new AtomicReference<>();
    public final EventLoopsScheduler computationScheduler;
    public final CachedThreadScheduler ioScheduler;
    public final NewThreadScheduler newThreadScheduler;

    public RxSchedulers() {
        // Touch the scheduler provider before the default schedulers are created.
        RxJavaPlugins.getInstance().getSchedulersHook();
        // Thread names begin with these prefixes, so the threads of the three pools can be told
        // apart by name.
        RxThreadFactory computationThreadFactory = new RxThreadFactory("RxComputationScheduler-");
        this.computationScheduler = new EventLoopsScheduler(computationThreadFactory);
        RxThreadFactory ioThreadFactory = new RxThreadFactory("RxIoScheduler-");
        this.ioScheduler = new CachedThreadScheduler(ioThreadFactory);
        RxThreadFactory newThreadThreadFactory = new RxThreadFactory("RxNewThreadScheduler-");
        this.newThreadScheduler = new NewThreadScheduler(newThreadThreadFactory);
    }

    public static RxSchedulers getInstance() {
        RxSchedulers current;
        boolean success;
        RxSchedulers temporaryInstance;
        // Repeats until a published instance is read; after a successful publish or a lost race,
        // the next pass sees the non-null reference and breaks.
        while (true) {
            current = instance.get();
            if (current != null) {
                break;
            }
            // Built before it is known whether it will be kept, so two threads racing on first use
            // each start a full set of schedulers.
            temporaryInstance = new RxSchedulers();
            // Retries while the CAS fails but the reference still reads null, and stops once this
            // thread publishes or another thread's instance is visible.
            while (true) {
                if (instance.compareAndSet(null, temporaryInstance)) {
                    success = true;
                    break;
                }
                if (instance.get() != null) {
                    success = false;
                    break;
                }
            }
            if (success) {
                current = temporaryInstance;
            } else {
                // Another thread won the race; release the schedulers created here.
                synchronized (temporaryInstance) {
                    SchedulerLifecycle scheduler = temporaryInstance.computationScheduler;
                    if (scheduler instanceof SchedulerLifecycle) {
                        scheduler.shutdown();
                    }
                    scheduler = temporaryInstance.ioScheduler;
                    if (scheduler instanceof SchedulerLifecycle) {
                        scheduler.shutdown();
                    }
                    Object newThread = temporaryInstance.newThreadScheduler;
                    if (newThread instanceof SchedulerLifecycle) {
                        ((SchedulerLifecycle) newThread).shutdown();
                    }
                }
            }
        }
        return current;
    }

    /**
     * Returns the shared cached-thread I/O scheduler; the first such call anywhere creates all
     * three schedulers.
     */
    public static CachedThreadScheduler getIoScheduler() {
        RxSchedulers rxSchedulers = getInstance();
        return rxSchedulers.ioScheduler;
    }
}
