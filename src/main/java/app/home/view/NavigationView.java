/*
 * Navigation contract: shows country menu items, builds intents and starts them for a result,
 * opens an order by id, and binds an AccountConfirmWebViewClient together with a data string.
 */
package app.home.view;

import android.content.Intent;

import app.country.Country;
import de.alrolia.shop.presenter.AccountConfirmWebViewClient;
import base.BaseView;

import java.util.List;

public interface NavigationView extends BaseView {

    void showMenuItems(List<Country> menuItems);

    Intent createIntent();

    void startActivityForResult(Intent intent, long requestCode);

    void navigateToOrder(long orderId);

    void bindPresenter(AccountConfirmWebViewClient presenter, String data);
}
