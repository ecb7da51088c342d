package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps its own wrapper and flags, named with the 2 suffix, apart from any fields the superclass
 * keeps.
 */
public abstract class InjectableReturnSuccessFragment extends ReturnWithLabelsFragment {
	/** Context wrapper returned as the fragment's context. */
	public android.content.ContextWrapper componentContext2;

	/** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
	public boolean contextFromHilt2;

	/** Whether the fragment is injected. */
	public boolean injected2 = false;

	@Override
	public final void injectLabels() {
		// Uses injected2, not any superclass flag, so this injection runs once per instance
		// whatever the superclass did.
		if (!injected2) {
			injected2 = true;
			// Throws ClassCastException unless the component implements ReturnSuccessInjector and
			// this is a ReturnSuccessFragment.
			ReturnSuccessInjector rsi = (ReturnSuccessInjector)generatedComponent();
			rsi.inject((ReturnSuccessFragment)this);
		}
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// Holds on the first attach, when componentContext2 is still null, or when it maps back to
		// this same activity.
		dagger.hilt.internal.Preconditions.checkState(
				componentContext2 == null
						|| dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext2) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		// After super.onAttach, so componentContext2 is built around the attached host.
		initContext2();
		injectLabels();
	}

	/**
	 * Override onAttach for a Hilt Fragment, it guarantees the injection of the Fragment.
	 */
	@CallSuper
	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContext2();
		injectLabels();
	}

	/**
	 * Clones a {@link LayoutInflater} and overrides the base context with a
	 * {@link qk.h_2}.
	 */
	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(
				dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * Gets the component context for the Fragment.
	 */
	@Nullable
	@Override
	public final Context getContext() {
		// Null before any attach. Once built, componentContext2 is returned even without a host
		// context if contextFromHilt2 is true.
		if (super.getContext() == null && !contextFromHilt2) {
			return null;
		}
		initContext2();
		return componentContext2;
	}

	private void initContext2() {
		if (componentContext2 == null) {
			componentContext2 = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFromHilt2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
