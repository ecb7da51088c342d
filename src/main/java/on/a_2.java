package on;

/**
 * A list item that names the layout it is shown with (CampaignSimpleLayout and its subclasses).
 * Written from its callers: the first commit imports it but does not hold it.
 */
public interface a_2 {
    int getLayoutResourceId();
}
