/*
 * Assigns dependencies by hand to fragments and one dialog. Each inject overload receives a
 * fragment that already exists and fills its fields: shared objects come from the app component's
 * providers and factories, and view helpers come from the activity component. Most screens follow
 * one path: build an interactor, give it to a new presenter inside nested also blocks, then set
 * the fragment's presenter and its common view fields. Apart from the two component fields the
 * class keeps no state, so each call that builds a presenter makes a new presenter and interactor.
 */
package de.alrolia.shop

import de.alrolia.shop.model.interactor.CampaignsFragmentInteractorImpl
import de.alrolia.shop.model.interactor.ConcreteInteractorBase
import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.interactor.GatewayInteractor
import de.alrolia.shop.model.interactor.HomePageInteractorBase
import de.alrolia.shop.model.interactor.OutletHolderFragmentInteractorImpl
import de.alrolia.shop.model.interactor.ProductFilterInteractor
import de.alrolia.shop.model.interactor.ProductsInteractorImpl
import de.alrolia.shop.model.interactor.StartPageInteractorImpl
import de.alrolia.shop.model.utils.ModelUtils
import de.alrolia.shop.my_sales.ui.MySalesFragment
import de.alrolia.shop.my_seller_account.ui.MySellerAccountSettingsFragment
import de.alrolia.shop.payments.ui.PaymentsFragment
import de.alrolia.shop.presenter.BrandPresenter
import de.alrolia.shop.presenter.BrandWishListPresenter
import de.alrolia.shop.presenter.CampaignsFragmentPresenter
import de.alrolia.shop.presenter.CampaignsHolderPresenter
import de.alrolia.shop.presenter.OneShopTeaserPresenter
import de.alrolia.shop.presenter.OutletCategoriesPresenter
import de.alrolia.shop.presenter.OutletCategoryPresenter
import de.alrolia.shop.presenter.ReturnsPresenter
import de.alrolia.shop.presenter.SettingsPresenter
import de.alrolia.shop.presenter.WishlistPresenter
import de.alrolia.shop.presenter.WishlistProductPresenterImpl
import de.alrolia.shop.shopping_feed.services.TellAFriendFragment
import de.alrolia.shop.use_cases.GetPaymentsBalanceUseCase
import de.alrolia.shop.use_cases.MediaPermissionRequester
import de.alrolia.shop.view.fragment.CampaignsFragment
import de.alrolia.shop.view.fragment.CampaignsHolderFragment
import de.alrolia.shop.view.fragment.DeleteAccountFragment
import de.alrolia.shop.view.fragment.LegalInformationFragment
import de.alrolia.shop.view.fragment.LoginFragment
import de.alrolia.shop.view.fragment.ModifyMySellerAccountFragment
import de.alrolia.shop.view.fragment.MyOrdersListingFragment
import de.alrolia.shop.view.fragment.OutletExpandableFragment
import de.alrolia.shop.view.fragment.ReturnSuccessFragment
import de.alrolia.shop.view.fragment.ReturnWithLabelsFragment
import de.alrolia.shop.view.fragment.ReturnableProductsCompletionFragment
import de.alrolia.shop.view.fragment.ReturnsDetailsFragment
import de.alrolia.shop.view.fragment.ReturnsFragment
import de.alrolia.shop.view.fragment.SHPagePreviewFragment
import de.alrolia.shop.view.fragment.SecondHandResellProductsFragment
import de.alrolia.shop.view.fragment.SettingsFragment
import de.alrolia.shop.view.fragment.ShopHolderFragment
import de.alrolia.shop.view.fragment.ShoppingBagFragment
import de.alrolia.shop.view.fragment.StartPageFragment
import de.alrolia.shop.view.fragment.WishlistBrandFragment
import de.alrolia.shop.view.fragment.WishlistCampaignsFragment
import de.alrolia.shop.view.fragment.WishlistProductFragment
import de.alrolia.shop.view.fragment.ReturnsFragment2
import de.alrolia.shop.view.utils.EnergyLabels
import dagger.internal.Preconditions
import kotlinx.coroutines.Dispatchers

// Fills the injected fields of the fragments from the app and activity components.
class FragmentInjector(val component: AppComponentImpl, val subComponent: ActivityComponent) : FragmentComponent(), de.alrolia.shop.last_minute.LastMinuteProductListingInjectTarget, de.alrolia.shop.last_minute.AddedToCartDialogInjectTarget, de.alrolia.shop.last_minute.LastMinuteDetailPageInjectTarget {

    /**
     * Builds a new interactor on every call and sets its schedulers, APIs and model utils inside
     * also, so it is complete before it is returned. The campaigns holder presenter and the
     * campaigns fragment presenter both use it, so a change here reaches both screens, and each
     * presenter gets its own instance.
     */
    fun createCampaignsFragmentInteractor(): CampaignsFragmentInteractorImpl {
        val interactor = CampaignsFragmentInteractorImpl().also {
            it.schedulers = component.schedulerProvider.get()
            it.oneShopApi = component.oneShopApiProvider.get()
            it.modelUtils = ModelUtils()
            it.wishListApi = component.wishListApiProvider.get()
            it.shoppingFeedApi = component.shoppingFeedApiProvider.get()
        }
        component.persistentPreferencesProvider.get()
        component.shoppingFeedApiProvider.get()
        component.persistentPreferencesProvider.get()
        return interactor
    }

    /**
     * The presenter is built first, then the fragment's own fields. Inside also, it is the new
     * presenter. The presenter is assigned to fragment.presenter only after the block returns, so
     * the fragment never holds one with unset fields.
     */
    override fun inject(fragment: CampaignsHolderFragment) {
        fragment.presenter = CampaignsHolderPresenter().also {
            // Each holder presenter gets a fresh interactor from the helper above, not one shared
            // with CampaignsFragment.
            it.interactor = createCampaignsFragmentInteractor()
            // createApiService and createLocalService are called on AppComponentImpl with the
            // component passed in, and they run again for every presenter built in this class.
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            component.languageResourcesProvider.get()
            component.remoteConfigUtilProvider.get()
            // The presenter and the fragment (trackingService at the end of this method) each take
            // the result of their own createTrackingService() call.
            it.trackingService = component.createTrackingService()
        }
        // The fragment fields follow a block repeated in most inject methods: navigator and
        // preferences from the app component; utils, commonHelper and tracker from the activity
        // component; then screen-specific extras.
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.trackingService = component.createTrackingService()
    }

    /**
     * Same shape as the holder injection, but the interactor is a ConcreteInteractorBase built
     * inline, and it also receives the campaigns API.
     */
    override fun inject(fragment: WishlistCampaignsFragment) {
        fragment.presenter = WishlistPresenter().also {
            // The nested also shadows it. Inside this block it is the interactor; after the
            // closing brace it is the presenter again, so the apiService and localService lines
            // below set presenter fields.
            it.interactor = ConcreteInteractorBase().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishListApi = component.wishListApiProvider.get()
                it.api = component.campaignsApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        // Only some fragments get these three extras: the in-line in-app listener setup, language
        // resources and the banner use case.
        fragment.setupInLineInAppViewListenersUseCase = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    /**
     * Hands the request to the activity component; this class adds nothing to the factory it
     * returns.
     */
    override fun createViewModelFactory() = subComponent.createViewModelFactory()

    /**
     * These overrides have empty bodies. Calling them assigns nothing, so their targets get no
     * dependencies from this class.
     */
    override fun inject() {}
    override fun injectSellerShipperFragment() {}
    override fun injectBrandsDialog() {}

    /**
     * Only the navigator is set; the delete account screen gets no presenter from here.
     */
    override fun inject(fragment: DeleteAccountFragment) {
        fragment.alroliaNavigator = component.activityNavigatorProvider.get()
    }

    /**
     * The payments screen gets the navigator and preferences directly, with no presenter or
     * interactor.
     */
    override fun injectPaymentsFragment(fragment: PaymentsFragment) {
        fragment.alroliaActivityNavigator = component.activityNavigatorProvider.get()
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
    }

    /**
     * The settings presenter has the largest wiring: a HomePageInteractorBase holding only
     * schedulers and the one-shop API, plus repositories, tracking, a payments balance use case,
     * and environment and config objects.
     */
    override fun inject(fragment: SettingsFragment) {
        fragment.presenter = SettingsPresenter().also {
            it.interactor = HomePageInteractorBase().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            it.sharedPreferences = component.preferencesManagerProvider.get()
            it.analyticsTracker = component.languageResourcesProvider.get()
            component.remoteConfigUtilProvider.get()
            it.secondHandRepository = component.secondHandRepositoryProvider.get()
            it.trackingService = component.createTrackingService()
            // The dispatcher read from Dispatchers.IO goes through
            // Preconditions.checkNotNullFromProvides before it becomes uiContext. Keep the check ahead
            // of the assignment.
            val dispatcher = Dispatchers.IO
            // Throws NullPointerException when given null and otherwise returns its argument. The
            // return value is dropped because dispatcher already holds the same reference.
            Preconditions.checkNotNullFromProvides(dispatcher)
            // Dispatchers.IO is the shared kotlinx pool for blocking work, so anything the
            // presenter runs on coroutineDispatcher runs off the main thread.
            it.coroutineDispatcher = dispatcher
            // A new use case is built per injection. Its three arguments are positional, so they
            // must match the constructor's order: common repository, second-hand repository, then
            // preferences.
            it.getPaymentsBalanceUseCase = GetPaymentsBalanceUseCase(
                subComponent.createCommonRepository(),
                component.secondHandRepositoryProvider.get(),
                component.preferencesManagerProvider.get(),
            )
            it.secondHandFeatureAccessManager = component.createAppEnvironment()
            it.remoteConfig = component.createAppConfig()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        fragment.trackingService = component.createTrackingService()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    override fun injectPickColorDialog() {}

    /**
     * Only preferences are set; this screen gets no navigator from this class.
     */
    override fun injectMySellerAccountSettingsFragment(fragment: MySellerAccountSettingsFragment) {
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
    }

    override fun inject(fragment: ReturnsDetailsFragment) {
        // Built with a plain constructor rather than taken from a component, so each returns
        // details fragment gets its own MediaPermissionRequester. The other returns screens below
        // follow the same pattern.
        fragment.requestStoragePermissionUseCase = MediaPermissionRequester()
    }

    /**
     * Login has no presenter; its eight fields are set straight from the two components.
     */
    override fun inject(fragment: LoginFragment) {
        // keyboardUtil is filled by the activity component's createAppResourceHelper(), the same
        // factory that fills tracker on other screens.
        fragment.keyboardUtil = subComponent.createAppResourceHelper()
        fragment.navigator = component.activityNavigatorProvider.get()
        component.createTrackingService()
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.appConfig = component.createAppConfig()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        // Persistent preferences come from a separate provider from the preferences set above.
        fragment.persistentPreferences = component.persistentPreferencesProvider.get()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.remoteConfigUtil = component.remoteConfigUtilProvider.get()
    }

    override fun inject(fragment: SecondHandResellProductsFragment) {
        fragment.navigator = component.activityNavigatorProvider.get()
    }

    /**
     * The wishlist storage reaches the presenter through its constructor and the interactor
     * through a field; each is a separate get() call on the same provider.
     */
    override fun inject(fragment: WishlistProductFragment) {
        fragment.presenter = WishlistProductPresenterImpl(component.wishlistStorageProvider.get()).also {
            // ProductsInteractorImpl takes nine fields, more than any other interactor built in
            // this class, including the product DAO from the tertiary DAO provider, the feature
            // access manager and the wishlist storage.
            it.interactor = ProductsInteractorImpl().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishListApi = component.wishListApiProvider.get()
                component.remoteConfigUtilProvider.get()
                it.productItemDao = component.tertiaryDaoProvider.get()
                it.languageResourcesProvider = component.languageResourcesProvider.get()
                it.secondHandFeatureAccessManager = component.createAppEnvironment()
                it.sharedPreferences = component.preferencesManagerProvider.get()
                it.wishlistStorage = component.wishlistStorageProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            it.trackingService = component.createTrackingService()
            it.shoppingBag = component.createAppConfig()
            it.analyticsHelper = subComponent.createContextHelper()
            it.languageResourcesProvider = component.languageResourcesProvider.get()
            it.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.setupInLineInAppViewListenersUseCase = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
        // getPriceUseCase and shareUrlProviderUseCase come from activity component factories;
        // StartPageFragment takes getPriceUseCase the same way.
        fragment.getPriceUseCase = subComponent.createUseCase()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        fragment.shareUrlProviderUseCase = subComponent.createPreferencesUseCase()
    }

    /**
     * Only preferences are set, as for the seller account settings screen.
     */
    override fun injectMySalesFragment(fragment: MySalesFragment) {
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
    }

    /**
     * The brand screen's presenter is built around a ProductFilterInteractor holding schedulers,
     * both APIs and model utils.
     */
    override fun inject(fragment: WishlistBrandFragment) {
        fragment.presenter = BrandPresenter().also {
            it.interactor = ProductFilterInteractor().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishListApi = component.wishListApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            it.trackingService = component.createTrackingService()
            it.shoppingBag = component.createAppConfig()
            it.analyticsHelper = subComponent.createContextHelper()
            it.brandFilter = ModelUtils()
            component.languageResourcesProvider.get()
            it.imageUtils = component.remoteConfigUtilProvider.get()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        // Unlike the wishlist campaigns screen, the brand screen sets no language resources or
        // banner use case on the fragment.
        fragment.setupInLineInAppViewListenersUseCase = subComponent.createSetupInLineInAppViewListenersUseCase()
    }

    /**
     * The start page interactor reads remote config, preferences, the secondary DAO and the
     * wishlist storage instead of model utils and the wishlist API.
     */
    override fun inject(fragment: StartPageFragment) {
        fragment.presenter = OneShopTeaserPresenter().also {
            it.interactor = StartPageInteractorImpl().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.configProvider = component.remoteConfigUtilProvider.get()
                it.sharedPreferences = component.preferencesManagerProvider.get()
                it.itemDao = component.secondaryDaoProvider.get()
                it.wishlistStorage = component.wishlistStorageProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            it.trackingService = component.createTrackingService()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.getPriceUseCase = subComponent.createUseCase()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
    }

    /**
     * Only the navigator is set, using the same field name as the payments screen.
     */
    override fun inject(fragment: MyOrdersListingFragment) {
        fragment.alroliaActivityNavigator = component.activityNavigatorProvider.get()
    }

    /**
     * The shopping bag presenter gets a DefaultInteractor built inline, while ReturnsFragment
     * below takes its interactor from the activity component's createDefaultInteractor().
     */
    override fun inject(fragment: ShoppingBagFragment) {
        fragment.presenter = BrandWishListPresenter().also {
            it.interactor = DefaultInteractor().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishListApi = component.wishListApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            // modelUtils is set twice in this injection, once on the interactor inside the inner
            // block and once here on the presenter, each time as a new ModelUtils.
            it.modelUtils = ModelUtils()
            it.preferences = component.preferencesManagerProvider.get()
            it.languageResources = component.languageResourcesProvider.get()
            it.checkoutUrlProvider = AppComponentImpl.createSyncManager(component)
            it.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        }
        // The fragment has two navigator fields, activityNavigator here and navigator further
        // down, each filled by its own get() on the same provider.
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.adjustEventLogger = component.createAppConfig()
        fragment.persistentSharedPreferences = component.persistentPreferencesProvider.get()
        fragment.navigator = component.activityNavigatorProvider.get()
        // deviceTokenManager is built by createSettingsUseCase(component); TellAFriendFragment
        // gets its value the same way.
        fragment.deviceTokenManager = AppComponentImpl.createSettingsUseCase(component)
    }

    /**
     * Shop holder wiring: an OutletHolderFragmentInteractorImpl reading the campaigns API,
     * preferences, the outlet DAO and remote config, placed inside an OutletCategoriesPresenter.
     */
    override fun inject(fragment: ShopHolderFragment) {
        fragment.presenter = OutletCategoriesPresenter().also {
            it.interactor = OutletHolderFragmentInteractorImpl().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                component.languageResourcesProvider.get()
                it.campaignsApi = component.campaignsApiProvider.get()
                it.sharedPreferences = component.preferencesManagerProvider.get()
                it.categoryDao = component.outletDaoProvider.get()
                it.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            component.languageResourcesProvider.get()
            it.preferences = component.preferencesManagerProvider.get()
            it.helper = component.remoteConfigUtilProvider.get()
            it.trackingService = component.createTrackingService()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
    }

    /**
     * The outlet expandable screen shares the outlet DAO provider with the shop holder; here the
     * DAO is passed as the interactor's gateway field.
     */
    override fun inject(fragment: OutletExpandableFragment) {
        fragment.presenter = OutletCategoryPresenter().also {
            it.interactor = GatewayInteractor().also {
                it.schedulers = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.gateway = component.outletDaoProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        component.remoteConfigUtilProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    /**
     * No presenter here; only language resources, preferences and the device token manager are
     * set.
     */
    override fun injectTellAFriendFragment(fragment: TellAFriendFragment) {
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
        fragment.deviceTokenManager = AppComponentImpl.createSettingsUseCase(component)
        component.activityNavigatorProvider.get()
    }

    /**
     * This is the second user of createCampaignsFragmentInteractor. The presenter gets only the
     * interactor and the two services. The fragment takes the common block plus remote config,
     * listener setup, language resources, the banner use case and persistent preferences.
     */
    override fun inject(fragment: CampaignsFragment) {
        fragment.presenter = CampaignsFragmentPresenter().also {
            it.interactor = createCampaignsFragmentInteractor()
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
            component.preferencesManagerProvider.get()
            component.languageResourcesProvider.get()
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
        fragment.setupInLineInAppViewListenersUseCase = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.persistentSharedPreferences = component.persistentPreferencesProvider.get()
    }

    override fun inject(fragment: ModifyMySellerAccountFragment) {
        fragment.navigator = component.activityNavigatorProvider.get()
    }

    override fun inject(fragment: SHPagePreviewFragment) {
        fragment.navigator = component.activityNavigatorProvider.get()
        fragment.showUsercentricsBannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
    }

    /**
     * Unlike ReturnsFragment, this screen gets no presenter, only preferences and the remote
     * config util.
     */
    override fun inject(fragment: ReturnsFragment2) {
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
        fragment.firebaseRemoteConfigUtil = component.remoteConfigUtilProvider.get()
    }

    override fun inject(fragment: ReturnWithLabelsFragment) {
        fragment.requestStoragePermissionUseCase = MediaPermissionRequester()
    }

    override fun inject(fragment: ReturnSuccessFragment) {
        fragment.requestStoragePermissionUseCase = MediaPermissionRequester()
    }

    /**
     * The returns presenter takes its interactor ready-made from the activity component, so that
     * interactor's fields are set by that factory, not in this class.
     */
    override fun inject(fragment: ReturnsFragment) {
        fragment.presenter = ReturnsPresenter().also {
            it.interactor = subComponent.createDefaultInteractor()
            it.apiService = AppComponentImpl.createApiService(component)
            it.localService = AppComponentImpl.createLocalService(component)
        }
        fragment.navigator = component.activityNavigatorProvider.get()
        subComponent.createAppResourceHelper()
        fragment.utils = subComponent.createViewUtils()
        fragment.commonHelper = subComponent.createCommonRepository()
        EnergyLabels
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.tracker = subComponent.createAppResourceHelper()
    }

    /**
     * The use case goes into a field named useCase here, not requestStoragePermissionUseCase as on
     * the other returns screens.
     */
    override fun inject(fragment: ReturnableProductsCompletionFragment) {
        fragment.useCase = MediaPermissionRequester()
    }

    /**
     * Legal information needs only the navigator, preferences and language resources.
     */
    override fun inject(fragment: LegalInformationFragment) {
        fragment.navigator = component.activityNavigatorProvider.get()
        fragment.sharedPreferences = component.preferencesManagerProvider.get()
        fragment.languageResourcesProvider = component.languageResourcesProvider.get()
    }

    /**
     * priceFormatter is filled from createCommonRepository(), the factory that fills commonHelper
     * on other screens.
     */
    override fun injectLastMinuteProductListingFragment(fragment: de.alrolia.shop.last_minute.LastMinuteProductListingFragment) {
        fragment.priceFormatter = subComponent.createCommonRepository()
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity, so this must run after attachment. The Navigator wraps that activity and the
        // navigator from the app component.
        fragment.navigator = de.alrolia.shop.view.navigator.Navigator(fragment.requireActivity(), component.activityNavigatorProvider.get())
    }

    override fun injectAddedToCartDialog(dialog: de.alrolia.shop.last_minute.AddedToCartDialog) {
        // Same activity requirement as the listing fragment: the dialog must be attached before
        // this runs.
        dialog.navigator = de.alrolia.shop.view.navigator.Navigator(dialog.requireActivity(), component.activityNavigatorProvider.get())
    }

    /**
     * The detail page gets only the price formatter and no Navigator, so it never reads the
     * activity.
     */
    override fun injectLastMinuteDetailPageFragment(fragment: de.alrolia.shop.last_minute.LastMinuteDetailPageFragment) {
        fragment.priceFormatter = subComponent.createCommonRepository()
    }
}
