/*
 * Binds brand rows for a suggestions list: each row shows the brand name and a follow button whose
 * label, selected state and click listener reflect whether the brand is followed. The follow state
 * comes from the brand's checked flag or the adapter's own selection for that position. Clicks go
 * through FollowClickListener back to the owning fragment. Every button gets one shared width,
 * measured once from both labels so rows keep the same width whichever label they show.
 */
package de.alrolia.shop.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import base.BaseProductsAdapter;
import app.shop.callbacks.BrandEventsListener;
import databinding.ItemSuggestedBrandBinding;
import de.alrolia.shop.R;
import de.alrolia.shop.model.response.brand.Brand;
import de.alrolia.shop.view.fragment.ShoppingBagFragment;

public final class SuggestedBrandsAdapter extends BaseProductsAdapter {

    /**
     * The owning fragment, which receives the follow and unfollow events raised by row buttons.
     */
    public final BrandEventsListener listener;

    /**
     * Zero means not yet measured; it is set on the first bind and reused by every later row.
     */
    public int followButtonWidth;

    public SuggestedBrandsAdapter(@NonNull final ShoppingBagFragment fragment) {
        this.listener = fragment;
        // Turns on the base adapter's selection tracking, which bindItem reads through
        // isItemSelected.
        this.selection.enabled = true;
    }


    @Override
    public final void bindItem(final RecyclerView.ViewHolder holder, final Object object, final int position) {
        final BrandViewHolder brandHolder = (BrandViewHolder) holder;
        final Brand brand = ((Brand) object);
        // A row counts as followed if the brand is checked or its position is selected in the
        // adapter.
        final boolean followed = brand.isChecked() || isItemSelected(position);
        final ItemSuggestedBrandBinding binding = brandHolder.binding;

        // Fixed width that fits the longer of both button labels
        if (followButtonWidth == 0) {
            final Paint paint = binding.followButton.getPaint();
            final String fl1 = binding.followButton.getContext().getString(R.string.brand_follow_button);
            final String fl2 = binding.followButton.getContext().getString(R.string.brand_following_button);
            // Each measured width is truncated to int before comparing. For labels measuring 60.7
            // and 85.2 pixels with 16 pixels of padding on each side, the width becomes 85 + 16 +
            // 16 = 117.
            followButtonWidth = Math.max((int) paint.measureText(fl1), (int) paint.measureText(fl2));
            followButtonWidth += binding.followButton.getPaddingStart();
            followButtonWidth += binding.followButton.getPaddingEnd();
        }
        binding.followButton.setWidth(followButtonWidth);
        binding.followButton.setText(!followed ? R.string.brand_follow_button : R.string.brand_following_button);
        binding.followButton.setSelected(followed);

        binding.textViewBrandTitle.setText(brand.getName());

        binding.followButton.setOnClickListener(new FollowClickListener(this, followed, brand, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final android.view.ViewGroup parent, final int viewType) {
        final View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggested_brand, parent, false);
        // Names the view to report in the error; the follow button is looked up first, so it is
        // reported when both views are absent.
        int missingId = R.id.followButton;
        final MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(itemView, R.id.followButton);
        if (followButton != null) {
            final ConstraintLayout root = (ConstraintLayout) itemView;
            final TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.textViewBrandTitle);
            if (title != null) {
                return new BrandViewHolder(new ItemSuggestedBrandBinding(root, followButton, title));
            }
            missingId = R.id.textViewBrandTitle;
        }
        // Reached only when a required child view is absent; the message carries that view's
        // resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    public static final class BrandViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemSuggestedBrandBinding binding;

        public BrandViewHolder(@NonNull final ItemSuggestedBrandBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
