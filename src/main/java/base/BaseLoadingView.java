package base;

/**
 * A view with a loading state; the loading state is the progress overlay of BaseView.
 */
public interface BaseLoadingView extends BaseView {
}
