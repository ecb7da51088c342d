package app.home.view;

import base.BaseView;

/**
 * The login wall shown to guests: leads to the login screen, optionally on its register tab.
 */
public interface LoginPopupView extends BaseView {

    void openLogin();

    void openLoginWithTab();
}
