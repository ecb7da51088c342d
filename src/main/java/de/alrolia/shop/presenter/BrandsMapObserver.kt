/*
 * Passes the onboarding map of campaigns to their brands to the OnBoardingPresenter view. On
 * failure it turns the error into a message for the view.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.presenter.BasePresenter
import views.OnBoardingView

class BrandsMapObserver(
    private val presenter: OnBoardingPresenter
) : mvp.MvpPresenter.SubscriberCallback<Map<Campaign, List<Brand>>>(presenter, false, true) {
    /**
     * The safe call skips the update when view is null; unlike onError, this path does not check
     * isViewAttached.
     */
    public override fun onNext(response: Map<Campaign, List<Brand>>) {
        presenter.view?.showCampaignBrands(response)
    }

    public override fun onError(e: Throwable) {
        super.onError(e)
        val errorHandler = presenter.apiService
        // Progress is hidden and the message shown only when presenter.apiService is non-null and
        // a view is attached.
        if (errorHandler != null) {
            val message = errorHandler.extractErrorMessage(e)
            if (presenter.isViewAttached) {
                presenter.view.hideProgress()
                presenter.view.showError(message)
            }
        }
    }
}
