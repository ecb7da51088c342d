package app.scheduling;

import app.schedulers.RxScheduler;

import app.scheduling2.HandlerScheduler;

import rx.internal.schedulers.a_2;

public final class SchedulerPair {
    public final RxScheduler scheduler;
    public final RxScheduler source;

    /**
     * The first argument becomes source and the second becomes scheduler.
     */
    public SchedulerPair(HandlerScheduler handlerScheduler, a_2 scheduler) {
        this.source = handlerScheduler;
        this.scheduler = scheduler;
    }
}
