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
import dagger.internal.Preconditions as ProvisionChecks
import kotlinx.coroutines.Dispatchers as l0_2

// Fills the injected fields of the fragments from the app and activity components.
class FragmentInjector(val component: AppComponentImpl, val subComponent: ActivityComponent) : FragmentComponent() {

    /**
     * Builds the interactor for both campaign screens, CampaignsHolderFragment and
     * CampaignsFragment, so a change here reaches both. Each call constructs a new
     * CampaignsFragmentInteractorImpl and a new ModelUtils.
     */
    fun createCampaignsFragmentInteractor(): CampaignsFragmentInteractorImpl {
        // The interactor gets the shopping feed API, where the wishlist campaigns interactor gets
        // the campaigns API instead.
        val interactor = CampaignsFragmentInteractorImpl().also {
            it.schedulerProvider = component.schedulerProvider.get()
            it.oneShopApi = component.oneShopApiProvider.get()
            it.modelUtils = ModelUtils()
            it.wishlistApi = component.wishListApiProvider.get()
            it.shoppingFeedApi = component.shoppingFeedApiProvider.get()
        }
        component.persistentPreferencesProvider.get()
        component.shoppingFeedApiProvider.get()
        component.persistentPreferencesProvider.get()
        return interactor
    }

    /**
     * The presenter is built and assigned before the shared fragment fields. Its interactor comes
     * from createCampaignsFragmentInteractor, not from an inline block.
     */
    override fun injectCampaignsHolderFragment(fragment: CampaignsHolderFragment) {
        fragment.presenter = CampaignsHolderPresenter().also {
            it.interactor = createCampaignsFragmentInteractor()
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            component.languageResourcesProvider.get()
            component.remoteConfigUtilProvider.get()
            it.trackingService = component.createTrackingService()
        }
        // These base fields are set the same way in every presenter-backed fragment in this class.
        // They are navigator, view utils, common repository, preferences and resource helper.
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.trackingService = component.createTrackingService()
    }

    override fun injectWishlistCampaignsFragment(fragment: WishlistCampaignsFragment) {
        // This interactor is built inline with the campaigns API. The campaign screens build
        // theirs with the shopping feed API instead.
        fragment.presenter = WishlistPresenter().also {
            it.interactor = ConcreteInteractorBase().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishlistApi = component.wishListApiProvider.get()
                it.campaignsApi = component.campaignsApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        // Here setupInLineInApp receives the in-line in-app listener use case from the activity
        // component.
        fragment.setupInLineInApp = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    override fun createViewModelFactory() = subComponent.createViewModelFactory()

    /**
     * These overrides take no fragment and assign nothing. They only fill in members declared by
     * FragmentComponent.
     */
    override fun injectEmptyFragment1() {}
    override fun injectEmptyFragment2() {}
    override fun injectEmptyFragment3() {}

    override fun injectDeleteAccountFragment(fragment: DeleteAccountFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
    }

    override fun injectPaymentsFragment(fragment: PaymentsFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        fragment.preferences = component.preferencesManagerProvider.get()
    }

    override fun injectSettingsFragment(fragment: SettingsFragment) {
        // This interactor only receives the scheduler provider and the one-shop API.
        fragment.presenter = SettingsPresenter().also {
            it.interactor = HomePageInteractorBase().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            it.languageResources = component.languageResourcesProvider.get()
            component.remoteConfigUtilProvider.get()
            it.secondHandReposProvider = component.secondHandRepositoryProvider.get()
            it.trackingService = component.createTrackingService()
            // The dispatcher read from l0_2.IO goes through ProvisionChecks.requireProvided before
            // it becomes uiContext. Keep the check ahead of the assignment.
            val dispatcher = l0_2.IO
            ProvisionChecks.checkNotNullFromProvides(dispatcher)
            it.uiContext = dispatcher
            // The arguments are positional: common repository, second-hand repository, then
            // preferences manager. Keep this order if the constructor changes.
            it.balanceUseCase = GetPaymentsBalanceUseCase(
                subComponent.createCommonRepository(),
                component.secondHandRepositoryProvider.get(),
                component.preferencesManagerProvider.get(),
            )
            it.appEnvironment = component.createAppEnvironment()
            it.appConfig = component.createAppConfig()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        // In this fragment setupInLineInApp receives the remote config util, not the listener use
        // case that the wishlist fragments get under the same name.
        fragment.setupInLineInApp = component.remoteConfigUtilProvider.get()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.trackingService = component.createTrackingService()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    override fun injectEmptyFragment4() {}
    override fun injectEmptyFragment5() {}
    override fun injectEmptyFragment6() {}
    override fun injectEmptyFragment7() {}
    override fun injectEmptyFragment8() {}
    override fun injectEmptyFragment9() {}
    override fun injectEmptyFragment10() {}
    override fun injectEmptyFragment11() {}

    override fun injectMySellerAccountSettingsFragment(fragment: MySellerAccountSettingsFragment) {
        fragment.preferences = component.preferencesManagerProvider.get()
    }

    override fun injectReturnsDetailsFragment(fragment: ReturnsDetailsFragment) {
        // Each fragment gets its own newly constructed MediaPermissionRequester, not one from a
        // provider.
        fragment.permissionRequester = MediaPermissionRequester()
    }

    /**
     * The login fragment gets no presenter, only direct fields, including both preference stores.
     */
    override fun injectLoginFragment(fragment: LoginFragment) {
        fragment.resourceHelper = subComponent.createResourceHelper()
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        component.createTrackingService()
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.appConfig = component.createAppConfig()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.persistentPreferences = component.persistentPreferencesProvider.get()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.remoteConfigUtil = component.remoteConfigUtilProvider.get()
    }

    override fun injectSecondHandResellProductsFragment(fragment: SecondHandResellProductsFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
    }

    override fun injectWishlistProductFragment(fragment: WishlistProductFragment) {
        // The wishlist storage reaches the presenter through its constructor. The interactor gets
        // it again as a field from the same provider.
        fragment.presenter = WishlistProductPresenterImpl(component.wishlistStorageProvider.get()).also {
            it.interactor = ProductsInteractorImpl().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishlistApi = component.wishListApiProvider.get()
                component.remoteConfigUtilProvider.get()
                it.secondHandApi = component.secondHandApiProvider.get()
                it.languageResources = component.languageResourcesProvider.get()
                it.appEnvironment = component.createAppEnvironment()
                it.preferences = component.preferencesManagerProvider.get()
                it.wishlistStorage = component.wishlistStorageProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            it.trackingService = component.createTrackingService()
            it.appConfig = component.createAppConfig()
            it.contextHelper = subComponent.createContextHelper()
            it.languageResources = component.languageResourcesProvider.get()
            it.remoteConfig = component.remoteConfigUtilProvider.get()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        // setupInLineInApp gets the listener use case here, as in WishlistCampaignsFragment.
        fragment.setupInLineInApp = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.useCase = subComponent.createUseCase()
        fragment.remoteConfig = component.remoteConfigUtilProvider.get()
        fragment.preferencesUseCase = subComponent.createPreferencesUseCase()
    }

    override fun injectMySalesFragment(fragment: MySalesFragment) {
        fragment.preferences = component.preferencesManagerProvider.get()
    }

    override fun injectWishlistBrandFragment(fragment: WishlistBrandFragment) {
        // The presenter and its interactor each receive their own ModelUtils instance.
        fragment.presenter = BrandPresenter().also {
            it.interactor = ProductFilterInteractor().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishlistApi = component.wishListApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.preferences = component.preferencesManagerProvider.get()
            it.trackingService = component.createTrackingService()
            it.appConfig = component.createAppConfig()
            it.contextHelper = subComponent.createContextHelper()
            it.modelUtils = ModelUtils()
            component.languageResourcesProvider.get()
            it.remoteConfig = component.remoteConfigUtilProvider.get()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        // This fragment has two in-line in-app fields. setupInLineInApp takes the remote config
        // util, and setupInLineInAppViewProvide takes the listener use case.
        fragment.setupInLineInApp = component.remoteConfigUtilProvider.get()
        fragment.setupInLineInAppViewProvide = subComponent.createSetupInLineInAppViewListenersUseCase()
    }

    override fun injectStartPageFragment(fragment: StartPageFragment) {
        // The start page interactor reads local data through primaryDaoProvider and also gets the
        // wishlist storage.
        fragment.presenter = OneShopTeaserPresenter().also {
            it.interactor = StartPageInteractorImpl().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.remoteConfig = component.remoteConfigUtilProvider.get()
                it.preferencesManager = component.preferencesManagerProvider.get()
                it.primaryDao = component.primaryDaoProvider.get()
                it.wishlistStorage = component.wishlistStorageProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.trackingService = component.createTrackingService()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.useCase = subComponent.createUseCase()
        fragment.remoteConfig = component.remoteConfigUtilProvider.get()
    }

    override fun injectMyOrdersListingFragment(fragment: MyOrdersListingFragment) {
        // This fragment receives the activity navigator under the name customInappNavigator.
        fragment.customInappNavigator = component.activityNavigatorProvider.get()
    }

    override fun injectShoppingBagFragment(fragment: ShoppingBagFragment) {
        // The interactor is a DefaultInteractor built inline. The presenter additionally gets a
        // sync manager built from the app component.
        fragment.presenter = BrandWishListPresenter().also {
            it.interactor = DefaultInteractor().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.modelUtils = ModelUtils()
                it.wishlistApi = component.wishListApiProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            it.modelUtils = ModelUtils()
            it.preferences = component.preferencesManagerProvider.get()
            it.languageResources = component.languageResourcesProvider.get()
            it.syncManager = AppComponentImpl.createSyncManager(component)
            it.remoteConfig = component.remoteConfigUtilProvider.get()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.appConfig = component.createAppConfig()
        fragment.persistentPreferences = component.persistentPreferencesProvider.get()
        // The activity navigator is assigned a second time, into the navigator field, alongside
        // activityNavigator.
        fragment.navigator = component.activityNavigatorProvider.get()
        // The settings use case is built by AppComponentImpl.createSettingsUseCase, as for
        // TellAFriendFragment.
        fragment.settingsUseCase = AppComponentImpl.createSettingsUseCase(component)
    }

    override fun injectShopHolderFragment(fragment: ShopHolderFragment) {
        fragment.presenter = OutletCategoriesPresenter().also {
            it.interactor = OutletHolderFragmentInteractorImpl().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                component.languageResourcesProvider.get()
                it.campaignsApi = component.campaignsApiProvider.get()
                it.preferences = component.preferencesManagerProvider.get()
                // The outlet DAO goes into the field named primaryDao. The start page interactor
                // fills the same field name from primaryDaoProvider.
                it.primaryDao = component.outletDaoProvider.get()
                it.remoteConfig = component.remoteConfigUtilProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            component.languageResourcesProvider.get()
            it.preferences = component.preferencesManagerProvider.get()
            it.remoteConfig = component.remoteConfigUtilProvider.get()
            it.trackingService = component.createTrackingService()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
    }

    override fun injectOutletExpandableFragment(fragment: OutletExpandableFragment) {
        fragment.presenter = OutletCategoryPresenter().also {
            // GatewayInteractor only receives the scheduler provider, the one-shop API and the
            // outlet DAO.
            it.interactor = GatewayInteractor().also {
                it.schedulerProvider = component.schedulerProvider.get()
                it.oneShopApi = component.oneShopApiProvider.get()
                it.primaryDao = component.outletDaoProvider.get()
            }
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        fragment.languageResources = component.languageResourcesProvider.get()
        component.remoteConfigUtilProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
    }

    override fun injectTellAFriendFragment(fragment: TellAFriendFragment) {
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.settingsUseCase = AppComponentImpl.createSettingsUseCase(component)
        component.activityNavigatorProvider.get()
    }

    override fun injectCampaignsFragment(fragment: CampaignsFragment) {
        // The presenter shares the interactor construction with CampaignsHolderPresenter through
        // createCampaignsFragmentInteractor.
        fragment.presenter = CampaignsFragmentPresenter().also {
            it.interactor = createCampaignsFragmentInteractor()
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
            component.preferencesManagerProvider.get()
            component.languageResourcesProvider.get()
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
        // setupInLineInApp receives the remote config util, while the listener use case goes into
        // inLineInApp.
        fragment.setupInLineInApp = component.remoteConfigUtilProvider.get()
        fragment.inLineInApp = subComponent.createSetupInLineInAppViewListenersUseCase()
        fragment.languageResources = component.languageResourcesProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.persistentPreferences = component.persistentPreferencesProvider.get()
    }

    override fun injectModifyMySellerAccountFragment(fragment: ModifyMySellerAccountFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
    }

    override fun injectSHPagePreviewFragment(fragment: SHPagePreviewFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        fragment.bannerUseCase = subComponent.createUsercentricsBannerUseCase()
        fragment.languageResources = component.languageResourcesProvider.get()
    }

    override fun injectResendEmailPopupSecondFragment(fragment: ReturnsFragment2) {
        // The field named persistentPreferences is filled from preferencesManagerProvider, not
        // from persistentPreferencesProvider.
        fragment.persistentPreferences = component.preferencesManagerProvider.get()
        fragment.remoteConfigHelper = component.remoteConfigUtilProvider.get()
    }

    override fun injectReturnWithLabelsFragment(fragment: ReturnWithLabelsFragment) {
        fragment.permissionRequester = MediaPermissionRequester()
    }

    override fun injectReturnSuccessFragment(fragment: ReturnSuccessFragment) {
        fragment.permissionRequester = MediaPermissionRequester()
    }

    override fun injectReturnsFragment(fragment: ReturnsFragment) {
        fragment.presenter = ReturnsPresenter().also {
            // The interactor comes from the activity component instead of being built here, so its
            // dependencies are decided there.
            it.interactor = subComponent.createDefaultInteractor()
            it.apiService = AppComponentImpl.createApiService(component)
            it.remoteService = AppComponentImpl.createLocalService(component)
        }
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        subComponent.createResourceHelper()
        fragment.viewUtils = subComponent.createViewUtils()
        fragment.commonRepository = subComponent.createCommonRepository()
        EnergyLabels.INSTANCE
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.resourceHelper = subComponent.createResourceHelper()
    }

    override fun injectReturnableProductsCompletionFragment(fragment: ReturnableProductsCompletionFragment) {
        fragment.permissionRequester = MediaPermissionRequester()
    }

    override fun injectLegalInformationFragment(fragment: LegalInformationFragment) {
        fragment.activityNavigator = component.activityNavigatorProvider.get()
        fragment.preferences = component.preferencesManagerProvider.get()
        fragment.languageResources = component.languageResourcesProvider.get()
    }
}
