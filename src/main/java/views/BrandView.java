package views;

import app.home.view.UserDataView;

/**
 * The brand filter list; shows short messages as string resources.
 */
public interface BrandView extends UserDataView {

    void showMessage(int resId);
}
