/*
 * Contract for reporting named events with string properties and viewed screens.
 */
package app.home.view;

import java.util.HashMap;

public interface AnalyticsView extends UserDataView {

    void trackEvent(String eventName, HashMap<String, String> map);

    void trackScreen(String screenName);
}
