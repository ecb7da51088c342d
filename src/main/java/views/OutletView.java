package views;

import app.home.view.UserDataView;

/**
 * The outlet's category page.
 */
public interface OutletView extends UserDataView {
}
