/*
 * Parceler-enabled Campaign variant that reports a layout resource id given to its constructor;
 * the id is transient and is 0 when the no-argument constructor is used.
 */
package de.alrolia.shop.model.response.campaign;

import org.parceler.Parcel;

@Parcel()
public class CampaignSimpleLayout extends Campaign implements on.a_2 {
    private transient int layoutResourceId;

    public CampaignSimpleLayout() {
        super();
    }

    public CampaignSimpleLayout(int layoutResourceId) {
        super();
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public int getLayoutResourceId() {
        return layoutResourceId;
    }
}
