/*
 * The calls an implementer receives to update the page: loading state, country flag and text,
 * notification switch image, toasts, dialogs, and pages opened by int source or by URL.
 */
package app.home.view;

import base.BaseView;

/**
 * The settings page: country, notifications, legal pages and logout.
 */
public interface SettingsView extends BaseView {

    void showLoading();

    void hideLoading();

    void openHtmlSite(int source);

    void openWebUrl(String url);

    void showLogoutDialog();

    void setCountryInfo(int flag, String text);

    void showToast(int resId);

    void setNotificationSwitchState(int switchImage);

    void showNotificationPermissionDialog();

    void showSecondLayer();
}
