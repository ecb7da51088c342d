/*
 * Keeps the views of a product detail screen in final fields: image pager, price and brand texts,
 * timer, material and washing sections, add-to-cart controls and an error text. No bind or inflate
 * exists here, so the caller must find every view and pass all of them to the constructor. No
 * argument is checked, so any view passed as null stays null. getRoot returns the LinearLayout
 * root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public final class LastMinuteDetailPageBinding implements ViewBinding {
    /**
     * Private, unlike the view fields, and read only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button addToCartButton;
    public final ProgressBar addToCartButtonLoading;
    /**
     * The only field typed as plain View, so callers cannot use subclass methods on it without
     * casting.
     */
    public final View bottomBackground;
    public final TextView bottomItemText;
    public final TextView bottomProductBrand;
    /**
     * A CirclePageIndicator beside productImagesViewPager. Nothing in this class links the two, so
     * any pairing has to be done by the caller.
     */
    public final CirclePageIndicator circleIndicator;
    public final TextView errorText;
    public final TextView productBrand;
    public final TextView productDescription;
    public final TextView productDimension;
    public final TextView productDimensionText;
    public final ViewPager productImagesViewPager;
    public final TextView productInformationText;
    public final TextView productIngredients;
    public final TextView productIngredientsText;
    public final TextView productMaterial;
    public final TextView productMaterialText;
    public final TextView productPrice;
    public final ProgressBar productProgressBar;
    public final TextView productSize;
    public final TextView productTimer;
    public final TextView productTitle;
    public final TextView productUncutPrice;
    public final TextView productWashingText;
    public final ScrollView scrollView;
    public final RecyclerView washingRecycler;

    /**
     * Assigns all 27 arguments in order without checks. Because many of them share the TextView
     * type, swapping two at the call site compiles but binds the wrong views.
     */
    public LastMinuteDetailPageBinding(LinearLayout rootView, Button addToCartButton, ProgressBar addToCartButtonLoading, View bottomBackground, TextView bottomItemText, TextView bottomProductBrand, CirclePageIndicator circleIndicator, TextView errorText, TextView productBrand, TextView productDescription, TextView productDimension, TextView productDimensionText, ViewPager productImagesViewPager, TextView productInformationText, TextView productIngredients, TextView productIngredientsText, TextView productMaterial, TextView productMaterialText, TextView productPrice, ProgressBar productProgressBar, TextView productSize, TextView productTimer, TextView productTitle, TextView productUncutPrice, TextView productWashingText, ScrollView scrollView, RecyclerView washingRecycler) {
        this.rootView = rootView;
        this.addToCartButton = addToCartButton;
        this.addToCartButtonLoading = addToCartButtonLoading;
        this.bottomBackground = bottomBackground;
        this.bottomItemText = bottomItemText;
        this.bottomProductBrand = bottomProductBrand;
        this.circleIndicator = circleIndicator;
        this.errorText = errorText;
        this.productBrand = productBrand;
        this.productDescription = productDescription;
        this.productDimension = productDimension;
        this.productDimensionText = productDimensionText;
        this.productImagesViewPager = productImagesViewPager;
        this.productInformationText = productInformationText;
        this.productIngredients = productIngredients;
        this.productIngredientsText = productIngredientsText;
        this.productMaterial = productMaterial;
        this.productMaterialText = productMaterialText;
        this.productPrice = productPrice;
        this.productProgressBar = productProgressBar;
        this.productSize = productSize;
        this.productTimer = productTimer;
        this.productTitle = productTitle;
        this.productUncutPrice = productUncutPrice;
        this.productWashingText = productWashingText;
        this.scrollView = scrollView;
        this.washingRecycler = washingRecycler;
    }

    /**
     * Narrows the interface's return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
