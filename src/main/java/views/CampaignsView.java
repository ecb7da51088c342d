package views;

import app.home.view.CampaignItemView;
import app.home.view.UserDataView;

/**
 * The list of campaigns, where the user saves campaigns and follows their brands: the campaign
 * rows' view (CampaignItemView) that also shows the user's data.
 */
public interface CampaignsView extends UserDataView, CampaignItemView {
}
