/*
 * Wraps a single poster view whose concrete type is set by variant: 0 expects a FrameLayout, 1 a
 * SimpleDraweeView and any other value a TextView, and getRoot casts rootView to match. Both
 * factory methods pass the same view as rootView and posterImage.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.alrolia.shop.R;
import androidx.viewbinding.ViewBinding;

public final class CampaignPosterBinding implements ViewBinding {
    public final int variant;
    public final View rootView;
    public final View posterImage;

    public CampaignPosterBinding(View rootView, View posterImage, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.posterImage = posterImage;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (SimpleDraweeView) rootView;
            default:
                return (TextView) rootView;
        }
    }

    /**
     * The inflated root must be a SimpleDraweeView; it is not attached to parent, and variant 1 is
     * recorded.
     */
    public static CampaignPosterBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.item_campaign_poster, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        } else {
            SimpleDraweeView poster = (SimpleDraweeView)root;
            return new CampaignPosterBinding(poster, poster, 1);
        }
    }

    /**
     * Variant 2 makes getRoot cast to TextView, so the view passed here must be one.
     */
    public static CampaignPosterBinding bind(View rootView) {
        return new CampaignPosterBinding(rootView, rootView, 2);
    }
}
