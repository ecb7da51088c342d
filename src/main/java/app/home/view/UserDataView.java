/*
 * Base contract for views that receive a UserData object to show.
 */
package app.home.view;

import base.BaseView;
import de.alrolia.shop.model.response.cart.UserData;

public interface UserDataView extends BaseView {

    void showUserData(UserData userData);
}
