/*
 * Splash screen contract: show the country menu, hide the splash, report network errors or open
 * login.
 */
package app.home.view;

import app.country.Country;
import base.BaseView;

import java.util.List;

public interface SplashView extends BaseView {
    void showMenu(List<Country> countries);

    void openLoginOnSecondTab();

    void hideSplashScreen();

    void showNetworkError();
}
