/*
 * Wraps the interceptor held in an InterceptorEntry, running its intercept call inside an Android
 * trace section named traceName so the call shows up in system traces.
 */
package app.trace;

import android.os.Trace;

import app.tasks4.Chain;
import app.tasks4.Interceptor;
import app.tasks4.InterceptorEntry;

public final class TracingInterceptor implements Interceptor {
    public final String traceName;
    public final InterceptorEntry delegate;

    public TracingInterceptor(String traceName, InterceptorEntry interceptorEntry) {
        this.traceName = traceName;
        this.delegate = interceptorEntry;
    }

    @Override
    public final Object intercept(Chain chain) {
        try {
            Trace.beginSection(this.traceName);
            Object intercept = this.delegate.interceptor.intercept(chain);
            return intercept;
        } finally {
            // Runs even if the delegate throws, so every begun section is ended on this thread.
            Trace.endSection();
        }
    }
}
