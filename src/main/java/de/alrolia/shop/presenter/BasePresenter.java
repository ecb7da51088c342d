/*
 * Shared presenter base for views that can show user data. It holds tracking, analytics and
 * preference collaborators and a random page-view id per instance. joinFilterValueIds joins filter
 * ids with a separator. loadUserData fetches user data through the interactor's API on the
 * interactor's schedulers and hands the result to a ShoppingBagCountSubscriber, which passes it to
 * the view.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.WishListBaseInteractor;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.model.response.cart.UserData;
import de.alrolia.shop.model.response.filter.FilterValue;
import de.alrolia.shop.model.tracking.TrackingService;
import service.LocalService;
import interactors.Interactor;
import mvp.MvpPresenter;
import app.tracking.AdjustTracker;
import app.home.view.UserDataView;

import java.util.List;

public class BasePresenter<V extends UserDataView, I extends Interactor> extends MvpPresenter<V, I> {

    public TrackingService trackingService;

    public AdjustTracker shoppingBag;

    public LocalService analyticsHelper;

    public AppPreferences preferences;

    /** Identifies this screen's page view in the tracking events it sends. */
    public String pageViewId = java.util.UUID.randomUUID().toString();

    // Joins the ids of the given filter values, separated by "|".
    public static String joinFilterValueIds(final List filterValues) {
        String ids = "";
        // Null and empty lists both return the empty string.
        if (filterValues == null || filterValues.isEmpty()) {
            return ids;
        }

        for (final FilterValue fv : (List<FilterValue>) filterValues) {
            // Only the element found at the last index gets no separator; for values with ids a, b
            // and c the loop builds "a|", then "a|b|", then "a|b|c".
            if (filterValues.indexOf(fv) == (filterValues.size() - 1)) {
                ids = ids.concat(fv.getId());
            } else {
                ids = ids.concat(fv.getId()).concat("|");
            }
        }

        return ids;
    }

    public final void loadUserData() {
        if (!preferences.isLoggedIn()) {
            rx.Subscription[] subscriptions = new rx.Subscription[1];
            Interactor baseInteractor = interactor;
            rx.Observable<UserData> userDataObservable = baseInteractor.oneShopApi.getUserData();
            rx.Observable.Transformer<UserData, UserData> transformer = baseInteractor.applySchedulers();
            // The subscription is passed to addSubscriptions on the presenter instead of being
            // dropped.
            subscriptions[0] = userDataObservable.compose(transformer).subscribe(new ShoppingBagCountSubscriber(this));
            addSubscriptions(subscriptions);
        }
    }
}
