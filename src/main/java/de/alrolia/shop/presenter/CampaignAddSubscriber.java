/*
 * Handles the result of adding a campaign. Completion reports a long press on the campaign at its
 * position. An error still opens the campaign after super.onError. Both callbacks do nothing to
 * the view when no view is attached.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.ConcreteInteractorBase;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.error.ApiError;
import mvp.MvpPresenter;
import app.home.view.CampaignView;

public final class CampaignAddSubscriber extends MvpPresenter.SubscriberCallback<ApiError> {

    public final Campaign campaign;
    public final int position;
    public final WishlistPresenter presenter;

    public CampaignAddSubscriber(WishlistPresenter presenter, Campaign campaign, int position) {
        super(presenter, true, true);
        this.presenter = presenter;
        this.campaign = campaign;
        this.position = position;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).openCampaign(campaign);
        }
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).onCampaignLongPressed(position, campaign);
        }
    }
}
