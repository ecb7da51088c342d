/*
 * Presents start-page content. It loads the content from the database or the backend depending on
 * the age of the last update. Product, teaser and element clicks open the matching screen and are
 * tracked. Teaser impressions collect in teaserEvents without duplicates. sendTeaserEvents reports
 * only the unsent ones and then marks them, so onElementClick's add-then-send order reports each
 * new teaser once. This instance's pageViewId is attached to click and display events alike.
 */
package de.alrolia.shop.presenter

import android.text.TextUtils
import android.widget.TextView

import de.alrolia.shop.model.database.model.BannerDataModel as BannerElementData
import de.alrolia.shop.model.database.model.BaseElementData
import de.alrolia.shop.model.database.model.ElementModel
import de.alrolia.shop.model.database.model.SliderDataModel
import de.alrolia.shop.model.interactor.StartPageContentSubscriber as StartPageSubscriber
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.OneShopTeasersDisplayed
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import de.alrolia.shop.model.utils.normalizeSlashes
import de.alrolia.shop.model.utils.LandingPageQuery
import de.alrolia.shop.view.adapter.StartPageAdapter
import timber.log.Timber
import java.util.Locale

class OneShopTeaserPresenter : StartPagePresenterBase(), StartPageAdapter.ElementClickListener {

    /**
     * Replaced rather than mutated on each change. wasEventSent marks the entries already
     * reported.
     */
    var teaserEvents: List<TeaserEventModel> = ArrayList()
    /**
     * A random id created once per presenter instance.
     */
    val pageViewId = java.util.UUID.randomUUID().toString()

    companion object {
        fun teaserLabel(elementData: BaseElementData?) = getElementTitle(elementData)
        // Banners and sliders are labelled by their image URL with slashes normalized; any other
        // or null data gives an empty label.
        fun getElementTitle(elementData: BaseElementData?): String {
            return when (elementData) {
                is BannerElementData -> (elementData.imageUrl ?: "").normalizeSlashes
                is SliderDataModel -> (elementData.imageUrl ?: "").normalizeSlashes
                else -> ""
            }
        }
    }

    fun loadStartPage(isRefreshed: Boolean) {
        val interactor = interactor
        val currentTimeMillis = System.currentTimeMillis()
        // A missing timestamp reads as 0, so the first load goes to the backend.
        val lastUpdate = interactor.sharedPreferences.preferences.getLong("startPageUpdate", 0L)
        // Cached data is used until the configured refresh interval (in seconds) has passed
        if (!isRefreshed && currentTimeMillis - lastUpdate < interactor.configProvider.remoteConfig.getLong("andRefreshStartPage") * 1000L) {
            Timber.d("Local loading startpage data")
            interactor.loadStartPageFromDatabase()
        } else {
            Timber.d("Remote loading startpage data")
            interactor.repository.getStartPage()
                .subscribeOn(interactor.schedulers?.scheduler)
                .observeOn(interactor.schedulers?.scheduler)
                .subscribe(StartPageSubscriber(interactor))
        }
    }

    override fun onProductClick(product: Product, imageUrl: String, sectionIndex: Int, productIndex: Int, sectionTitle: String) {
        val view = view
        // Clicks on products out of available or total stock, or with no view, neither open
        // anything nor get tracked.
        if (view != null && !product.isProductOutOfAvailableStock && !product.isProductOutOfTotalStock) {
            view.openProduct(product.id, imageUrl)
            trackingService.track(
                TrackingEventFactory.teaserClicked(product.nameForTracking, "", sectionIndex, productIndex, sectionTitle, pageViewId)
            )
        }
    }

    override fun onTrackedClick(url: String, id: String, title: String, imageView: TextView, sectionIndex: Int, itemIndex: Int?, teaserTitle: String, teaserType: String?) {
        val normalizedUrl = url.normalizeSlashes
        val view = view
        // A landing-page query derived from the URL is opened in place of the URL when there is
        // one.
        if (view != null && !TextUtils.isEmpty(normalizedUrl)) {
            val query = LandingPageQuery.getLandingPageQuery(normalizedUrl)
            view.openProductList(if (query.isEmpty()) normalizedUrl else query, title, imageView, teaserType)
        }
        // Tracked even when no view is attached or the URL is empty.
        trackingService.track(
            TrackingEventFactory.teaserClicked(title, normalizedUrl, sectionIndex, itemIndex, teaserTitle, pageViewId)
        )
    }

    override fun onTitleClick(url: String, id: String, imageUrl: String, imageView: TextView, sectionIndex: Int, itemIndex: Int, teaserType: String) {
        onTrackedClick(url, id, imageUrl, imageView, sectionIndex, itemIndex, teaserType)
    }

    override fun onElementClick(elementModel: ElementModel, horizontalPosition: Int, verticalPosition: Int) {
        // The vertical position becomes the event position and the horizontal position becomes its
        // index.
        addTeaserEvent(elementModel, verticalPosition, horizontalPosition)
        sendTeaserEvents()
    }

    fun addTeaserEvent(elementModel: ElementModel, position: Int, index: Int) {
        // Positions are stored one-based, so the duplicate check compares against position + 1.
        // For example, position 0 and index 2 store position 1, and a repeat call adds nothing.
        if (teaserEvents.none { it.campaignId == elementModel.id &&
                        it.title == elementModel.name &&
                        it.position == position + 1 &&
                        it.index == index }) {
            teaserEvents = teaserEvents +
                    TeaserEventModel(
                            false,
                            index,
                            elementModel.id,
                            elementModel.name,
                            getElementTitle(elementModel.data),
                            position + 1,
                            if (elementModel.type == "slider") "banner" else "teasers"
                    )
        }
    }

    fun sendTeaserEvents() {
        // Only events not yet sent are reported; when none are left, nothing is tracked.
        val events = teaserEvents.filter { !it.wasEventSent }
        if (events.isNotEmpty()) {
            trackingService.track(
                OneShopTeasersDisplayed(
                    events,
                    TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() },
                    true,
                    pageViewId,
                    TrackingEventFactory.sessionId,
                    de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
                    TrackingEventFactory.platform,
                    android.support.v4.media.a_2.a(),
                    TrackingEventFactory.sharedPreferences.getUserId().orEmpty(),
                    TrackingEventFactory.sharedPreferences.getTestGroupSet().toList(),
                    TrackingEventFactory.currentScreen,
                    TrackingEventFactory.buildSourceId(),
                    consents = TrackingEventFactory.buildConsents()
                )
            )
            // Marks every event as sent, so later calls report only teasers added afterwards.
            teaserEvents = teaserEvents.map { it.copy(wasEventSent = true) }
        }
    }

}
