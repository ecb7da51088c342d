package base;

/**
 * What every MVP screen can show on behalf of its presenter: an error (as text or as a string
 * resource) and a progress overlay.
 */
public interface BaseView {

    void showError(String message);

    void showError(int resId);

    void showProgress();

    void hideProgress();
}
