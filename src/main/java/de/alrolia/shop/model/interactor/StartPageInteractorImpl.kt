/*
 * Loads the start page from the local element DAO into localData. Headlines, sliders and section
 * items are queried by type, combined into one StartPageContentData and posted as the LiveData
 * value. Both loadStartPageFromDatabase and processDBData just run loadLocalData.
 */
package de.alrolia.shop.model.interactor

import androidx.lifecycle.MutableLiveData
import app.dao.StartPageElementDao
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.StartPageContentData
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.view.wishlist.WishlistStorage
import rx.Observable
import utils.RemoteConfigHelper
import interactors.Interactor as BaseUtilsInteractor

class StartPageInteractorImpl : BaseUtilsInteractor() {

    var localData: MutableLiveData<StartPageContentData> = MutableLiveData()
    lateinit var sharedPreferences: AppPreferences
    lateinit var itemDao: StartPageElementDao
    lateinit var wishlistStorage: WishlistStorage
    lateinit var configProvider: RemoteConfigHelper
    /**
     * The getter reads oneShopApi on every access.
     */
    val repository get() = oneShopApi

    /**
     * filterNotNull drops null rows that the DAO returns.
     */
    fun headlineLoader(): Observable<List<ElementModel>> = Observable.just(itemDao.getByType("headline").filterNotNull())
    fun sliderLoader(): Observable<List<ElementModel>> = Observable.just(itemDao.getByType("slider").filterNotNull())
    fun itemLoader(): Observable<List<ElementModel>> = Observable.just(itemDao.getByTypes(StartPageContentData.sectionNames).filterNotNull())
    fun loadStartPageFromDatabase() = loadLocalData()
    fun processDBData() = loadLocalData()

    fun loadLocalData() {

        // defer is needed because Observable.just evaluates its argument at once; without it the
        // DAO would be queried on the caller's thread while the stream is being built, not on the
        // worker scheduler.
        val headlinesObservable =
            Observable.defer {
                headlineLoader()
            }.subscribeOn(schedulers!!.scheduler)

        val slidersObservable = Observable.defer {
            sliderLoader()
        }.subscribeOn(schedulers!!.scheduler)

        val itemsObservable =
            Observable.defer {
                itemLoader()
            }.subscribeOn(schedulers!!.scheduler)

        // Each source emits one list, so combineLatest produces a single StartPageContentData once
        // all three queries have finished.
        val combinedObservables = Observable.combineLatest(
            headlinesObservable,
            slidersObservable,
            itemsObservable
        ) { headlines, sliders, items ->
            StartPageContentData(headlines, sliders, items)
        }.observeOn(schedulers?.source)

        // The result is set on the source scheduler, because LiveData.setValue must run on the
        // main thread; each call starts a new load and replaces the previous value.
        combinedObservables
            .subscribe {
                localData.value = it
            }

    }
}
