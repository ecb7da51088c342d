// Stand-in for the ironSource mediation SDK (com.ironsource.sdk:mediationsdk, not served by the
// registry): no ads are loaded; the consent and meta data the app sets are only kept.
package com.ironsource.mediationsdk;

import java.util.HashMap;
import java.util.Map;

public final class IronSource {
    private static final Map<String, String> metaData = new HashMap<>();
    private static Boolean consent;

    private IronSource() {
    }

    public static synchronized void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static synchronized void setMetaData(String key, String value) {
        metaData.put(key, value);
    }
}
