/*
 * Builds the app-wide object graph and hands its pieces to the application, activity and view
 * graphs. The init block runs initialize(), which fills each lateinit provider field through
 * SwitchingProviders.f with a number. The when in SwitchingProvider.get builds, under that same
 * number, the type the field holds, pulling its own inputs from the other fields (2, 3 and 4 give
 * the SharedPreferences that 1 merges into AppPreferences, 7 the base OkHttpClient). Most Retrofit
 * branches choose a production or staging host from AppPreferences.isProductionApi(), and three
 * OkHttp clients are stacked, each derived from the previous one with newBuilder.
 * injectApplication, the subcomponent factories and the companion helpers are the entry points
 * that read the graph.
 */
package de.alrolia.shop

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import de.alrolia.shop.SwitchingProviders
import androidx.compose.material.r0_2
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import shop.api.CampaignsApi
import shop.api.DeviceApi
import shop.api.EventsApi
import shop.api.ShopApi as OneShopApi
import shop.api.OrderSuccessApi as OrderApi
import shop.api.ProfileApi
import shop.api.SecondHandApi
import shop.api.TeaserApi as ShoppingFeedNewApi
import shop.api.SubscriptionApi as WishListApi
import appcontext.ContextModule
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import dagger.internal.Preconditions
import com.google.common.collect.ImmutableSet
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.dao.CategoryDao
import app.dao.ProductItemDao
import app.dao.StartPageElementDao
import de.alrolia.shop.api.AuthApi
import de.alrolia.shop.deeplinking.DeepLinkingParser
import de.alrolia.shop.forgot_password.TextValidator
import de.alrolia.shop.injection.module.NetworkModule
import de.alrolia.shop.model.converter.DualCustomConverter
import de.alrolia.shop.model.database.AlroliaRoomDatabase
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.interactor.UserRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.use_cases.DeviceTokenStore
import de.alrolia.shop.utils.AppUpdateHandler
import de.alrolia.shop.utils.AuthStatusChecker
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import de.alrolia.shop.view.wishlist.WishlistStorage
import reflection.ApplicationModule
import app.network.AuthInterceptor
import app.network.ErrorResponseInterceptor
import app.network.StartPageResetCallback
import androidx.arch.core.executor.ArchTaskExecutor
import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import app.locale.LocalizedSettings
import okhttp3.logging.HttpLoggingInterceptor
import app.network.LocalBackendInterceptor
import app.scheduling2.MainThreadHolder
import okhttp3.Protocol
import okhttp3.ConnectionPool
import javax.inject.Provider as InstanceProvider
import interactors.Interactor as BaseRepository
import app.scheduling3.RxSchedulers
import app.scheduling.SchedulerPair
import service.ApiService
import service.LocalService
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import storage.ContextSharedPreferences
import sync.SyncManager
import app.tracking.AdjustTracker
import utils.Language
import utils.RemoteConfigHelper

/**
 * contextModule supplies the Context read by the preference, database and HTTP-cache branches and
 * by the companion service factories. networkModule supplies the converter factories and is handed
 * to both interceptors.
 */
class AppComponentImpl(
        @JvmField val contextModule: ContextModule,
        val applicationModule: ApplicationModule,
        val networkModule: NetworkModule
) : AppComponent() {
    /**
     * Passed to every subcomponent created here, so activity and view graphs read these same
     * provider fields.
     */
    val self = this

    /**
     * Plain preferences file, branch 2; both AppPreferences and PreferencesStore read it.
     */
    lateinit var sharedPreferencesProvider: InstanceProvider<SharedPreferences>

    /**
     * Encrypted preferences file, branch 3.
     */
    lateinit var sharedPreferencesProvider2: InstanceProvider<SharedPreferences>

    /**
     * Branch 4, a ContextSharedPreferences over the application Context.
     */
    lateinit var sharedPreferencesProvider3: InstanceProvider<SharedPreferences>

    /**
     * Branch 1; nearly every other branch reads it, so its three preference sources are built
     * before any network or database object.
     */
    lateinit var appPreferencesProvider: InstanceProvider<AppPreferences>

    /**
     * Branch 0; needs only AppPreferences.
     */
    lateinit var remoteConfigHelperProvider: InstanceProvider<RemoteConfigHelper>

    /**
     * Base client, branch 7; DeviceApi uses it directly, so calls made through DeviceApi pass
     * neither ErrorResponseInterceptor nor AuthInterceptor.
     */
    lateinit var httpClientProvider: InstanceProvider<okhttp3.OkHttpClient>

    /**
     * Branch 8, built over the plain preferences file.
     */
    lateinit var preferencesStoreProvider: InstanceProvider<PreferencesStore>

    /**
     * Branch 9; its language comes from AppPreferences when built.
     */
    lateinit var localizedSettingsProvider: InstanceProvider<LocalizedSettings>

    /**
     * Branch 6: the base client plus ErrorResponseInterceptor; EventsApi, AuthApi and the shopping
     * feed API use it, and client 3 is derived from it.
     */
    lateinit var httpClientProvider2: InstanceProvider<okhttp3.OkHttpClient>

    lateinit var eventsApiProvider: InstanceProvider<EventsApi>

    /**
     * Branch 13, built on client 2 and not client 3, because client 3's AuthInterceptor needs this
     * API; pointing it at client 3 would make branches 12 and 13 each need the other before either
     * is built.
     */
    lateinit var authApiProvider: InstanceProvider<AuthApi>

    /**
     * Branch 12: client 2 plus AuthInterceptor and a disk cache; used by the main shop,
     * second-hand, shared Retrofit, profile and order APIs.
     */
    lateinit var httpClientProvider3: InstanceProvider<okhttp3.OkHttpClient>

    /**
     * Branch 11; the main shop API, also handed to UserRepository and SecondHandRepository.
     */
    lateinit var apiProvider: InstanceProvider<OneShopApi>

    lateinit var deviceApiProvider: InstanceProvider<DeviceApi>

    /**
     * Branch 10; its build reaches DeviceApi and, through UserRepository, the whole authenticated
     * HTTP stack.
     */
    lateinit var appUpdateHandlerProvider: InstanceProvider<AppUpdateHandler>

    lateinit var secondHandApiProvider: InstanceProvider<SecondHandApi>

    lateinit var schedulerPairProvider: InstanceProvider<SchedulerPair>

    /**
     * Branch 16; DeepLinkingParser needs it, so building the navigator also builds the second-hand
     * API.
     */
    lateinit var secondHandRepositoryProvider: InstanceProvider<SecondHandRepository>

    lateinit var alroliaActivityNavigatorProvider: InstanceProvider<AlroliaActivityNavigator>

    /**
     * Branch 20; the three DAO fields below read it rather than opening the database themselves.
     */
    lateinit var alroliaRoomDatabaseProvider: InstanceProvider<AlroliaRoomDatabase>

    lateinit var categoryDaoProvider: InstanceProvider<CategoryDao>

    /**
     * Branch 22; a bare Retrofit instance from which WishListApi (21) and CampaignsApi (23) are
     * both created, so they share its host, converter and call adapter.
     */
    lateinit var retrofitProvider: InstanceProvider<retrofit2.Retrofit>

    lateinit var wishListApiProvider: InstanceProvider<WishListApi>

    lateinit var campaignsApiProvider: InstanceProvider<CampaignsApi>

    /**
     * Branch 24, taken from the shared database.
     */
    lateinit var startPageElementDaoProvider: InstanceProvider<StartPageElementDao>

    /**
     * Branch 25, taken from the shared database.
     */
    lateinit var productItemDaoProvider: InstanceProvider<ProductItemDao>

    /**
     * Branch 26; built with no dependencies.
     */
    lateinit var wishlistStorageProvider: InstanceProvider<WishlistStorage>

    /**
     * Branch 27, on client 2, so its calls get neither AuthInterceptor nor the disk cache.
     */
    lateinit var shoppingFeedApiProvider: InstanceProvider<ShoppingFeedNewApi>

    internal lateinit var textValidatorProvider: InstanceProvider<TextValidator>

    /**
     * Branch 29; Retrofit service with no Rx call adapter.
     */
    lateinit var profileApiProvider: InstanceProvider<ProfileApi>

    /**
     * Branch 30; rooted at the checkout base path.
     */
    lateinit var orderApiProvider: InstanceProvider<OrderApi>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every lateinit
     * field is assigned before the constructor returns; calling get() on one beforehand throws
     * UninitializedPropertyAccessException.
     */
    init {
        initialize()
    }

    // The names the activity, fragment and view-model graphs read these providers under.
    @JvmField val activityNavigatorProvider: InstanceProvider<AlroliaActivityNavigator> = InstanceProvider { alroliaActivityNavigatorProvider.get() }
    /**
     * Each alias reads its backing field only when get() is called, so it sees whatever that field
     * holds at call time.
     */
    @JvmField val oneShopApiProvider: InstanceProvider<OneShopApi> = InstanceProvider { apiProvider.get() }
    @JvmField val preferencesManagerProvider: InstanceProvider<AppPreferences> = InstanceProvider { appPreferencesProvider.get() }
    @JvmField val persistentPreferencesProvider: InstanceProvider<PreferencesStore> = InstanceProvider { preferencesStoreProvider.get() }
    @JvmField val languageResourcesProvider: InstanceProvider<LocalizedSettings> = InstanceProvider { localizedSettingsProvider.get() }

    /** The last-minute deals the user has seen, kept for the app's process. */
    @JvmField val lastMinuteDao = de.alrolia.shop.last_minute.LastMinuteDao()
    @JvmField val remoteConfigUtilProvider: InstanceProvider<RemoteConfigHelper> = InstanceProvider { remoteConfigHelperProvider.get() }
    @JvmField val schedulerProvider: InstanceProvider<SchedulerPair> = InstanceProvider { schedulerPairProvider.get() }
    /**
     * Both this alias and outletDaoProvider deliver the same CategoryDao source, branch 19.
     */
    @JvmField val primaryDaoProvider: InstanceProvider<CategoryDao> = InstanceProvider { categoryDaoProvider.get() }
    @JvmField val outletDaoProvider: InstanceProvider<CategoryDao> = InstanceProvider { categoryDaoProvider.get() }
    /**
     * Delivers the StartPageElementDao from branch 24.
     */
    @JvmField val secondaryDaoProvider: InstanceProvider<StartPageElementDao> = InstanceProvider { startPageElementDaoProvider.get() }
    /**
     * Delivers the ProductItemDao from branch 25.
     */
    @JvmField val tertiaryDaoProvider: InstanceProvider<ProductItemDao> = InstanceProvider { productItemDaoProvider.get() }
    @JvmField val appUtilsProvider: InstanceProvider<AppUpdateHandler> = InstanceProvider { appUpdateHandlerProvider.get() }
    /**
     * Delivers DeviceApi (branch 14), built on the base client.
     */
    @JvmField val accountApiProvider: InstanceProvider<DeviceApi> = InstanceProvider { deviceApiProvider.get() }
    /**
     * Delivers ProfileApi (branch 29).
     */
    @JvmField val surveyApiProvider: InstanceProvider<ProfileApi> = InstanceProvider { profileApiProvider.get() }
    /**
     * Delivers OrderApi (branch 30).
     */
    @JvmField val shoppingBagApiProvider: InstanceProvider<OrderApi> = InstanceProvider { orderApiProvider.get() }

    /**
     * Assigns each field exactly once. The number passed must match the SwitchingProvider.get
     * branch that builds that field's type; a mismatch fails only at runtime with a
     * ClassCastException, or an AssertionError for a number with no branch.
     */
    private fun initialize() {
        // Numbers 2, 3 and 4 are the three preference stores that branch 1 passes to
        // AppPreferences in this order.
        this.sharedPreferencesProvider = SwitchingProviders.f(this, 2)
        this.sharedPreferencesProvider2 = SwitchingProviders.f(this, 3)
        this.sharedPreferencesProvider3 = SwitchingProviders.f(this, 4)
        this.appPreferencesProvider = SwitchingProviders.f(this, 1)
        this.remoteConfigHelperProvider = SwitchingProviders.f(this, 0)
        this.httpClientProvider = SwitchingProviders.f(this, 7)
        this.preferencesStoreProvider = SwitchingProviders.f(this, 8)
        this.localizedSettingsProvider = SwitchingProviders.f(this, 9)
        this.httpClientProvider2 = SwitchingProviders.f(this, 6)
        this.eventsApiProvider = SwitchingProviders.f(this, 5)
        this.authApiProvider = SwitchingProviders.f(this, 13)
        this.httpClientProvider3 = SwitchingProviders.f(this, 12)
        this.apiProvider = SwitchingProviders.f(this, 11)
        this.deviceApiProvider = SwitchingProviders.f(this, 14)
        this.appUpdateHandlerProvider = SwitchingProviders.f(this, 10)
        this.secondHandApiProvider = SwitchingProviders.f(this, 17)
        this.schedulerPairProvider = SwitchingProviders.f(this, 18)
        this.secondHandRepositoryProvider = SwitchingProviders.f(this, 16)
        this.alroliaActivityNavigatorProvider = SwitchingProviders.f(this, 15)
        this.alroliaRoomDatabaseProvider = SwitchingProviders.f(this, 20)
        this.categoryDaoProvider = SwitchingProviders.f(this, 19)
        this.retrofitProvider = SwitchingProviders.f(this, 22)
        this.wishListApiProvider = SwitchingProviders.f(this, 21)
        this.campaignsApiProvider = SwitchingProviders.f(this, 23)
        this.startPageElementDaoProvider = SwitchingProviders.f(this, 24)
        this.productItemDaoProvider = SwitchingProviders.f(this, 25)
        this.wishlistStorageProvider = SwitchingProviders.f(this, 26)
        this.shoppingFeedApiProvider = SwitchingProviders.f(this, 27)
        this.textValidatorProvider = SwitchingProviders.f(this, 28)
        this.profileApiProvider = SwitchingProviders.f(this, 29)
        this.orderApiProvider = SwitchingProviders.f(this, 30)
    }

    /**
     * Returns a new subcomponent on each call; all of them share this component's providers
     * through self.
     */
    override fun createActivitySubcomponent(): ActivitySubcomponent {
        return ActivitySubcomponent(self)
    }

    /**
     * Preference, update-handler and language objects come from the provider fields. The tracking
     * service, Adjust logger and user repository are constructed anew on each call. Trace:
     * appUpdateHandlerProvider.get() reaches branch 10, which builds a UserRepository, which needs
     * OneShopApi (11), which needs client 3 (12). That in turn needs AuthApi (13) and client 2
     * (6), both resting on the base client (7).
     */
    override fun injectApplication(application: AlroliaApplication) {
        // Builds EventsApi (branch 5) on client 2 if that branch has not run yet.
        application.trackingService = createTrackingService()
        application.adjustEventLogger = createAppConfig()
        application.sharedPreferences = appPreferencesProvider.get()
        application.persistentSharedPreferences = preferencesStoreProvider.get()
        application.appUpdateHandler = appUpdateHandlerProvider.get()
        // A separate instance from the UserRepository that branch 10 builds for AppUpdateHandler.
        application.userRepository = createUserRepository()
        application.languageResourceProvider = localizedSettingsProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        application.coroutineDispatcher = dispatcher
    }

    /**
     * Returns an empty immutable set.
     */
    override fun getEmptyFlagSet(): Set<Boolean> {
        return ImmutableSet.of()
    }

    override fun createViewSubcomponent(): ViewSubcomponent {
        return ViewSubcomponent(self)
    }

    /**
     * New tracker per call, reading both preference layers.
     */
    fun createAppConfig(): AdjustTracker {
        return AdjustTracker(appPreferencesProvider.get(), preferencesStoreProvider.get())
    }

    /**
     * New checker per call; createDeepLinkingParser is its caller here.
     */
    fun createAppEnvironment(): AuthStatusChecker {
        return AuthStatusChecker(appPreferencesProvider.get())
    }

    /**
     * Takes the remote config, the IO dispatcher, AppPreferences and EventsApi in that positional
     * order.
     */
    fun createTrackingService(): TrackingService {
        val remoteConfigHelper = remoteConfigHelperProvider.get()
        val dispatcher = Dispatchers.IO
        Preconditions.checkNotNullFromProvides(dispatcher)
        val appPreferences = appPreferencesProvider.get()
        val eventsApi = eventsApiProvider.get()
        return TrackingService(remoteConfigHelper, dispatcher, appPreferences, eventsApi)
    }

    /**
     * New repository per call over the shop API and AppPreferences; injectApplication and branch
     * 10 each call it.
     */
    fun createUserRepository(): UserRepository {
        return UserRepository(apiProvider.get(), appPreferencesProvider.get())
    }

    /**
     * Builds one object per get() call according to providerId. Branches read only the component's
     * provider fields and companion helpers, so the component's initialize() must have run. Any id
     * outside 0 to 30 reaches the else branch and throws AssertionError.
     */
    class SwitchingProvider<T>(
            val component: AppComponentImpl,
            val providerId: Int
    ) : InstanceProvider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Production auth host, read only by branches 13 and 14.
            val authBaseUrl = "https://auth.shop.example/"
            when (providerId) {
                0 -> return RemoteConfigHelper(
                        component.appPreferencesProvider.get()
                ) as T
                // The three stores are positional: plain file (2), encrypted file (3), then
                // ContextSharedPreferences (4).
                1 -> return AppPreferences(
                        component.sharedPreferencesProvider.get(),
                        component.sharedPreferencesProvider2.get(),
                        component.sharedPreferencesProvider3.get()
                ) as T
                // Android returns one SharedPreferences instance per file name within a process,
                // so AppPreferences and PreferencesStore see the same data.
                2 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    return context.getSharedPreferences("alrolia_shared_prefs.xml", Context.MODE_PRIVATE) as T
                }
                // The master key uses AES256_GCM. Preference names are encrypted with
                // deterministic AES256_SIV, so the same name always maps to the same stored entry
                // and lookups work. Values use AES256_GCM.
                3 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val keyBuilder = MasterKey.Builder(context)
                    val scheme = MasterKey.KeyScheme.AES256_GCM
                    keyBuilder.setKeyScheme(scheme)
                    return EncryptedSharedPreferences.create(context, "alrolia_prefs_crypt.xml", keyBuilder.build(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as T
                }
                4 -> {
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    return ContextSharedPreferences(context) as T
                }
                // Events host is fixed and does not follow isProductionApi. Retrofit asks
                // converters in the order added, so scalar and String bodies are handled before
                // the module's converter sees them. The Rx adapter subscribes calls on the IO
                // scheduler.
                5 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider2.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl("https://events.shop.example/")
                    builder.addConverterFactory(ScalarsConverterFactory.create())
                    builder.addConverterFactory(networkModule.converterFactory)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(EventsApi::class.java) as T
                }
                // newBuilder copies the base client's timeouts, protocols, connection pool and
                // interceptors; ErrorResponseInterceptor is appended after those, and the base
                // client itself is left unchanged.
                6 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    // Each build gets its own DeviceTokenStore from the companion helper.
                    val deviceTokenStore = AppComponentImpl.createSettingsUseCase(component)
                    val builder = client.newBuilder()
                    val interceptor = ErrorResponseInterceptor(networkModule, appPreferences, deviceTokenStore)
                    builder.interceptors().add(interceptor)
                    return builder.build() as T
                }
                7 -> {
                    // Base client: no timeouts, HTTP/1.1 only, idle connections are not kept
                    val loggingInterceptor = HttpLoggingInterceptor()
                    // Application interceptors run in the order added: LocalBackendInterceptor
                    // sees each request before the logging interceptor.
                    val builder = okhttp3.OkHttpClient.Builder()
                    builder.interceptors().add(LocalBackendInterceptor())
                    builder.interceptors().add(loggingInterceptor)
                    // OkHttp reads 0 as no limit; clients 6 and 12 inherit these values through
                    // newBuilder.
                    val unit = TimeUnit.MILLISECONDS
                    builder.connectTimeout(0, unit)
                    builder.readTimeout(0, unit)
                    builder.writeTimeout(0, unit)
                    val http11 = Protocol.HTTP_1_1
                    // The list starts as [HTTP_1_1]; it is a mutable nullable copy so the checks
                    // below can test it and SPDY_3 can be removed.
                    val protocols = Collections.singletonList(http11).toMutableList<Protocol?>()
                    val h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE
                    // Trace with [http/1.1]: it contains http/1.1, so this passes.
                    // H2_PRIOR_KNOWLEDGE, HTTP_1_0 and null are absent, so none of the next three
                    // checks throws.
                    if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(http11)) {
                        throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                    }
                    if (protocols.contains(h2PriorKnowledge) && protocols.size > 1) {
                        throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                    }
                    if (protocols.contains(Protocol.HTTP_1_0)) {
                        throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                    }
                    if (protocols.contains(null)) {
                        throw IllegalArgumentException("protocols must not contain null")
                    }
                    // Removing SPDY_3 from [http/1.1] leaves the list as it is.
                    protocols.remove(Protocol.SPDY_3)
                    builder.protocols(protocols as List<Protocol>)
                    builder.retryOnConnectionFailure(true)
                    // At most 0 idle connections with a 1 ns keep-alive; clients 6 and 12 share
                    // this pool through newBuilder, so the same rule holds for them.
                    builder.connectionPool(ConnectionPool(0, 1L, TimeUnit.NANOSECONDS))
                    return builder.build() as T
                }
                8 -> return PreferencesStore(
                        component.sharedPreferencesProvider.get()
                ) as T
                // German wins first; only if that is false is getLanguage() compared with nl, then
                // isPolish() tried. Example: isGerman() true and getLanguage() nl gives de. If
                // none matches, language keeps the value LocalizedSettings starts with.
                9 -> {
                    val appPreferences = component.appPreferencesProvider.get()
                    val remoteConfigHelper = component.remoteConfigHelperProvider.get()
                    val localizedSettings = LocalizedSettings(remoteConfigHelper)
                    if (appPreferences.isGerman()) {
                        localizedSettings.language = Language.de
                    } else {
                        val language = appPreferences.getLanguage()
                        if (language == Language.nl) {
                            localizedSettings.language = Language.nl
                        } else if (appPreferences.isPolish()) {
                            localizedSettings.language = Language.pl
                        }
                    }
                    return localizedSettings as T
                }
                // Builds its own UserRepository and DeviceTokenStore; DeviceApi comes from branch
                // 14 on the base client. Arguments are positional in the order shown.
                10 -> {
                    val appPreferences = component.appPreferencesProvider.get()
                    val userRepository = component.createUserRepository()
                    val r0 = r0_2()
                    val deviceTokenStore = AppComponentImpl.createSettingsUseCase(component)
                    val deviceApi = component.deviceApiProvider.get()
                    val dispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(dispatcher)
                    return AppUpdateHandler(
                            appPreferences,
                            userRepository,
                            r0,
                            deviceTokenStore,
                            deviceApi,
                            dispatcher
                    ) as T
                }
                // The host is chosen once, from isProductionApi at build time; an instance already
                // returned keeps that host even if the flag changes later.
                11 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider3.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl(if (appPreferences.isProductionApi()) "https://shop-frontend-api.shop.example/"
                            else "https://fds-groupfrontend-staging.testing.example/")
                    builder.addConverterFactory(ScalarsConverterFactory.create())
                    // DualCustomConverter is passed as an object, not via a factory call; it is
                    // asked only after the scalars converter declines a type.
                    builder.addConverterFactory(DualCustomConverter)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(OneShopApi::class.java) as T
                }
                // Interceptor order on this client: LocalBackendInterceptor, logging,
                // ErrorResponseInterceptor (copied from client 2), then AuthInterceptor last.
                12 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider2.get()
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val appPreferences = component.appPreferencesProvider.get()
                    // AuthApi is built on client 2, so token requests made through it do not pass
                    // this AuthInterceptor.
                    val authApi = component.authApiProvider.get()
                    val builder = client.newBuilder()
                    val authInterceptor = AuthInterceptor(networkModule, appPreferences, authApi, context)
                    builder.interceptors().add(authInterceptor)
                    val cacheDir = context.cacheDir
                    val file = File(cacheDir, "alrolia-http-cache")
                    // Cache file lives under the app cache directory in alrolia-http-cache, capped
                    // at 10 × 1024 × 1024 = 10,485,760 bytes.
                    builder.cache(okhttp3.Cache(file, 10L * 1024 * 1024))
                    return builder.build() as T
                }
                // No scalars converter here: every body goes through
                // networkModule.authConverterFactory.
                13 -> {
                    val networkModule = component.networkModule
                    val appPreferences = component.appPreferencesProvider.get()
                    val client = component.httpClientProvider2.get()
                    val builder = retrofit2.Retrofit.Builder()
                    // The condition is negated: a non-production setting gives the staging host, a
                    // production one gives authBaseUrl.
                    builder.baseUrl(if (!appPreferences.isProductionApi()) "https://auth-api-staging.testing.example/" else authBaseUrl)
                    builder.addConverterFactory(networkModule.authConverterFactory)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(AuthApi::class.java) as T
                }
                // Same host rule and converter as AuthApi, but on the base client, so
                // ErrorResponseInterceptor does not handle its responses.
                14 -> {
                    val networkModule = component.networkModule
                    val appPreferences = component.appPreferencesProvider.get()
                    val client = component.httpClientProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl(if (!appPreferences.isProductionApi()) "https://auth-api-staging.testing.example/" else authBaseUrl)
                    builder.addConverterFactory(networkModule.authConverterFactory)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(DeviceApi::class.java) as T
                }
                // Building the navigator reaches a new DeviceTokenStore, a DeepLinkingParser (and
                // through it SecondHandRepository, SecondHandApi and client 3), LocalizedSettings,
                // RemoteConfigHelper and a new SyncManager.
                15 -> {
                    val appPreferences = component.appPreferencesProvider.get()
                    val deviceTokenStore = AppComponentImpl.createSettingsUseCase(component)
                    val deepLinkingParser = AppComponentImpl.createDeepLinkingParser(component)
                    val localizedSettings = component.localizedSettingsProvider.get()
                    val remoteConfigHelper = component.remoteConfigHelperProvider.get()
                    val syncManager = AppComponentImpl.createSyncManager(component)
                    val dispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(dispatcher)
                    return AlroliaActivityNavigator(
                            appPreferences,
                            deviceTokenStore,
                            deepLinkingParser,
                            localizedSettings,
                            remoteConfigHelper,
                            syncManager,
                            dispatcher
                    ) as T
                }
                // The repository is typed as BaseRepository so schedulers and oneShopApi are
                // assigned through the base type; it is returned only after both are set.
                16 -> {
                    val secondHandApi = component.secondHandApiProvider.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val repository: BaseRepository = SecondHandRepository(secondHandApi, appPreferences)
                    repository.schedulers = component.schedulerPairProvider.get()
                    repository.oneShopApi = component.apiProvider.get()
                    return repository as T
                }
                // Uses client 3 and the auth converter after the scalars converter; host follows
                // isProductionApi.
                17 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider3.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl(if (appPreferences.isProductionApi()) "https://seller-portal-api.shop.example"
                            else "https://seller-portal-api-staging.testing.example")
                    builder.addConverterFactory(ScalarsConverterFactory.create())
                    builder.addConverterFactory(networkModule.authConverterFactory)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(SecondHandApi::class.java) as T
                }
                // Main-thread scheduler first, IO scheduler second.
                18 -> return SchedulerPair(
                        MainThreadHolder.getInstance(),
                        RxSchedulers.getIoScheduler()
                ) as T
                // The null check makes a null DAO fail here instead of at first use.
                19 -> {
                    val database = component.alroliaRoomDatabaseProvider.get()
                    val categoryDao = database.categoryDao()
                    Preconditions.checkNotNullFromProvides(categoryDao)
                    return categoryDao as T
                }
                20 -> {
                    // Builds the Room database; WAL journal unless the device is low on RAM
                    val context = component.contextModule.context
                    Preconditions.checkNotNullFromProvides(context)
                    val appPreferences = component.appPreferencesProvider.get()
                    // The application Context is used so the database never holds a shorter-lived
                    // Context.
                    val applicationContext = context.applicationContext
                    // Only the StartPageResetCallback is registered; no type converter or auto
                    // migration spec is passed.
                    val executor = ArchTaskExecutor.getIOThreadExecutor()
                    val writeAheadLogging = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                    // Looks up the activity system service; on a low-RAM device the journal mode
                    // falls back to TRUNCATE.
                    val activityManager = applicationContext.getSystemService("activity") as ActivityManager
                    val journalMode = if (!activityManager.isLowRamDevice) writeAheadLogging
                            else RoomDatabase.JournalMode.TRUNCATE
                    // One IO executor serves both queries and transactions; the database file is
                    // named alrolia_database.
                    return Room.databaseBuilder(applicationContext, AlroliaRoomDatabase::class.java, "alrolia_database")
                            .openHelperFactory(FrameworkSQLiteOpenHelperFactory())
                            .addCallback(StartPageResetCallback(appPreferences))
                            .setQueryExecutor(executor)
                            .setTransactionExecutor(executor)
                            .setJournalMode(journalMode)
                            .build() as T
                }
                // Created from the shared Retrofit of branch 22, not from a Retrofit of its own.
                21 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(WishListApi::class.java) as T
                }
                // Returns the Retrofit itself rather than a service.
                // RxJavaCallAdapterFactory.create() sets no scheduler, so observables from
                // WishListApi and CampaignsApi run on whatever thread subscribes. Only
                // DualCustomConverter is registered.
                22 -> {
                    val client = component.httpClientProvider3.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    val baseUrl = if (appPreferences.isProductionApi()) "https://shop-api.store.example/"
                            else "https://shop-api-staging.testing.example/"
                    builder.baseUrl(baseUrl)
                    builder.addConverterFactory(DualCustomConverter)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    builder.client(client)
                    return builder.build() as T
                }
                // Shares the Retrofit of branch 22 with WishListApi.
                23 -> {
                    val retrofit = component.retrofitProvider.get()
                    return retrofit.create(CampaignsApi::class.java) as T
                }
                // Comes from the same database instance as the other DAO branches.
                24 -> {
                    val database = component.alroliaRoomDatabaseProvider.get()
                    val startPageElementDao = database.startPageElementDao()
                    Preconditions.checkNotNullFromProvides(startPageElementDao)
                    return startPageElementDao as T
                }
                // Comes from the same database instance as the other DAO branches.
                25 -> {
                    val database = component.alroliaRoomDatabaseProvider.get()
                    val productItemDao = database.productItemDao()
                    Preconditions.checkNotNullFromProvides(productItemDao)
                    return productItemDao as T
                }
                // New storage on each get().
                26 -> return WishlistStorage() as T
                // Built on client 2; the host follows isProductionApi, and DualCustomConverter is
                // the only converter.
                27 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider2.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    val baseUrl = if (appPreferences.isProductionApi()) "https://shopping-feed-api.shop.example/"
                            else "http://shopping-feed-delivery-aggregation-service-api-staging.testing.example/"
                    builder.baseUrl(baseUrl)
                    builder.addConverterFactory(DualCustomConverter)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(ShoppingFeedNewApi::class.java) as T
                }
                // New validator on each get().
                28 -> return TextValidator() as T
                // No call adapter factory is added, so only Retrofit's built-in adapters apply and
                // its methods cannot return Rx types.
                29 -> {
                    val networkModule = component.networkModule
                    val appPreferences = component.appPreferencesProvider.get()
                    val client = component.httpClientProvider3.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl(if (appPreferences.isProductionApi()) "https://profile.shop.example/"
                            else "https://user-profile-api-staging.dev.example/")
                    builder.addConverterFactory(networkModule.converterFactory)
                    builder.client(client)
                    return builder.build().create(ProfileApi::class.java) as T
                }
                // Production base URL carries the /checkout-fds/ path: a relative endpoint like
                // "cart" resolves under it, while one starting with "/" resolves from the host
                // root and drops that path.
                30 -> {
                    val networkModule = component.networkModule
                    val client = component.httpClientProvider3.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    val builder = retrofit2.Retrofit.Builder()
                    builder.baseUrl(if (appPreferences.isProductionApi()) "https://www.store.example/checkout-fds/"
                            else "https://fds-checkout-staging.testing.example/")
                    builder.addConverterFactory(ScalarsConverterFactory.create())
                    builder.addConverterFactory(networkModule.converterFactory)
                    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(RxSchedulers.getIoScheduler()))
                    builder.client(client)
                    return builder.build().create(OrderApi::class.java) as T
                }
                else -> throw AssertionError(providerId)
            }
        }
    }

    /**
     * Static helpers that build a new object on each call from the given component's providers;
     * SwitchingProvider branches call them with their component.
     */
    companion object {
        @JvmStatic
        fun createSyncManager(impl: AppComponentImpl): SyncManager {
            // Takes remote config, language settings and AppPreferences in that positional order.
            return SyncManager(
                    impl.remoteConfigHelperProvider.get(),
                    impl.localizedSettingsProvider.get(),
                    impl.appPreferencesProvider.get()
            )
        }

        @JvmStatic
        fun createDeepLinkingParser(impl: AppComponentImpl): DeepLinkingParser {
            val dispatcher = Dispatchers.IO
            Preconditions.checkNotNullFromProvides(dispatcher)
            val authStatusChecker = impl.createAppEnvironment()
            val repository = impl.secondHandRepositoryProvider.get()
            return DeepLinkingParser(dispatcher, authStatusChecker, repository)
        }

        @JvmStatic
        fun createSettingsUseCase(impl: AppComponentImpl): DeviceTokenStore {
            return DeviceTokenStore(
                    impl.preferencesStoreProvider.get(),
                    impl.appPreferencesProvider.get(),
                    impl.localizedSettingsProvider.get()
            )
        }

        @JvmStatic
        fun createApiService(impl: AppComponentImpl): ApiService {
            val retrofit = impl.retrofitProvider.get()
            val context = impl.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            return ApiService(retrofit, context)
        }

        @JvmStatic
        fun createLocalService(impl: AppComponentImpl): LocalService {
            val context = impl.contextModule.context
            Preconditions.checkNotNullFromProvides(context)
            return LocalService(context)
        }
    }
}
