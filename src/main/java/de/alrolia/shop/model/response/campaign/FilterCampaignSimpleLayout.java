/*
 * Campaign layout variant carrying an int filter title next to the type passed up to
 * CampaignSimpleLayout.
 */
package de.alrolia.shop.model.response.campaign;

import org.parceler.Parcel;

@Parcel
public class FilterCampaignSimpleLayout extends CampaignSimpleLayout {

    /**
     * Transient and skipped by the parcel writer, so a rebuilt instance reads 0.
     */
    private transient int filterTitle;

    public int getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(int filterTitle) {
        this.filterTitle = filterTitle;
    }

    public FilterCampaignSimpleLayout() {}

    public FilterCampaignSimpleLayout(int type, int title) {
        super(type);
        filterTitle = title;
    }
}
