/*
 * Base for dialog fragments that build their content from a view binding: subclasses supply the
 * binding in createBinding and fill in views in setupViews. The binding is created in onCreateView
 * and cleared in onDestroyView, and setupViews runs on every onStart.
 */
package de.alrolia.shop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.alrolia.shop.R;
import androidx.fragment.app.DialogFragment;

public abstract class BaseBindingDialogFragment extends DialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses must not read it outside
     * that window.
     */
    public ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Every dialog built here uses the app's DialogTheme style.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // no-op
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on each start, including each return from the background, so setupViews has to
        // tolerate repeated calls.
        setupViews();
    }
}
