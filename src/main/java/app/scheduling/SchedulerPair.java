/*
 * Pairs a handler-based scheduler, stored as source, with a cached-thread scheduler, stored as
 * scheduler.
 */
package app.scheduling;

import rx.Scheduler;

import app.scheduling2.HandlerScheduler;

import rx.internal.schedulers.CachedThreadScheduler;

public final class SchedulerPair {
    public final Scheduler scheduler;
    public final Scheduler source;

    public SchedulerPair(HandlerScheduler handlerScheduler, CachedThreadScheduler scheduler) {
        this.source = handlerScheduler;
        this.scheduler = scheduler;
    }
}
