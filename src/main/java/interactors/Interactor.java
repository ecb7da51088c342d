package interactors;

import app.scheduling.SchedulerPair;
import rx.Observable;
import shop.api.ShopApi;

/**
 * Base of the interactors: the shop API and the scheduler pair the injector sets, and the
 * transformer that runs a request on the worker scheduler and delivers it on the main thread.
 */
public abstract class Interactor {

    public ShopApi oneShopApi;

    public SchedulerPair schedulers;

    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(schedulers.scheduler).observeOn(schedulers.source);
    }
}
