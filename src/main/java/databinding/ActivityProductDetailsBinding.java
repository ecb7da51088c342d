/*
 * Holds direct references to the views of the product details layout so that callers read fields
 * instead of searching the view tree. A caller gets an instance from one of the two inflate
 * methods, which build activity_product_details and hand its root to bind, or calls bind on a root
 * that already exists. bind resolves the required ids one after another in a fixed order. It stops
 * at the first that yields null and throws a NullPointerException naming that id. Only when all
 * sixty-seven children are found does it call the constructor, which stores each view in a final
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.foundation.text.x_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ItemBrandLabelBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.ShoppingBagIconBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import de.alrolia.shop.R;
import utils.widgets.AutoHidingAccurateWidthTextView;
import utils.widgets.AutoHidingTextView;

/**
 * Every view reference is a public final field set once in the constructor, so an instance never
 * changes; inflating the layout again needs a new binding.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the view it
     * receives, so a root that is not a ConstraintLayout fails with ClassCastException after all
     * child lookups have passed.
     */
    private final ConstraintLayout rootView;
    public final ImageButton addToShoppingCartButton;
    public final TextView addToCartSuccessView;
    public final AppBarLayout appBarLayout;
    public final ImageView backImage;
    /**
     * A ComposeView shows nothing until a caller gives it content with setContent; this class only
     * locates the fifteen ComposeView fields and never sets their content.
     */
    public final ComposeView bottomSheetCompose;
    public final AutoHidingAccurateWidthTextView brandText;
    public final ComposeView campaignOrBrandProducts;
    public final ImageView cartIcon;
    public final TextView chooseVariantsText;
    public final ComposeView claimReportView;
    public final ImageView clickableBrandArrow;
    public final ImageView closeRunningOutSoonIcon;
    public final ImageView collapseRunningOutSoonIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ComposeView composeSnackbar;
    public final ImageView conditionHelpIcon;
    public final ConstraintLayout contentLayout;
    public final SimpleDraweeView countdownImage;
    public final TextView countdownLabelText;
    public final TextView countdownTimeText;
    public final AutoHidingTextView dateText;
    public final AutoHidingTextView discountText;
    public final ImageView energyEfficiencyLabelImage;
    public final TextView energyEfficiencyLabelText;
    public final ImageView headerBackImage;
    /**
     * Included layouts become nested bindings rather than plain views. bind checks only that the
     * included root exists, then builds the nested object from it; nativeAllInlineMessage,
     * pdpInlineMessage, shoppingBag and shoppingBagContainer follow the same pattern.
     */
    public final ProgressBinding includedProgressBar;
    public final ComposeView legalComponent;
    public final MotionLayout motionLayout;
    public final TextView nameText;
    /**
     * Typed as ItemBrandLabelBinding, so the children reachable through it are those of that
     * binding class, whatever the field name suggests.
     */
    public final ItemBrandLabelBinding nativeAllInlineMessage;
    public final ImageView oldEnergyEfficiencyLabelArrow;
    public final ImageView oldEnergyEfficiencyLabelImage;
    public final TextView oldEnergyEfficiencyLabelText;
    /**
     * PdpInlineMessageBinding and ShoppingBagContainerBinding have no import, so they resolve to
     * classes in this same databinding package, while the other nested bindings come from
     * app.ui.binding.
     */
    public final PdpInlineMessageBinding pdpInlineMessage;
    public final ComposeView plPriceView;
    public final ComposeView priceView;
    public final ComposeView productDetailsComposeView;
    public final ComposeView productDetailsShipping;
    public final SimpleDraweeView productImage;
    public final ComposeView recommendedProducts;
    public final RecyclerView recyclerViewImages;
    public final RecyclerView recyclerViewInfo;
    public final RecyclerView recyclerViewVariants;
    public final ImageView runningOutSoonIcon;
    public final ConstraintLayout runningOutSoonLayout;
    public final ComposeView secondHandLabelView;
    public final LinearLayout selectedSizeInfoSet;
    public final AutoHidingTextView selectedSizeText;
    public final AutoHidingTextView sellerNameText;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references.
     * Toggling sellerProfileGroup, shippingLayout, vendorGroup or vendorPlGroup therefore shows or
     * hides several views at once, and a visibility set directly on a member can be replaced by
     * the group's.
     */
    public final Group sellerProfileGroup;
    public final ComposeView sellerProfileImage;
    public final ComposeView sellerRatingView;
    public final ComposeView shRecommendedProducts;
    public final Group shippingLayout;
    public final ShoppingBagIconBinding shoppingBag;
    public final ShoppingBagContainerBinding shoppingBagContainer;
    public final AutoHidingTextView sizeSelectorActionText;
    public final Button toolbarAddToCartButton;
    public final ComposeView toolbarPriceView;
    public final ImageView topPriceLabel;
    public final LinearLayout variantsLayout;
    public final Group vendorGroup;
    public final TextView vendorNameText;
    public final Group vendorPlGroup;
    public final TextView vendorPlNameText;
    public final ImageView wishlistIcon;
    /**
     * Last in the field list, the constructor parameters and the lookups in bind. A new view must
     * be added at the matching position in all of them and in the constructor body.
     */
    public final YouTubePlayerView youtubePlayerView;

    /**
     * Parameters are positional and many share a type, for example fifteen ComposeView and about a
     * dozen ImageView parameters. The compiler would not catch two of them swapped in the call
     * from bind, so keep this order aligned with the fields and with the argument list in bind. No
     * null checks happen here; bind passes only views it has already checked.
     */
    public ActivityProductDetailsBinding(ConstraintLayout rootView, ImageButton addToShoppingCartButton, TextView addToCartSuccessView, AppBarLayout appBarLayout, ImageView backImage, ComposeView bottomSheetCompose, AutoHidingAccurateWidthTextView brandText, ComposeView campaignOrBrandProducts, ImageView cartIcon, TextView chooseVariantsText, ComposeView claimReportView, ImageView clickableBrandArrow, ImageView closeRunningOutSoonIcon, ImageView collapseRunningOutSoonIcon, CollapsingToolbarLayout collapsingToolbar, ComposeView composeSnackbar, ImageView conditionHelpIcon, ConstraintLayout contentLayout, SimpleDraweeView countdownImage, TextView countdownLabelText, TextView countdownTimeText, AutoHidingTextView dateText, AutoHidingTextView discountText, ImageView energyEfficiencyLabelImage, TextView energyEfficiencyLabelText, ImageView headerBackImage, ProgressBinding includedProgressBar, ComposeView legalComponent, MotionLayout motionLayout, TextView nameText, ItemBrandLabelBinding nativeAllInlineMessage, ImageView oldEnergyEfficiencyLabelArrow, ImageView oldEnergyEfficiencyLabelImage, TextView oldEnergyEfficiencyLabelText, PdpInlineMessageBinding pdpInlineMessage, ComposeView plPriceView, ComposeView priceView, ComposeView productDetailsComposeView, ComposeView productDetailsShipping, SimpleDraweeView productImage, ComposeView recommendedProducts, RecyclerView recyclerViewImages, RecyclerView recyclerViewInfo, RecyclerView recyclerViewVariants, ImageView runningOutSoonIcon, ConstraintLayout runningOutSoonLayout, ComposeView secondHandLabelView, LinearLayout selectedSizeInfoSet, AutoHidingTextView selectedSizeText, AutoHidingTextView sellerNameText, Group sellerProfileGroup, ComposeView sellerProfileImage, ComposeView sellerRatingView, ComposeView shRecommendedProducts, Group shippingLayout, ShoppingBagIconBinding shoppingBag, ShoppingBagContainerBinding shoppingBagContainer, AutoHidingTextView sizeSelectorActionText, Button toolbarAddToCartButton, ComposeView toolbarPriceView, ImageView topPriceLabel, LinearLayout variantsLayout, Group vendorGroup, TextView vendorNameText, Group vendorPlGroup, TextView vendorPlNameText, ImageView wishlistIcon, YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.addToShoppingCartButton = addToShoppingCartButton;
        this.addToCartSuccessView = addToCartSuccessView;
        this.appBarLayout = appBarLayout;
        this.backImage = backImage;
        this.bottomSheetCompose = bottomSheetCompose;
        this.brandText = brandText;
        this.campaignOrBrandProducts = campaignOrBrandProducts;
        this.cartIcon = cartIcon;
        this.chooseVariantsText = chooseVariantsText;
        this.claimReportView = claimReportView;
        this.clickableBrandArrow = clickableBrandArrow;
        this.closeRunningOutSoonIcon = closeRunningOutSoonIcon;
        this.collapseRunningOutSoonIcon = collapseRunningOutSoonIcon;
        this.collapsingToolbar = collapsingToolbar;
        this.composeSnackbar = composeSnackbar;
        this.conditionHelpIcon = conditionHelpIcon;
        this.contentLayout = contentLayout;
        this.countdownImage = countdownImage;
        this.countdownLabelText = countdownLabelText;
        this.countdownTimeText = countdownTimeText;
        this.dateText = dateText;
        this.discountText = discountText;
        this.energyEfficiencyLabelImage = energyEfficiencyLabelImage;
        this.energyEfficiencyLabelText = energyEfficiencyLabelText;
        this.headerBackImage = headerBackImage;
        this.includedProgressBar = includedProgressBar;
        this.legalComponent = legalComponent;
        this.motionLayout = motionLayout;
        this.nameText = nameText;
        this.nativeAllInlineMessage = nativeAllInlineMessage;
        this.oldEnergyEfficiencyLabelArrow = oldEnergyEfficiencyLabelArrow;
        this.oldEnergyEfficiencyLabelImage = oldEnergyEfficiencyLabelImage;
        this.oldEnergyEfficiencyLabelText = oldEnergyEfficiencyLabelText;
        this.pdpInlineMessage = pdpInlineMessage;
        this.plPriceView = plPriceView;
        this.priceView = priceView;
        this.productDetailsComposeView = productDetailsComposeView;
        this.productDetailsShipping = productDetailsShipping;
        this.productImage = productImage;
        this.recommendedProducts = recommendedProducts;
        this.recyclerViewImages = recyclerViewImages;
        this.recyclerViewInfo = recyclerViewInfo;
        this.recyclerViewVariants = recyclerViewVariants;
        this.runningOutSoonIcon = runningOutSoonIcon;
        this.runningOutSoonLayout = runningOutSoonLayout;
        this.secondHandLabelView = secondHandLabelView;
        this.selectedSizeInfoSet = selectedSizeInfoSet;
        this.selectedSizeText = selectedSizeText;
        this.sellerNameText = sellerNameText;
        this.sellerProfileGroup = sellerProfileGroup;
        this.sellerProfileImage = sellerProfileImage;
        this.sellerRatingView = sellerRatingView;
        this.shRecommendedProducts = shRecommendedProducts;
        this.shippingLayout = shippingLayout;
        this.shoppingBag = shoppingBag;
        this.shoppingBagContainer = shoppingBagContainer;
        this.sizeSelectorActionText = sizeSelectorActionText;
        this.toolbarAddToCartButton = toolbarAddToCartButton;
        this.toolbarPriceView = toolbarPriceView;
        this.topPriceLabel = topPriceLabel;
        this.variantsLayout = variantsLayout;
        this.vendorGroup = vendorGroup;
        this.vendorNameText = vendorNameText;
        this.vendorPlGroup = vendorPlGroup;
        this.vendorPlNameText = vendorPlNameText;
        this.wishlistIcon = wishlistIcon;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Covariant override of ViewBinding.getRoot that returns the exact view bind received, typed
     * as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params generated from a container
     * and is attached to nothing; a caller must add getRoot to a window or container itself.
     */
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always passed as false so that LayoutInflater returns the layout's own root
     * rather than parent, which is the view bind needs. A non-null parent still supplies the
     * root's layout params. When attachToParent is true, parent must be non-null, or addView
     * throws NullPointerException.
     */
    public static ActivityProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_details, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs. If bind then throws for a missing id, the
            // inflated root stays added to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout containing all the ids below. For each
     * view it sets id first, passes id and rootView to x_2.Y and casts the result to the field's
     * type. A null result leaves the labelled block with id still naming that view; a result of
     * the wrong type instead fails the cast with ClassCastException and never reaches the
     * missing-id message.
     */
    public static ActivityProductDetailsBinding bind(View rootView) {
        // The initial zero is never reported. Every break in the block follows an assignment to
        // id, so the message always names a lookup that actually ran.
        int id = 0;
        // The labelled block gives failure a single exit: break jumps past the return to the code
        // that builds the message, while success returns from inside the block.
        missingId: {
            // Checks run in field order, so when several views are absent only the first is
            // reported; after it is added, the next run can stop at a later one.
            id = R.id.addToShoppingCartButton;
            ImageButton addToShoppingCartButton = (ImageButton) x_2.Y(id, rootView);
            if (addToShoppingCartButton == null) {
                break missingId;
            }
            // Layout ids do not always match field names. added_to_cart fills addToCartSuccessView
            // here, and appbar, imageViewBack, textViewBrand and campaignOrBrandCarousel below
            // fill appBarLayout, backImage, brandText and campaignOrBrandProducts. Search the
            // layout by the id set in this method, not by the field name.
            id = R.id.added_to_cart;
            TextView addToCartSuccessView = (TextView) x_2.Y(id, rootView);
            if (addToCartSuccessView == null) {
                break missingId;
            }
            id = R.id.appbar;
            AppBarLayout appBarLayout = (AppBarLayout) x_2.Y(id, rootView);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.imageViewBack;
            ImageView backImage = (ImageView) x_2.Y(id, rootView);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.bottomSheetCompose;
            ComposeView bottomSheetCompose = (ComposeView) x_2.Y(id, rootView);
            if (bottomSheetCompose == null) {
                break missingId;
            }
            id = R.id.textViewBrand;
            AutoHidingAccurateWidthTextView brandText = (AutoHidingAccurateWidthTextView) x_2.Y(id, rootView);
            if (brandText == null) {
                break missingId;
            }
            id = R.id.campaignOrBrandCarousel;
            ComposeView campaignOrBrandProducts = (ComposeView) x_2.Y(id, rootView);
            if (campaignOrBrandProducts == null) {
                break missingId;
            }
            id = R.id.cartIcon;
            ImageView cartIcon = (ImageView) x_2.Y(id, rootView);
            if (cartIcon == null) {
                break missingId;
            }
            id = R.id.textViewChooseVariants;
            TextView chooseVariantsText = (TextView) x_2.Y(id, rootView);
            if (chooseVariantsText == null) {
                break missingId;
            }
            id = R.id.composeViewClaimReport;
            ComposeView claimReportView = (ComposeView) x_2.Y(id, rootView);
            if (claimReportView == null) {
                break missingId;
            }
            id = R.id.clickableBrandArrow;
            ImageView clickableBrandArrow = (ImageView) x_2.Y(id, rootView);
            if (clickableBrandArrow == null) {
                break missingId;
            }
            id = R.id.iconCloseRunningOutSoon;
            ImageView closeRunningOutSoonIcon = (ImageView) x_2.Y(id, rootView);
            if (closeRunningOutSoonIcon == null) {
                break missingId;
            }
            id = R.id.collapseRunningOutSoonIcon;
            ImageView collapseRunningOutSoonIcon = (ImageView) x_2.Y(id, rootView);
            if (collapseRunningOutSoonIcon == null) {
                break missingId;
            }
            // R.id field names keep the resource names as written, which is why snake case
            // (collapsing_toolbar, included_progress_bar_layout) and camel case ids sit side by
            // side.
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) x_2.Y(id, rootView);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.composeSnackbar;
            ComposeView composeSnackbar = (ComposeView) x_2.Y(id, rootView);
            if (composeSnackbar == null) {
                break missingId;
            }
            id = R.id.conditionHelpIcon;
            ImageView conditionHelpIcon = (ImageView) x_2.Y(id, rootView);
            if (conditionHelpIcon == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) x_2.Y(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.countdownImage;
            SimpleDraweeView countdownImage = (SimpleDraweeView) x_2.Y(id, rootView);
            if (countdownImage == null) {
                break missingId;
            }
            id = R.id.countdownLabelText;
            TextView countdownLabelText = (TextView) x_2.Y(id, rootView);
            if (countdownLabelText == null) {
                break missingId;
            }
            id = R.id.countdownTimeText;
            TextView countdownTimeText = (TextView) x_2.Y(id, rootView);
            if (countdownTimeText == null) {
                break missingId;
            }
            id = R.id.textViewDate;
            AutoHidingTextView dateText = (AutoHidingTextView) x_2.Y(id, rootView);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.textViewDiscount;
            AutoHidingTextView discountText = (AutoHidingTextView) x_2.Y(id, rootView);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.imageViewEnergyEfficiencyLabel;
            ImageView energyEfficiencyLabelImage = (ImageView) x_2.Y(id, rootView);
            if (energyEfficiencyLabelImage == null) {
                break missingId;
            }
            id = R.id.textViewEnergyEfficiencyLabel;
            TextView energyEfficiencyLabelText = (TextView) x_2.Y(id, rootView);
            if (energyEfficiencyLabelText == null) {
                break missingId;
            }
            id = R.id.headerBackImage;
            ImageView headerBackImage = (ImageView) x_2.Y(id, rootView);
            if (headerBackImage == null) {
                break missingId;
            }
            // An include is looked up by the id on its include tag and held as a plain View; the
            // null check here covers only that included root.
            id = R.id.included_progress_bar_layout;
            View includedProgressBarView = x_2.Y(id, rootView);
            if (includedProgressBarView == null) {
                break missingId;
            }
            // The nested binding is built right after the null check and before id moves on. An
            // exception thrown from ProgressBinding.bind propagates as is rather than becoming
            // this method's missing-id message.
            ProgressBinding includedProgressBar = ProgressBinding.bind(includedProgressBarView);
            id = R.id.legalComponent;
            ComposeView legalComponent = (ComposeView) x_2.Y(id, rootView);
            if (legalComponent == null) {
                break missingId;
            }
            id = R.id.motionLayout;
            MotionLayout motionLayout = (MotionLayout) x_2.Y(id, rootView);
            if (motionLayout == null) {
                break missingId;
            }
            id = R.id.textViewName;
            TextView nameText = (TextView) x_2.Y(id, rootView);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.nativeAllInlineMessage;
            View nativeAllInlineMessageView = x_2.Y(id, rootView);
            if (nativeAllInlineMessageView == null) {
                break missingId;
            }
            // The id nativeAllInlineMessage is bound through ItemBrandLabelBinding, so the
            // included view must have that binding's structure.
            ItemBrandLabelBinding nativeAllInlineMessage = ItemBrandLabelBinding.bind(nativeAllInlineMessageView);
            id = R.id.imageViewOldEnergyEfficiencyLabelArrow;
            ImageView oldEnergyEfficiencyLabelArrow = (ImageView) x_2.Y(id, rootView);
            if (oldEnergyEfficiencyLabelArrow == null) {
                break missingId;
            }
            id = R.id.imageViewOldEnergyEfficiencyLabel;
            ImageView oldEnergyEfficiencyLabelImage = (ImageView) x_2.Y(id, rootView);
            if (oldEnergyEfficiencyLabelImage == null) {
                break missingId;
            }
            id = R.id.textViewOldEnergyEfficiencyLabel;
            TextView oldEnergyEfficiencyLabelText = (TextView) x_2.Y(id, rootView);
            if (oldEnergyEfficiencyLabelText == null) {
                break missingId;
            }
            id = R.id.pdpInlineMessage;
            View pdpInlineMessageView = x_2.Y(id, rootView);
            if (pdpInlineMessageView == null) {
                break missingId;
            }
            // Same included-layout pattern as the progress bar, using the PdpInlineMessageBinding
            // class from this package.
            PdpInlineMessageBinding pdpInlineMessage = PdpInlineMessageBinding.bind(pdpInlineMessageView);
            id = R.id.composeViewPlPrice;
            ComposeView plPriceView = (ComposeView) x_2.Y(id, rootView);
            if (plPriceView == null) {
                break missingId;
            }
            id = R.id.composeViewPrice;
            ComposeView priceView = (ComposeView) x_2.Y(id, rootView);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.productDetailsComposeView;
            ComposeView productDetailsComposeView = (ComposeView) x_2.Y(id, rootView);
            if (productDetailsComposeView == null) {
                break missingId;
            }
            // The id productDetailsShippingSh fills the field productDetailsShipping; the suffix
            // appears only in the id.
            id = R.id.productDetailsShippingSh;
            ComposeView productDetailsShipping = (ComposeView) x_2.Y(id, rootView);
            if (productDetailsShipping == null) {
                break missingId;
            }
            // The id productSimpleDraweeView fills the field productImage.
            id = R.id.productSimpleDraweeView;
            SimpleDraweeView productImage = (SimpleDraweeView) x_2.Y(id, rootView);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.recommendedProducts;
            ComposeView recommendedProducts = (ComposeView) x_2.Y(id, rootView);
            if (recommendedProducts == null) {
                break missingId;
            }
            id = R.id.recyclerViewImages;
            RecyclerView recyclerViewImages = (RecyclerView) x_2.Y(id, rootView);
            if (recyclerViewImages == null) {
                break missingId;
            }
            id = R.id.recyclerViewInfo;
            RecyclerView recyclerViewInfo = (RecyclerView) x_2.Y(id, rootView);
            if (recyclerViewInfo == null) {
                break missingId;
            }
            id = R.id.recyclerViewVariants;
            RecyclerView recyclerViewVariants = (RecyclerView) x_2.Y(id, rootView);
            if (recyclerViewVariants == null) {
                break missingId;
            }
            // iconDisplayRunningOutSoon and, next, layoutRunningOutSoon fill runningOutSoonIcon
            // and runningOutSoonLayout. The ids put the kind of view first and the fields put it
            // last.
            id = R.id.iconDisplayRunningOutSoon;
            ImageView runningOutSoonIcon = (ImageView) x_2.Y(id, rootView);
            if (runningOutSoonIcon == null) {
                break missingId;
            }
            id = R.id.layoutRunningOutSoon;
            ConstraintLayout runningOutSoonLayout = (ConstraintLayout) x_2.Y(id, rootView);
            if (runningOutSoonLayout == null) {
                break missingId;
            }
            id = R.id.secondHandLabelView;
            ComposeView secondHandLabelView = (ComposeView) x_2.Y(id, rootView);
            if (secondHandLabelView == null) {
                break missingId;
            }
            id = R.id.selectedSizeInfoSet;
            LinearLayout selectedSizeInfoSet = (LinearLayout) x_2.Y(id, rootView);
            if (selectedSizeInfoSet == null) {
                break missingId;
            }
            id = R.id.textViewSelectedSize;
            AutoHidingTextView selectedSizeText = (AutoHidingTextView) x_2.Y(id, rootView);
            if (selectedSizeText == null) {
                break missingId;
            }
            id = R.id.textViewSellerName;
            AutoHidingTextView sellerNameText = (AutoHidingTextView) x_2.Y(id, rootView);
            if (sellerNameText == null) {
                break missingId;
            }
            // Groups are resolved like any other child, so a layout that drops a Group fails bind
            // even if all the views it references are still there.
            id = R.id.sellerProfileGroup;
            Group sellerProfileGroup = (Group) x_2.Y(id, rootView);
            if (sellerProfileGroup == null) {
                break missingId;
            }
            id = R.id.sellerProfileImage;
            ComposeView sellerProfileImage = (ComposeView) x_2.Y(id, rootView);
            if (sellerProfileImage == null) {
                break missingId;
            }
            id = R.id.sellerRatingView;
            ComposeView sellerRatingView = (ComposeView) x_2.Y(id, rootView);
            if (sellerRatingView == null) {
                break missingId;
            }
            id = R.id.shRecommendedProducts;
            ComposeView shRecommendedProducts = (ComposeView) x_2.Y(id, rootView);
            if (shRecommendedProducts == null) {
                break missingId;
            }
            id = R.id.shippingLayout;
            Group shippingLayout = (Group) x_2.Y(id, rootView);
            if (shippingLayout == null) {
                break missingId;
            }
            // layoutShoppingBag and layoutShoppingBagContainer are two separate includes, bound
            // through ShoppingBagIconBinding and ShoppingBagContainerBinding respectively.
            id = R.id.layoutShoppingBag;
            View shoppingBagView = x_2.Y(id, rootView);
            if (shoppingBagView == null) {
                break missingId;
            }
            ShoppingBagIconBinding shoppingBag = ShoppingBagIconBinding.bind(shoppingBagView);
            id = R.id.layoutShoppingBagContainer;
            View shoppingBagContainerView = x_2.Y(id, rootView);
            if (shoppingBagContainerView == null) {
                break missingId;
            }
            ShoppingBagContainerBinding shoppingBagContainer = ShoppingBagContainerBinding.bind(shoppingBagContainerView);
            id = R.id.textViewSizeSelectorAction;
            AutoHidingTextView sizeSelectorActionText = (AutoHidingTextView) x_2.Y(id, rootView);
            if (sizeSelectorActionText == null) {
                break missingId;
            }
            id = R.id.toolbarAddToCartButton;
            Button toolbarAddToCartButton = (Button) x_2.Y(id, rootView);
            if (toolbarAddToCartButton == null) {
                break missingId;
            }
            id = R.id.composeViewToolbarPrice;
            ComposeView toolbarPriceView = (ComposeView) x_2.Y(id, rootView);
            if (toolbarPriceView == null) {
                break missingId;
            }
            // The id isTopPriceLabel fills the ImageView field topPriceLabel.
            id = R.id.isTopPriceLabel;
            ImageView topPriceLabel = (ImageView) x_2.Y(id, rootView);
            if (topPriceLabel == null) {
                break missingId;
            }
            id = R.id.layoutVariants;
            LinearLayout variantsLayout = (LinearLayout) x_2.Y(id, rootView);
            if (variantsLayout == null) {
                break missingId;
            }
            id = R.id.vendorGroup;
            Group vendorGroup = (Group) x_2.Y(id, rootView);
            if (vendorGroup == null) {
                break missingId;
            }
            id = R.id.vendorName;
            TextView vendorNameText = (TextView) x_2.Y(id, rootView);
            if (vendorNameText == null) {
                break missingId;
            }
            id = R.id.vendorPlGroup;
            Group vendorPlGroup = (Group) x_2.Y(id, rootView);
            if (vendorPlGroup == null) {
                break missingId;
            }
            id = R.id.vendorPlName;
            TextView vendorPlNameText = (TextView) x_2.Y(id, rootView);
            if (vendorPlNameText == null) {
                break missingId;
            }
            id = R.id.wishlistIcon;
            ImageView wishlistIcon = (ImageView) x_2.Y(id, rootView);
            if (wishlistIcon == null) {
                break missingId;
            }
            // No binding exists until this final lookup succeeds. A failed bind returns no partial
            // object, and nested bindings already built for earlier includes are dropped.
            id = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) x_2.Y(id, rootView);
            if (youtubePlayerView == null) {
                break missingId;
            }
            // The root cast to ConstraintLayout happens only here, after every child was found.
            // Arguments must stay in constructor parameter order.
            return new ActivityProductDetailsBinding((ConstraintLayout) rootView, addToShoppingCartButton, addToCartSuccessView, appBarLayout, backImage, bottomSheetCompose, brandText, campaignOrBrandProducts, cartIcon, chooseVariantsText, claimReportView, clickableBrandArrow, closeRunningOutSoonIcon, collapseRunningOutSoonIcon, collapsingToolbar, composeSnackbar, conditionHelpIcon, contentLayout, countdownImage, countdownLabelText, countdownTimeText, dateText, discountText, energyEfficiencyLabelImage, energyEfficiencyLabelText, headerBackImage, includedProgressBar, legalComponent, motionLayout, nameText, nativeAllInlineMessage, oldEnergyEfficiencyLabelArrow, oldEnergyEfficiencyLabelImage, oldEnergyEfficiencyLabelText, pdpInlineMessage, plPriceView, priceView, productDetailsComposeView, productDetailsShipping, productImage, recommendedProducts, recyclerViewImages, recyclerViewInfo, recyclerViewVariants, runningOutSoonIcon, runningOutSoonLayout, secondHandLabelView, selectedSizeInfoSet, selectedSizeText, sellerNameText, sellerProfileGroup, sellerProfileImage, sellerRatingView, shRecommendedProducts, shippingLayout, shoppingBag, shoppingBagContainer, sizeSelectorActionText, toolbarAddToCartButton, toolbarPriceView, topPriceLabel, variantsLayout, vendorGroup, vendorNameText, vendorPlGroup, vendorPlNameText, wishlistIcon, youtubePlayerView);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id is absent from the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of bind and inflate need no throws clause.
        // It is raised when the given tree lacks a required id, for example when bind gets the
        // root of another layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
