package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.inapp.ui.InlineInAppView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.alrolia.shop.R;
import utils.widgets.AutoHidingAccurateWidthTextView;
import utils.widgets.AutoHidingTextView;

/**
 * This holds typed references to the views of activity_product_details, plus bindings for its
 * included layouts. Instances come from inflate, which checks every required view first, or from
 * the constructor, which checks nothing. The fields are final, so the view references never change
 * after construction.
 */
public final class ProductDetailsBinding implements androidx.viewbinding.ViewBinding {

    /**
     * When built by inflate, this is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton addToShoppingCartButton;

    @NonNull
    public final TextView addedToCartText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final SimpleDraweeView backgroundRunningOutSoon;

    @NonNull
    public final ComposeView campaignOrBrandCarousel;

    @NonNull
    public final ImageView clickableBrandArrow;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ComposeView claimReportView;

    @NonNull
    public final ComposeView plPriceView;

    @NonNull
    public final ComposeView priceView;

    @NonNull
    public final ComposeView toolbarPriceView;

    @NonNull
    public final ImageView conditionHelpIcon;

    @NonNull
    public final LinearLayout conditionContainer;

    @NonNull
    public final RecyclerView detailsInfoRecyclerView;

    @NonNull
    public final Group toolbarCartGroup;

    @NonNull
    public final ImageView closeRunningOutSoonIcon;

    @NonNull
    public final ImageView runningOutSoonIcon;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView energyEfficiencyLabelImage;

    @NonNull
    public final ImageView heartImage;

    @NonNull
    public final ImageView oldEnergyEfficiencyLabelImage;

    @NonNull
    public final ImageView oldEnergyEfficiencyLabelArrow;

    @NonNull
    public final ImageView shareImage;

    /**
     * This wraps the view included as included_progress_bar_layout.
     */
    @NonNull
    public final ProgressLayoutBinding includedProgressBar;

    @NonNull
    public final ImageView topPriceLabel;

    @NonNull
    public final ComposeView labelsView;

    /**
     * When built by inflate, this is the same object as rootView. It is not the view with id
     * layout_root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout runningOutSoonLayout;

    /**
     * This wraps the view with id layoutShoppingBag, which is looked up separately from
     * shoppingBagContainer. Both are required.
     */
    @NonNull
    public final ShoppingBagIconBinding shoppingBag;

    @NonNull
    public final FrameLayout shoppingBagContainer;

    @NonNull
    public final LinearLayout variantsLayout;

    @NonNull
    public final ComposeView legalComponent;

    /**
     * This wraps the view with id nativeAllInlineMessage. The field name differs from the id.
     */
    @NonNull
    public final ItemBrandLabelBinding nativeInlineMessage;

    /**
     * This is built from the included pdpInlineMessage view together with its required
     * pdpInlineAppView child.
     */
    @NonNull
    public final DraweeBinding pdpInlineMessage;

    @NonNull
    public final TextView plLegalText;

    /**
     * This holds the included info layout, its barrier, and only its second and third images. The
     * other required children are not kept.
     */
    @NonNull
    public final BarrierImagesBinding productDetailsInfo;

    @NonNull
    public final ComposeView productDetailsInfoSh;

    @NonNull
    public final ComposeView productDetailsShipping;

    @NonNull
    public final SimpleDraweeView productImage;

    @NonNull
    public final ComposeView recommendedProducts;

    @NonNull
    public final ComposeView recommendedSHProducts;

    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final RecyclerView recyclerViewVariants;

    @NonNull
    public final TextView secondHandOverlay;

    @NonNull
    public final ImageView selectedSizeHelpIcon;

    @NonNull
    public final LinearLayout selectedSizeInfoSet;

    @NonNull
    public final Group sellerProfileGroup;

    @NonNull
    public final ComposeView sellerProfileImage;

    @NonNull
    public final Group shippingLayout;

    @NonNull
    public final ComposeView snackBarComposeView;

    @NonNull
    public final AutoHidingTextView textFreeShipping;

    @NonNull
    public final TextView addToShoppingCartText;

    @NonNull
    public final AutoHidingAccurateWidthTextView brandText;

    @NonNull
    public final TextView chooseVariantsText;

    @NonNull
    public final AutoHidingTextView conditionText;

    @NonNull
    public final AutoHidingTextView dateText;

    @NonNull
    public final AutoHidingTextView discountText;

    @NonNull
    public final TextView energyEfficiencyLabelText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView oldEnergyEfficiencyLabelText;

    @NonNull
    public final AutoHidingTextView oneSizeText;

    @NonNull
    public final TextView runningOutSoonText;

    @NonNull
    public final AutoHidingTextView selectedSizeText;

    @NonNull
    public final AutoHidingTextView sellerNameText;

    @NonNull
    public final AutoHidingTextView sizeSelectorActionText;

    @NonNull
    public final TextView timerRunningOutSoonText;

    @NonNull
    public final Group vendorGroup;

    @NonNull
    public final TextView vendorName;

    @NonNull
    public final Group vendorPlGroup;

    @NonNull
    public final TextView vendorPlName;

    @NonNull
    public final ComposeView wishlistVariantSelector;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    public ProductDetailsBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageButton addToShoppingCartButton,
                                 @NonNull TextView addedToCartText,
                                 @NonNull AppBarLayout appBar,
                                 @NonNull SimpleDraweeView backgroundRunningOutSoon,
                                 @NonNull ComposeView campaignOrBrandCarousel,
                                 @NonNull ImageView clickableBrandArrow,
                                 @NonNull CollapsingToolbarLayout collapsingToolbar,
                                 @NonNull ComposeView claimReportView,
                                 @NonNull ComposeView plPriceView,
                                 @NonNull ComposeView priceView,
                                 @NonNull ComposeView toolbarPriceView,
                                 @NonNull ImageView conditionHelpIcon,
                                 @NonNull LinearLayout conditionContainer,
                                 @NonNull RecyclerView detailsInfoRecyclerView,
                                 @NonNull Group toolbarCartGroup,
                                 @NonNull ImageView closeRunningOutSoonIcon,
                                 @NonNull ImageView runningOutSoonIcon,
                                 @NonNull ImageView backImage,
                                 @NonNull ImageView energyEfficiencyLabelImage,
                                 @NonNull ImageView heartImage,
                                 @NonNull ImageView oldEnergyEfficiencyLabelImage,
                                 @NonNull ImageView oldEnergyEfficiencyLabelArrow,
                                 @NonNull ImageView shareImage,
                                 @NonNull ProgressLayoutBinding includedProgressBar,
                                 @NonNull ImageView topPriceLabel,
                                 @NonNull ComposeView labelsView,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull ConstraintLayout runningOutSoonLayout,
                                 @NonNull ShoppingBagIconBinding shoppingBag,
                                 @NonNull FrameLayout shoppingBagContainer,
                                 @NonNull LinearLayout variantsLayout,
                                 @NonNull ComposeView legalComponent,
                                 @NonNull ItemBrandLabelBinding nativeInlineMessage,
                                 @NonNull DraweeBinding pdpInlineMessage,
                                 @NonNull TextView plLegalText,
                                 @NonNull BarrierImagesBinding productDetailsInfo,
                                 @NonNull ComposeView productDetailsInfoSh,
                                 @NonNull ComposeView productDetailsShipping,
                                 @NonNull SimpleDraweeView productImage,
                                 @NonNull ComposeView recommendedProducts,
                                 @NonNull ComposeView recommendedSHProducts,
                                 @NonNull RecyclerView recyclerViewImages,
                                 @NonNull RecyclerView recyclerViewVariants,
                                 @NonNull TextView secondHandOverlay,
                                 @NonNull ImageView selectedSizeHelpIcon,
                                 @NonNull LinearLayout selectedSizeInfoSet,
                                 @NonNull Group sellerProfileGroup,
                                 @NonNull ComposeView sellerProfileImage,
                                 @NonNull Group shippingLayout,
                                 @NonNull ComposeView snackBarComposeView,
                                 @NonNull AutoHidingTextView textFreeShipping,
                                 @NonNull TextView addToShoppingCartText,
                                 @NonNull AutoHidingAccurateWidthTextView brandText,
                                 @NonNull TextView chooseVariantsText,
                                 @NonNull AutoHidingTextView conditionText,
                                 @NonNull AutoHidingTextView dateText,
                                 @NonNull AutoHidingTextView discountText,
                                 @NonNull TextView energyEfficiencyLabelText,
                                 @NonNull TextView nameText,
                                 @NonNull TextView oldEnergyEfficiencyLabelText,
                                 @NonNull AutoHidingTextView oneSizeText,
                                 @NonNull TextView runningOutSoonText,
                                 @NonNull AutoHidingTextView selectedSizeText,
                                 @NonNull AutoHidingTextView sellerNameText,
                                 @NonNull AutoHidingTextView sizeSelectorActionText,
                                 @NonNull TextView timerRunningOutSoonText,
                                 @NonNull Group vendorGroup,
                                 @NonNull TextView vendorName,
                                 @NonNull Group vendorPlGroup,
                                 @NonNull TextView vendorPlName,
                                 @NonNull ComposeView wishlistVariantSelector,
                                 @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.addToShoppingCartButton = addToShoppingCartButton;
        this.addedToCartText = addedToCartText;
        this.appBar = appBar;
        this.backgroundRunningOutSoon = backgroundRunningOutSoon;
        this.campaignOrBrandCarousel = campaignOrBrandCarousel;
        this.clickableBrandArrow = clickableBrandArrow;
        this.collapsingToolbar = collapsingToolbar;
        this.claimReportView = claimReportView;
        this.plPriceView = plPriceView;
        this.priceView = priceView;
        this.toolbarPriceView = toolbarPriceView;
        this.conditionHelpIcon = conditionHelpIcon;
        this.conditionContainer = conditionContainer;
        this.detailsInfoRecyclerView = detailsInfoRecyclerView;
        this.toolbarCartGroup = toolbarCartGroup;
        this.closeRunningOutSoonIcon = closeRunningOutSoonIcon;
        this.runningOutSoonIcon = runningOutSoonIcon;
        this.backImage = backImage;
        this.energyEfficiencyLabelImage = energyEfficiencyLabelImage;
        this.heartImage = heartImage;
        this.oldEnergyEfficiencyLabelImage = oldEnergyEfficiencyLabelImage;
        this.oldEnergyEfficiencyLabelArrow = oldEnergyEfficiencyLabelArrow;
        this.shareImage = shareImage;
        this.includedProgressBar = includedProgressBar;
        this.topPriceLabel = topPriceLabel;
        this.labelsView = labelsView;
        this.rootLayout = rootLayout;
        this.runningOutSoonLayout = runningOutSoonLayout;
        this.shoppingBag = shoppingBag;
        this.shoppingBagContainer = shoppingBagContainer;
        this.variantsLayout = variantsLayout;
        this.legalComponent = legalComponent;
        this.nativeInlineMessage = nativeInlineMessage;
        this.pdpInlineMessage = pdpInlineMessage;
        this.plLegalText = plLegalText;
        this.productDetailsInfo = productDetailsInfo;
        this.productDetailsInfoSh = productDetailsInfoSh;
        this.productDetailsShipping = productDetailsShipping;
        this.productImage = productImage;
        this.recommendedProducts = recommendedProducts;
        this.recommendedSHProducts = recommendedSHProducts;
        this.recyclerViewImages = recyclerViewImages;
        this.recyclerViewVariants = recyclerViewVariants;
        this.secondHandOverlay = secondHandOverlay;
        this.selectedSizeHelpIcon = selectedSizeHelpIcon;
        this.selectedSizeInfoSet = selectedSizeInfoSet;
        this.sellerProfileGroup = sellerProfileGroup;
        this.sellerProfileImage = sellerProfileImage;
        this.shippingLayout = shippingLayout;
        this.snackBarComposeView = snackBarComposeView;
        this.textFreeShipping = textFreeShipping;
        this.addToShoppingCartText = addToShoppingCartText;
        this.brandText = brandText;
        this.chooseVariantsText = chooseVariantsText;
        this.conditionText = conditionText;
        this.dateText = dateText;
        this.discountText = discountText;
        this.energyEfficiencyLabelText = energyEfficiencyLabelText;
        this.nameText = nameText;
        this.oldEnergyEfficiencyLabelText = oldEnergyEfficiencyLabelText;
        this.oneSizeText = oneSizeText;
        this.runningOutSoonText = runningOutSoonText;
        this.selectedSizeText = selectedSizeText;
        this.sellerNameText = sellerNameText;
        this.sizeSelectorActionText = sizeSelectorActionText;
        this.timerRunningOutSoonText = timerRunningOutSoonText;
        this.vendorGroup = vendorGroup;
        this.vendorName = vendorName;
        this.vendorPlGroup = vendorPlGroup;
        this.vendorPlName = vendorPlName;
        this.wishlistVariantSelector = wishlistVariantSelector;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * This returns rootView. inflate sets rootView to the same object as the rootLayout field, so
     * either may be used.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * This returns the same object as getRootLayout, typed as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This builds the binding for activity_product_details and fails fast if any required view is
     * absent. Lookups run in a fixed order, so the reported id is always the first missing one in
     * that order. A view found under a listed id but of another type fails its cast with
     * ClassCastException. On success, every field is non-null.
     */
    @NonNull
    public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached. The returned root's layout
        // params are therefore not resolved against any container, and the caller decides where
        // the root goes.
        View root = inflater.inflate(R.layout.activity_product_details, null, false);
        // Required views are looked up in order; viewId names the one reported when a lookup fails.
        int viewId = R.id.addToShoppingCartButton;
        // The labelled block gives two failure exits. A root-level lookup that fails after the
        // included info layout has been checked uses break lookup to skip the info-layout throw
        // and reach the root-level throw below it.
        lookup:
        {
            // A null result here and at every later lookup counts as missing and ends the chain.
            // Reordering the lookups changes only which id is reported when several views are
            // missing.
            ImageButton addToShoppingCartButton = (ImageButton) x_2.Y(R.id.addToShoppingCartButton, root);
            if (addToShoppingCartButton != null) {
            viewId = R.id.added_to_cart;
            TextView addedToCartText = (TextView) x_2.Y(R.id.added_to_cart, root);
            if (addedToCartText != null) {
            viewId = R.id.appbar;
            AppBarLayout appBar = (AppBarLayout) x_2.Y(R.id.appbar, root);
            if (appBar != null) {
            viewId = R.id.backgroundRunningOutSoon;
            SimpleDraweeView backgroundRunningOutSoon = (SimpleDraweeView) x_2.Y(R.id.backgroundRunningOutSoon, root);
            if (backgroundRunningOutSoon != null) {
            viewId = R.id.barrier;
            // Several views, such as this barrier, the toolbar, the nested scroll view and the
            // vendor labels, are checked for presence but never stored. The layout must still
            // contain them for inflate to succeed.
            if ((Barrier) x_2.Y(R.id.barrier, root) != null) {
            viewId = R.id.campaignOrBrandCarousel;
            ComposeView campaignOrBrandCarousel = (ComposeView) x_2.Y(R.id.campaignOrBrandCarousel, root);
            if (campaignOrBrandCarousel != null) {
            viewId = R.id.clickableBrandArrow;
            ImageView clickableBrandArrow = (ImageView) x_2.Y(R.id.clickableBrandArrow, root);
            // Each required view is assigned to a local only when it is kept in a field.
            // Presence-only checks test the cast result inline and discard it.
            if (clickableBrandArrow != null) {
            viewId = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) x_2.Y(R.id.collapsing_toolbar, root);
            if (collapsingToolbar != null) {
            viewId = R.id.collapsingToolbarContainer;
            if ((ConstraintLayout) x_2.Y(R.id.collapsingToolbarContainer, root) != null) {
            viewId = R.id.composeViewClaimReport;
            ComposeView claimReportView = (ComposeView) x_2.Y(R.id.composeViewClaimReport, root);
            if (claimReportView != null) {
            viewId = R.id.composeViewPlPrice;
            ComposeView plPriceView = (ComposeView) x_2.Y(R.id.composeViewPlPrice, root);
            if (plPriceView != null) {
            viewId = R.id.composeViewPrice;
            ComposeView priceView = (ComposeView) x_2.Y(R.id.composeViewPrice, root);
            if (priceView != null) {
            viewId = R.id.composeViewToolbarPrice;
            ComposeView toolbarPriceView = (ComposeView) x_2.Y(R.id.composeViewToolbarPrice, root);
            if (toolbarPriceView != null) {
            viewId = R.id.conditionHelpIcon;
            ImageView conditionHelpIcon = (ImageView) x_2.Y(R.id.conditionHelpIcon, root);
            if (conditionHelpIcon != null) {
            viewId = R.id.conditionViewContainer;
            LinearLayout conditionContainer = (LinearLayout) x_2.Y(R.id.conditionViewContainer, root);
            if (conditionContainer != null) {
            viewId = R.id.detailsInfoRecyclerView;
            RecyclerView detailsInfoRecyclerView = (RecyclerView) x_2.Y(R.id.detailsInfoRecyclerView, root);
            if (detailsInfoRecyclerView != null) {
            viewId = R.id.groupToolbarCartViews;
            Group toolbarCartGroup = (Group) x_2.Y(R.id.groupToolbarCartViews, root);
            if (toolbarCartGroup != null) {
            viewId = R.id.iconCloseRunningOutSoon;
            ImageView closeRunningOutSoonIcon = (ImageView) x_2.Y(R.id.iconCloseRunningOutSoon, root);
            if (closeRunningOutSoonIcon != null) {
            viewId = R.id.iconDisplayRunningOutSoon;
            ImageView runningOutSoonIcon = (ImageView) x_2.Y(R.id.iconDisplayRunningOutSoon, root);
            if (runningOutSoonIcon != null) {
            viewId = R.id.imageViewBack;
            ImageView backImage = (ImageView) x_2.Y(R.id.imageViewBack, root);
            if (backImage != null) {
            viewId = R.id.imageViewDeliveryIcon;
            if ((ImageView) x_2.Y(R.id.imageViewDeliveryIcon, root) != null) {
            viewId = R.id.imageViewEnergyEfficiencyLabel;
            ImageView energyEfficiencyLabelImage = (ImageView) x_2.Y(R.id.imageViewEnergyEfficiencyLabel, root);
            if (energyEfficiencyLabelImage != null) {
            viewId = R.id.imageViewHeart;
            ImageView heartImage = (ImageView) x_2.Y(R.id.imageViewHeart, root);
            if (heartImage != null) {
            viewId = R.id.imageViewOldEnergyEfficiencyLabel;
            ImageView oldEnergyEfficiencyLabelImage = (ImageView) x_2.Y(R.id.imageViewOldEnergyEfficiencyLabel, root);
            if (oldEnergyEfficiencyLabelImage != null) {
            viewId = R.id.imageViewOldEnergyEfficiencyLabelArrow;
            ImageView oldEnergyEfficiencyLabelArrow = (ImageView) x_2.Y(R.id.imageViewOldEnergyEfficiencyLabelArrow, root);
            if (oldEnergyEfficiencyLabelArrow != null) {
            viewId = R.id.imageViewShare;
            ImageView shareImage = (ImageView) x_2.Y(R.id.imageViewShare, root);
            if (shareImage != null) {
            viewId = R.id.included_progress_bar_layout;
            // Included layouts are fetched as plain views and handed to their own binding's bind.
            // viewId names only lookups made here, so anything bind raises does not go through the
            // root-level report.
            View includedProgressBarLayoutView = x_2.Y(R.id.included_progress_bar_layout, root);
            if (includedProgressBarLayoutView != null) {
            // This sub-binding is created before the remaining root lookups. A later missing view
            // still discards it, because no binding is returned.
            ProgressLayoutBinding includedProgressBar = ProgressLayoutBinding.bind(includedProgressBarLayoutView);
            viewId = R.id.isTopPriceLabel;
            ImageView topPriceLabel = (ImageView) x_2.Y(R.id.isTopPriceLabel, root);
            if (topPriceLabel != null) {
            viewId = R.id.labelsComposeView;
            ComposeView labelsView = (ComposeView) x_2.Y(R.id.labelsComposeView, root);
            if (labelsView != null) {
            // The inflated root is cast here, before the remaining lookups run. If the layout's
            // top element is not a ConstraintLayout, inflate throws ClassCastException instead of
            // the missing-view NullPointerException.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            viewId = R.id.layout_root;
            // The id layout_root names a CoordinatorLayout found beneath the inflated root. It is
            // required but not stored, and it is not the object held in rootLayout.
            if ((CoordinatorLayout) x_2.Y(R.id.layout_root, root) != null) {
            viewId = R.id.layoutRunningOutSoon;
            ConstraintLayout runningOutSoonLayout = (ConstraintLayout) x_2.Y(R.id.layoutRunningOutSoon, root);
            if (runningOutSoonLayout != null) {
            viewId = R.id.layoutShoppingBag;
            View layoutShoppingBagView = x_2.Y(R.id.layoutShoppingBag, root);
            if (layoutShoppingBagView != null) {
            ShoppingBagIconBinding shoppingBag = ShoppingBagIconBinding.bind(layoutShoppingBagView);
            viewId = R.id.layoutShoppingBagContainer;
            FrameLayout shoppingBagContainer = (FrameLayout) x_2.Y(R.id.layoutShoppingBagContainer, root);
            if (shoppingBagContainer != null) {
            viewId = R.id.layoutToolbarInfoWhenCollapsed;
            if ((ConstraintLayout) x_2.Y(R.id.layoutToolbarInfoWhenCollapsed, root) != null) {
            viewId = R.id.layoutVariants;
            LinearLayout variantsLayout = (LinearLayout) x_2.Y(R.id.layoutVariants, root);
            if (variantsLayout != null) {
            viewId = R.id.legalComponent;
            ComposeView legalComponent = (ComposeView) x_2.Y(R.id.legalComponent, root);
            if (legalComponent != null) {
            viewId = R.id.loudTimerGuidline;
            // The id is spelled loudTimerGuidline in resources and must be matched exactly here.
            if ((Guideline) x_2.Y(R.id.loudTimerGuidline, root) != null) {
            viewId = R.id.nativeAllInlineMessage;
            View nativeAllInlineMessageView = x_2.Y(R.id.nativeAllInlineMessage, root);
            if (nativeAllInlineMessageView != null) {
            ItemBrandLabelBinding nativeInlineMessage = ItemBrandLabelBinding.bind(nativeAllInlineMessageView);
            viewId = R.id.nestedScrollView;
            if ((NestedScrollView) x_2.Y(R.id.nestedScrollView, root) != null) {
            viewId = R.id.oldEnergyEfficiencyImagesFlow;
            if ((Flow) x_2.Y(R.id.oldEnergyEfficiencyImagesFlow, root) != null) {
            viewId = R.id.pdpInlineMessage;
            View pdpInlineMessageView = x_2.Y(R.id.pdpInlineMessage, root);
            if (pdpInlineMessageView != null) {
            // This lookup is scoped to the included pdpInlineMessage view, not to root. Its
            // failure throws on the spot with a name from that view's resources, so viewId is
            // never consulted for it.
            InlineInAppView pdpInlineAppView = (InlineInAppView) x_2.Y(R.id.pdpInlineAppView, pdpInlineMessageView);
            if (pdpInlineAppView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(pdpInlineMessageView.getResources().getResourceName(R.id.pdpInlineAppView)));
            }
            // The included pdpInlineMessage view is cast to ConstraintLayout here. If it is
            // another view type, this throws ClassCastException, not the missing-view exception.
            DraweeBinding pdpInlineMessage = new DraweeBinding((ConstraintLayout) pdpInlineMessageView, pdpInlineAppView, 2);
            viewId = R.id.plLegalText;
            TextView plLegalText = (TextView) x_2.Y(R.id.plLegalText, root);
            if (plLegalText != null) {
            viewId = R.id.product_details_info;
            View productDetailsInfoView = x_2.Y(R.id.product_details_info, root);
            // From here on, failures inside the info layout are tracked in infoViewId while viewId
            // stays on product_details_info. Only the block's final throw reads infoViewId.
            if (productDetailsInfoView != null) {
            // Lookups inside the included info layout are reported against that layout.
            int infoViewId = R.id.barrier;
            // R.id.barrier is also required in the root at the barrier check above. This lookup is
            // scoped to the included info layout, so the two checks can succeed or fail
            // independently.
            Barrier infoBarrier = (Barrier) x_2.Y(R.id.barrier, productDetailsInfoView);
            if (infoBarrier != null) {
            infoViewId = R.id.firstImageView;
            if ((ImageView) x_2.Y(R.id.firstImageView, productDetailsInfoView) != null) {
            infoViewId = R.id.firstTextView;
            if ((TextView) x_2.Y(R.id.firstTextView, productDetailsInfoView) != null) {
            infoViewId = R.id.secondImageView;
            ImageView secondImageView = (ImageView) x_2.Y(R.id.secondImageView, productDetailsInfoView);
            if (secondImageView != null) {
            infoViewId = R.id.secondTextView;
            if ((TextView) x_2.Y(R.id.secondTextView, productDetailsInfoView) != null) {
            infoViewId = R.id.thirdImageView;
            ImageView thirdImageView = (ImageView) x_2.Y(R.id.thirdImageView, productDetailsInfoView);
            if (thirdImageView != null) {
            infoViewId = R.id.thirdTextView;
            if ((TextView) x_2.Y(R.id.thirdTextView, productDetailsInfoView) != null) {
            // Only the info layout's barrier and its second and third images are kept. Its first
            // image and its three texts are only required to exist. Dropping one of those checks
            // changes which layouts inflate accepts, not what the binding holds.
            BarrierImagesBinding productDetailsInfo = new BarrierImagesBinding((ConstraintLayout) productDetailsInfoView, infoBarrier, secondImageView, thirdImageView);
            viewId = R.id.product_details_info_sh;
            ComposeView productDetailsInfoSh = (ComposeView) x_2.Y(R.id.product_details_info_sh, root);
            if (productDetailsInfoSh != null) {
            viewId = R.id.productDetailsShippingSh;
            ComposeView productDetailsShipping = (ComposeView) x_2.Y(R.id.productDetailsShippingSh, root);
            if (productDetailsShipping != null) {
            viewId = R.id.productSimpleDraweeView;
            SimpleDraweeView productImage = (SimpleDraweeView) x_2.Y(R.id.productSimpleDraweeView, root);
            if (productImage != null) {
            viewId = R.id.recommendedProducts;
            ComposeView recommendedProducts = (ComposeView) x_2.Y(R.id.recommendedProducts, root);
            if (recommendedProducts != null) {
            viewId = R.id.recommendedSHProducts;
            ComposeView recommendedSHProducts = (ComposeView) x_2.Y(R.id.recommendedSHProducts, root);
            if (recommendedSHProducts != null) {
            viewId = R.id.recyclerViewImages;
            RecyclerView recyclerViewImages = (RecyclerView) x_2.Y(R.id.recyclerViewImages, root);
            if (recyclerViewImages != null) {
            viewId = R.id.recyclerViewVariants;
            RecyclerView recyclerViewVariants = (RecyclerView) x_2.Y(R.id.recyclerViewVariants, root);
            if (recyclerViewVariants != null) {
            viewId = R.id.secondHandOverlay;
            TextView secondHandOverlay = (TextView) x_2.Y(R.id.secondHandOverlay, root);
            if (secondHandOverlay != null) {
            viewId = R.id.selectedSizeHelpIcon;
            ImageView selectedSizeHelpIcon = (ImageView) x_2.Y(R.id.selectedSizeHelpIcon, root);
            if (selectedSizeHelpIcon != null) {
            viewId = R.id.selectedSizeInfoSet;
            LinearLayout selectedSizeInfoSet = (LinearLayout) x_2.Y(R.id.selectedSizeInfoSet, root);
            if (selectedSizeInfoSet != null) {
            viewId = R.id.sellerProfileGroup;
            Group sellerProfileGroup = (Group) x_2.Y(R.id.sellerProfileGroup, root);
            if (sellerProfileGroup != null) {
            viewId = R.id.sellerProfileImage;
            ComposeView sellerProfileImage = (ComposeView) x_2.Y(R.id.sellerProfileImage, root);
            if (sellerProfileImage != null) {
            viewId = R.id.shippingLayout;
            Group shippingLayout = (Group) x_2.Y(R.id.shippingLayout, root);
            if (shippingLayout != null) {
            viewId = R.id.snackBarComposeView;
            ComposeView snackBarComposeView = (ComposeView) x_2.Y(R.id.snackBarComposeView, root);
            if (snackBarComposeView != null) {
            viewId = R.id.textFreeShipping;
            AutoHidingTextView textFreeShipping = (AutoHidingTextView) x_2.Y(R.id.textFreeShipping, root);
            if (textFreeShipping != null) {
            viewId = R.id.textViewAddToShoppingCart;
            TextView addToShoppingCartText = (TextView) x_2.Y(R.id.textViewAddToShoppingCart, root);
            if (addToShoppingCartText != null) {
            viewId = R.id.textViewBrand;
            AutoHidingAccurateWidthTextView brandText = (AutoHidingAccurateWidthTextView) x_2.Y(R.id.textViewBrand, root);
            if (brandText != null) {
            viewId = R.id.textViewChooseVariants;
            TextView chooseVariantsText = (TextView) x_2.Y(R.id.textViewChooseVariants, root);
            if (chooseVariantsText != null) {
            viewId = R.id.textViewCondition;
            AutoHidingTextView conditionText = (AutoHidingTextView) x_2.Y(R.id.textViewCondition, root);
            if (conditionText != null) {
            viewId = R.id.textViewDate;
            AutoHidingTextView dateText = (AutoHidingTextView) x_2.Y(R.id.textViewDate, root);
            if (dateText != null) {
            viewId = R.id.textViewDelivery;
            if ((AutoHidingTextView) x_2.Y(R.id.textViewDelivery, root) != null) {
            viewId = R.id.textViewDiscount;
            AutoHidingTextView discountText = (AutoHidingTextView) x_2.Y(R.id.textViewDiscount, root);
            if (discountText != null) {
            viewId = R.id.textViewEnergyEfficiencyLabel;
            TextView energyEfficiencyLabelText = (TextView) x_2.Y(R.id.textViewEnergyEfficiencyLabel, root);
            if (energyEfficiencyLabelText != null) {
            viewId = R.id.textViewName;
            TextView nameText = (TextView) x_2.Y(R.id.textViewName, root);
            if (nameText != null) {
            viewId = R.id.textViewOldEnergyEfficiencyLabel;
            TextView oldEnergyEfficiencyLabelText = (TextView) x_2.Y(R.id.textViewOldEnergyEfficiencyLabel, root);
            if (oldEnergyEfficiencyLabelText != null) {
            viewId = R.id.textViewOneSize;
            AutoHidingTextView oneSizeText = (AutoHidingTextView) x_2.Y(R.id.textViewOneSize, root);
            if (oneSizeText != null) {
            viewId = R.id.textViewRunningOutSoon;
            TextView runningOutSoonText = (TextView) x_2.Y(R.id.textViewRunningOutSoon, root);
            if (runningOutSoonText != null) {
            viewId = R.id.textViewSelectedSize;
            AutoHidingTextView selectedSizeText = (AutoHidingTextView) x_2.Y(R.id.textViewSelectedSize, root);
            if (selectedSizeText != null) {
            viewId = R.id.textViewSellerName;
            AutoHidingTextView sellerNameText = (AutoHidingTextView) x_2.Y(R.id.textViewSellerName, root);
            if (sellerNameText != null) {
            viewId = R.id.textViewSizeSelectorAction;
            AutoHidingTextView sizeSelectorActionText = (AutoHidingTextView) x_2.Y(R.id.textViewSizeSelectorAction, root);
            if (sizeSelectorActionText != null) {
            viewId = R.id.textViewTrusted;
            if ((AutoHidingTextView) x_2.Y(R.id.textViewTrusted, root) != null) {
            viewId = R.id.timerRunningOutSoon;
            TextView timerRunningOutSoonText = (TextView) x_2.Y(R.id.timerRunningOutSoon, root);
            if (timerRunningOutSoonText != null) {
            viewId = R.id.toolbar;
            if ((Toolbar) x_2.Y(R.id.toolbar, root) != null) {
            viewId = R.id.vendorGroup;
            Group vendorGroup = (Group) x_2.Y(R.id.vendorGroup, root);
            if (vendorGroup != null) {
            viewId = R.id.vendorLabel;
            if ((TextView) x_2.Y(R.id.vendorLabel, root) != null) {
            viewId = R.id.vendorName;
            TextView vendorName = (TextView) x_2.Y(R.id.vendorName, root);
            if (vendorName != null) {
            viewId = R.id.vendorPlGroup;
            Group vendorPlGroup = (Group) x_2.Y(R.id.vendorPlGroup, root);
            if (vendorPlGroup != null) {
            viewId = R.id.vendorPlLabel;
            if ((TextView) x_2.Y(R.id.vendorPlLabel, root) != null) {
            viewId = R.id.vendorPlName;
            TextView vendorPlName = (TextView) x_2.Y(R.id.vendorPlName, root);
            if (vendorPlName != null) {
            viewId = R.id.wishlistVariantSelector;
            ComposeView wishlistVariantSelector = (ComposeView) x_2.Y(R.id.wishlistVariantSelector, root);
            if (wishlistVariantSelector != null) {
            viewId = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) x_2.Y(R.id.youtubePlayerView, root);
            // This is the last required root-level view. Only when it is present does inflate
            // return a binding; otherwise control falls through to the root-level throw.
            if (youtubePlayerView != null) {
                // The arguments must follow the constructor's parameter order exactly. rootLayout
                // is passed twice, as both rootView and rootLayout, so the two fields always refer
                // to the same object when built here.
                return new ProductDetailsBinding(rootLayout, addToShoppingCartButton, addedToCartText, appBar,
                        backgroundRunningOutSoon, campaignOrBrandCarousel, clickableBrandArrow, collapsingToolbar,
                        claimReportView, plPriceView, priceView, toolbarPriceView, conditionHelpIcon,
                        conditionContainer, detailsInfoRecyclerView, toolbarCartGroup, closeRunningOutSoonIcon,
                        runningOutSoonIcon, backImage, energyEfficiencyLabelImage, heartImage,
                        oldEnergyEfficiencyLabelImage, oldEnergyEfficiencyLabelArrow, shareImage, includedProgressBar,
                        topPriceLabel, labelsView, rootLayout, runningOutSoonLayout, shoppingBag, shoppingBagContainer,
                        variantsLayout, legalComponent, nativeInlineMessage, pdpInlineMessage, plLegalText,
                        productDetailsInfo, productDetailsInfoSh, productDetailsShipping, productImage,
                        recommendedProducts, recommendedSHProducts, recyclerViewImages, recyclerViewVariants,
                        secondHandOverlay, selectedSizeHelpIcon, selectedSizeInfoSet, sellerProfileGroup,
                        sellerProfileImage, shippingLayout, snackBarComposeView, textFreeShipping,
                        addToShoppingCartText, brandText, chooseVariantsText, conditionText, dateText, discountText,
                        energyEfficiencyLabelText, nameText, oldEnergyEfficiencyLabelText, oneSizeText,
                        runningOutSoonText, selectedSizeText, sellerNameText, sizeSelectorActionText,
                        timerRunningOutSoonText, vendorGroup, vendorName, vendorPlGroup, vendorPlName,
                        wishlistVariantSelector, youtubePlayerView);
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            // A later lookup in the root layout failed; report it against the root view.
            break lookup;
            }
            }
            }
            }
            }
            }
            }
            // This line is reached only when a lookup inside product_details_info fails, after
            // every earlier root-level lookup has succeeded. The name comes from infoViewId and
            // from that layout's resources, not from viewId.
            throw new NullPointerException("Missing required view with ID: ".concat(productDetailsInfoView.getResources().getResourceName(infoViewId)));
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
            }
        }
        // This line is reached when a root-level lookup fails, either by falling out of the nested
        // checks before the info layout or through break lookup after it. viewId then holds the id
        // of the failed lookup, because each id is assigned just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
