/*
 * Campaign layout variant that pairs the type handed to CampaignSimpleLayout with an int title,
 * settable by constructor or setter.
 */
package de.alrolia.shop.model.response.campaign;

import org.parceler.Parcel;

@Parcel
public class UpcomingCampaignHeaderLayout extends CampaignSimpleLayout {

    /**
     * Transient; the matching Parcelable writer never stores it, so after unparcelling through the
     * no-argument constructor it is 0.
     */
    private transient int upcomingCampaignTitle;

    public int getUpcomingCampaignTitle() {
        return upcomingCampaignTitle;
    }

    public void setUpcomingCampaignTitle(int upcomingCampaignTitle) {
        this.upcomingCampaignTitle = upcomingCampaignTitle;
    }

    public UpcomingCampaignHeaderLayout() {}

    public UpcomingCampaignHeaderLayout(int type, int title) {
        super(type);
        upcomingCampaignTitle = title;
    }
}
