/*
 * Wraps a Google Play services advertising-id lookup in a Callable; call() blocks until the lookup
 * returns and then yields the id string.
 */
package de.alrolia.shop.presenter;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdCallable implements Callable {
    public final Context context;

    public AdvertisingIdCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException, IOException {
        // Play services exceptions and IOException are not caught here; they reach whoever invokes
        // call().
        return AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId();
    }
}
