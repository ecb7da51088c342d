/*
 * Runs RxJava actions on the thread of a given Looper by posting them to an Android Handler. Each
 * createWorker call makes a new HandlerWorker, and all of them share the scheduler's one Handler.
 * Each scheduled action is wrapped in a HandlerAction, which is both the Runnable of the posted
 * message and the Subscription returned to the caller. Every message is tagged with its worker, so
 * unsubscribing a worker removes all of that worker's pending messages, while unsubscribing a
 * HandlerAction removes only that one.
 */
package app.scheduling2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import rx.subscriptions.Subscriptions;

import java.util.concurrent.TimeUnit;

import rx.exceptions.OnErrorNotImplementedException;

import rx.Subscription;
import rx.Scheduler;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;

import rx.functions.Action0;

import rx.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    public static final class HandlerAction implements Runnable, Subscription {
        public final Action0 action;
        public final Handler handler;

        public volatile boolean disposed;

        public HandlerAction(Action0 action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        /**
         * Cancelling marks the action disposed and removes its pending message from the handler,
         * matched by Runnable identity.
         */
        @Override
        public final void unsubscribe() {
            this.disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public final boolean isUnsubscribed() {
            return disposed;
        }

        @Override
        public final void run() {
            try {
                this.action.call();
            } catch (Throwable ex) {
                // Failures are not rethrown into the Looper. An OnErrorNotImplementedException is
                // wrapped with a hint to add onError handling, and anything else is wrapped as
                // fatal. The wrapper goes to the current thread's uncaught-exception handler.
                IllegalStateException e = ex instanceof OnErrorNotImplementedException
                        ? new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", ex)
                        : new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", ex);
                RxJavaPlugins.getInstance().getErrorHandler().getClass();
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();

                handler.uncaughtException(thread, e);

            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final RxAndroidSchedulersHook hook;
        public volatile boolean unsubscribed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
            this.hook = RxAndroidPlugins.getInstance().getSchedulersHook();
        }

        @Override
        public final void unsubscribe() {
            this.unsubscribed = true;
            // This matches messages whose obj is this worker, which schedule sets on every
            // message, so only this worker's pending actions are dropped from the shared handler.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final Subscription schedule(final Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public final boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public final Subscription schedule(Action0 action, long delayMillis, TimeUnit unit) {
            if (this.unsubscribed) {
                return Subscriptions.unsubscribed();
            }

            this.hook.getClass();
            HandlerAction runnableScheduledAction = new HandlerAction(action, handler);

            Message messageToSchedule = Message.obtain(handler, runnableScheduledAction);
            messageToSchedule.obj = this;

            // The delay is converted to milliseconds before posting, so 2 SECONDS becomes a 2000
            // ms delay. A zero delay, as used by the one-argument schedule, still goes through the
            // message queue rather than running inline.
            handler.sendMessageDelayed(messageToSchedule, unit.toMillis(delayMillis));

            // The worker may have been unsubscribed while the message was being posted.
            if (this.unsubscribed) {
                handler.removeCallbacks(runnableScheduledAction);
                return Subscriptions.unsubscribed();
            }

            return runnableScheduledAction;
        }

    }
}
