/*
 * Turns a tap on a suggested brand's follow button into a follow or unfollow event on the
 * adapter's listener. It uses the follow state captured when the row was bound.
 */
package de.alrolia.shop.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.shop.callbacks.BrandEventsListener;
import de.alrolia.shop.model.response.brand.Brand;

public final class FollowClickListener implements View.OnClickListener {
    public final SuggestedBrandsAdapter adapter;
    public final Brand brand;
    public final int position;
    public final boolean following;

    public FollowClickListener(@NonNull SuggestedBrandsAdapter adapter, boolean following, @NonNull Brand brand, int position) {
        this.adapter = adapter;
        this.following = following;
        this.brand = brand;
        this.position = position;
    }

    @Override
    public final void onClick(@NonNull View v) {
        BrandEventsListener listener = adapter.listener;
        // A followed brand is removed from favourites and an unfollowed one is added. The third
        // argument is always null here.
        if (following) {
            listener.onFavoriteRemoved(brand, position, null);
        } else {
            listener.onFavoriteAdded(brand, position, null);
        }
    }
}
