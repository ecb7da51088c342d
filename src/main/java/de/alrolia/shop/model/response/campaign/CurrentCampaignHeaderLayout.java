/*
 * Campaign layout variant that adds an int title to the type passed up to CampaignSimpleLayout.
 */
package de.alrolia.shop.model.response.campaign;

import org.parceler.Parcel;

@Parcel
public class CurrentCampaignHeaderLayout extends CampaignSimpleLayout {

    /**
     * Transient and not written by the matching Parcelable, so an instance rebuilt from a parcel
     * holds 0 here.
     */
    private transient int currentCampaignTitle;

    public int getCurrentCampaignTitle() {
        return currentCampaignTitle;
    }

    public void setCurrentCampaignTitle(int currentCampaignTitle) {
        this.currentCampaignTitle = currentCampaignTitle;
    }

    public CurrentCampaignHeaderLayout() {}

    public CurrentCampaignHeaderLayout(int type, int title) {
        super(type);
        currentCampaignTitle = title;
    }
}
