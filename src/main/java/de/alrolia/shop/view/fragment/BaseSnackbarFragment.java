/*
 * MVP page fragment base that points the progress indicator at the layoutProgressBar view and
 * shows long snackbars. It receives app preferences, a price formatter, a scarcity label formatter
 * and a keyboard helper through field injection.
 */
package de.alrolia.shop.view.fragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import basefragments.PageViewFragment;
import de.alrolia.shop.R;
import de.alrolia.shop.common.PriceFormatter;
import de.alrolia.shop.model.preferences.AppPreferences;
import de.alrolia.shop.view.utils.ScarcityLabelFormatter;
import utils.KeyboardUtil;
import interactors.Interactor;
import base.BaseView;
import mvp.MvpPresenter;

public abstract class BaseSnackbarFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView> extends PageViewFragment<P, V> {

    @Override
    public int getProgressBarId() {
        return R.id.layoutProgressBar;
    }

    @Override
    public final void showSnackbar(View layout, String text) {
        // Shows nothing when there is no layout, when the layout has no context, or when the
        // fragment is not added.
        if (layout != null && layout.getContext() != null && isAdded()) {
            Snackbar.make(layout, text, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * These injected fields stay null until injection runs, so they must not be read before the
     * fragment is attached and injected.
     */
    @Inject
    public AppPreferences preferences;

    @Inject
    public PriceFormatter commonHelper;

    @Inject
    public ScarcityLabelFormatter utils;

    @Inject
    public KeyboardUtil tracker;
}
