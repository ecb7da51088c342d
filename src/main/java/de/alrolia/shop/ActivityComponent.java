/*
 * Wires shop screens by hand: each inject method receives an activity and fills its fields, and
 * most of them build a fresh presenter around a fresh interactor before storing it on the screen.
 * Shared services come from the AppComponentImpl given to the constructor, through its providers,
 * its instance factories and its static factories that take the component as argument. The create
 * helpers near the end build the small per-screen objects, such as formatters, use cases and the
 * language selector, and are called from many inject methods, so a change to one reaches every
 * screen that uses it. The component also hands out view-model and child components built from the
 * same two constructor arguments, and a Hilt view-model factory. Apart from its three final fields
 * it keeps no state, and each call builds new objects rather than reusing earlier ones.
 */
package de.alrolia.shop;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import interactor.DataInteractorBase;
import utils.KeyboardUtil;
import serialization.EmptySerializers;
import service.LocalService;

import de.alrolia.shop.category_selection.CategorySelectionActivity;
import de.alrolia.shop.category_selection.CategorySelectionInteractor;
import de.alrolia.shop.category_selection.CategorySelectionPresenter;
import de.alrolia.shop.common.PriceFormatter;
import de.alrolia.shop.filters.view.FilterBrandActivity;
import de.alrolia.shop.filters.view.FilterCategoryNewActivity;
import de.alrolia.shop.filters.view.FiltersProductListNewActivity;
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActivity;
import de.alrolia.shop.legal_page.LegalPageActivity;
import de.alrolia.shop.model.interactor.CartInteractor;
import de.alrolia.shop.model.interactor.CategoryFilterInteractor;
import de.alrolia.shop.model.interactor.DefaultInteractorImpl;
import de.alrolia.shop.model.interactor.HomePageInteractorImpl;
import de.alrolia.shop.model.interactor.HtmlSitesInteractor;
import de.alrolia.shop.model.interactor.LanguageSelector;
import de.alrolia.shop.model.interactor.CategoryCacheInteractor;
import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl;
import de.alrolia.shop.model.interactor.ProductListInteractorImpl;
import de.alrolia.shop.model.interactor.ProductSearchInteractor;
import de.alrolia.shop.model.interactor.SearchInteractor;
import de.alrolia.shop.model.interactor.SplashScreenInteractorImpl;
import de.alrolia.shop.model.interactor.StoreInteractor;
import de.alrolia.shop.model.interactor.WishlistInteractor;
import de.alrolia.shop.model.utils.ModelUtils;
import de.alrolia.shop.my_account.rating.RatingActivity;
import de.alrolia.shop.my_account.rating.RatingPresenter;
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivity;
import de.alrolia.shop.presenter.FallbackPresenter;
import de.alrolia.shop.presenter.FilterListPresenter;
import de.alrolia.shop.presenter.FiltersPresenter;
import de.alrolia.shop.presenter.HomePagePresenterImpl;
import de.alrolia.shop.presenter.OnBoardingPresenter2;
import de.alrolia.shop.presenter.PlaceholderPresenter;
import de.alrolia.shop.presenter.PlainPresenter;
import de.alrolia.shop.presenter.PreferencesPresenter2;
import de.alrolia.shop.presenter.PreferencesUseCasePresenter;
import de.alrolia.shop.presenter.ProductListPresenter;
import de.alrolia.shop.presenter.ProductListPresenterImpl;
import de.alrolia.shop.presenter.ReturnsPresenter;
import de.alrolia.shop.presenter.SearchPresenter;
import de.alrolia.shop.presenter.SimplePresenter;
import de.alrolia.shop.product_details.ProductDetailsActivity;
import de.alrolia.shop.resend_email_verification.ResendEmailPopupActivity;
import de.alrolia.shop.resend_email_verification.ResendEmailPopupInteractor;
import de.alrolia.shop.resend_email_verification.ResendEmailPopupPresenter;
import de.alrolia.shop.second_hand.secondhand_notification.SecondHandNotificationActivity;
import de.alrolia.shop.second_hand.secondhand_notification.SecondHandNotificationInteractor;
import de.alrolia.shop.use_cases.LoadSVGImageUseCase;
import de.alrolia.shop.use_cases.MediaPermissionRequester;
import de.alrolia.shop.use_cases.ProductPriceMapper;
import de.alrolia.shop.use_cases.ProductShareUrlBuilder;
import de.alrolia.shop.use_cases.RefreshUserIdUseCase;
import de.alrolia.shop.use_cases.ReviewConfig;
import de.alrolia.shop.use_cases.SetupInLineInAppViewListenersUseCase;
import de.alrolia.shop.use_cases.ShowUsercentricsBannerUseCase;
import de.alrolia.shop.view.activity.HomePageActivity;
import de.alrolia.shop.view.activity.LoginActivity;
import de.alrolia.shop.view.activity.DeleteAccountActivity;
import de.alrolia.shop.view.activity.SecondHandActivity;
import de.alrolia.shop.product_details.image_zoom.ImageZoomActivity;
import de.alrolia.shop.view.activity.HtmlSitesActivity;
import de.alrolia.shop.view.activity.LoginPopupActivity;
import de.alrolia.shop.view.activity.OnBoardingActivity;
import de.alrolia.shop.view.activity.ProductListActivity;
import de.alrolia.shop.view.activity.ReturnPermissionsActivity;
import de.alrolia.shop.view.activity.ReturnsActivity;
import de.alrolia.shop.view.activity.ShoppingBagActivity;
import de.alrolia.shop.view.activity.SplashScreenActivity;
import de.alrolia.shop.view.activity.TutorialActivity;
import de.alrolia.shop.view.activity.WishListActivity;
import de.alrolia.shop.view.search.SearchProductsActivity;
import de.alrolia.shop.view.utils.EnergyLabels;
import de.alrolia.shop.view.utils.ScarcityLabelFormatter;

/**
 * Overrides the inject, lifecycle and factory methods of BaseInjectedActivity. Because no
 * per-screen object is stored on the component itself, one instance can inject any number of
 * activities, one after another, without those screens sharing a presenter or interactor.
 */
public final class ActivityComponent extends BaseInjectedActivity
{
    /**
     * Holds the same object as this. It is passed to each ChildComponent that createChildComponent
     * builds, so a child gets a reference back to this activity component.
     */
    public final ActivityComponent self = this;

    /**
     * Source of every shared service in this class: provider fields such as schedulerProvider, the
     * contextModule with the application context, instance factories like createTrackingService,
     * and static factories like createApiService that take it as their argument.
     */
    public final AppComponentImpl appComponent;

    /**
     * No inject method reads this module. It is only passed on to the ViewModelComponent and
     * ChildComponent instances built at the end of the class.
     */
    public final ActivityModule activityModule;

    /**
     * Both references are stored without a check. A null appComponent therefore surfaces later, as
     * a NullPointerException in the first inject or helper call that dereferences it, rather than
     * here.
     */
    public ActivityComponent(
        AppComponentImpl appComponent, ActivityModule activityModule
    ) {
        this.appComponent = appComponent;
        this.activityModule = activityModule;
    }

    /**
     * Builds the category selection screen's presenter around a CategorySelectionInteractor.
     * Unlike the other inline interactors, this one takes its DAO and remote config through the
     * constructor and its remaining collaborators through fields. The presenter gets the full set
     * of presenter fields, and the activity then gets the shared block of base fields.
     */
    @Override
    public final void injectCategorySelectionActivity(CategorySelectionActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        // A new presenter per call, so two category selection screens never share presenter or
        // interactor state.
        var presenter = new CategorySelectionPresenter();
        // The constructor takes the primary DAO and the remote config util. The next four
        // assignments must all run before the interactor is handed to the presenter, because the
        // constructor does not set those fields.
        var categoryCacheInteractor = new CategorySelectionInteractor(
            appComponent.primaryDaoProvider.get(),
            appComponent.remoteConfigUtilProvider.get()
        );
        categoryCacheInteractor.schedulers = appComponent.schedulerProvider.get();
        categoryCacheInteractor.oneShopApi = appComponent.oneShopApiProvider.get();
        // A new ModelUtils for the interactor, kept apart from the separate ModelUtils given to
        // the activity further down.
        categoryCacheInteractor.modelUtils = new ModelUtils();
        categoryCacheInteractor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = categoryCacheInteractor;
        // apiService and localService come from static helpers on AppComponentImpl that receive
        // the component as argument, while trackingService and the app config object come from
        // instance methods on it.
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        // shoppingBag receives the object from createAppConfig. The same call also feeds
        // adjustEventLogger and adjustTracker on other screens in this class.
        presenter.shoppingBag = appComponent.createAppConfig();
        // createContextHelper builds a LocalService on the application context, not on this
        // activity, so this helper holds no reference to the screen through its context.
        presenter.analyticsHelper = createContextHelper();
        // The activity receives the presenter only after every presenter field above has been
        // assigned.
        instance.presenter = presenter;

        // The base block from keyboardUtil down to utils recurs in each presenter-backed inject
        // method. A new base field has to be added to every copy, or the screens whose copy lacks
        // it keep that field unset.
        instance.keyboardUtil = createAppResourceHelper();
        // createViewUtils returns a new ScarcityLabelFormatter on each call, so this screen's
        // formatter is not shared with any other screen.
        instance.viewUtils = createViewUtils();
        // analytics receives a PriceFormatter from createCommonRepository, built on the
        // application context and the language resources.
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        // useCases comes from the static createSettingsUseCase. It is a separate call from
        // anything given to the presenter.
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        // The activity gets its own ModelUtils, distinct from the one set on the interactor above.
        instance.modelUtils = new ModelUtils();
        // utils is read from the same remote config provider that was passed to the interactor's
        // constructor at the start of this method.
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Has the same shape as the category screen, but uses a PlaceholderPresenter and a
     * StoreInteractor. The interactor is built with a no-argument constructor and then receives
     * the four standard interactor fields: schedulers, oneShopApi, a new ModelUtils and
     * wishListApi.
     */
    @Override
    public final void injectShoppingBagActivity(ShoppingBagActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        // A fresh presenter and interactor for each bag screen. Nothing built here outlives the
        // activity that receives it through this component.
        var presenter = new PlaceholderPresenter();
        var interactor = new StoreInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Wires a SimplePresenter over a WishlistInteractor with the four standard interactor fields.
     * injectBaseFilterActivity below assigns the same set of objects, so an edit here usually
     * needs the same edit there.
     */
    @Override
    public final void injectFilterBrandActivity(FilterBrandActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new SimplePresenter();
        var interactor = new WishlistInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * The colour and size filter screens (BaseFilterActivity) get what FilterBrandActivity gets.
     */
    @Override
    public final void injectBaseFilterActivity(de.alrolia.shop.filters.view.BaseFilterActivity instance) {
        // The parameter is typed by its full package path. Any subclass of BaseFilterActivity
        // passed to this method therefore receives the same wishlist interactor and presenter
        // setup.
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new SimplePresenter();
        var interactor = new WishlistInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Wires a FiltersPresenter over a CategoryCacheInteractor. This presenter receives only
     * interactor, apiService and localService, with none of the preference, tracking, app config
     * or analytics objects that most presenters here get.
     */
    @Override
    public final void injectLoginPopupActivity(LoginPopupActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new FiltersPresenter();
        var interactor = new CategoryCacheInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        // This interactor takes the primary DAO and the preferences manager in place of the model
        // utils and wishlist API that the standard interactors receive.
        interactor.categoryDao = appComponent.primaryDaoProvider.get();
        interactor.sharedPreferences = appComponent.preferencesManagerProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        // Beyond the base block, this popup also gets the banner use case and the language
        // resources object.
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
    }

    /**
     * Fills fields directly on the activity and builds no presenter. Each object is new for this
     * call: an EnergyLabels instance, a ScarcityLabelFormatter as textFormatter, a PriceFormatter
     * as priceFormatter and a ProductShareUrlBuilder as productDetailsUseCase.
     */
    @Override
    public final void injectProductDetailsActivity(ProductDetailsActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();
        // imageFormatter is constructed directly with new rather than taken from a provider or a
        // helper.
        instance.imageFormatter = new EnergyLabels();
        instance.textFormatter = createViewUtils();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        // ProductListActivity uses the same helper, but each call builds its own use case with its
        // own deep-link parser.
        instance.setupInLineInAppViewListenersUseCase = createSetupInLineInAppViewListenersUseCase();
        instance.priceFormatter = createCommonRepository();
        instance.adjustEventLogger = appComponent.createAppConfig();
        instance.sharedPreferences = appComponent.preferencesManagerProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        // productDetailsUseCase is a ProductShareUrlBuilder from createPreferencesUseCase. This is
        // the same kind of object that ProductListActivity and PremiumCampaignActivity receive as
        // shareUrlProviderUseCase.
        instance.productDetailsUseCase = createPreferencesUseCase();
        instance.firebaseRemoteConfigUtil = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Wires a RatingPresenter over a bare DataInteractorBase that gets only schedulers and
     * oneShopApi, with no model utils or wishlist API.
     */
    @Override
    public final void injectRatingActivity(RatingActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new RatingPresenter();
        var interactor = new DataInteractorBase();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * HtmlSitesInteractor gets the language resources as menuUrlProvider on top of the four
     * standard interactor fields. The presenter receives the preferences manager a second time as
     * preferences2, along with its own settings use case.
     */
    @Override
    public final void injectHtmlSitesActivity(HtmlSitesActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new PreferencesUseCasePresenter();
        var interactor = new HtmlSitesInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        interactor.menuUrlProvider = appComponent.languageResourcesProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        presenter.preferences2 = appComponent.preferencesManagerProvider.get();
        presenter.useCase = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        instance.languageResourceProvider = appComponent.languageResourcesProvider.get();
        // The navigator provider is read twice, once for navigator and once for
        // alroliaActivityNavigator. Whether both fields hold the same object depends on how that
        // provider is scoped in AppComponentImpl.
        instance.alroliaActivityNavigator = appComponent.activityNavigatorProvider.get();
    }

    /**
     * Wires PreferencesPresenter2, which takes the preferences manager and a LanguageSelector
     * through its constructor. A DataInteractorBase then goes into its interactor field.
     */
    @Override
    public final void injectTutorialActivity(TutorialActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        // createInteractor returns a new LanguageSelector on each call. The presenter's selector
        // and instance.countriesInteractor, set near the end, are therefore two separate objects
        // built from the same inputs.
        var presenter = new PreferencesPresenter2(
            appComponent.preferencesManagerProvider.get(), createInteractor()
        );
        var interactor = new DataInteractorBase();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        // Only interactor, apiService and localService are set after construction. Preferences
        // reached this presenter through its constructor instead.
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        instance.countriesInteractor = createInteractor();
        // persistentSharedPreferences is read from persistentPreferencesProvider, a different
        // provider from the preferencesManagerProvider behind the base preferences field.
        instance.persistentSharedPreferences = appComponent.persistentPreferencesProvider.get();
        instance.adjustTracker = appComponent.createAppConfig();
    }

    /**
     * OnBoardingInteractorImpl receives the campaigns and shopping feed providers as productDao
     * and cartDao. The presenter gets the preferences manager again as preferences3, its own
     * ModelUtils as settingsUtils and the remote config util as utilHelper.
     */
    @Override
    public final void injectOnBoardingActivity(OnBoardingActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new OnBoardingPresenter2();
        var interactor = new OnBoardingInteractorImpl();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        interactor.productDao = appComponent.campaignsApiProvider.get();
        interactor.cartDao = appComponent.shoppingFeedApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        presenter.preferences3 = appComponent.preferencesManagerProvider.get();
        presenter.settingsUtils = new ModelUtils();
        appComponent.languageResourcesProvider.get();
        presenter.utilHelper = appComponent.remoteConfigUtilProvider.get();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * The product list interactor gets eleven collaborators: the four standard ones, three
     * DAO-style providers, language resources, the app environment, preferences and wishlist
     * storage. The presenter adds language resources, remote config, a ModelUtils and the app
     * environment to the usual presenter fields.
     */
    @Override
    public final void injectProductListActivity(ProductListActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new ProductListPresenterImpl();
        var interactor = new ProductListInteractorImpl();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        appComponent.remoteConfigUtilProvider.get();
        interactor.productItemDao = appComponent.tertiaryDaoProvider.get();
        interactor.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        // createAppEnvironment is called here for the interactor and called again below for the
        // presenter's currencyFormatter.
        interactor.secondHandFeatureAccessManager = appComponent.createAppEnvironment();
        interactor.sharedPreferences = appComponent.preferencesManagerProvider.get();
        interactor.wishlistStorage  = appComponent.wishlistStorageProvider.get();
        interactor.productDao = appComponent.campaignsApiProvider.get();
        interactor.categoryDao = appComponent.primaryDaoProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        presenter.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        presenter.firebaseRemoteConfigUtil = appComponent.remoteConfigUtilProvider.get();
        // priceFormatter here is a new ModelUtils, not the PriceFormatter that
        // createCommonRepository builds for the activity.
        presenter.priceFormatter = new ModelUtils();
        presenter.currencyFormatter = appComponent.createAppEnvironment();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        instance.setupInLineInAppViewListenersUseCase = createSetupInLineInAppViewListenersUseCase();
        // getPriceUseCase is a ProductPriceMapper from createUseCase, which builds its own
        // PriceFormatter. That formatter is separate from the one stored in instance.analytics
        // just above.
        instance.getPriceUseCase = createUseCase();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        instance.shareUrlProviderUseCase = createPreferencesUseCase();
        // The activity gets its own tracking service from a second createTrackingService call,
        // separate from the one given to the presenter.
        instance.trackingService = appComponent.createTrackingService();
    }

    /**
     * A ProductListPresenter drives the splash screen, over a SplashScreenInteractorImpl that gets
     * the auth API and preferences. The presenter receives a deep-link parser, persistent
     * preferences as cachePreferences, language resources as configManager and a LanguageSelector,
     * but no app config or analytics helper.
     */
    @Override
    public final void injectSplashScreenActivity(SplashScreenActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new ProductListPresenter();
        var interactor = new SplashScreenInteractorImpl();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.authApi = appComponent.authApiProvider.get();
        interactor.sharedPreferences = appComponent.preferencesManagerProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        // createDeepLinkingParser is called per use. HomePageActivity and the in-app listener use
        // case each receive their own parser from separate calls.
        presenter.deepLinkingParser = AppComponentImpl.createDeepLinkingParser(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.useCase = AppComponentImpl.createSettingsUseCase(appComponent);
        presenter.cachePreferences = appComponent.persistentPreferencesProvider.get();
        presenter.adsManager = new EmptySerializers();
        presenter.configManager = appComponent.languageResourcesProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.languageSelector = createInteractor();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * HomePagePresenterImpl takes a coroutine dispatcher through its constructor. The interactor
     * receives the four standard fields plus preferences, the campaigns API, three DAO-style
     * providers, wishlist storage and the app environment. The activity gets the base block and
     * then a set of use cases.
     */
    @Override
    public final void injectHomePageActivity(HomePageActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        // Dispatchers.getIO() is passed to Dagger's checkNotNullFromProvides, which throws
        // NullPointerException on null, so a missing dispatcher stops injection before the
        // presenter exists.
        var presenterDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        dagger.internal.Preconditions.checkNotNullFromProvides(presenterDispatcher);
        var presenter = new HomePagePresenterImpl(presenterDispatcher);
        var homePageInteractor = new HomePageInteractorImpl();
        homePageInteractor.schedulers = appComponent.schedulerProvider.get();
        homePageInteractor.oneShopApi = appComponent.oneShopApiProvider.get();
        homePageInteractor.modelUtils = new ModelUtils();
        homePageInteractor.wishListApi = appComponent.wishListApiProvider.get();
        homePageInteractor.preferences = appComponent.preferencesManagerProvider.get();
        homePageInteractor.campaignsApi = appComponent.campaignsApiProvider.get();
        homePageInteractor.wishlistApi = appComponent.secondaryDaoProvider.get();
        homePageInteractor.cartItemDao = appComponent.tertiaryDaoProvider.get();
        homePageInteractor.productDao = appComponent.primaryDaoProvider.get();
        homePageInteractor.wishlistStorage = appComponent.wishlistStorageProvider.get();
        homePageInteractor.secondHandFeatureAccessManager = appComponent.createAppEnvironment();
        presenter.interactor = homePageInteractor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        presenter.configManager = appComponent.languageResourcesProvider.get();
        presenter.helper = appComponent.remoteConfigUtilProvider.get();
        presenter.deepLinkingParser = AppComponentImpl.createDeepLinkingParser(appComponent);
        // The presenter keeps its own navigator reference, read from the same provider as the
        // activity's navigator at the top of this method.
        presenter.navigator = appComponent.activityNavigatorProvider.get();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        appComponent.appUtilsProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        // LoadSVGImageUseCase, ReviewConfig and RefreshUserIdUseCase are built inline here rather
        // than through helpers, so no other screen in this class shares their setup.
        instance.loadSVGImageUseCase = new LoadSVGImageUseCase();
        instance.persistentSharedPreferences = appComponent.persistentPreferencesProvider.get();
        // ReviewConfig is given the remote config util and both preference stores, persistent and
        // managed, in that order.
        instance.googleInAppReviewUseCase = new ReviewConfig(
            appComponent.remoteConfigUtilProvider.get(),
            appComponent.persistentPreferencesProvider.get(),
            appComponent.preferencesManagerProvider.get()
        );
        instance.trackingService = appComponent.createTrackingService();
        instance.adjustEventLogger = appComponent.createAppConfig();
        instance.wishlistStorage = appComponent.wishlistStorageProvider.get();
        // Pairs the preferences manager with a user repository built by createUserRepository on
        // the app component.
        instance.refreshUserIdUseCase = new RefreshUserIdUseCase(
            appComponent.preferencesManagerProvider.get(),
            appComponent.createUserRepository()
        );
    }

    /**
     * Builds no presenter and sets none of the base fields. Six members are assigned, the
     * navigator among them, and the share URL builder comes from createPreferencesUseCase.
     */
    @Override
    public final void injectPremiumCampaignActivity(PremiumCampaignActivity instance) {
        instance.sharedPreferences = appComponent.preferencesManagerProvider.get();
        instance.firebaseRemoteConfigUtil = appComponent.remoteConfigUtilProvider.get();
        instance.navigator = appComponent.activityNavigatorProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        instance.shareUrlProviderUseCase = createPreferencesUseCase();
    }

    /**
     * Wires a FallbackPresenter over a SecondHandNotificationInteractor with the four standard
     * interactor fields. FilterCategoryNewActivity also uses FallbackPresenter, but with a
     * CategoryFilterInteractor.
     */
    @Override
    public final void injectSecondHandNotificationActivity(SecondHandNotificationActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new FallbackPresenter();
        var interactor = new SecondHandNotificationInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * The presenter and the interactor both take constructor arguments: the presenter the
     * preferences manager, the interactor the auth API and language resources. After construction
     * the presenter gets only interactor, apiService and localService.
     */
    @Override
    public final void injectResendEmailPopupActivity(ResendEmailPopupActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new ResendEmailPopupPresenter(
            appComponent.preferencesManagerProvider.get()
        );
        var interactor = new ResendEmailPopupInteractor(
            appComponent.authApiProvider.get(), appComponent.languageResourcesProvider.get()
        );
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Only the navigator is injected. ChangePasswordViewModel appears among the names returned by
     * viewModelClassNames.
     */
    @Override
    public final void injectChangePasswordActivity(ChangePasswordActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();
    }

    /**
     * Wires a SearchPresenter over a SearchInteractor with the four standard interactor fields.
     * The presenter receives the preferences manager a second time as preferences2.
     */
    @Override
    public final void injectSearchProductsActivity(SearchProductsActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new SearchPresenter();
        var interactor = new SearchInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        presenter.preferences2 = appComponent.preferencesManagerProvider.get();
        appComponent.languageResourcesProvider.get();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
    }

    /**
     * Sets only the banner use case; this screen gets no navigator, presenter or base fields.
     */
    @Override
    public final void injectLegalPageActivity(LegalPageActivity instance) {
        instance.showUsercentricsBannerUseCase = createUsercentricsBannerUseCase();
    }

    /**
     * The interactor comes from createDefaultInteractor, which returns a CartInteractor carrying
     * the four standard fields. The rest of the presenter and the base block match the other
     * presenter-backed screens.
     */
    @Override
    public final void injectReturnsActivity(ReturnsActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new ReturnsPresenter();
        presenter.interactor = createDefaultInteractor();
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * Receives a new MediaPermissionRequester and nothing from appComponent.
     */
    @Override
    public final void injectReturnPermissionsActivity(ReturnPermissionsActivity instance) {
        instance.mediaPermissionRequester = new MediaPermissionRequester();
    }

    /**
     * The CategoryFilterInteractor gets the campaigns provider as productDao on top of the four
     * standard interactor fields.
     */
    @Override
    public final void injectFilterCategoryNewActivity(FilterCategoryNewActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new FallbackPresenter();
        var interactor = new CategoryFilterInteractor();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        interactor.productDao = appComponent.campaignsApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        appComponent.languageResourcesProvider.get();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * ProductSearchInteractor takes the app environment through its constructor and then receives
     * preferences and language resources through fields. The activity gets a LocalService as
     * languageResources from a separate createContextHelper call, not the presenter's
     * analyticsHelper instance.
     */
    @Override
    public final void injectFiltersProductListNewActivity(FiltersProductListNewActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new FilterListPresenter();
        var interactor = new ProductSearchInteractor(appComponent.createAppEnvironment());
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        appComponent.remoteConfigUtilProvider.get();
        interactor.sharedPreferences = appComponent.preferencesManagerProvider.get();
        interactor.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        appComponent.languageResourcesProvider.get();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
        instance.languageResourcesProvider = appComponent.languageResourcesProvider.get();
        instance.languageResources = createContextHelper();
    }

    /**
     * Wires a PlainPresenter over a DefaultInteractorImpl with the four standard interactor fields
     * and the full set of presenter fields.
     */
    @Override
    public final void injectWishListActivity(WishListActivity instance) {
        instance.navigator = appComponent.activityNavigatorProvider.get();

        var presenter = new PlainPresenter();
        var interactor = new DefaultInteractorImpl();
        interactor.schedulers = appComponent.schedulerProvider.get();
        interactor.oneShopApi = appComponent.oneShopApiProvider.get();
        interactor.modelUtils = new ModelUtils();
        interactor.wishListApi = appComponent.wishListApiProvider.get();
        presenter.interactor = interactor;
        presenter.apiService = AppComponentImpl.createApiService(appComponent);
        presenter.localService = AppComponentImpl.createLocalService(appComponent);
        presenter.preferences = appComponent.preferencesManagerProvider.get();
        presenter.trackingService = appComponent.createTrackingService();
        presenter.shoppingBag = appComponent.createAppConfig();
        presenter.analyticsHelper = createContextHelper();
        instance.presenter = presenter;

        instance.keyboardUtil = createAppResourceHelper();
        instance.viewUtils = createViewUtils();
        instance.analytics = createCommonRepository();
        Object energyLabels = EnergyLabels.Companion;
        instance.preferences = appComponent.preferencesManagerProvider.get();
        instance.useCases = AppComponentImpl.createSettingsUseCase(appComponent);
        instance.modelUtils = new ModelUtils();
        instance.utils = appComponent.remoteConfigUtilProvider.get();
    }

    /**
     * The login screen takes its view model from the factory; its base has no member to fill.
     */
    @Override
    public final void injectLoginActivity(LoginActivity instance) {}

    /**
     * Same for the forgot-password flow: its fragments and view model come from the factory.
     */
    @Override
    public final void inject() {}

    /**
     * DeleteAccountViewModel comes from the factory; the activity has no member to fill.
     */
    @Override
    public final void injectDeleteAccountActivity(DeleteAccountActivity instance) {}

    /**
     * The zoom screen reads its images from the intent; nothing is injected.
     */
    @Override
    public final void injectImageZoomActivity(ImageZoomActivity instance) {}

    /**
     * A plain FragmentActivity hosting the second-hand fragments, which inject themselves.
     */
    @Override
    public final void injectSecondHandActivity(SecondHandActivity instance) {}

    /**
     * The lifecycle hooks from here to onDestroy are all empty. The component keeps nothing
     * between calls that would need starting, pausing or releasing.
     */
    @Override
    public final void onInitComponent() {}

    @Override
    public final void onStartup() {}

    @Override
    public final void onShutdown() {}

    @Override
    public final void onPause() {}

    /**
     * Nothing is released on destroy. Objects built by the inject methods are held only by the
     * activities and presenters that received them.
     */
    @Override
    public final void onDestroy() {}

    /**
     * Each call returns a new ViewModelComponent over the same appComponent and activityModule. A
     * caller that needs one shared instance must keep the first result.
     */
    @Override
    public final ViewModelComponent createViewModelComponent() {
        return new ViewModelComponent(appComponent, activityModule);
    }

    /**
     * Passes self so the child can refer back to this activity component. Like the method above,
     * it builds a new object on each call.
     */
    @Override
    public final ChildComponent createChildComponent() {
        return new ChildComponent(appComponent, activityModule, self);
    }

    /**
     * Builds a CartInteractor with the four standard interactor fields. ReturnsActivity is the
     * only screen in this class that uses it.
     */
    public final CartInteractor createDefaultInteractor() {
        var instance = new CartInteractor();
        // The same four assignments the inline interactors receive, with a ModelUtils created just
        // for this interactor.
        instance.schedulers = appComponent.schedulerProvider.get();
        instance.oneShopApi = appComponent.oneShopApiProvider.get();
        instance.modelUtils = new ModelUtils();
        instance.wishListApi = appComponent.wishListApiProvider.get();
        return instance;
    }

    /**
     * Reads language resources before preferences but passes preferences first, which is the
     * argument order the ProductShareUrlBuilder constructor takes. Used for ProductDetails,
     * ProductList and PremiumCampaign screens.
     */
    public final ProductShareUrlBuilder createPreferencesUseCase() {
        var languageResources = appComponent.languageResourcesProvider.get();
        var preferences = appComponent.preferencesManagerProvider.get();
        return new ProductShareUrlBuilder(preferences, languageResources);
    }

    /**
     * Builds a ProductPriceMapper on a new PriceFormatter and the preferences manager. It feeds
     * getPriceUseCase on ProductListActivity.
     */
    public final ProductPriceMapper createUseCase() {
        return new ProductPriceMapper(
            createCommonRepository(),appComponent.preferencesManagerProvider.get()
        );
    }

    /**
     * Called from every presenter-backed inject method, from ProductDetailsActivity and from
     * createUseCase, so each call site gets its own PriceFormatter.
     */
    public final PriceFormatter createCommonRepository() {
        var context = appComponent.contextModule.applicationContext;
        // Dagger's checkNotNullFromProvides throws NullPointerException when contextModule holds
        // no context, so a missing context fails here instead of inside PriceFormatter.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        var resources = appComponent.languageResourcesProvider.get();
        return new PriceFormatter(context, resources);
    }

    /**
     * Combines persistent preferences, language resources and a tracking service. Each call makes
     * a new instance, so screens do not share one banner use case.
     */
    public final ShowUsercentricsBannerUseCase createUsercentricsBannerUseCase() {
        return new ShowUsercentricsBannerUseCase(
            appComponent.persistentPreferencesProvider.get(),
            appComponent.languageResourcesProvider.get(),
            appComponent.createTrackingService()
        );
    }

    /**
     * Applies the same null check on the application context as createCommonRepository, then
     * builds a LocalService on that context alone.
     */
    public final LocalService createContextHelper() {
        var context = appComponent.contextModule.applicationContext;
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new LocalService(context);
    }

    /**
     * Builds a new LanguageSelector from preferences and language resources on each call. Tutorial
     * and SplashScreen use it, and Tutorial calls it twice.
     */
    public final LanguageSelector createInteractor() {
        return new LanguageSelector(
            appComponent.preferencesManagerProvider.get(),
            appComponent.languageResourcesProvider.get()
        );
    }

    /**
     * Gathers navigator, language resources, a deep-link parser, preferences and the IO dispatcher
     * in the order the use case constructor expects them.
     */
    public final SetupInLineInAppViewListenersUseCase createSetupInLineInAppViewListenersUseCase() {
        var navigator = appComponent.activityNavigatorProvider.get();
        var languageResources = appComponent.languageResourcesProvider.get();
        var deepLinkingParser = AppComponentImpl.createDeepLinkingParser(appComponent);
        var preferences = appComponent.preferencesManagerProvider.get();
        var dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        // Applies the same non-null check on the IO dispatcher as injectHomePageActivity does
        // before building its presenter.
        dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
        return new SetupInLineInAppViewListenersUseCase(
            navigator,
            languageResources,
            deepLinkingParser,
            preferences,
            dispatcher
        );
    }

    /**
     * Returns a KeyboardUtil on the application context after the null check. The result goes into
     * keyboardUtil on each presenter-backed screen.
     */
    public final KeyboardUtil createAppResourceHelper() {
        var context = appComponent.contextModule.applicationContext;
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new KeyboardUtil(context);
    }

    /**
     * Builds a ScarcityLabelFormatter with a no-argument constructor and then sets config from the
     * language resources. The formatter is returned with that field already filled.
     */
    public final ScarcityLabelFormatter createViewUtils() {
        var instance = new ScarcityLabelFormatter();
        instance.config = appComponent.languageResourcesProvider.get();
        return instance;
    }

    /* View model factory over the view model keys of this activity graph */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory createViewModelFactory() {
        // The key set comes from getViewModelKeys. It is paired with a new ViewModelComponent
        // built the same way as the one that createViewModelComponent returns.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponent(appComponent, activityModule));
    }

    /**
     * Lists thirty-one view-model classes by fully qualified name. Guava's ImmutableSet.of keeps
     * this order and drops duplicates. Since the entries are plain strings, a moved or renamed
     * class is not reflected here until its string is edited by hand.
     */
    @Override
    public final ImmutableSet<String> viewModelClassNames() {
        return ImmutableSet.of("de.alrolia.shop.view.viewmodel.BrandsViewModel", "de.alrolia.shop.view.viewmodel.CampaignsViewModel", "de.alrolia.shop.forgot_password.change_password.ChangePasswordViewModel", "de.alrolia.shop.viewmodel.CountriesDialogViewModel", "de.alrolia.shop.view.viewmodel.DeleteAccountViewModel", "de.alrolia.shop.view.viewmodel.DescriptionDialogViewModel", "de.alrolia.shop.forgot_password.ForgotPasswordViewModel", "de.alrolia.shop.viewmodel.LoginViewModel", "de.alrolia.shop.view.viewmodel.ModifyMySellerAccountViewModel", "de.alrolia.shop.view.viewmodel.MyProductsListingPageViewModel", "de.alrolia.shop.view.ui.second_hand.my_products.MyProductsViewModel", "de.alrolia.shop.my_sales.ui.MySalesViewModel", "de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsViewModel", "de.alrolia.shop.my_seller_account.ui.MySellerAccountSharedViewModel", "de.alrolia.shop.onboarding_survey.ui.OnBoardingSurveyViewModel", "de.alrolia.shop.payments.ui.PaymentsViewModel", "de.alrolia.shop.view.viewmodel.PickColorDialogViewModel", "de.alrolia.shop.premium_campaigns.ui.PremiumCampaignsViewModel", "de.alrolia.shop.product_details.ProductDetailsCarouselViewModel", "de.alrolia.shop.product_details.ProductDetailsViewModel", "de.alrolia.shop.product_size.ProductSizeViewModel", "de.alrolia.shop.viewmodel.ReturnsViewModel", "de.alrolia.shop.view.viewmodel.SHPreviewScreenViewModel", "de.alrolia.shop.view.search.SearchViewModel", "de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel", "de.alrolia.shop.view.viewmodel.SecondHandSelectShipperViewModel", "de.alrolia.shop.view.viewmodel.SecondHandSizeViewModel", "de.alrolia.shop.shopping_bag.ShoppingBagViewModel", "de.alrolia.shop.last_minute.LastMinuteListingViewModel", "de.alrolia.shop.last_minute.AddedToCartViewModel", "de.alrolia.shop.last_minute.LastMinuteDetailPageViewModel");
    }
}
