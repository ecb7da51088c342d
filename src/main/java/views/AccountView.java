package views;

import app.home.view.UserDataView;

/**
 * The account page.
 */
public interface AccountView extends UserDataView {
}
