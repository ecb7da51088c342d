/*
 * Adds Hilt wiring to an MVP snackbar fragment: a component, a cached context wrapper and one
 * injection through ReturnsInjector. Attach builds the wrapper, then the first attach injects this
 * as a ReturnsFragment. getContext(), the inflater and the ViewModel factory all go through Hilt.
 */
package de.alrolia.shop.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import interactors.Interactor;
import mvp.MvpPresenter;
import base.BaseView;

/**
 * P and V pass unchanged to BaseSnackbarFragment; a concrete subclass must be a ReturnsFragment,
 * or attaching throws ClassCastException.
 */
public abstract class InjectableReturnsFragment<P extends MvpPresenter<V, ? extends Interactor>, V extends BaseView>
	extends BaseSnackbarFragment<P, V>
	implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	/** Context wrapper returned as the fragment's context. */
	public android.content.ContextWrapper componentContext;

	/** Lazily created manager of the component returned by {@link #E()}. */
	public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

	/** The lock for creating the component manager. */
	public final Object componentLock = new Object();

	/** Whether {@link #getContext()} returns the wrapper even when the fragment has no context of its own. */
	public boolean contextFromHilt;

	/** Whether the fragment is injected. */
	public boolean injected = false;

	/**
	 * The first caller builds the manager under componentLock; later calls return its component
	 * without locking.
	 */
	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@CallSuper
	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// The activity behind an existing wrapper must match the new one, so a fragment kept
		// across activities trips this check.
		dagger.hilt.internal.Preconditions.checkState(
				componentContext == null
						|| dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
				"onAttach called multiple times with different Context! "
						+ "Hilt Fragments should not be retained.");
		initContext();
		// Guards against the second run when onAttach(Context) forwards to onAttach(Activity) for
		// an activity host.
		if(!injected) {
			injected = true;
			ReturnsInjector oi = (ReturnsInjector) generatedComponent();
			oi.inject((ReturnsFragment) this);
		}
	}

	@CallSuper
	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		initContext();
		if(!injected) {
			injected = true;
			ReturnsInjector oi = (ReturnsInjector) generatedComponent();
			oi.inject((ReturnsFragment) this);
		}
	}

	/**
	 * The cloned inflater carries a Hilt wrapper tied to this fragment.
	 */
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(
				dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	/**
	 * The stock factory is passed to Hilt as the delegate.
	 */
	@NonNull
	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Nullable
	@Override
	public final Context getContext() {
		// A detached fragment yields null here unless contextFromHilt keeps the old wrapper in
		// play.
		if (super.getContext() == null && !contextFromHilt) {
			return null;
		}
		initContext();
		return componentContext;
	}

	/**
	 * Builds the wrapper at most once, from whatever host context exists at that moment.
	 */
	private void initContext() {
		if (componentContext == null) {
			componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextFromHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
