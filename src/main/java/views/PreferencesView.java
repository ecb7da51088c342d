package views;

import base.BaseView;

/**
 * A page that reads and writes the user's preferences.
 */
public interface PreferencesView extends BaseView {
}
