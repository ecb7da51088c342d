package mvp;

import android.os.Bundle;

import base.BaseView;
import service.ApiService;
import service.LocalService;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Base of all presenters: holds the view while it is attached, the interactor the injector sets,
 * and the subscriptions that are cancelled when the screen is destroyed.
 */
public class MvpPresenter<V, I> {

    public I interactor;

    /**
     * The error-message reader and the local service, which the injectors set on every presenter.
     */
    public ApiService apiService;

    public LocalService localService;

    private V view;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Hides the view's progress overlay, when the view shows one.
     */
    public void hideProgress() {
        if (view instanceof BaseView) {
            ((BaseView) view).hideProgress();
        }
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void onCreate(V view) {
        attachView(view);
    }

    public void onCreateWithExtras(V view, Bundle extras) {
        onCreate(view);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Cancels every running request before the view goes, so no result reaches a dead screen.
     */
    public void onDestroy() {
        subscriptions.clear();
        detach();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            subscriptions.add(subscription);
        }
    }

    public void addSubscriptions(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            addSubscription(subscription);
        }
    }

    /**
     * Subscriber of a presenter's request. With showProgress the view shows its progress overlay
     * from the start of the request until it ends; with showError a failure is shown on the view.
     */
    public static class SubscriberCallback<T> extends Subscriber<T> {

        public final MvpPresenter<?, ?> presenter;

        public final boolean showProgress;

        public final boolean showError;

        public SubscriberCallback(MvpPresenter<?, ?> presenter, boolean showProgress, boolean showError) {
            this.presenter = presenter;
            this.showProgress = showProgress;
            this.showError = showError;
        }

        private BaseView baseView() {
            Object view = presenter == null ? null : presenter.getView();
            return view instanceof BaseView ? (BaseView) view : null;
        }

        /**
         * Shows the progress overlay; it is hidden again when the request ends (completed, failed
         * or unsubscribed), whatever the subclass overrides.
         */
        @Override
        public void onStart() {
            BaseView view = baseView();
            if (showProgress && view != null) {
                view.showProgress();
                add(Subscriptions.create(this::hideProgress));
            }
        }

        private void hideProgress() {
            BaseView view = baseView();
            if (view != null) {
                view.hideProgress();
            }
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e);
            BaseView view = baseView();
            if (showError && view != null) {
                view.showError(e == null ? null : e.getMessage());
            }
        }
    }
}
