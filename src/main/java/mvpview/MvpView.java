package mvpview;

/**
 * Marker for the views that fragments hand to their presenters.
 */
public interface MvpView {
}
