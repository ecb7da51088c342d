/*
 * Handles the result of removing a campaign. Completion reports the campaign at its position as
 * selected. An error makes the view refresh its campaign list after super.onError. Both steps are
 * skipped when the view is detached.
 */
package de.alrolia.shop.presenter;

import de.alrolia.shop.model.interactor.ConcreteInteractorBase;
import de.alrolia.shop.model.response.campaign.Campaign;
import de.alrolia.shop.model.response.error.ApiError;
import mvp.MvpPresenter;
import app.home.view.CampaignView;

public final class CampaignRemoveSubscriber extends MvpPresenter.SubscriberCallback<ApiError> {

    public final Campaign campaign;
    public final int position;
    public final WishlistPresenter presenter;

    public CampaignRemoveSubscriber(WishlistPresenter presenter, Campaign campaign, int position) {
        super(presenter, true, true);
        this.presenter = presenter;
        this.campaign = campaign;
        this.position = position;
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).refreshCampaignList();
        }
    }

    @Override
    public final void onCompleted() {
        if (presenter.isViewAttached()) {
            ((CampaignView) presenter.getView()).onCampaignSelected(position, campaign);
        }
    }
}
