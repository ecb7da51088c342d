package app.scheduling2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ap.Subscriptions;

import java.util.concurrent.TimeUnit;

import rx.exceptions.OnErrorNotImplementedException;

import so.RxDisposable;
import so.RxScheduler;

import to.AndroidPlugins;
import to.SchedulersHook;

import vo.ActionCallback;

import yo.Plugins;

/**
 * Runs actions on the thread of the given Looper through a single Handler.
 */
public final class HandlerScheduler extends RxScheduler {
    public final Handler handler;

    public HandlerScheduler(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    public static final class HandlerAction implements Runnable, RxDisposable {
        public final ActionCallback action;
        public final Handler handler;

        /**
         * Volatile so an unsubscribe on another thread is seen by isUnsubscribed.
         */
        public volatile boolean disposed;

        public HandlerAction(ActionCallback action, Handler handler) {
            this.action = action;
            this.handler = handler;
        }

        @Override
        public final void unsubscribe() {
            this.disposed = true;
            // Removes only this pending action; an action already running still finishes.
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
                // The message tells a missing onError handler apart from other failures; the
                // wrapped error goes straight to the current thread's uncaught exception handler.
                IllegalStateException e = ex instanceof OnErrorNotImplementedException
                        ? new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", ex)
                        : new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", ex);
                // Only checks that an error handler is set; getClass() throws if it is null.
                Plugins.instance.getErrorHandler().getClass();
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();

                handler.uncaughtException(thread, e);

            }
        }
    }

    public static final class HandlerWorker extends RxScheduler.Worker {
        public final Handler handler;
        public final SchedulersHook hook;
        public volatile boolean unsubscribed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
            this.hook = AndroidPlugins.instance.getSchedulersHook();
        }

        @Override
        public final void unsubscribe() {
            this.unsubscribed = true;
            // Every message carries this worker as obj, so this token removes all of its pending
            // actions at once.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final RxDisposable schedule(final ActionCallback action) {
            // Immediate scheduling is a zero delay.
            return scheduleAt(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public final boolean isUnsubscribed() {
            return unsubscribed;
        }

        @Override
        public final RxDisposable scheduleAt(ActionCallback action, long delayMillis, TimeUnit unit) {
            if (this.unsubscribed) {
                // Nothing is queued after unsubscribe.
                return Subscriptions.EMPTY;
            }

            this.hook.getClass();
            HandlerAction runnableScheduledAction = new HandlerAction(action, handler);

            Message messageToSchedule = Message.obtain(handler, runnableScheduledAction);
            // This tag is what lets unsubscribe remove the message by token.
            messageToSchedule.obj = this;

            handler.sendMessageDelayed(messageToSchedule, unit.toMillis(delayMillis));

            // The worker may have been unsubscribed while the message was being posted.
            if (this.unsubscribed) {
                handler.removeCallbacks(runnableScheduledAction);
                return Subscriptions.EMPTY;
            }

            return runnableScheduledAction;
        }

    }
}
