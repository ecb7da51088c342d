/*
 * Builds view models and their helpers on demand from an application-wide component, and exposes
 * them as a map from class name to provider. The constructor creates one SwitchingProvider per
 * numbered id, each holding the component and this module. Calling get() on one switches on its id
 * and wires a fresh object from the component's providers and from the module's static helpers.
 * Only the forgot-password interactor is cached, so the two password view models share one
 * instance per module, while every other get() builds a new object. The saved state handle given
 * at construction reaches every view model that takes one.
 */
package de.alrolia.shop;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import dagger.internal.Preconditions;

import com.google.common.collect.ImmutableMap;

import alrolia.filter.FilterOptions;
import jwt.JwtDecoder;
import jwt.JwtValidator;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.locale.LocalizedSettings;
import logging.Logger;
import javax.inject.Provider;
import shop.api.DeviceApi;
import shop.api.SecondHandApi;
import shop.api.ShopApi;
import shop.api.OrderSuccessApi;
import shop.api.TeaserApi;
import shop.api.ProfileApi;
import shop.api.SubscriptionApi;
import app.scheduling.SchedulerPair;
import service.ApiService;
import service.LocalService;
import survey.SurveyRepository;
import sync.SyncManager;

import de.alrolia.shop.api.AuthApi;
import de.alrolia.shop.common.PriceFormatter;
import de.alrolia.shop.campaigns.data.CampaignsRepository;
import de.alrolia.shop.forgot_password.ForgotPasswordInteractor;
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel;
import de.alrolia.shop.forgot_password.TextValidator;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel;
import de.alrolia.shop.model.interactor.AuthApiHolder;
import de.alrolia.shop.model.interactor.LocalizedAuthApiHolder;
import de.alrolia.shop.model.interactor.HomePageInteractorImpl;
import de.alrolia.shop.model.interactor.LanguageSelector;
import de.alrolia.shop.model.interactor.OrderInteractorDependencies;
import de.alrolia.shop.model.interactor.ProductDetailsInteractorImpl;
import de.alrolia.shop.model.interactor.ReturnsFragmentInteractorImpl;
import de.alrolia.shop.model.interactor.SecondHandRepository;
import de.alrolia.shop.model.interactor.UserRepository;
import de.alrolia.shop.model.interactor.WishListDependencies;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.model.preferences.PreferencesStore;
import de.alrolia.shop.model.tracking.TrackingService;
import de.alrolia.shop.model.utils.ModelUtils;
import de.alrolia.shop.my_sales.data.MySalesRepository;
import de.alrolia.shop.my_sales.ui.MySalesViewModel;
import de.alrolia.shop.my_seller_account.data.MySellerAccountRepository;
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsViewModel;
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSharedViewModel;
import de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyViewModel;
import de.alrolia.shop.payments.ui.PaymentsViewModel;
import de.alrolia.shop.premium_campaigns.data.PremiumCampaignRepository;
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsViewModel;
import de.alrolia.shop.product_details.ProductDetailsCarouselViewModel;
import de.alrolia.shop.product_details.ProductDetailsViewModel;
import de.alrolia.shop.product_size.ProductSizeViewModel;
import de.alrolia.shop.products.data.ProductsRepository;
import de.alrolia.shop.shopping_bag.ShoppingBagViewModel;
import de.alrolia.shop.use_cases.DecodeJwtTokenUseCase;
import de.alrolia.shop.use_cases.GetPaymentsBalanceUseCase;
import de.alrolia.shop.use_cases.ProductPriceMapper;
import de.alrolia.shop.use_cases.DeviceTokenStore;
import de.alrolia.shop.view.search.SearchViewModel;
import de.alrolia.shop.view.ui.second_hand.my_products.MyProductsViewModel;
import de.alrolia.shop.view.utils.ScarcityLabelFormatter;
import de.alrolia.shop.view.viewmodel.BrandsViewModel;
import de.alrolia.shop.view.viewmodel.CampaignsViewModel;
import de.alrolia.shop.view.viewmodel.DeleteAccountViewModel;
import de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel;
import de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel;
import de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel;
import de.alrolia.shop.view.viewmodel.PickColorDialogViewModel;
import de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel;
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel;
import de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel;
import de.alrolia.shop.view.viewmodel.SecondHandSizeViewModel;
import de.alrolia.shop.view.wishlist.WishlistStorage;
import de.alrolia.shop.viewmodel.CountriesDialogViewModel;
import de.alrolia.shop.viewmodel.LoginViewModel;
import de.alrolia.shop.viewmodel.ReturnsViewModel;
import utils.RemoteConfigHelper;

import java.util.Map;

public final class ViewModelFactoryModule extends BaseInjectedWidget {
  /**
   * Application component that every provider reads from. The constructor passes this same object
   * to every SwitchingProvider, so inside get() component and factory.component name one instance
   * and the switch cases mix them freely.
   */
  public final AppComponentImpl component;

  /**
   * Saved state handle given at construction. Every view model that takes one (ids 18, 19 and 20)
   * receives this same handle, so they see the same saved state within this module's scope.
   */
  public final SavedStateHandle owner;

  /**
   * Each SwitchingProvider field below builds a new view model on every get(); none is cached, and
   * each is registered under its class name in viewModelProviders.
   */
  public SwitchingProvider brandsViewModelProvider;

  public SwitchingProvider campaignsViewModelProvider;

  /**
   * Caching provider for the interactor built by id 3. Ids 2 and 7 read it at get() time, so it
   * must be assigned before either of them is used.
   */
  public Provider<ForgotPasswordInteractor> forgotPasswordInteractorProvider;

  public SwitchingProvider changePasswordViewModelProvider;

  public SwitchingProvider countriesDialogViewModelProvider;

  public SwitchingProvider deleteAccountViewModelProvider;

  public SwitchingProvider descriptionDialogViewModelProvider;

  public SwitchingProvider forgotPasswordViewModelProvider;

  public SwitchingProvider loginViewModelProvider;

  public SwitchingProvider modifyMySellerAccountViewModelProvider;

  public SwitchingProvider myProductsListingPageViewModelProvider;

  public SwitchingProvider myProductsViewModelProvider;

  public SwitchingProvider mySalesViewModelProvider;

  public SwitchingProvider mySellerAccountSettingsViewModelProvider;

  public SwitchingProvider mySellerAccountSharedViewModelProvider;

  public SwitchingProvider onBoardingSurveyViewModelProvider;

  public SwitchingProvider paymentsViewModelProvider;

  public SwitchingProvider pickColorDialogViewModelProvider;

  public SwitchingProvider premiumCampaignsViewModelProvider;

  public SwitchingProvider productDetailsCarouselViewModelProvider;

  public SwitchingProvider productDetailsViewModelProvider;

  public SwitchingProvider productSizeViewModelProvider;

  public SwitchingProvider returnsViewModelProvider;

  public SwitchingProvider shPreviewScreenViewModelProvider;

  public SwitchingProvider searchViewModelProvider;

  public SwitchingProvider secondHandResellProductsViewModelProvider;

  public SwitchingProvider secondHandSelectShipperViewModelProvider;

  public SwitchingProvider secondHandSizeViewModelProvider;

  public SwitchingProvider shoppingBagViewModelProvider;

  public SwitchingProvider lastMinuteListingViewModelProvider;
  public SwitchingProvider addedToCartViewModelProvider;
  public SwitchingProvider lastMinuteDetailPageViewModelProvider;

  public ViewModelFactoryModule(
      AppComponentImpl component,
      ActivityModule activityBase,
      SavedStateHandle owner) {
    this.component = component;
    this.owner = owner;
    brandsViewModelProvider = new SwitchingProvider<>(component, this, 0);
    campaignsViewModelProvider = new SwitchingProvider<>(component, this, 1);
    // Id 3 builds the interactor rather than a view model and is left out of the map, so it is
    // reached only through the field set next. DoubleCheck keeps the first result, giving ids 2
    // and 7 the same interactor for the life of this module; unwrapped, each password screen would
    // get its own.
    Provider<ForgotPasswordInteractor> interactorProvider = new SwitchingProvider<>(component, this, 3);
    // wrap the interactor provider unless it already is a caching one
    this.forgotPasswordInteractorProvider =
        !(interactorProvider instanceof DoubleCheck) && !(interactorProvider instanceof SingleCheck)
            ? DoubleCheck.provider(interactorProvider)
            : interactorProvider;
    // Ids need not follow field order, but each must match its case in SwitchingProvider.get().
    // Example: changePasswordViewModelProvider is id 2, so its get() runs case 2 and builds
    // ChangePasswordViewModel; a wrong id here would silently yield a different object.
    changePasswordViewModelProvider = new SwitchingProvider<>(component, this, 2);
    countriesDialogViewModelProvider = new SwitchingProvider<>(component, this, 4);
    deleteAccountViewModelProvider = new SwitchingProvider<>(component, this, 5);
    descriptionDialogViewModelProvider = new SwitchingProvider<>(component, this, 6);
    forgotPasswordViewModelProvider = new SwitchingProvider<>(component, this, 7);
    loginViewModelProvider = new SwitchingProvider<>(component, this, 8);
    modifyMySellerAccountViewModelProvider = new SwitchingProvider<>(component, this, 9);
    myProductsListingPageViewModelProvider = new SwitchingProvider<>(component, this, 10);
    myProductsViewModelProvider = new SwitchingProvider<>(component, this, 11);
    mySalesViewModelProvider = new SwitchingProvider<>(component, this, 12);
    mySellerAccountSettingsViewModelProvider = new SwitchingProvider<>(component, this, 13);
    mySellerAccountSharedViewModelProvider = new SwitchingProvider<>(component, this, 14);
    onBoardingSurveyViewModelProvider = new SwitchingProvider<>(component, this, 15);
    paymentsViewModelProvider = new SwitchingProvider<>(component, this, 16);
    pickColorDialogViewModelProvider = new SwitchingProvider<>(component, this, 17);
    premiumCampaignsViewModelProvider = new SwitchingProvider<>(component, this, 18);
    productDetailsCarouselViewModelProvider = new SwitchingProvider<>(component, this, 19);
    productDetailsViewModelProvider = new SwitchingProvider<>(component, this, 20);
    productSizeViewModelProvider = new SwitchingProvider<>(component, this, 21);
    returnsViewModelProvider = new SwitchingProvider<>(component, this, 22);
    shPreviewScreenViewModelProvider = new SwitchingProvider<>(component, this, 23);
    searchViewModelProvider = new SwitchingProvider<>(component, this, 24);
    secondHandResellProductsViewModelProvider = new SwitchingProvider<>(component, this, 25);
    secondHandSelectShipperViewModelProvider = new SwitchingProvider<>(component, this, 26);
    secondHandSizeViewModelProvider = new SwitchingProvider<>(component, this, 27);
    shoppingBagViewModelProvider = new SwitchingProvider<>(component, this, 28);
    // Ids 29 to 31 close the range handled by get(). An id added here needs a matching case,
    // otherwise get() throws AssertionError, and it needs a map entry to be reachable by class
    // name.
    lastMinuteListingViewModelProvider = new SwitchingProvider<>(component, this, 29);
    addedToCartViewModelProvider = new SwitchingProvider<>(component, this, 30);
    lastMinuteDetailPageViewModelProvider = new SwitchingProvider<>(component, this, 31);
  }

  /**
   * Builds a ProductPriceMapper from a fresh PriceFormatter (see createResources) and the app
   * preferences. SwitchingProvider calls it with its factory, so cases 18, 19 and 20 each get
   * their own mapper and formatter.
   */
  public static ProductPriceMapper createUseCase(ViewModelFactoryModule module) {
    return new ProductPriceMapper(module.createResources(), module.component.appPreferencesProvider.get());
  }

  /**
   * Creates the product-details interactor by field assignment rather than through a constructor,
   * so every field it relies on must be set here before the object is returned. The ModelUtils is
   * new for each interactor, and the other fields come from the component's providers; cases 19
   * and 20 each build a separate interactor.
   */
  public static ProductDetailsInteractorImpl createProductDetailsInteractor(ViewModelFactoryModule module) {
    ProductDetailsInteractorImpl interactor = new ProductDetailsInteractorImpl();
    AppComponentImpl appComponent = module.component;
    interactor.schedulers = appComponent.schedulerProvider.get();
    interactor.oneShopApi = appComponent.oneShopApiProvider.get();
    interactor.modelUtils = new ModelUtils();
    interactor.wishListApi = appComponent.wishListApiProvider.get();
    // resolved without being assigned
    appComponent.remoteConfigUtilProvider.get();
    interactor.productItemDao = appComponent.tertiaryDaoProvider.get();
    interactor.languageResourcesProvider = appComponent.languageResourcesProvider.get();
    interactor.secondHandFeatureAccessManager = appComponent.createAppEnvironment();
    interactor.sharedPreferences = appComponent.appPreferencesProvider.get();
    interactor.wishlistStorage = appComponent.wishlistStorageProvider.get();
    // The result is dropped, like the commented get() calls nearby; the provider still runs on
    // every interactor build.
    appComponent.campaignsApiProvider.get();
    // resolved without being assigned
    appComponent.languageResourcesProvider.get();
    return interactor;
  }

  /**
   * Returns a new ProductsRepository on each call, built from the shop API, the app environment,
   * the wishlist storage and the second-hand repository. Ids 19, 20, 29, 30 and 31 each get their
   * own repository object, so no two view models share one.
   */
  public static ProductsRepository createProductsRepository(ViewModelFactoryModule module) {
    AppComponentImpl appComponent = module.component;
    return new ProductsRepository(appComponent.oneShopApiProvider.get(), appComponent.createAppEnvironment(), appComponent.wishlistStorageProvider.get(), appComponent.secondHandRepositoryProvider.get());
  }

  @Override
  public final Map<String, Provider<ViewModel>> viewModelProviders() {
    // Maps each view model's fully qualified class name to its SwitchingProvider, so a lookup by
    // class name reaches the case that builds it. Each call makes a new builder and map, but the
    // values are the fields, so the same provider objects come back every time. The expected size
    // only presizes the builder; entries beyond it still fit. Guava's build() throws
    // IllegalArgumentException on a duplicate key, so each class name may appear once. The
    // interactor provider (id 3) is not listed.
    return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(28)
        .put("de.alrolia.shop.view.viewmodel.BrandsViewModel", brandsViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.CampaignsViewModel", campaignsViewModelProvider)
        .put("de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel", changePasswordViewModelProvider)
        .put("de.alrolia.shop.viewmodel.CountriesDialogViewModel", countriesDialogViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.DeleteAccountViewModel", deleteAccountViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel", descriptionDialogViewModelProvider)
        .put("de.alrolia.shop.forgot_password.ForgotPasswordViewModel", forgotPasswordViewModelProvider)
        .put("de.alrolia.shop.viewmodel.LoginViewModel", loginViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel", modifyMySellerAccountViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel", myProductsListingPageViewModelProvider)
        .put("de.alrolia.shop.view.ui.second_hand.my_products.MyProductsViewModel", myProductsViewModelProvider)
        .put("de.alrolia.shop.my_sales.ui.MySalesViewModel", mySalesViewModelProvider)
        .put("de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsViewModel", mySellerAccountSettingsViewModelProvider)
        .put("de.alrolia.shop.my_seller_account.ui.MySellerAccountSharedViewModel", mySellerAccountSharedViewModelProvider)
        .put("de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyViewModel", onBoardingSurveyViewModelProvider)
        .put("de.alrolia.shop.payments.ui.PaymentsViewModel", paymentsViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.PickColorDialogViewModel", pickColorDialogViewModelProvider)
        .put("de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsViewModel", premiumCampaignsViewModelProvider)
        .put("de.alrolia.shop.product_details.ProductDetailsCarouselViewModel", productDetailsCarouselViewModelProvider)
        .put("de.alrolia.shop.product_details.ProductDetailsViewModel", productDetailsViewModelProvider)
        .put("de.alrolia.shop.product_size.ProductSizeViewModel", productSizeViewModelProvider)
        .put("de.alrolia.shop.viewmodel.ReturnsViewModel", returnsViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel", shPreviewScreenViewModelProvider)
        .put("de.alrolia.shop.view.search.SearchViewModel", searchViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel", secondHandResellProductsViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel", secondHandSelectShipperViewModelProvider)
        .put("de.alrolia.shop.view.viewmodel.SecondHandSizeViewModel", secondHandSizeViewModelProvider)
        .put("de.alrolia.shop.shopping_bag.ShoppingBagViewModel", shoppingBagViewModelProvider)
        .put("de.alrolia.shop.last_minute.LastMinuteListingViewModel", lastMinuteListingViewModelProvider)
        .put("de.alrolia.shop.last_minute.AddedToCartViewModel", addedToCartViewModelProvider)
        .put("de.alrolia.shop.last_minute.LastMinuteDetailPageViewModel", lastMinuteDetailPageViewModelProvider)
        .build();
  }

  /**
   * Returns a new PriceFormatter on each call, built from the application context and the
   * localized settings. checkNotNull throws NullPointerException if the context module holds no
   * application context, and that stops any view model that needs this formatter from being built.
   */
  public final PriceFormatter createResources() {
    AppComponentImpl appComponent = component;
    Context context = appComponent.contextModule.applicationContext;
    Preconditions.checkNotNull(context);
    LocalizedSettings localizedSettings = appComponent.languageResourcesProvider.get();
    return new PriceFormatter(context, localizedSettings);
  }

  /**
   * One Provider class stands in for all view model providers: the id picks the case in get() that
   * wires the object. It keeps the component for shared providers and helper factories, and the
   * module for its cached interactor, its saved state handle and its static helpers. Construction
   * only stores the three values, so nothing is built until get() is called.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponentImpl component;

    public final ViewModelFactoryModule factory;

    public final int id;

    public SwitchingProvider(AppComponentImpl component, ViewModelFactoryModule factory, int id) {
      this.component = component;
      this.factory = factory;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Each call builds a new object; only objects fetched through component providers or through
      // the interactor field can be shared. The cast is unchecked and T is erased, so a provider
      // whose id does not match its declared type hands back the wrong class without failing here.
      // Example: id 3 returns ForgotPasswordInteractor, matching its
      // Provider<ForgotPasswordInteractor> declaration in the constructor.
      switch (id) {
        case 0: // de.alrolia.shop.view.viewmodel.BrandsViewModel 
        return (T) new BrandsViewModel(component.secondHandRepositoryProvider.get());

        case 1: // de.alrolia.shop.view.viewmodel.CampaignsViewModel 
        {
          // CampaignsViewModel receives two wish-list API references: one inside
          // WishListDependencies together with the schedulers, and one passed directly. Whether
          // they are the same object depends on the component's provider. The campaigns repository
          // is built here from the shopping feed API and the preferences store, so each view model
          // gets its own, and the IO dispatcher is null-checked before it is handed over.
          AppComponentImpl appComponent = factory.component;
          SubscriptionApi wishListApi = appComponent.wishListApiProvider.get();
          SchedulerPair schedulers = appComponent.schedulerProvider.get();
          WishListDependencies wishListDependencies = new WishListDependencies(wishListApi, schedulers);
          ApiService apiService = AppComponentImpl.createApiService(component);
          TrackingService trackingService = component.createTrackingService();
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          AppComponentImpl feedComponent = factory.component;
          TeaserApi shoppingFeedApi = feedComponent.shoppingFeedApiProvider.get();
          PreferencesStore preferencesStore = feedComponent.preferencesStoreProvider.get();
          CampaignsRepository campaignsRepository = new CampaignsRepository(shoppingFeedApi, preferencesStore);
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          SubscriptionApi campaignsWishListApi = component.wishListApiProvider.get();
          ModelUtils modelUtils = new ModelUtils();
          ShopApi shopApi = component.oneShopApiProvider.get();
          return (T) new CampaignsViewModel(wishListDependencies, apiService, trackingService, remoteConfig, preferences, campaignsRepository, dispatcher, campaignsWishListApi, modelUtils, shopApi);
        }

        case 2: // de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel 
        {
          // The interactor comes from the DoubleCheck-wrapped field, so this view model and
          // ForgotPasswordViewModel (id 7) hold the same instance, created by case 3 for whichever
          // of them is built first.
          ForgotPasswordInteractor interactor = factory.forgotPasswordInteractorProvider.get();
          TextValidator validator = component.textValidatorProvider.get();
          return (T) new ChangePasswordViewModel(interactor, validator);
        }

        case 3: // de.alrolia.shop.forgot_password.ForgotPasswordInteractor 
        {
          // Reached only through forgotPasswordInteractorProvider; the DoubleCheck wrapper calls
          // this case at most once per module, so these five dependencies are resolved a single
          // time.
          AuthApi authApi = component.authApiProvider.get();
          ShopApi shopApi = component.oneShopApiProvider.get();
          SchedulerPair schedulers = component.schedulerProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          TrackingService trackingService = component.createTrackingService();
          return (T) new ForgotPasswordInteractor(authApi, shopApi, schedulers, preferences, trackingService);
        }

        case 4: // de.alrolia.shop.viewmodel.CountriesDialogViewModel 
        {
          AppPreferences preferences = component.appPreferencesProvider.get();
          LocalizedSettings localizedSettings = component.languageResourcesProvider.get();
          return (T) new CountriesDialogViewModel(preferences, localizedSettings);
        }

        case 5: // de.alrolia.shop.view.viewmodel.DeleteAccountViewModel 
        {
          AppPreferences preferences = component.appPreferencesProvider.get();
          // HomePageInteractorImpl is filled by field assignment, including its DAOs, its wishlist
          // storage and its app environment. DeleteAccountViewModel then gets it together with the
          // preferences and an AuthApiHolder that wraps the auth API.
          HomePageInteractorImpl interactor = new HomePageInteractorImpl();
          AppComponentImpl appComponent = factory.component;
          interactor.schedulers = appComponent.schedulerProvider.get();
          interactor.oneShopApi = appComponent.oneShopApiProvider.get();
          interactor.modelUtils = new ModelUtils();
          interactor.wishListApi = appComponent.wishListApiProvider.get();
          interactor.preferences = appComponent.appPreferencesProvider.get();
          interactor.campaignsApi = appComponent.campaignsApiProvider.get();
          interactor.wishlistApi = appComponent.secondaryDaoProvider.get();
          interactor.cartItemDao = appComponent.tertiaryDaoProvider.get();
          interactor.productDao = appComponent.primaryDaoProvider.get();
          interactor.wishlistStorage = appComponent.wishlistStorageProvider.get();
          interactor.secondHandFeatureAccessManager = appComponent.createAppEnvironment();
          AuthApi authApi = appComponent.authApiProvider.get();
          AuthApiHolder authApiHolder = new AuthApiHolder(authApi);
          return (T) new DeleteAccountViewModel(preferences, interactor, authApiHolder);
        }

        case 6: // de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel 
        return (T) new DescriptionDialogViewModel();

        case 7: // de.alrolia.shop.forgot_password.ForgotPasswordViewModel 
        {
          ForgotPasswordInteractor interactor = factory.forgotPasswordInteractorProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          return (T) new ForgotPasswordViewModel(interactor, preferences, component.createTrackingService());
        }

        case 8: // de.alrolia.shop.viewmodel.LoginViewModel 
        {
          // LoginViewModel takes twelve arguments, several of them built here. A LanguageSelector
          // and a LocalizedAuthApiHolder come from the same component. A DecodeJwtTokenUseCase
          // combines preferences, a DeviceTokenStore, and a new validator, decoder and logger.
          // createSettingsUseCase is called twice: once for token decoding and once for the view
          // model itself.
          LocalizedSettings localizedSettings = component.languageResourcesProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          TextValidator validator = component.textValidatorProvider.get();
          AppComponentImpl languageComponent = factory.component;
          AppPreferences languagePreferences = languageComponent.appPreferencesProvider.get();
          LocalizedSettings languageSettings = languageComponent.languageResourcesProvider.get();
          LanguageSelector languageSelector = new LanguageSelector(languagePreferences, languageSettings);
          AppComponentImpl authComponent = factory.component;
          AuthApi authApi = authComponent.authApiProvider.get();
          LocalizedSettings authSettings = authComponent.languageResourcesProvider.get();
          LocalizedAuthApiHolder authLanguageHolder = new LocalizedAuthApiHolder(authApi, authSettings);
          UserRepository userRepository = component.createUserRepository();
          TrackingService trackingService = component.createTrackingService();
          AppPreferences tokenPreferences = authComponent.appPreferencesProvider.get();
          DeviceTokenStore tokenSettingsUseCase = AppComponentImpl.createSettingsUseCase(authComponent);
          JwtValidator jwtValidator = new JwtValidator();
          JwtDecoder jwtDecoder = new JwtDecoder();
          Logger logger = new Logger();
          DecodeJwtTokenUseCase decodeJwtTokenUseCase = new DecodeJwtTokenUseCase(tokenPreferences, tokenSettingsUseCase, jwtValidator, jwtDecoder, logger);
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          // checkNotNull throws NullPointerException before the view model is built if no
          // application context is held.
          Context context = component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          DeviceTokenStore settingsUseCase = AppComponentImpl.createSettingsUseCase(component);
          DeviceApi accountApi = component.accountApiProvider.get();
          return (T) new LoginViewModel(localizedSettings, preferences, validator, languageSelector, authLanguageHolder, userRepository, trackingService, decodeJwtTokenUseCase, remoteConfig, context, settingsUseCase,
              accountApi);
        }

        case 9: // de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel 
        {
          AppPreferences preferences = component.appPreferencesProvider.get();
          SecondHandRepository repository = component.secondHandRepositoryProvider.get();
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          return (T) new ModifyMySellerAccountViewModel(preferences, repository, dispatcher);
        }

        case 10: // de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel 
        return (T) new MyProductsListingPageViewModel(component.secondHandRepositoryProvider.get());

        case 11: // de.alrolia.shop.view.ui.second_hand.my_products.MyProductsViewModel 
        {
          SecondHandRepository repository = component.secondHandRepositoryProvider.get();
          PreferencesStore preferencesStore = component.preferencesStoreProvider.get();
          return (T) new MyProductsViewModel(repository, preferencesStore);
        }

        case 12: // de.alrolia.shop.my_sales.ui.MySalesViewModel 
        {
          // MySalesRepository is built for each view model from the second-hand API, the shop API
          // and the preferences. A fresh PriceFormatter comes from createResources, and the
          // application context is null-checked before it is handed over.
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          Context context = component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          AppComponentImpl appComponent = factory.component;
          SecondHandApi secondHandApi = appComponent.secondHandApiProvider.get();
          ShopApi shopApi = appComponent.oneShopApiProvider.get();
          AppPreferences preferences = appComponent.appPreferencesProvider.get();
          MySalesRepository repository = new MySalesRepository(secondHandApi, shopApi, preferences);
          PriceFormatter priceFormatter = factory.createResources();
          return (T) new MySalesViewModel(dispatcher, context, repository, priceFormatter);
        }

        case 13: // de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsViewModel 
        {
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          AppPreferences preferences = component.appPreferencesProvider.get();
          ShopApi shopApi = factory.component.oneShopApiProvider.get();
          // MySellerAccountRepository wraps only the shop API and is created anew for each view
          // model.
          MySellerAccountRepository repository = new MySellerAccountRepository(shopApi);
          return (T) new MySellerAccountSettingsViewModel(dispatcher, preferences, repository);
        }

        case 14: // de.alrolia.shop.my_seller_account.ui.MySellerAccountSharedViewModel 
        return (T) new MySellerAccountSharedViewModel();

        case 15: // de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyViewModel 
        {
          // FilterOptions is built from the application context, and the survey repository
          // combines the survey API with the preferences. TrackingEventFactory is taken from its
          // INSTANCE field, not created here.
          Context context = factory.component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          FilterOptions filterOptions = new FilterOptions(context);
          LocalizedSettings localizedSettings = component.languageResourcesProvider.get();
          AppComponentImpl appComponent = factory.component;
          ProfileApi surveyApi = appComponent.surveyApiProvider.get();
          AppPreferences preferences = appComponent.appPreferencesProvider.get();
          SurveyRepository surveyRepository = new SurveyRepository(surveyApi, preferences);
          TrackingService trackingService = component.createTrackingService();
          de.alrolia.shop.model.tracking.TrackingEventFactory commonUtils = de.alrolia.shop.model.tracking.TrackingEventFactory.INSTANCE;
          return (T) new OnBoardingSurveyViewModel(filterOptions, localizedSettings, surveyRepository, trackingService, commonUtils);
        }

        case 16: // de.alrolia.shop.payments.ui.PaymentsViewModel 
        {
          // The second-hand repository and the preferences are fetched twice: once for the view
          // model and once for GetPaymentsBalanceUseCase, which also takes a fresh PriceFormatter.
          SecondHandRepository repository = component.secondHandRepositoryProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          PriceFormatter priceFormatter = factory.createResources();
          AppComponentImpl appComponent = factory.component;
          SecondHandRepository balanceRepository = appComponent.secondHandRepositoryProvider.get();
          AppPreferences balancePreferences = appComponent.appPreferencesProvider.get();
          GetPaymentsBalanceUseCase getPaymentsBalanceUseCase = new GetPaymentsBalanceUseCase(priceFormatter, balanceRepository, balancePreferences);
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          return (T) new PaymentsViewModel(repository, preferences, getPaymentsBalanceUseCase, dispatcher);
        }

        case 17: // de.alrolia.shop.view.viewmodel.PickColorDialogViewModel 
        return (T) new PickColorDialogViewModel(component.secondHandRepositoryProvider.get());

        case 18: // de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsViewModel 
        {
          // PremiumCampaignRepository is assembled from the shop API, the wishlist storage, the
          // localized settings and the preferences. LocalService is constructed directly from the
          // context here, while ProductDetailsViewModel (id 20) gets it through
          // createLocalService. The module's saved state handle is passed last, so this view model
          // shares it with ids 19 and 20.
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          AppComponentImpl appComponent = factory.component;
          ShopApi shopApi = appComponent.oneShopApiProvider.get();
          WishlistStorage wishlistStorage = appComponent.wishlistStorageProvider.get();
          LocalizedSettings repositorySettings = appComponent.languageResourcesProvider.get();
          AppPreferences preferences = appComponent.appPreferencesProvider.get();
          PremiumCampaignRepository repository = new PremiumCampaignRepository(shopApi, wishlistStorage, repositorySettings, preferences);
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          LocalizedSettings localizedSettings = component.languageResourcesProvider.get();
          Context context = factory.component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          LocalService localService = new LocalService(context);
          ProductPriceMapper productPriceMapper = ViewModelFactoryModule.createUseCase(factory);
          TrackingService trackingService = component.createTrackingService();
          SavedStateHandle owner = factory.owner;
          return (T) new PremiumCampaignsViewModel(dispatcher, repository, remoteConfig, localizedSettings, localService, productPriceMapper, trackingService, owner);
        }

        case 19: // de.alrolia.shop.product_details.ProductDetailsCarouselViewModel 
        {
          // Uses the module's static helpers, so this view model gets its own new product-details
          // interactor, price mapper and products repository. It also gets the shared saved state
          // handle and the null-checked application context.
          ProductDetailsInteractorImpl interactor = ViewModelFactoryModule.createProductDetailsInteractor(factory);
          SavedStateHandle owner = factory.owner;
          ProductPriceMapper productPriceMapper = ViewModelFactoryModule.createUseCase(factory);
          TrackingService trackingService = component.createTrackingService();
          AppPreferences preferences = component.appPreferencesProvider.get();
          ProductsRepository repository = ViewModelFactoryModule.createProductsRepository(factory);
          Context context = component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          return (T) new ProductDetailsCarouselViewModel(interactor, owner, productPriceMapper, trackingService, preferences, repository, context);
        }

        case 20: // de.alrolia.shop.product_details.ProductDetailsViewModel 
        {
          // ProductDetailsViewModel takes fourteen arguments. A PriceFormatter is created both
          // directly and inside the ProductPriceMapper, so the view model holds two separate
          // formatter objects.
          AppPreferences preferences = component.appPreferencesProvider.get();
          ProductDetailsInteractorImpl interactor = ViewModelFactoryModule.createProductDetailsInteractor(factory);
          ApiService apiService = AppComponentImpl.createApiService(component);
          TrackingService trackingService = component.createTrackingService();
          // The formatter is constructed empty and gets its config by field assignment on the next
          // line, so the config must be set before the formatter is handed to the view model.
          ScarcityLabelFormatter scarcityLabelFormatter = new ScarcityLabelFormatter();
          scarcityLabelFormatter.config = factory.component.languageResourcesProvider.get();
          LocalizedSettings localizedSettings = component.languageResourcesProvider.get();
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          LocalService localService = AppComponentImpl.createLocalService(component);
          SavedStateHandle owner = factory.owner;
          PriceFormatter priceFormatter = factory.createResources();
          ProductPriceMapper productPriceMapper = ViewModelFactoryModule.createUseCase(factory);
          ProductsRepository repository = ViewModelFactoryModule.createProductsRepository(factory);
          WishlistStorage wishlistStorage = component.wishlistStorageProvider.get();
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Preconditions.checkNotNull(dispatcher);
          return (T) new ProductDetailsViewModel(preferences, interactor, apiService, trackingService, scarcityLabelFormatter, localizedSettings, remoteConfig, localService, owner, priceFormatter, productPriceMapper,
              repository, wishlistStorage, dispatcher);
        }

        case 21: // de.alrolia.shop.product_size.ProductSizeViewModel 
        return (T) new ProductSizeViewModel();

        case 22: // de.alrolia.shop.viewmodel.ReturnsViewModel 
        {
          // ReturnsFragmentInteractorImpl gets only the schedulers, the shop API, a new ModelUtils
          // and the wish-list API, all by field assignment, before being passed on with remote
          // config, preferences and tracking.
          ReturnsFragmentInteractorImpl interactor = new ReturnsFragmentInteractorImpl();
          AppComponentImpl appComponent = factory.component;
          interactor.schedulers = appComponent.schedulerProvider.get();
          interactor.oneShopApi = appComponent.oneShopApiProvider.get();
          interactor.modelUtils = new ModelUtils();
          interactor.wishListApi = appComponent.wishListApiProvider.get();
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          AppPreferences preferences = component.appPreferencesProvider.get();
          TrackingService trackingService = component.createTrackingService();
          return (T) new ReturnsViewModel(interactor, remoteConfig, preferences, trackingService);
        }

        case 23: // de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel 
        return (T) new SHPreviewScreenViewModel(component.secondHandRepositoryProvider.get());

        case 24: // de.alrolia.shop.view.search.SearchViewModel 
        return (T) new SearchViewModel(component.oneShopApiProvider.get());

        case 25: // de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel 
        {
          SecondHandRepository repository = component.secondHandRepositoryProvider.get();
          PriceFormatter priceFormatter = factory.createResources();
          Context context = component.contextModule.applicationContext;
          Preconditions.checkNotNull(context);
          return (T) new SecondHandResellProductsViewModel(repository, priceFormatter, context);
        }

        case 26: // de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel 
        return (T) new SecondHandSelectShipperViewModel(component.secondHandRepositoryProvider.get());

        case 27: // de.alrolia.shop.view.viewmodel.SecondHandSizeViewModel 
        return (T) new SecondHandSizeViewModel(component.secondHandRepositoryProvider.get());

        case 28: // de.alrolia.shop.shopping_bag.ShoppingBagViewModel 
        {
          // OrderInteractorDependencies groups the shopping-bag API, the preferences and a
          // DeviceTokenStore from createSettingsUseCase, while the sync manager comes from the
          // component's createSyncManager helper. Everything is resolved on each get(), so every
          // shopping bag view model gets fresh wrappers.
          AppPreferences preferences = component.appPreferencesProvider.get();
          SyncManager syncManager = AppComponentImpl.createSyncManager(component);
          RemoteConfigHelper remoteConfig = component.remoteConfigUtilProvider.get();
          AppComponentImpl appComponent = factory.component;
          OrderSuccessApi shoppingBagApi = appComponent.shoppingBagApiProvider.get();
          AppPreferences orderPreferences = appComponent.appPreferencesProvider.get();
          DeviceTokenStore settingsUseCase = AppComponentImpl.createSettingsUseCase(appComponent);
          OrderInteractorDependencies orderDependencies = new OrderInteractorDependencies(shoppingBagApi, orderPreferences, settingsUseCase);
          return (T) new ShoppingBagViewModel(preferences, syncManager, remoteConfig, orderDependencies);
        }

        case 29: // de.alrolia.shop.last_minute.LastMinuteListingViewModel
        {
          // LastMinuteRepository is built from the preferences, the localized settings and the
          // component's lastMinuteDao field, which is read directly rather than through a
          // provider. Ids 29 and 31 each create their own repository, and ids 29, 30 and 31 each
          // create their own ProductsRepository and Logger.
          AppPreferences preferences = component.appPreferencesProvider.get();
          de.alrolia.shop.last_minute.LastMinuteRepository repository = new de.alrolia.shop.last_minute.LastMinuteRepository(preferences, component.languageResourcesProvider.get(), component.lastMinuteDao);
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          return (T) new de.alrolia.shop.last_minute.LastMinuteListingViewModel(repository, ViewModelFactoryModule.createProductsRepository(factory), component.createTrackingService(), preferences, component.oneShopApiProvider.get(), new Logger(), dispatcher);
        }

        case 30: // de.alrolia.shop.last_minute.AddedToCartViewModel
        return (T) new de.alrolia.shop.last_minute.AddedToCartViewModel(ViewModelFactoryModule.createProductsRepository(factory), new Logger(), Dispatchers.getIO());

        case 31: // de.alrolia.shop.last_minute.LastMinuteDetailPageViewModel
        {
          de.alrolia.shop.last_minute.LastMinuteRepository repository = new de.alrolia.shop.last_minute.LastMinuteRepository(component.appPreferencesProvider.get(), component.languageResourcesProvider.get(), component.lastMinuteDao);
          return (T) new de.alrolia.shop.last_minute.LastMinuteDetailPageViewModel(ViewModelFactoryModule.createProductsRepository(factory), component.createTrackingService(), repository, new Logger(), Dispatchers.getIO());
        }

        // Any id outside 0 to 31 ends here with an AssertionError carrying the id. This happens,
        // for example, when the module's constructor is given a new id without a matching case.
        default: throw new AssertionError(id);
      }
    }
  }
}
