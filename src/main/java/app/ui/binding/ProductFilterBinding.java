/*
 * Binding for a filter layout rooted in a ConstraintLayout. The brand, color, size, price and sort
 * sections are built from ConstraintLayout Layer and Group helpers together with flexbox layouts,
 * RecyclerView lists, a range bar, radio buttons and a switch. It also holds eight switchable
 * option rows, a settings header binding and ten text views. The class only stores the views
 * handed to its constructor and returns the ConstraintLayout from getRoot(); it contains no lookup
 * or listener logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ProductFilterBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    /**
     * Layer helpers, eight in all here, apply transforms such as translation or scale to all their
     * referenced views together; they hold no children of their own.
     */
    public final Layer firstLayer;

    public final RadioButton firstRadio;

    public final Button applyButton;

    public final RadioButton secondRadio;

    public final Layer secondLayer;

    public final ComposeView filterCompose;

    public final FlexboxLayout brandFlexbox;

    /**
     * Group helpers, four in all here, set the visibility of every view they reference, so hiding
     * brandGroup hides all of its referenced views.
     */
    public final Group brandGroup;

    public final Layer brandLayer;

    /**
     * The eight option fields are values of another binding type rather than views, so their
     * widgets are reached through each object's own fields.
     */
    public final SwitchableBinding optionOne;

    public final SwitchableBinding optionTwo;

    public final SwitchableBinding optionThree;

    public final SwitchableBinding optionFour;

    public final SwitchableBinding optionFive;

    public final SwitchableBinding optionSix;

    public final SwitchableBinding optionSeven;

    public final SwitchableBinding optionEight;

    public final Layer colorLayer;

    public final FlexboxLayout colorFlexbox;

    public final Group colorGroup;

    public final Layer sizeLayer;

    /**
     * Also a nested binding object rather than a view.
     */
    public final SettingsHeaderBinding settingsHeader;

    public final Group priceGroup;

    public final Layer priceLayer;

    public final FlexboxLayout priceFlexbox;

    /**
     * RangeBar comes from the materialrangebar library and is the only slider-style control in
     * this binding.
     */
    public final RangeBar priceRangeBar;

    /**
     * Four separate RecyclerViews, and each needs its own adapter before it shows any items.
     */
    public final RecyclerView brandList;

    public final RecyclerView colorList;

    public final RecyclerView sizeList;

    public final RecyclerView categoryList;

    public final Group sortGroup;

    public final Layer sortLayer;

    /**
     * radioGroup, firstRadio and secondRadio are separate fields; the binding does not record
     * whether the two radio buttons belong to this group.
     */
    public final RadioGroup radioGroup;

    public final SwitchMaterial sortSwitch;

    public final Layer footerLayer;

    /**
     * The ten text fields are named only by position, so their roles can be told only from where
     * they are assigned.
     */
    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    public final TextView textEight;

    public final TextView textNine;

    public final TextView textTen;

    /**
     * More than forty positional parameters, many sharing a type (ten TextViews, eight
     * SwitchableBindings, eight Layers), so a swapped pair still compiles. Keep each argument in
     * the same slot as its field assignment below.
     */
    public ProductFilterBinding(ConstraintLayout root, Layer firstLayer,
            RadioButton firstRadio, Button applyButton, RadioButton secondRadio,
            Layer secondLayer, ComposeView filterCompose,
            FlexboxLayout brandFlexbox, Group brandGroup,
            Layer brandLayer, SwitchableBinding optionOne,
            SwitchableBinding optionTwo, SwitchableBinding optionThree,
            SwitchableBinding optionFour, SwitchableBinding optionFive,
            SwitchableBinding optionSix, SwitchableBinding optionSeven,
            SwitchableBinding optionEight, Layer colorLayer,
            FlexboxLayout colorFlexbox, Group colorGroup,
            Layer sizeLayer, SettingsHeaderBinding settingsHeader,
            Group priceGroup, Layer priceLayer,
            FlexboxLayout priceFlexbox, RangeBar priceRangeBar,
            RecyclerView brandList, RecyclerView colorList,
            RecyclerView sizeList, RecyclerView categoryList,
            Group sortGroup, Layer sortLayer,
            RadioGroup radioGroup, SwitchMaterial sortSwitch,
            Layer footerLayer, TextView textOne, TextView textTwo,
            TextView textThree, TextView textFour, TextView textFive,
            TextView textSix, TextView textSeven, TextView textEight,
            TextView textNine, TextView textTen) {
        this.root = root;
        this.firstLayer = firstLayer;
        this.firstRadio = firstRadio;
        this.applyButton = applyButton;
        this.secondRadio = secondRadio;
        this.secondLayer = secondLayer;
        this.filterCompose = filterCompose;
        this.brandFlexbox = brandFlexbox;
        this.brandGroup = brandGroup;
        this.brandLayer = brandLayer;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
        this.colorLayer = colorLayer;
        this.colorFlexbox = colorFlexbox;
        this.colorGroup = colorGroup;
        this.sizeLayer = sizeLayer;
        this.settingsHeader = settingsHeader;
        this.priceGroup = priceGroup;
        this.priceLayer = priceLayer;
        this.priceFlexbox = priceFlexbox;
        this.priceRangeBar = priceRangeBar;
        this.brandList = brandList;
        this.colorList = colorList;
        this.sizeList = sizeList;
        this.categoryList = categoryList;
        this.sortGroup = sortGroup;
        this.sortLayer = sortLayer;
        this.radioGroup = radioGroup;
        this.sortSwitch = sortSwitch;
        this.footerLayer = footerLayer;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
