// Stand-in for Google Tag Manager's Container (play-services-tagmanager, not served): the values
// of one container, as loaded from its JSON.
package com.google.android.gms.tagmanager;

import org.json.JSONObject;

public class Container {
    private final String containerId;
    private final JSONObject values;

    Container(String containerId, JSONObject values) {
        this.containerId = containerId;
        this.values = values;
    }

    @Override
    public String toString() {
        return containerId + " " + values;
    }
}
