/*
 * Gathers Hilt's fragment view-model entry point and the app's fragment, dialog and popup injector
 * interfaces into one abstract type, so an implementation must provide every inject method they
 * declare. Each listed interface then acts as a narrow view of the same object, exposing only the
 * methods for one screen or dialog. The type declares nothing itself; its behaviour is the union
 * of the interfaces. ProfileDataView is listed among the injectors, so implementations also take
 * on its methods.
 */
package de.alrolia.shop;

import de.alrolia.shop.view.fragment.ArgsInjector;
import de.alrolia.shop.view.fragment.CampaignsHolderInjector;
import de.alrolia.shop.view.fragment.CampaignsInjector;
import de.alrolia.shop.view.fragment.DeleteAccountInjector;
import de.alrolia.shop.view.fragment.FragmentEntryPoint;
import de.alrolia.shop.view.fragment.FragmentInjectorF3;
import de.alrolia.shop.view.fragment.LegalInformationInjector;
import de.alrolia.shop.view.fragment.LoginInjector;
import de.alrolia.shop.view.fragment.ModifySellerAccountInjector;
import de.alrolia.shop.view.fragment.MyOrdersInjector;
import de.alrolia.shop.view.fragment.NoArgInjector;
import de.alrolia.shop.view.fragment.NoArgInjector2;
import de.alrolia.shop.view.fragment.OutletExpandableInjector;
import de.alrolia.shop.view.fragment.ReturnSuccessInjector;
import de.alrolia.shop.view.fragment.ReturnWithLabelsInjector;
import de.alrolia.shop.view.fragment.ReturnableOrdersInjector;
import de.alrolia.shop.view.fragment.ReturnableProductsInjector;
import de.alrolia.shop.view.fragment.ReturnsDetailsInjector;
import de.alrolia.shop.view.fragment.ReturnsInjector;
import de.alrolia.shop.view.fragment.SHPagePreviewInjector;
import de.alrolia.shop.view.fragment.SecondHandResellProductsInjector;
import de.alrolia.shop.view.fragment.SellerShipperInjector;
import de.alrolia.shop.view.fragment.ShoppingBagInjector;
import de.alrolia.shop.view.fragment.StartPageInjector;
import de.alrolia.shop.view.fragment.ViewInjector;
import de.alrolia.shop.view.fragment.WishlistBrandInjector;
import de.alrolia.shop.view.fragment.WishlistCampaignsInjector;
import de.alrolia.shop.view.fragment.WishlistProductInjector;

import de.alrolia.shop.forgot_password.EmailSentEntryPoint;
import de.alrolia.shop.forgot_password.EnterEmailEntryPoint;
import de.alrolia.shop.my_sales.ui.MySalesFragmentInjector;
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragmentInjector;
import de.alrolia.shop.payments.ui.PaymentsFragmentInjector;
import de.alrolia.shop.view.dialog.BrandsDialogInjector;
import de.alrolia.shop.view.dialog.PickColorDialogInjector;
import de.alrolia.shop.view.popup.CountriesDialogInjector;
import de.alrolia.shop.view.ui.second_hand.my_products.MyProductsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import profileviews.ProfileDataView;

/**
 * The injectors come from the view.fragment package and from feature packages such as
 * forgot_password, my_sales, payments and second-hand. NoArgInjector and NoArgInjector2 are
 * separate interfaces, so both must be implemented.
 */
public abstract class BaseInjectedFragment implements
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        EmailSentEntryPoint,
        EnterEmailEntryPoint,
        MySalesFragmentInjector,
        MySellerAccountSettingsFragmentInjector,
        PaymentsFragmentInjector,
        ProfileDataView,
        BrandsDialogInjector,
        PickColorDialogInjector,
        CampaignsInjector,
        CampaignsHolderInjector,
        DeleteAccountInjector,
        LegalInformationInjector,
        LoginInjector,
        ModifySellerAccountInjector,
        MyOrdersInjector,
        OutletExpandableInjector,
        ArgsInjector,
        ReturnSuccessInjector,
        ReturnWithLabelsInjector,
        ReturnableOrdersInjector,
        ViewInjector,
        ReturnableProductsInjector,
        NoArgInjector,
        ReturnsDetailsInjector,
        ReturnsInjector,
        SHPagePreviewInjector,
        SecondHandResellProductsInjector,
        FragmentEntryPoint,
        SellerShipperInjector,
        FragmentInjectorF3,
        ShoppingBagInjector,
        StartPageInjector,
        WishlistBrandInjector,
        WishlistCampaignsInjector,
        WishlistProductInjector,
        CountriesDialogInjector,
        MyProductsInjector,
        NoArgInjector2
{
}
