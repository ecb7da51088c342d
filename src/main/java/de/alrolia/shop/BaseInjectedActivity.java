/*
 * Joins Hilt's ActivityComponent with the app's per-screen injector and entry-point interfaces
 * into one abstract type, so whatever implements it must supply every activity inject method they
 * declare. The injection callbacks in this code rely on that shape: each one casts the activity's
 * generated component to a single narrow interface, such as CategorySelectionInjector or
 * FiltersProductListInjector, and calls its inject method with the concrete activity. The type
 * also brings in the view-model factory provider interfaces and the fragment component manager
 * entry point.
 */
package de.alrolia.shop;

import de.alrolia.shop.category_selection.CategorySelectionInjector;
import de.alrolia.shop.filters.view.FilterBrandInjector;
import de.alrolia.shop.filters.view.FilterCategoryInjector;
import de.alrolia.shop.filters.view.FiltersProductListInjector;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordEntryPoint;
import de.alrolia.shop.forgot_password.ForgotPasswordEntryPoint;
import de.alrolia.shop.legal_page.LegalPageEntryPoint;
import de.alrolia.shop.my_account.rating.RatingActivityInjector;
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivityInjector;
import de.alrolia.shop.product_details.ProductDetailsInjectTarget;
import de.alrolia.shop.product_details.image_zoom.ImageZoomInjectTarget;
import de.alrolia.shop.resend_email_verification.ResendEmailInjectTarget;
import de.alrolia.shop.second_hand.secondhand_notification.SecondHandNotificationInjectTarget;
import de.alrolia.shop.view.activity.DeleteAccountInjectTarget;
import de.alrolia.shop.view.activity.HomePageInjectTarget;
import de.alrolia.shop.view.activity.HtmlSitesInjectTarget;
import de.alrolia.shop.view.activity.LoadingCallback;
import de.alrolia.shop.view.activity.LoginPopupActivityComponent;
import de.alrolia.shop.view.activity.OnBoardingActivityComponent;
import de.alrolia.shop.view.activity.ProductListActivityComponent;
import de.alrolia.shop.view.activity.Refreshable;
import de.alrolia.shop.view.activity.ReturnPermissionsActivityComponent;
import de.alrolia.shop.view.activity.ReturnsInjectTarget;
import de.alrolia.shop.view.activity.ShoppingBagInjectTarget;
import de.alrolia.shop.view.activity.SplashInjectTarget;
import de.alrolia.shop.view.activity.TutorialInjectTarget;
import de.alrolia.shop.view.activity.WishListInjectTarget;
import de.alrolia.shop.view.search.SearchActivityInjector;

import viewmodelfactories.ViewModelFactoryHelper;
import viewmodelfactories.ViewModelFactoryProvider;
import componentmanagers.FragmentComponentManager;
import components.ComponentHolder;

/**
 * Declares no members, so all of its behaviour comes from the implemented interfaces. Besides
 * injectors it mixes in types such as Refreshable and LoadingCallback, so implementations take on
 * their methods as well.
 */
public abstract class BaseInjectedActivity implements dagger.hilt.android.components.ActivityComponent,
        ViewModelFactoryHelper.ActivityFactoryProvider,
        ViewModelFactoryProvider,
        FragmentComponentManager.EntryPoint,
        ComponentHolder,
        CategorySelectionInjector,
        FilterBrandInjector,
        de.alrolia.shop.filters.view.BaseFilterInjector,
        FilterCategoryInjector,
        FiltersProductListInjector,
        ForgotPasswordEntryPoint,
        ChangePasswordEntryPoint,
        LegalPageEntryPoint,
        RatingActivityInjector,
        PremiumCampaignActivityInjector,
        ProductDetailsInjectTarget,
        ImageZoomInjectTarget,
        ResendEmailInjectTarget,
        SecondHandNotificationInjectTarget,
        DeleteAccountInjectTarget,
        HomePageInjectTarget,
        HtmlSitesInjectTarget,
        Refreshable,
        LoginPopupActivityComponent,
        OnBoardingActivityComponent,
        ProductListActivityComponent,
        ReturnPermissionsActivityComponent,
        ReturnsInjectTarget,
        LoadingCallback,
        ShoppingBagInjectTarget,
        SplashInjectTarget,
        TutorialInjectTarget,
        WishListInjectTarget,
        SearchActivityInjector {
}
