// Stand-in for Google Tag Manager (com.google.android.gms:play-services-tagmanager, not served by
// the registry): loads the default container bundled as a raw JSON resource and hands it to the
// caller's callback; there is no Tag Manager server to prefer a newer one from.
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TagManager {
    private static TagManager instance;
    private final Context context;
    private boolean verbose;

    private TagManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) instance = new TagManager(context);
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enableVerboseLogging) {
        verbose = enableVerboseLogging;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        Status status = Status.RESULT_SUCCESS;
        JSONObject values = new JSONObject();
        // Unlike Tag Manager, which loads the container in the background and may prefer a newer
        // one from the network, this stub reads the bundled resource on the calling thread before
        // returning; a missing or unparsable resource gives RESULT_INTERNAL_ERROR with an empty
        // container.
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId);
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            values = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (Exception e) {
            status = Status.RESULT_INTERNAL_ERROR;
        }
        if (verbose) Log.v("GoogleTagManager", "container " + containerId + ": " + status);
        Container container = new Container(containerId, values);
        Status result = status;
        return new LoadedResult(new ContainerHolder() {
            @Override
            public Container getContainer() {
                return container;
            }

            @Override
            public Status getStatus() {
                return result;
            }
        });
    }

    /** A load that has already finished: callbacks get the holder at once. */
    private static final class LoadedResult extends PendingResult<ContainerHolder> {
        private final ContainerHolder holder;
        private boolean canceled;

        LoadedResult(ContainerHolder holder) {
            this.holder = holder;
        }

        @Override
        public ContainerHolder await() {
            return holder;
        }

        @Override
        public ContainerHolder await(long time, TimeUnit unit) {
            return holder;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
            if (!canceled) callback.onResult(holder);
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
