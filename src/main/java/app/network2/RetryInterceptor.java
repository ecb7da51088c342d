package app.network2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.http.CallChain;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.Response;
import okhttp3.p;
import okhttp3.q_2;
import okhttp3.u_2;

public final class RetryInterceptor {
    public u_2 lastRequest;
    public int retryCount = 1;
    public final q_2.a_2 chain;
    public u_2 request;
    public u_2.a_2 requestBuilder;
    public p.a_2 urlBuilder;

    public RetryInterceptor(CallChain callChain) {
        this.chain = callChain;
        this.request = callChain.request;
        this.requestBuilder = new u_2.a_2(this.request);
        this.urlBuilder = this.request.a.f();
    }

    /**
     * Each attempt builds a new request from the stored builders, so changes made to them affect
     * the next attempt.
     */
    public final Response proceed() throws IOException {
        u_2.a_2 builder = this.requestBuilder;
        p url = this.urlBuilder.a();
        builder.a = url;
        builder.d(this.request.b, this.request.d);
        // Set before the call, so logException can read the URL of the attempt that failed.
        this.lastRequest = new u_2(builder);
        try {
            return this.chain.c(this.lastRequest);
        } catch (SocketTimeoutException e) {
            // Timed-out requests are attempted at most three times in total.
            if (this.retryCount < 3) {
                this.retryCount++;
                // retryCount starts at 1, so the first timeout allows two more attempts.
                return proceed();
            }
            logException(e);
            throw e;
        } catch (IOException e2) {
            logException(e2);
            throw e2;
        }
    }

    public final void logException(IOException exception) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        String url = this.lastRequest.a.i;
        FirebaseCrashlytics core = crashlytics;
        core.setCustomKey("url", url);
        // Records the chain's connect, read and write timeouts next to the URL before the
        // exception is reported.
        core.setCustomKey("timeout_connect", Integer.toString(this.chain.d()));
        core.setCustomKey("timeout_read", Integer.toString(this.chain.a()));
        core.setCustomKey("timeout_write", Integer.toString(this.chain.b()));
        crashlytics.log("chain.proceed(request) log exception");
        crashlytics.recordException(exception);
    }
}
