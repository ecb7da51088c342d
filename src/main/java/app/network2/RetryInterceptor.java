/*
 * Sends an OkHttp request through an interceptor chain, rebuilding it from the stored URL and
 * request builders on every attempt. A socket timeout is retried by recursion, and a failure that
 * ends the call is sent to Crashlytics with the failing URL and the chain's timeouts, then
 * rethrown.
 */
package app.network2;

import java.io.IOException;
import java.net.SocketTimeoutException;


import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor {
    public Request lastRequest;
    /**
     * Number of the attempt in progress, starting at 1, so attempts run with values 1, 2 and 3.
     */
    public int retryCount = 1;
    public final Interceptor.Chain chain;
    public Request request;
    public Request.Builder requestBuilder;
    public HttpUrl.Builder urlBuilder;

    public RetryInterceptor(Interceptor.Chain callChain) {
        this.chain = callChain;
        this.request = callChain.request();
        this.requestBuilder = this.request.newBuilder();
        this.urlBuilder = this.request.url().newBuilder();
    }

    public final Response proceed() throws IOException {
        Request.Builder builder = this.requestBuilder;
        // The URL is rebuilt on each attempt, so any change made to urlBuilder before proceed is
        // applied.
        HttpUrl url = this.urlBuilder.build();
        builder.url(url);
        builder.method(this.request.method(), this.request.body());
        // Kept so logException can report the URL of the attempt that failed.
        this.lastRequest = builder.build();
        try {
            return this.chain.proceed(this.lastRequest);
        } catch (SocketTimeoutException e) {
            // Timed-out requests are attempted at most three times in total.
            if (this.retryCount < 3) {
                this.retryCount++;
                // Example: timeouts at counts 1 and 2 raise it to 3, and a third timeout is logged
                // and rethrown.
                return proceed();
            }
            logException(e);
            throw e;
        } catch (IOException e2) {
            logException(e2);
            throw e2;
        }
    }

    /**
     * Reads lastRequest, so it may only run after proceed has built a request.
     */
    public final void logException(IOException exception) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String url = this.lastRequest.url().toString();
        FirebaseCrashlytics core = crashlytics;
        core.setCustomKey("url", url);
        core.setCustomKey("timeout_connect", Integer.toString(this.chain.connectTimeoutMillis()));
        core.setCustomKey("timeout_read", Integer.toString(this.chain.readTimeoutMillis()));
        core.setCustomKey("timeout_write", Integer.toString(this.chain.writeTimeoutMillis()));
        crashlytics.log("chain.proceed(request) log exception");
        crashlytics.recordException(exception);
    }
}
